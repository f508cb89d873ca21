package com.fenmelor.pic.surveys;

import static com.fenmelor.pic.surveys.SurveySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.encuestas.SurveyForm;
import com.fenmelor.encuestas.SurveyList;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.Answer;
import com.fenmelor.pic.send.SendActivity;

import app.survey.question.NumericQuestionView;
import app.survey.question.SpinnerQuestion;
import app.survey.question.TextQuestion;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A client's survey, from its profile through the survey list and its geofence check to the saved and sent answers, and the list's send screen. */
public class SurveyTest extends AppTestCase {

    /** The form's "save" entry (the item of the menu group group_save). */
    static void save(Activity form) {
        waitFor(() -> ((androidx.appcompat.widget.Toolbar) form.findViewById(R.id.toolbar)).getMenu().size() > 0);
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) form.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getGroupId() == R.id.group_save) { form.onOptionsItemSelected(item); waitFor(() -> true); return; }
        }
        throw new AssertionError("no save entry");
    }

    @Test
    public void answersTheShelfSurveyOfAClient() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<SurveyList> lc = toSurveyList("1002");
        SurveyList list = lc.get();
        assertEquals(1, rows(list).size());
        assertEquals("Relevamiento Velmora de gondola", rows(list).get(0).getTitle());

        // a "Velmora" survey checks the seller is at the client: without a fix the dialog tells so, and its main action opens the survey anyway
        tapRow(list, "Velmora");
        DialogFragment geofence = dialog(list, "GeocercaErrorDialogFragment");
        assertTrue(geofence != null);
        geofence.getDialog().findViewById(R.id.bt_accion_principal_geocerca_error).performClick();
        Intent formIntent = waitForStarted(list, SurveyForm.class);
        ActivityController<SurveyForm> fc = openForm(formIntent);
        SurveyForm form = fc.get();

        // the brands question shows only once the fridge question is answered "Si"
        assertEquals(View.GONE, question(form, "S1|4").getVisibility());
        SpinnerQuestion fridge = question(form, "S1|2");
        fridge.getSpinner().setSelection(1);
        waitFor(() -> question(form, "S1|4").getVisibility() == View.VISIBLE);
        ((NumericQuestionView) question(form, "S1|3")).getNumberView().setText("12");
        ((TextQuestion) question(form, "S1|8")).getTextView().setText("Gondola ordenada");
        save(form);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // stored, sent, and counted on the list's row
        List<Answer> stored = new Select().from(Answer.class).where("clienteCodigo = ? AND questionID LIKE ?", "1002", "S1|%").execute();
        assertEquals(3, stored.size());
        assertTrue(waitFor(() -> kept("answers").stream().anyMatch(a -> "S1|3".equals(a.has("questionID") ? a.get("questionID").getAsString() : null)
                && "12".equals(a.get("text").getAsString()))));
        deliverResult(list, formIntent, form);
        assertEquals(3, rows(list).get(0).getAnsweredCount());

        // the list's "Enviar" entry opens the send screen of the answers (pantalla 4), which sends and closes
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) list.findViewById(R.id.toolbar)).getMenu();
        MenuItem sendEntry = null;
        for (int i = 0; i < menu.size(); i++)
            if (list.getString(R.string.enviar).contentEquals(menu.getItem(i).getTitle())) sendEntry = menu.getItem(i);
        assertTrue(menu.performIdentifierAction(sendEntry.getItemId(), 0));
        Intent sendIntent = waitForStarted(list, SendActivity.class);
        assertEquals(4, sendIntent.getIntExtra("pantalla", 0));
        SendActivity send = Robolectric.buildActivity(SendActivity.class, sendIntent).setup().get();
        assertTrue(waitFor(send::isFinishing, 30_000));
        assertEquals(list.getString(R.string.send_answers_done), ShadowToast.getTextOfLatestToast());
    }
}
