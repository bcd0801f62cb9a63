package com.dornera.universaltoolbox.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {

    @Test
    public void stringFromJNIReturnsTheNativeLibraryKey() {
        assertEquals("universaltoolbox", TTAdManagerHolder.stringFromJNI(RuntimeEnvironment.getApplication()));
    }
}
