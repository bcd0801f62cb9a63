package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RootUtilsTest {

    // 输出比管道缓冲多的命令也能执行完
    @Test(timeout = 20000)
    public void commandWithLongOutputFinishes() {
        assertEquals(0, RootUtils.execCommand("seq 1 100000", false));
    }
}
