/*
 * Publishes step numbers 0 to totalSteps − 1, 40 ms apart, and writes each nonzero one into the
 * text view as the number, a plus sign and the bd_power_issue string. With totalSteps 5 the view
 * shows 1+, 2+, 3+ and finally 4+; with zero or a negative value nothing is published.
 */
package app.cleaner;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;

public class ProgressTextTask extends AsyncTask<Void, Integer, Void> {

    public TextView textView;
    public Context context;
    public int totalSteps;
    public ProgressTextTask(Context context, TextView textView, int totalSteps) {
        this.context = context;
        this.textView = textView;
        this.totalSteps = totalSteps;

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (int i = 0; i < totalSteps; i++) {
            publishProgress(i);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid){
        Log.e("ff","");
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(new Integer[0]);
        // Step 0 is skipped, so the view keeps its earlier text until step 1 arrives.
        if (values[0] != 0)
            textView.setText(values[0] + "+" + context.getString(R.string.bd_power_issue));
    }
}
