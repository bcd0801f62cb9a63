/*
 * Runs the subclass's doInBackground on a new thread. Once that work returns, it posts
 * onPostExecute to the activity's UI thread. Calling begin or start launches it.
 */
package app.battery;

import android.app.Activity;

/**
 * 后台加载 UI 更新调用的类
 *
 */
public abstract class BackgroundTask {

    public final Activity activity;

    public BackgroundTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * 后台加载
     */
    public abstract void doInBackground();

    /**
     * UI 更新
     */
    public abstract void onPostExecute();

    public void begin() {
        start();
    }

    public final void start() {
        new Thread(this::runInBackground).start();
    }

    private void runInBackground() {
        doInBackground();
        activity.runOnUiThread(this::onPostExecute);
    }
}
