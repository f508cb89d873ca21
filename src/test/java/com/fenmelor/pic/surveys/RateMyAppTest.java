/*
 * Drives the employees' census from the Home prompt to the server and back. After seller 102 signs
 * in, the prompt opens the form in MainActivity, two S2 answers are saved under client "0" with
 * the census taker's code, and the form's result goes back to MainActivity. The prompt then offers
 * to send them, and every answer is flagged as sent. A fresh launch must reach Home without the
 * prompt.
 */
package com.fenmelor.pic.surveys;

import static com.fenmelor.pic.surveys.SurveySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RatingBar;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.encuestas.SurveyForm;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.main.MainActivity;
import com.fenmelor.pic.model.Answer;

import org.junit.Test;

import java.util.List;

/** The employees' census (rate-my-app) that MainActivity prompts for on Home: answered, stored and sent. */
public class RateMyAppTest extends AppTestCase {

    @Test
    public void theHomePromptLeadsToTheEmployeesCensusWhoseAnswersAreSent() {
        signInSeller102();
        // Up to 60 s for the prompt; the failure message includes the census taker's code the
        // prompt depends on.
        if (!waitFor(() -> destination() == R.id.rateMyAppDialogFragment, 60_000))
            throw new AssertionError("no rate-my-app prompt, on " + destination() + dialogTexts(current())
                + ", the prompt needs the census taker's code (LazyDataCache.getCodigoCensista): \"" + com.fenmelor.pic.model.MyApp.getInstance().sessionManager.getCodigoCensista() + "\"");
        MainActivity main = current();
        click(main, R.id.btn_start);

        // MainActivity only asks for the form; the test captures that intent and builds the form
        // itself.
        Intent formIntent = waitForStarted(main, SurveyForm.class);
        SurveyForm form = openForm(formIntent).get();
        // A rating of 4 on S2|1 and a tick on S2|2 answer the two questions the census holds.
        find(question(form, "S2|1"), RatingBar.class).setRating(4f);
        find(question(form, "S2|2"), CheckBox.class).performClick();
        SurveyTest.save(form);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // the employee's answers go under client "0" and the census taker's code the prompt matches (seller 102)
        String censista = com.fenmelor.pic.model.MyApp.getInstance().sessionManager.getCodigoCensista();
        assertEquals("102", censista);
        // LIKE "S2|%" limits the count to census questions, so exactly the two answers given are
        // expected.
        List<Answer> stored = new Select().from(Answer.class).where("clienteCodigo = ? AND censistaCodigo = ? AND questionID LIKE ?", "0", censista, "S2|%").execute();
        assertEquals(2, stored.size());

        // back on Home the prompt comes again, now to send them
        deliverResult(main, formIntent, form);
        // The prompt must show its send button this time, not the start button used before.
        if (!waitFor(() -> destination() == R.id.rateMyAppDialogFragment && view(current(), R.id.btn_send).isShown()))
            throw new AssertionError("no send prompt, on " + destination() + dialogTexts(current()));
        click(current(), R.id.btn_send);
        // The has() checks skip kept answers that lack either field, such as answers sent by other
        // tests.
        assertTrue(waitFor(() -> kept("answers").stream().anyMatch(a -> a.has("questionID") && "S2|1".equals(a.get("questionID").getAsString())
                && a.has("censistaCodigo") && censista.equals(a.get("censistaCodigo").getAsString()))));
        assertTrue(waitFor(() -> dialogTexts(current()).contains(current().getString(R.string.rate_my_app_dialog_survey_sent_title))));
        assertEquals(2, new Select().from(Answer.class).where("clienteCodigo = ? AND flagEnviado = 1", "0").count());

        // answered and sent: the next start of the app goes Home with no prompt
        click(current(), R.id.btn_finish);
        com.fenmelor.pic.main.HomeSteps.close(current());
        MainActivity again = launch();
        if (!waitFor(() -> destination(again) == R.id.homeFragment))
            throw new AssertionError("no Home, on " + destination(again) + dialogTexts(again));
        // waitFor gives false on timeout, so the prompt must stay away for the full 5 s.
        assertFalse(waitFor(() -> destination(again) == R.id.rateMyAppDialogFragment, 5_000));
    }
}
