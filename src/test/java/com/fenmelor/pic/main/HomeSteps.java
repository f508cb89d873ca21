package com.fenmelor.pic.main;

import static com.fenmelor.pic.AppTestCase.current;
import static com.fenmelor.pic.AppTestCase.destination;
import static com.fenmelor.pic.AppTestCase.dialogTexts;
import static com.fenmelor.pic.AppTestCase.signInAndDownload;
import static com.fenmelor.pic.AppTestCase.waitFor;

import com.fenmelor.axum2.R;

/** Steps the Home jobs share: seller 101 signs in, the day downloads and the app goes on to Home by itself. */
public final class HomeSteps {
    private HomeSteps() {
    }

    public static MainActivity toHome() {
        signInAndDownload();
        if (!waitFor(() -> destination() == R.id.homeFragment)) throw new AssertionError("no home, on " + destination() + dialogTexts(current()));
        return current();
    }

    /** The user leaves the app: the activity pauses, stops and goes. */
    public static void close(MainActivity a) {
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnStop(a);
        in.callActivityOnDestroy(a);
    }

    /** The screen on top after a tap (a dialog destination covers the screen under it). */
    public static boolean dialogShows(MainActivity a, String text) {
        return waitFor(() -> destination(a) == R.id.customDialogFragment && String.join("|", dialogTexts(a)).contains(text));
    }
}
