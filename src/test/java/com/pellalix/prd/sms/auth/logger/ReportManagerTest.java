package com.pellalix.prd.sms.auth.logger;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pellalix.prd.sms.auth.TokenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {

    @Test
    public void monitorAndUploadRightAfterConstruction() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ReportManager manager = new ReportManager(context, new TokenManager(context, "test", "SmsAuthCore"));
        manager.monitor("login", 1);
        manager.uploadManually();

        CountDownLatch done = new CountDownLatch(1);
        manager.post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        manager.shutdown();
    }
}
