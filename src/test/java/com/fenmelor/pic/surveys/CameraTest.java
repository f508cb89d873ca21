package com.fenmelor.pic.surveys;

import static com.fenmelor.pic.surveys.SurveySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.fenmelor.axum2.R;
import com.fenmelor.encuestas.QuestionView;
import com.fenmelor.encuestas.SurveyForm;
import com.fenmelor.encuestas.SurveyList;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.camerax.CameraxActivity;
import com.fenmelor.pic.model.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** J26: the photo question of a survey opens the camera screen; the compressed photo becomes the answer, and can be deleted. */
public class CameraTest extends AppTestCase {

    @Test
    public void aPhotoQuestionTakesACompressedPhotoAndDeletesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        SurveyList list = toSurveyList("1002").get();
        tapRow(list, "Velmora");
        dialog(list, "GeocercaErrorDialogFragment").getDialog().findViewById(R.id.bt_accion_principal_geocerca_error).performClick();
        SurveyForm form = openForm(waitForStarted(list, SurveyForm.class)).get();

        QuestionView photoQuestion = question(form, "S1|6");
        find(photoQuestion, ImageView.class).performClick();
        Intent cameraIntent = waitForStarted(form, CameraxActivity.class);
        CameraxActivity camera = Robolectric.buildActivity(CameraxActivity.class, cameraIntent).setup().get();
        camera.findViewById(R.id.camera_capture_button).performClick();
        assertTrue(waitFor(camera::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        deliverResult(form, cameraIntent, camera);

        // the answer is the photo's name (v<seller>_c<client>_r<question>); the photo, compressed to at most 640 px and 300 KB, is in the census photos folder
        String name = photoQuestion.getMResponseData();
        assertTrue(name, name.matches("v.*_c1002_rS1_6\\.jpg"));
        assertEquals(name, photoTextOf(photoQuestion));
        File photo = new File(MyApp.getCensusPhotosDir(), name);
        assertTrue(photo.exists() && photo.length() <= 300_000);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), o);
        assertTrue(o.outWidth > 0 && o.outWidth <= 640 && o.outHeight <= 640);

        // a long press on the question asks to delete the answer; "Si" empties it
        photoQuestion.performComponentLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertNull(photoQuestion.getMResponseData());
        assertEquals("", photoTextOf(photoQuestion));
    }

    /** The photo name the question shows (its last text view). */
    static String photoTextOf(QuestionView q) {
        java.util.List<String> t = AppTestCase.texts(q.findViewById(R.id.question_component));
        return t.size() > 1 ? t.get(t.size() - 1) : "";
    }
}
