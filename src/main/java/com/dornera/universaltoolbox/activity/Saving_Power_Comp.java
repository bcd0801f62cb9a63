/*
 * After a one-second delay, animates a blue progress arc to 100 percent, marking four steps as it
 * passes 10, 50, 75 and 90 percent. When the arc finishes, it turns off Bluetooth and master sync
 * and, given write-settings permission, sets brightness to 30 and disables auto-rotate before
 * closing. The permission flow uses request code 1 for both the API 23+ settings screen and the
 * older runtime request, and a return from the settings screen is finished in onResume through
 * animationFinished. setAutoRotate is static so that SaverNormalModeActivity can reuse it.
 */
package com.dornera.universaltoolbox.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.dornera.universaltoolbox.R;

public class Saving_Power_Comp extends Activity {

    public DecoView decoView;
    public TextView completionText;
    public TextView firstText, secondText, thirdText, fourthText;
    public ImageView firstPic, secondPic, thirdPic, fourthPic;
    public View viewOne, viewTwo, viewThree, viewFour;
    /**
     * Set to 1 at the end of the arc animation; onResume then applies the settings and finishes
     * instead of doing nothing on the first resume.
     */
    public int animationFinished = 0;

    /**
     * Writes 1 or 0 to ACCELEROMETER_ROTATION. This is a system-settings write, so callers check
     * the write permission first or catch the failure.
     */
    public static void setAutoRotate(Context context, boolean enabled) {
        Settings.System.putInt(
                context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION,
                enabled ? 1 : 0);
    }

    /**
     * getDefaultAdapter() returns null on devices without Bluetooth, hence the null check;
     * disable() is skipped when Bluetooth is already off. Master sync is switched off in every
     * case.
     */
    public void disableAdapters(){

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // disable bluetooth adapter
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.disable();
        }
        ContentResolver.setMasterSyncAutomatically(false);
    }
    /**
     * Sets SCREEN_BRIGHTNESS to 30 on its 0 to 255 scale and turns auto-rotate off, then finishes,
     * when the permission is already held. Otherwise it opens the per-package settings screen from
     * API 23 on, or makes a runtime request below it, both with code 1.
     */
    public void requestWriteSettings(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(activity)) {

                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 30);
                setAutoRotate(activity,false);
                finish();
            } else {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, 1);
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 30);
                setAutoRotate(activity,false);
                finish();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_SETTINGS}, 1);
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Without the grant nothing happens here; onResume follows, tries the writes inside
            // try/catch and finishes.
            if (Settings.System.canWrite(this)) {
                Log.d("TAG", "CODE_WRITE_SETTINGS_PERMISSION success");
                Settings.System.putInt( getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 30);
                setAutoRotate(this,false);
                finish();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.powersaving_completion);

        RelativeLayout adViewBanner = findViewById(R.id.adViewBanner);

        firstText = findViewById(R.id.ist);
        secondText = findViewById(R.id.sec);
        thirdText = findViewById(R.id.thi);
        fourthText = findViewById(R.id.fou);
        firstPic = findViewById(R.id.istpic);
        secondPic = findViewById(R.id.secpic);
        thirdPic = findViewById(R.id.thipic);
        fourthPic = findViewById(R.id.foupic);
        completionText = findViewById(R.id.completion);
        viewOne = findViewById(R.id.viewone);
        viewTwo = findViewById(R.id.viewtwo);
        viewThree = findViewById(R.id.viewthree);
        viewFour = findViewById(R.id.viewfour);

        //add a series with track color and without fill color;
        decoView = findViewById(R.id.dynamicArcView2);

        // The white series is full (0 to 100, start 100) and starts hidden, so once shown it is
        // the ring the blue arc fills over.
        SeriesItem trackSeries = new SeriesItem.Builder(Color.parseColor("#FFFFFF"))
                .setRange(0, 100, 100)
                .setInitialVisibility(false)
                .setLineWidth(12f)
                .build();
        decoView.addSeries(trackSeries);

        // built but never added to the view
        new SeriesItem.Builder(Color.parseColor("#FFFFFF"))
                .setRange(0, 100, 0)
                .setLineWidth(20f)
                .build();

        //add series with complete color;
        SeriesItem progressSeries = new SeriesItem.Builder(Color.parseColor("#115dd8"))
                .setRange(0, 100, 0)
                .setLineWidth(22f)
                .build();

        // The returned index lets the move event below target only the blue arc.
        int seriesIndex = decoView.addSeries(progressSeries);
        progressSeries.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
            @Override
            public void onSeriesItemDisplayProgress(float currentPosition) {

            }

            @Override
            public void onSeriesItemAnimationProgress(float currentPosition, float currentPercentage) {

                // The cast truncates, so 89.9 shows as "89%".
                int per = (int) currentPercentage;
                completionText.setText(per + "%");

                // The ranges do not overlap, so one frame marks at most one step, and frames under
                // 10 change nothing. A frame at 76.0 greys the third text and sets its dot; marked
                // steps are never cleared here.
                if (currentPercentage >= 10 && currentPercentage < 50) {
                    firstText.setTextColor(Color.parseColor("#4e5457"));
                    firstPic.setImageResource(R.drawable.ic_blue_dot);
                } else if (currentPercentage >= 50 && currentPercentage < 75) {
                    secondText.setTextColor(Color.parseColor("#4e5457"));
                    secondPic.setImageResource(R.drawable.ic_blue_dot);
                } else if (currentPercentage >= 75 && currentPercentage < 90) {
                    thirdText.setTextColor(Color.parseColor("#4e5457"));
                    thirdPic.setImageResource(R.drawable.ic_blue_dot);
                } else if (currentPercentage >= 90 && currentPercentage <= 100) {
                    fourthText.setTextColor(Color.parseColor("#4e5457"));
                    fourthPic.setImageResource(R.drawable.ic_blue_dot);
                }
            }
        });
        decoView.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                .setDelay(0L)
                .setDuration(0L)
                .setListener(new DecoEvent.ExecuteEventListener() {
                    @Override
                    public void onEventEnd(DecoEvent event) {

                    }

                    @Override
                    public void onEventStart(DecoEvent event) {

                    }
                })
                .build());

        // After 1000 ms, animates the blue series from 0 to 100; its frames drive the listener
        // above.
        decoView.addEvent(new DecoEvent.Builder(100f)
                .setIndex(seriesIndex)
                .setDelay(1000L)
                .setListener(new DecoEvent.ExecuteEventListener() {
                    @Override
                    public void onEventStart(DecoEvent event) {

                    }

                    @Override
                    public void onEventEnd(DecoEvent event) {

                        // finish() inside requestWriteSettings does not return early, so
                        // disableAdapters still runs. The flag is set in the same callback, before
                        // any settings screen can return, so onResume sees 1 afterwards.
                        requestWriteSettings(Saving_Power_Comp.this);
                        disableAdapters();
                        animationFinished = 1;
                    }
                })
                .build());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This handles only the pre-API 23 runtime request; the toast appears on a grant
                // just before the writes and finish().
                Toast.makeText(getApplicationContext(), "onRequestPermissionsResult", Toast.LENGTH_LONG).show();
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 30);
                setAutoRotate(this,false);
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // returning from the settings screen after the animation finished
        if (animationFinished == 1) {
            try {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 30);
                setAutoRotate(this,false);
            } catch (Exception e) {
                finish();
            }
            finish();
        }
    }





    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }
}
