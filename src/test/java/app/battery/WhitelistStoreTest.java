package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WhitelistStoreTest {

    // 白名单: 未保存时为 null，加入与移除后保存的是剩下的包名
    @Test
    public void addAndRemoveKeepTheRest() {
        Context context = RuntimeEnvironment.getApplication();
        WhitelistStore store = new WhitelistStore();
        store.remove(context, "com.a");
        assertNull(store.load(context));

        store.add(context, "com.a");
        store.add(context, "com.b");
        store.remove(context, "com.a");
        assertEquals(Arrays.asList("com.b"), new WhitelistStore().load(context));
    }
}
