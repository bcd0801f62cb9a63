/*
 * Counts down a duration and posts the remaining whole seconds to a listener on the main thread,
 * then signals the end. Start times live in a static map by key, so a new instance with the same
 * key resumes a countdown already under way. stop halts ticking but keeps the session; reset also
 * discards it, so the next start begins from the full duration.
 */
package countdown;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class CountdownTimer {

    public Listener listener;
    public long durationMillis = 60 * 1000;
    public Timer timer;
    public Session session = null;
    public String key = null;
    /**
     * Shared by all instances and threads; an entry stays until reset removes it.
     */
    public static final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public AtomicBoolean running = new AtomicBoolean(false);
    public Handler handler = new Handler(Looper.getMainLooper());

    public CountdownTimer(String key) {
        this.key = key;
        this.session = sessions.get(key);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void reset() {
        stop();
        session = null;
        sessions.remove(key);
    }

    public void start() {
        // The compare-and-set keeps a second start call from scheduling another timer while one is
        // running.
        if (running.compareAndSet(false, true)) {
            if (session == null) {
                session = new Session();
                session.startTime = System.currentTimeMillis();
                session.endTime = session.startTime + durationMillis;
                sessions.put(key, session);
            }
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    long now = System.currentTimeMillis();
                    Listener listener = CountdownTimer.this.listener;
                    Session session = CountdownTimer.this.session;
                    if (session == null) {
                        return;
                    }
                    // Remaining time is measured against durationMillis, not endTime, and
                    // truncated to whole seconds: with 60000 ms and 59500 ms elapsed, 500 / 1000
                    // gives 0 and the countdown ends.
                    int seconds = (int) ((durationMillis - (now - session.startTime)) / 1000L);
                    if (seconds <= 0) {
                        // Runs on the timer thread; reset cancels this timer and drops the
                        // session, so no further ticks follow.
                        reset();
                        if (listener != null) {
                            handler.post(() -> listener.onTimerEnding());
                        }
                    } else {
                        if (listener != null) {
                            handler.post(() -> listener.onTimeUpdater(seconds));
                        }
                    }
                }
            };
            timer = new Timer();
            // The first tick comes one second after start, then one every second, on the Timer's
            // own thread.
            timer.schedule(task, 1000, 1000);
        }
    }

    public final void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        running.set(false);
    }

    public interface Listener {

        void onTimeUpdater(long seconds);

        void onTimerEnding();
    }

    public static class Session {

        public long startTime;
        public long endTime;
    }
}
