/*
 * Receives either a URI with aspect ratio and start coordinates, or an error.
 */
package callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface UriCallback {

    void onRegionReady(@NonNull Uri uri, int aspectRatioX, int aspectRatioY, int startX, int startY);

    void onError(@NonNull Throwable t);
}
