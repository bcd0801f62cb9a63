/*
 * Receives progress updates as a single float value.
 */
package callback;

public interface ProgressCallback {
    void onProgress(float progress);
}
