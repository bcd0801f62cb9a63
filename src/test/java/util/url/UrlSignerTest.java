package util.url;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UrlSignerTest {

    // 参数值里编码过的 & = + 解出来还是原样
    @Test
    public void queryValuesDecodedOnce() throws Exception {
        Map<String, List<String>> queries = new LinkedHashMap<>();
        UrlSigner.parseQuery(Uri.parse("https://example.com/s?q=a%26b%3Dc&n=1%2B1"), queries);
        assertEquals(Arrays.asList("a&b=c"), queries.get("q"));
        assertEquals(Arrays.asList("1+1"), queries.get("n"));
    }
}
