package com.fenmelor.pic.surveys;

import static com.fenmelor.pic.AppTestCase.current;
import static com.fenmelor.pic.AppTestCase.destination;
import static com.fenmelor.pic.AppTestCase.dialogTexts;
import static com.fenmelor.pic.AppTestCase.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenmelor.axum2.R;
import com.fenmelor.encuestas.QuestionView;
import com.fenmelor.encuestas.SurveyForm;
import com.fenmelor.encuestas.SurveyList;
import com.fenmelor.pic.clients.ClientSteps;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import items.ArticleItem;

/**
 * The way to the surveys through the real screens: client profile → census card → SurveyList → a survey → SurveyForm.
 * Robolectric does not start the activities an activity asks for: each step takes the started intent and
 * builds that activity, and hands a finished activity's result back to the one that asked.
 */
public final class SurveySteps {
    private SurveySteps() {}

    /** Signs seller 101 in, opens client {@code codigo} and taps its census card: the survey list of the client. */
    public static ActivityController<SurveyList> toSurveyList(String codigo) {
        ClientSteps.toProfile(codigo);
        if (!waitFor(() -> destination() == R.id.profilePdvFragment && current().findViewById(R.id.cardViewCensos).hasOnClickListeners()))
            throw new AssertionError("no census card on the profile, on " + destination() + dialogTexts(current()));
        current().findViewById(R.id.cardViewCensos).performClick();
        Intent i = waitForStarted(current(), SurveyList.class);
        return Robolectric.buildActivity(SurveyList.class, i).setup();
    }

    /** Signs seller 102 in (organisation DEMO, user and PIN, no code step for this user) and waits for the download to end. */
    public static void signInSeller102() {
        com.fenmelor.pic.AppTestCase.enterUserAndPin("102", "5678");
        String pictures = current().getString(R.string.ask_for_images_download);
        if (!waitFor(() -> destination() == R.id.updateSuccessfulFragment || dialogTexts(current()).contains(pictures), 180_000))
            throw new AssertionError("download unfinished, on " + destination() + dialogTexts(current()));
        if (destination() != R.id.updateSuccessfulFragment) com.fenmelor.pic.AppTestCase.clickText(current(), current().getString(R.string.cancel));
    }

    /** The first view of a type under a view. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        return null;
    }

    /** The survey rows of the list. */
    public static List<ArticleItem> rows(SurveyList list) {
        ListView lv = list.findViewById(R.id.list_Survey);
        List<ArticleItem> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add((ArticleItem) lv.getAdapter().getItem(i));
        return out;
    }

    /** Taps the row whose title contains {@code title}. */
    public static void tapRow(SurveyList list, String title) {
        ListView lv = list.findViewById(R.id.list_Survey);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (((ArticleItem) lv.getAdapter().getItem(i)).getTitle().contains(title)) {
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, lv.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no survey " + title + " in " + rows(list));
    }

    /** The dialog fragment on an activity with this tag, once it shows (null after 60 s: without a fix the location check waits 33 s). */
    public static DialogFragment dialog(FragmentActivity a, String tag) {
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null, 60_000);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Waits for {@code from} to start an activity of class {@code type} and returns its intent. */
    public static Intent waitForStarted(Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        if (!waitFor(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        }, 40_000)) throw new AssertionError("no " + type.getSimpleName() + " started from " + from + (from == current() ? " on " + destination() + dialogTexts(current()) : ""));
        return found[0];
    }

    /** Builds the form a list or MainActivity started and waits until its questions are on screen. */
    public static ActivityController<SurveyForm> openForm(Intent i) {
        ActivityController<SurveyForm> c = Robolectric.buildActivity(SurveyForm.class, i).setup();
        if (!waitFor(() -> !questions(c.get()).isEmpty() && c.get().findViewById(R.id.viewLoading).getVisibility() == View.GONE))
            throw new AssertionError("no questions on the survey form");
        return c;
    }

    /** The question views of a form, in screen order. */
    public static List<QuestionView> questions(Activity form) {
        ViewGroup box = form.findViewById(R.id.linearLayout_Relev_Views);
        List<QuestionView> out = new ArrayList<>();
        for (int i = 0; i < box.getChildCount(); i++)
            if (box.getChildAt(i) instanceof QuestionView) out.add((QuestionView) box.getChildAt(i));
        return out;
    }

    /** The question view of question {@code codigo} ("S1|3"). */
    @SuppressWarnings("unchecked")
    public static <T extends QuestionView> T question(Activity form, String codigo) {
        for (QuestionView q : questions(form)) if (codigo.equals(q.getQuestion().codigo)) return (T) q;
        throw new AssertionError("no question " + codigo + " on the form");
    }

    /** The error text a question view shows. */
    public static String errorOf(QuestionView q) {
        return ((android.widget.TextView) q.findViewById(R.id.error_text)).getText().toString();
    }

    /** Hands a finished activity's result to the activity that started it with {@code request}. */
    public static void deliverResult(Activity from, Intent request, Activity finished) {
        shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        waitFor(() -> true);
    }
}
