package com.dornera.universaltoolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import com.dornera.universaltoolbox.bean.NewAppBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OtherNewAppActivityTest {

    private static NewAppBean.NewAppBeanData app(int id, String name, String shareUrl) {
        Parcel p = Parcel.obtain();
        p.writeInt(id);
        p.writeString(name);
        p.writeString("pkg." + id);
        p.writeString(shareUrl);
        p.writeString("");
        p.writeString("简介" + id);
        p.writeInt(0);
        p.writeInt(0);
        p.writeString("");
        p.writeString("");
        p.writeString("");
        p.setDataPosition(0);
        return NewAppBean.NewAppBeanData.CREATOR.createFromParcel(p);
    }

    @Test
    public void tappedAppOpensItsShareLink() {
        ArrayList<NewAppBean.NewAppBeanData> list = new ArrayList<>();
        list.add(app(1, "应用一", "https://share.example/1"));
        list.add(app(2, "应用二", "https://share.example/2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherNewAppActivity.class).putParcelableArrayListExtra("mList", list);
        OtherNewAppActivity a = Robolectric.buildActivity(OtherNewAppActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, a.rv.getChildCount());
        a.rv.getChildAt(1).performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://share.example/2", opened.getDataString());
    }
}
