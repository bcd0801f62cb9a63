package com.dornera.universaltoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dornera.universaltoolbox.widget.DrawView;
import com.dornera.universaltoolbox.widget.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceToolsTest {

    @Test
    public void clockShowsTheTimeAndKeepsTicking() throws Exception {
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        assertEquals("时间屏幕", activity.toolbar.getTitle().toString());
        assertShowsNow(activity.timeView);
        activity.timeView.setText("");
        idle(1000);
        assertShowsNow(activity.timeView);
    }

    @Test
    public void metalDetectorShowsTheFieldStrength() {
        Sensor magnet = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        MetalDetectionActivity activity = Robolectric.buildActivity(MetalDetectionActivity.class).setup().get();
        send(magnet, 30, 40, 120);
        assertEquals("130.0 μT", activity.valueView.getText().toString());
    }

    @Test
    public void compassTurnsToTheHeadingFromAccelerometerAndMagnetometer() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnet = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        send(accelerometer, 0, 0, 9.81f); // 手机平放
        send(magnet, -20, 0, -40);        // 磁北在手机左边：朝东
        assertEquals(90, activity.compassView.directionAngle, 0.5);
        send(magnet, 20, 0, -40);         // 磁北在手机右边：朝西
        assertEquals(270, activity.compassView.directionAngle, 0.5);
    }

    @Test
    public void wifiSaysWithoutRootAndListsSavedNetworks() {
        WifiActivity activity = Robolectric.buildActivity(WifiActivity.class).setup().get();
        assertEquals(activity.getString(R.string.没有Root权限), activity.wifiText.getText().toString());
        String config = "<WifiConfiguration>\n<string name=\"SSID\">&quot;家里&quot;</string>\n"
                + "<string name=\"PreSharedKey\">&quot;a&amp;b&lt;c&gt;&apos;&quot;</string>\n</WifiConfiguration>\n"
                + "network={\n\tssid=\"Cafe\"\n\tbssid=00:11:22:33:44:55\n\tkey_mgmt=NONE\n}\n";
        assertEquals("名称：家里\n密码：a&b<c>'\n\n名称：Cafe\n密码：（无密码）", activity.listNetworks(config));
    }

    @Test
    public void levelShowsTheTiltAgainstGravityWithTheBubbleOnTheHigherSide() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        float g = SensorManager.GRAVITY_EARTH;
        send(accelerometer, 0, 0, g);//平放
        assertEquals("X：0.0° Y：0.0°", activity.angleView.getText().toString());
        // 右边抬起 30°：气泡往右
        send(accelerometer, (float) (g * Math.sin(Math.PI / 6)), 0, (float) (g * Math.cos(Math.PI / 6)));
        assertEquals("X：30.0° Y：0.0°", activity.angleView.getText().toString());
        assertTrue(activity.bubble.getTranslationX() > 0);
        assertEquals(0, activity.bubble.getTranslationY(), 0);
        // 上边抬起 20°：气泡往上
        send(accelerometer, 0, (float) (g * Math.sin(Math.PI / 9)), (float) (g * Math.cos(Math.PI / 9)));
        assertEquals("X：0.0° Y：20.0°", activity.angleView.getText().toString());
        assertTrue(activity.bubble.getTranslationY() < 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rulerDrawsCentimetreAndInchTicksFromXdpi() {
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
        RulerView ruler = activity.findViewById(R.id.ruler_view);
        Bitmap bitmap = Bitmap.createBitmap(ruler.getWidth(), ruler.getHeight(), Bitmap.Config.ARGB_8888);
        ruler.draw(new Canvas(bitmap));
        float xdpi = activity.getResources().getDisplayMetrics().xdpi;
        int bottom = bitmap.getHeight() - 2;
        // 1 厘米、1 英寸处有刻度，两格之间没有
        assertNotEquals(Color.WHITE, bitmap.getPixel(Math.round(xdpi / 2.54f), 2));
        assertEquals(Color.WHITE, bitmap.getPixel(Math.round(xdpi / 2.54f * 1.05f), 2));
        assertNotEquals(Color.WHITE, bitmap.getPixel(Math.round(xdpi), bottom));
        assertEquals(Color.WHITE, bitmap.getPixel(Math.round(xdpi * 17 / 16), bottom));
    }

    @Test
    public void ledScrollsTheTypedTextFullScreen() {
        LedActivity activity = Robolectric.buildActivity(LedActivity.class).setup().get();
        activity.findViewById(R.id.led_start).performClick();
        assertEquals("请输入字幕内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.screen.getVisibility());

        activity.input.setText("欢迎光临");
        activity.findViewById(R.id.led_start).performClick();
        idle(0);
        assertEquals(View.VISIBLE, activity.screen.getVisibility());
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        assertEquals("欢迎光临", activity.ledText.getText().toString());
        // 从屏幕右边外滚到左边外，一直循环
        activity.animator.setCurrentPlayTime(0);
        assertEquals(activity.screen.getWidth(), activity.ledText.getTranslationX(), 0);
        activity.animator.setCurrentPlayTime(activity.animator.getDuration() / 2);
        assertEquals((activity.screen.getWidth() - activity.ledText.getWidth()) / 2f, activity.ledText.getTranslationX(), 1);
        assertEquals(ValueAnimator.INFINITE, shadowOf(activity.animator).getActualRepeatCount());

        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.inputLayout.getVisibility());
        assertEquals(View.GONE, activity.screen.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawingIsSavedAsAPictureAndCleared() {
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class).setup().get();
        DrawView view = activity.drawView;
        touch(view, MotionEvent.ACTION_DOWN, 10, 50);
        touch(view, MotionEvent.ACTION_MOVE, 100, 50);
        touch(view, MotionEvent.ACTION_UP, 200, 50);
        assertEquals(Color.BLACK, view.bitmap.getPixel(100, 50));

        activity.findViewById(R.id.draw_save).performClick();
        File[] files = new File(Environment.getExternalStorageDirectory(), "万能工具箱/简易画板").listFiles();
        assertEquals(1, files.length);
        assertEquals(activity.getString(R.string.已保存到) + files[0].getPath(), ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(Color.BLACK, saved.getPixel(100, 50));
        assertEquals(Color.WHITE, saved.getPixel(100, 150));

        activity.findViewById(R.id.draw_clear).performClick();
        assertEquals(Color.WHITE, view.bitmap.getPixel(100, 50));
    }

    @Test
    public void screenCyclesFullScreenColoursOnTap() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        activity.colorView.performClick();
        assertEquals(Color.RED, ((ColorDrawable) activity.colorView.getBackground()).getColor());
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        activity.colorView.performClick();
        assertEquals(Color.GREEN, ((ColorDrawable) activity.colorView.getBackground()).getColor());
        for (int i = 2; i <= ScreenActivity.COLORS.length; i++) {
            activity.colorView.performClick();
        }
        // 一轮结束回到说明
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertEquals(activity.getString(R.string.点击屏幕切换颜色), activity.colorView.getText().toString());
    }

    @Test
    public void fontSizeAsksForWriteSettingsThenWritesTheScale() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAppOpsManager appOps = shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE));
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        FontSizeActivity activity = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        assertEquals("当前字体大小：1.00", activity.valueView.getText().toString());
        activity.seekBar.setProgress(10);
        assertEquals("当前字体大小：1.30", activity.valueView.getText().toString());

        activity.findViewById(R.id.font_size_apply).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.intent.getAction());
        assertEquals(1.0f, Settings.System.getFloat(app.getContentResolver(), Settings.System.FONT_SCALE, 1.0f), 0);

        // 用户在系统设置里允许后返回
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(1.3f, Settings.System.getFloat(app.getContentResolver(), Settings.System.FONT_SCALE), 0);
    }

    // 显示的时刻与现在相差不超过 2 秒
    private static void assertShowsNow(TextView view) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        long shown = format.parse(view.getText().toString()).getTime();
        long now = format.parse(format.format(new Date())).getTime();
        long diff = Math.abs(now - shown);
        assertTrue(view.getText() + "", Math.min(diff, 86400000 - diff) <= 2000);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        return sensor;
    }

    private static void send(Sensor sensor, float... values) {
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }
}
