package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class RootUtilsTest {

    @Test
    public void withoutRootCommandsFailCleanly() {
        assertFalse(RootUtils.isRooted());
        assertEquals(-1, RootUtils.execCommand("reboot", true));
        assertEquals(3, RootUtils.execCommand("exit 3", false));
    }
}
