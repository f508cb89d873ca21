package com.fenmelor.pic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.main.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import companyserver.CompanyServer;

/** The app under Robolectric, from its launcher, against the company server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {
    /** The port of R.string.company_server_url, the app's default server. */
    static final int PORT = 8089;
    protected static CompanyServer server;

    @BeforeClass
    public static void startServer() {
        server = CompanyServer.start(PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The device has granted exact alarms (else MainActivity first asks the user to, over the splash). */
    @Before
    public void grantExactAlarms() {
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /**
     * A download the test leaves running ends first: its thread would go on in the next test's MyApp and database.
     * Each test starts a new MyApp, which initialises Firebase again: a new process would start with none.
     */
    @org.junit.After
    public void endDownloadAndForgetFirebase() {
        if (destination() == R.id.updateFragment)
            waitFor(() -> destination() != R.id.updateFragment, 180_000); // its end shows a dialog or the next screen
        // The screens still on would go on taking the next test's events (an order screen loaded its order in the next
        // test's database, and the failure stopped that test's sign-in): they are stopped, as a new process has none.
        for (org.robolectric.android.controller.ActivityController<MainActivity> launched : LAUNCHED) {
            androidx.lifecycle.Lifecycle.State state = launched.get().getLifecycle().getCurrentState();
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) launched.pause();
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) launched.stop();
        }
        LAUNCHED.clear();
        com.google.firebase.FirebaseApp.clearInstancesForTest();
    }

    /** Runs the main looper, and lets background work go on, until the condition holds (20 s at most). */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 20_000);
    }

    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return condition.getAsBoolean();
    }

    /** From the launcher to the organisation step (through the seller question where the app asks it). */
    public static void toStep1() {
        launch();
        if (!waitFor(() -> destination() == R.id.loginFragmentStep1 || destination() == R.id.loginFragmentAreYouSeller))
            throw new AssertionError("no login, on " + destination());
        if (destination() == R.id.loginFragmentAreYouSeller) {
            clickText(current(), current().getString(R.string.vendedor));
            if (!waitFor(() -> destination() == R.id.loginFragmentSellerCodeOrEmail)) throw new AssertionError("no seller code");
            click(current(), R.id.btn_next);
        }
        if (!waitFor(() -> destination() == R.id.loginFragmentStep1)) throw new AssertionError("no step 1");
    }

    /** From the launcher through the organisation step (DEMO) to the user and PIN, sent. */
    public static void enterUserAndPin(String user, String pin) {
        toStep1();
        type(current(), R.id.edit_login_step1_username_text, "DEMO");
        type(current(), R.id.edit_login_step1_password_text, "demo1234");
        click(current(), R.id.tv_login_step1_button);
        if (!waitFor(() -> destination() == R.id.loginFragmentStep2)) throw new AssertionError("no step 2, on " + destination() + dialogTexts(current()));
        type(current(), R.id.email_input, user);
        type(current(), R.id.password_input, pin);
        click(current(), R.id.login_button);
    }

    /** Signs the seller in as a user does (organisation DEMO, user and PIN, the code the server sent), up to the download. */
    public static void signIn(String user, String pin) {
        enterUserAndPin(user, pin);
        if (!waitFor(() -> destination() == R.id.loginFragmentSendAuthenticationCode)) throw new AssertionError("no code step, on " + destination() + dialogTexts(current()));
        String code = server.lastPin(user);
        int[] digits = {R.id.et_code_digit1, R.id.et_code_digit2, R.id.et_code_digit3, R.id.et_code_digit4, R.id.et_code_digit5, R.id.et_code_digit6};
        for (int i = 0; i < 6; i++) type(current(), digits[i], code.substring(i, i + 1));
        click(current(), R.id.btn_verify);
        if (!waitFor(() -> destination() == R.id.updateFragment)) throw new AssertionError("no download, on " + destination() + dialogTexts(current()));
    }

    /** Signs seller 101 in and lets the download run to its end (no article pictures, as a user may answer). */
    public static void signInAndDownload() {
        signIn("101", "1234");
        downloadToEnd();
    }

    /** Lets the download on screen run to its end (no article pictures, as a user may answer). */
    public static void downloadToEnd() {
        String pictures = current().getString(R.string.ask_for_images_download);
        if (!waitFor(() -> destination() == R.id.updateSuccessfulFragment || dialogTexts(current()).contains(pictures), 180_000))
            throw new AssertionError("download unfinished, on " + destination() + dialogTexts(current()));
        if (destination() != R.id.updateSuccessfulFragment) clickText(current(), current().getString(R.string.cancel));
        if (!waitFor(() -> destination() == R.id.updateSuccessfulFragment)) throw new AssertionError("no end of download, on " + destination() + dialogTexts(current()));
    }

    /** Clicks the view showing this text, in the dialogs first, then on the screen. */
    public static void clickText(MainActivity activity, String text) {
        List<View> found = new ArrayList<>();
        for (Fragment f : host(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null)
                withText(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text, found);
        }
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (found.isEmpty() && latest != null && latest.isShowing()) withText(latest.getWindow().getDecorView(), text, found);
        if (found.isEmpty()) withText(activity.getWindow().getDecorView(), text, found);
        if (found.isEmpty()) throw new AssertionError("no \"" + text + "\" on " + screen(activity) + dialogTexts(activity));
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void withText(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) withText(((ViewGroup) view).getChildAt(i), text, out);
    }

    public static MainActivity launch() {
        org.robolectric.android.controller.ActivityController<MainActivity> launched = Robolectric.buildActivity(MainActivity.class).setup();
        LAUNCHED.add(launched);
        return launched.get();
    }

    /** The MainActivity of each launch in this test, stopped at its end. */
    private static final List<org.robolectric.android.controller.ActivityController<MainActivity>> LAUNCHED = new ArrayList<>();

    /** The MainActivity on screen (screens may recreate it, as the seller question does). */
    public static MainActivity current() {
        for (android.app.Activity a : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
            if (a instanceof MainActivity) return (MainActivity) a;
        }
        return null;
    }

    /** The destination on screen, 0 while no MainActivity is. */
    public static int destination() {
        MainActivity a = current();
        return a == null || host(a) == null || host(a).getNavController().getCurrentDestination() == null ? 0 : destination(a);
    }

    public static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainNavigationFragment);
    }

    public static int destination(MainActivity activity) {
        return host(activity).getNavController().getCurrentDestination().getId();
    }

    public static Fragment screen(MainActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static <T extends View> T view(MainActivity activity, int id) {
        View found = activity.findViewById(id);
        if (found == null) {
            for (androidx.fragment.app.Fragment f : host(activity).getChildFragmentManager().getFragments()) {
                if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null)
                    found = ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(id);
                if (found == null && f.getView() != null) found = f.getView().findViewById(id);
                if (found != null) break;
            }
        }
        if (found == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on " + screen(activity));
        @SuppressWarnings("unchecked") T view = (T) found;
        return view;
    }

    /** Types into a field as a user does: a tap on it first, then the text. */
    public static void type(MainActivity activity, int id, String text) {
        TextView field = view(activity, id);
        tap(field);
        field.setText(text);
    }

    /** A finger's tap (down, then up) on the middle of the view, through its touch handling. */
    public static void tap(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
            v.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(MainActivity activity, int id) {
        View v = view(activity, id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the dialogs on screen (plain dialogs and dialog fragments). */
    public static List<String> dialogTexts(MainActivity activity) {
        List<String> out = new ArrayList<>();
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing()) out.addAll(texts(latest.getWindow().getDecorView()));
        for (Fragment f : host(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null)
                out.addAll(texts(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView()));
        }
        return out;
    }

    /** The server stand-in's data store (its organisation's data, the uploads it kept). */
    public static Object serverStore() throws ReflectiveOperationException {
        java.lang.reflect.Field f = server.getClass().getDeclaredField("store");
        f.setAccessible(true);
        return f.get(server);
    }

    /** What the server stand-in kept of one kind of upload (orders, answers, calls, ...). */
    @SuppressWarnings("unchecked")
    public static List<com.google.gson.JsonObject> kept(String kind) {
        try {
            Object store = serverStore();
            java.lang.reflect.Method m = store.getClass().getDeclaredMethod("kept", String.class);
            m.setAccessible(true);
            return (List<com.google.gson.JsonObject>) m.invoke(store, kind);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a WorkManager job as WorkManager does when it is due: built by the WorkerFactory MyApp hands WorkManager, then started to its result. */
    public static androidx.work.ListenableWorker.Result runWork(Class<? extends androidx.work.ListenableWorker> job) throws Exception {
        com.fenmelor.pic.model.MyApp app = com.fenmelor.pic.model.MyApp.getInstance();
        androidx.work.WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        androidx.work.WorkerParameters params = new androidx.work.WorkerParameters(java.util.UUID.randomUUID(), androidx.work.Data.EMPTY, java.util.Collections.emptyList(),
                new androidx.work.WorkerParameters.RuntimeExtras(), 0, 0, executor, new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(executor), factory, null, null);
        androidx.work.ListenableWorker worker = factory.createWorkerWithDefaultFallback(app, job.getName(), params);
        org.junit.Assert.assertTrue(job.isInstance(worker));
        com.google.common.util.concurrent.ListenableFuture<androidx.work.ListenableWorker.Result> result = worker.startWork();
        org.junit.Assert.assertTrue(waitFor(result::isDone));
        return result.get();
    }

    /** Every text shown under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
