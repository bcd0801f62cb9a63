package com.bytedance.msdk.api.model;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.core.callback.AdCallback;

/**
 * Listener for timed ads providing playback
 * callbacks such as start/end, progress and errors.
 */
public interface TimedAdListener extends AdCallback {
    /**
     * Called when media is ready to play
     */
    void onReady();

    /**
     * Playback started
     */
    void onStart();

    /**
     * Playback progress update (elapsedMs, totalMs)
     */
    void onProgressUpdate(long elapsedMs, long totalMs);

    /**
     * Playback error
     */
    void onTimedError(@NonNull AdError error);

    /**
     * Playback ended
     */
    void onEnd();

    /**
     * Playback paused
     */
    void onPaused();

    /**
     * Playback resumed
     */
    void onResumed();
}
