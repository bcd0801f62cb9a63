package com.dornera.universaltoolbox.others.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.dornera.universaltoolbox.config.TTAdManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.GeneralSecurityException;

import app.store.WallPaperPrefs;

@RunWith(RobolectricTestRunner.class)
public class CodeIdCryptoTest {

    @Test
    public void decryptsAesOfKeyMd5() throws Exception {
        assertEquals("102345678", CodeIdCrypto.decrypt("test-key", "0gAD7RiHXas0cQ8He3Qmuw=="));
    }

    // native 密钥解不开存着的广告位 id: 抛出异常，调用方捕获后关掉加载框
    @Test
    public void nativeKeyFailsOnStoredCodeIds() {
        Context context = RuntimeEnvironment.getApplication();
        String key = TTAdManagerHolder.stringFromJNI(context);
        WallPaperPrefs prefs = WallPaperPrefs.getInstance(context);
        for (String stored : new String[]{prefs.getAdWebSiteInformationFlow(), prefs.getAdInformationFlow()}) {
            assertThrows(GeneralSecurityException.class, () -> CodeIdCrypto.decrypt(key, stored));
        }
    }
}
