/*
 * Counts a battery percentage up from zero on a background thread, shows each step in a text view
 * and a wave view, then colors the wave for the final level and notifies a listener. The
 * constructor reads the level once to pick the starting color, then sets the wave's progress to 1
 * so the count starts near empty. doInBackground reads the level again, stores it in batteryLevel
 * and publishes 0 through that level. onProgressUpdate writes each value on the UI thread, and
 * onPostExecute applies updateWave to the stored level before calling OnFinishListener.
 */
package app.cleaner;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dornera.universaltoolbox.R;

import me.itangqi.waveloadingview.WaveLoadingView;

import app.battery.BatteryUtils;

public class BatteryLevelTask extends AsyncTask<Void, Integer, Boolean> {

    public TextView textView;
    public WaveLoadingView waveView;
    public int batteryLevel;
    public Context context;
    public OnFinishListener listener;

    public interface OnFinishListener {
        void onFinished();
    }

    public BatteryLevelTask(Context context, TextView textView, WaveLoadingView waveView,  OnFinishListener listener) {
        this.context = context;
        this.textView = textView;
        this.listener = listener;
        this.waveView = waveView;
        updateWave(BatteryUtils.getBatteryLevel(context));

        waveView.setProgressValue(1);

    }

    @Override
    public Boolean doInBackground(Void... voids) {

        // Kept in a field because onPostExecute runs after this method and colors the wave with
        // the same level that was counted up to.
        batteryLevel = BatteryUtils.getBatteryLevel(context);
        // Animate the counter from 0 up to the current level
        for (int i = 0; i <= batteryLevel; i++){
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            publishProgress(i);
        }
        // onPostExecute receives this null as isCharging and never reads it.
        return null;
    }

    @Override
    public void onPostExecute(Boolean isCharging) {
        updateWave(batteryLevel);
        if (listener != null) {
            listener.onFinished();
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(new Integer[0]);
        // values[0] is the single integer passed to publishProgress for this step.
        textView.setText(""+values[0]+"%  ");
        waveView.setProgressValue(values[0]);
    }

    /**
     * Bands are 0 to 5, 6 to 15, 16 to 30, 31 to 60 and 61 to 100, and the last two share
     * battery_good. A level outside 0 to 100, such as -1, matches no branch, so neither color nor
     * progress changes.
     */
    public void updateWave(int currentLevel){
        if (0 <= currentLevel && currentLevel <= 5) {
            waveView.setWaveColor(ContextCompat.getColor(context, R.color.battery_almost_die));
            waveView.setProgressValue(currentLevel);
        }
        else if (5 < currentLevel && currentLevel <= 15){
            waveView.setWaveColor(ContextCompat.getColor(context, R.color.battery_bad));
            waveView.setProgressValue(currentLevel);
        }
        else if (15 < currentLevel && currentLevel <= 30){
            waveView.setWaveColor(ContextCompat.getColor(context, R.color.battery_averange));
            waveView.setProgressValue(currentLevel);
        }
        else if (30 < currentLevel && currentLevel <= 60){
            waveView.setWaveColor(ContextCompat.getColor(context, R.color.battery_good));
            waveView.setProgressValue(currentLevel);
        }
        else if (60 < currentLevel && currentLevel <= 100){
            waveView.setWaveColor(ContextCompat.getColor(context, R.color.battery_good));
            waveView.setProgressValue(currentLevel);
        }
    }

}
