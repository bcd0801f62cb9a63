package app.store;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatterTest {

    @Test
    public void formatsCountsInWanAndYi() {
        assertEquals("9999", NumberFormatter.format(9999));
        assertEquals("1万", NumberFormatter.format(10000));
        assertEquals("9999.9万", NumberFormatter.format(99999999));
        assertEquals("1.5亿", NumberFormatter.format(150000000));
    }
}
