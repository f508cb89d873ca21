package com.fenmelor.pic.surveys;

import static com.fenmelor.pic.surveys.SurveySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.CheckBox;

import com.fenmelor.axum2.R;
import com.fenmelor.encuestas.SurveyForm;
import com.fenmelor.encuestas.SurveyList;
import com.fenmelor.pic.AppTestCase;

import app.survey.question.CheckBoxQuestion;
import app.survey.question.NumericQuestionView;
import app.survey.question.SpinnerQuestion;
import app.survey.question.TextQuestion;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules of a survey's questions, as the server's survey carries them: a required question ("obl>"),
 * a number range ("numero_err>0/50"), a question shown only for one answer of another ("v>2=Si") and one shown only
 * when all its rules hold ("v>4=Marca A;v>2=Si").
 */
public class SurveyRulesTest extends AppTestCase {

    @Test
    public void requiredRangeAndVisibilityRulesHoldTheForm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SurveyList list = toSurveyList("1002").get();
        tapRow(list, "Velmora");
        dialog(list, "GeocercaErrorDialogFragment").getDialog().findViewById(R.id.bt_accion_principal_geocerca_error).performClick();
        SurveyForm form = openForm(waitForStarted(list, SurveyForm.class)).get();

        // the required fridge question left empty: saving is refused and the question says so
        ((TextQuestion) question(form, "S1|8")).getTextView().setText("Sin novedad");
        SurveyTest.save(form);
        assertFalse(form.isFinishing());
        assertEquals("Tiene Preguntas obligatorias sin responder!", ShadowToast.getTextOfLatestToast());
        assertEquals("Obligatoria", errorOf(question(form, "S1|2")));

        // a count out of 0..50 is an error that also refuses saving
        SpinnerQuestion fridge = question(form, "S1|2");
        fridge.getSpinner().setSelection(1);
        waitFor(() -> question(form, "S1|4").getVisibility() == View.VISIBLE);
        assertEquals("", errorOf(question(form, "S1|2")));
        // "Si" to the fridge alone does not show the question that also asks for "Marca A" among the brands
        assertEquals(View.GONE, question(form, "S1|9").getVisibility());
        ((NumericQuestionView) question(form, "S1|3")).getNumberView().setText("99");
        assertEquals("ERROR: Valor fuera de rango (0/50)", errorOf(question(form, "S1|3")));
        SurveyTest.save(form);
        assertFalse(form.isFinishing());
        assertEquals("ERROR: Valor fuera de rango", ShadowToast.getTextOfLatestToast());

        // answering "No" hides the brands question again and clears what it held
        CheckBoxQuestion brands = question(form, "S1|4");
        find(brands, CheckBox.class).performClick();
        assertEquals("Marca A||", brands.getMResponseData());
        assertEquals(View.VISIBLE, question(form, "S1|9").getVisibility()); // with "Marca A" both its rules hold
        fridge.getSpinner().setSelection(2);
        assertTrue(waitFor(() -> brands.getVisibility() == View.GONE));
        assertNull(brands.getMResponseData());
    }
}
