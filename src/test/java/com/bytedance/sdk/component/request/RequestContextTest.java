package com.bytedance.sdk.component.request;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestContextTest {

    @Test
    public void urlFromStringBuilderIsParsedWithEncodedValues() {
        RequestContext context = new RequestContext(
                new StringBuilder("https://api.example.com/v1/report?app=toolbox&q=a%26b%3Dc"),
                new JSONObject(), new HashMap<>());
        context.setTask(() -> { });
        context.execute();

        Map<String, Object> result = context.getResult();
        assertEquals("toolbox", result.get("app"));
        // 值里编码过的 & 和 = 属于值本身
        assertEquals("a&b=c", result.get("q"));
        assertEquals(2, result.size());
    }
}
