/*
 * Shows how much extra battery time the ultra mode gives, derived from four strings in the
 * launching intent's extras. It then animates four action rows into a list, one each second.
 * Tapping the applied button stores mode "1" in the "was" preferences and hands off to
 * Saving_Power_Comp.
 */
package com.dornera.universaltoolbox.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.adapter.PowerModeAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import model.PowerModeItem;

public class SaverUltraActivity extends Activity {


    public TextView appliedButton;
    public PowerModeAdapter adapter;
    public RecyclerView recyclerView;
    public List<PowerModeItem> items;
    public int extrahour;
    public int extraminute;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public TextView addedtime, addedtimedetail;

    /**
     * commit() writes the mode synchronously before Saving_Power_Comp starts. finish() removes
     * this screen, so it is not returned to afterwards.
     */
    private void applied(View view) {

        prefsEditor.putString("mode", "1");
        prefsEditor.commit();

        Intent intent = new Intent(getApplicationContext(), Saving_Power_Comp.class);
        startActivity(intent);
        finish();
    }

    /**
     * Appends to the end of the list, so position must equal the list size before the insert. The
     * posted calls use 0 to 3 in the same order they run.
     */
    public void addItem(String message, int position) {

        PowerModeItem itemInfo = new PowerModeItem();
        itemInfo.setMessage(message);
        items.add(itemInfo);
        adapter.notifyItemInserted(position);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ultra_saver);

        RelativeLayout adViewBanner = findViewById(R.id.adViewBanner);

        Bundle extras = getIntent().getExtras();


        prefs = this.getSharedPreferences("was", MODE_PRIVATE);
        prefsEditor = prefs.edit();


        addedtime = findViewById(R.id.addedtime);
        addedtimedetail = findViewById(R.id.addedtimedetail);


        try {
            // Stripping non-digits turns "10h" into 10. A missing extras bundle or key, or a
            // string with no digits, throws here, and the catch falls back to 3h 5m.
            int ultrahour = Integer.parseInt(extras.getString("hour").replaceAll("[^0-9]", ""));
            int normalhour = Integer.parseInt(extras.getString("hournormal").replaceAll("[^0-9]", ""));
            extrahour = ultrahour - normalhour;
            int ultraminute = Integer.parseInt(extras.getString("minutes").replaceAll("[^0-9]", ""));
            int normalminute = Integer.parseInt(extras.getString("minutesnormal").replaceAll("[^0-9]", ""));
            extraminute = ultraminute - normalminute;
            // 按分钟相减，再分成小时和分钟
            int extra = extrahour * 60 + extraminute;
            // Example: ultra "10h 20m" and normal "7h 45m" give 3 hours and -25 minutes, so extra
            // = 155, which splits into 2h 35m. For a negative total such as -25, integer division
            // gives 0h and -25m.
            extrahour = extra / 60;
            extraminute = extra % 60;

        } catch (Exception ie) {
            extrahour = 3;
            extraminute = 5;
        }
        // A zero difference also falls back to 3h 5m.
        if (extrahour == 0 && extraminute == 0) {
            extrahour = 3;
            extraminute = 5;
        }

        // The minutes are shown as absolute values. The hour keeps its sign in this line but is
        // absolute in the detail line.
        addedtime.setText("( +" + extrahour + "h " + Math.abs(extraminute) + "m )");
        addedtimedetail.setText("Extended Battery Up to \n" + Math.abs(extrahour) + "h " + Math.abs(extraminute) + "m");

        items = new ArrayList<>();


        appliedButton = findViewById(R.id.applied);
        appliedButton.setOnClickListener(view -> applied(view));

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setItemAnimator(new SlideInLeftAnimator());
        recyclerView.getItemAnimator().setAddDuration(200);

        adapter = new PowerModeAdapter(items);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // This replaces the SlideInLeftAnimator set above, so new rows slide up with a slight
        // overshoot, each add taking 200 ms.
        recyclerView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));
        recyclerView.getItemAnimator().setAddDuration(200);
        recyclerView.computeHorizontalScrollExtent();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The four handlers post to this thread's looper at 1, 2, 3 and 4 seconds, so the rows
        // appear in order and each position matches the list size.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addItem("Limit Brightness Upto 80%", 0);
            }
        }, 1000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addItem("Decrease Device Performance", 1);
            }
        }, 2000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addItem("Close All Battery Consuming Apps", 2);
            }
        }, 3000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addItem("Closes System Services like Bluetooth,Screen Rotation,Sync etc.", 3);
            }
        }, 4000);
    }

}
