package com.bytedance.msdk.api.model;

/**
 * Playback tracking hooks; all methods do nothing by default.
 */
public class PlaybackTracker {
    /** Start tracking playback. */
    public void start() {
    }

    /** Start tracking with the given time. */
    public void startDelayed(long time) {
    }

    /** Stop tracking. */
    public void stop() {
    }
    /** Set view size. */
    public void setSize(int width, int height) {

    }
    /** Report duration. */
    public void reportDuration(long duration) {

    }
    /** Report progress with position and dimensions. */
    public void reportProgress(long position, int width, int height) {

    }
    /** Report a time event. */
    public void reportTime(long time) {

    }
}
