/*
 * Receives the outcome of a bitmap load: the bitmap with its info, source and optional id, or the
 * failure.
 */
package callback;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.BitmapInfo;

public interface BitmapCallback {

    void onBitmapLoaded(@NonNull Bitmap bitmap,@NonNull BitmapInfo info, @NonNull String from, @Nullable String id);

    void onLoadFailed(@NonNull Exception e);
}
