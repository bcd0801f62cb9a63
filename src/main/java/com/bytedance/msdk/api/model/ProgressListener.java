package com.bytedance.msdk.api.model;

/**
 * Observer interface for listening to progress events.
 */
public interface ProgressListener {

    /**
     * Called to update the progress of a countdown.
     *
     * @param count The progress of the countdown.
     */
    void onCountdown(int count);
}
