package app.font;

import android.graphics.Typeface;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Hands a font request's result to its callback on the given handler's thread (the calling
 * thread's when none is given): the typeface on success, else the status code.
 */
public class FontResultReceiver {
    private final FontProvider.FontRequestCallback callback;
    private final Handler handler;

    public FontResultReceiver(@NonNull FontProvider.FontRequestCallback callback, @Nullable Handler handler) {
        this.callback = callback;
        this.handler = handler != null ? handler : CallingThreadHandler.create();
    }

    public void onResult(@NonNull FontLoader.FontResult result) {
        if (result.isSuccess() && result.typeface != null) {
            final Typeface typeface = result.typeface;
            handler.post(() -> callback.onFontRetrieved(typeface));
        } else {
            final int reason = result.statusCode;
            handler.post(() -> callback.onFontRetrievalFailed(reason));
        }
    }
}
