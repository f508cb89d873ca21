package app.font;

import android.os.Handler;
import android.os.Looper;

/** A handler on the calling thread's looper, or on the main looper when the thread has none. */
public final class CallingThreadHandler {
    private CallingThreadHandler() {
    }

    public static Handler create() {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }
}
