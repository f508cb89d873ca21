package com.fenmelor.pic.surveys;

import static com.fenmelor.pic.surveys.SurveySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.fenmelor.axum2.R;
import com.fenmelor.encuestas.QuestionView;
import com.fenmelor.encuestas.SurveyForm;
import com.fenmelor.encuestas.SurveyList;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.photocapture.CameraActivityFixed;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The photo question of a survey opens the capture screen and the device's camera app; the compressed photo becomes the answer, and can be deleted. */
public class CameraTest extends AppTestCase {

    @Test
    public void aPhotoQuestionTakesACompressedPhotoAndDeletesIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        SurveyList list = toSurveyList("1002").get();
        tapRow(list, "Velmora");
        dialog(list, "GeocercaErrorDialogFragment").getDialog().findViewById(R.id.bt_accion_principal_geocerca_error).performClick();
        SurveyForm form = openForm(waitForStarted(list, SurveyForm.class)).get();

        QuestionView photoQuestion = question(form, "S1|6");
        // a question without a photo opens the capture screen, which asks the device's camera app for a picture
        ComponentName cameraApp = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(cameraApp);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cameraApp, capturing);
        find(photoQuestion, ImageView.class).performClick();
        Intent cameraIntent = waitForStarted(form, CameraActivityFixed.class);
        CameraActivityFixed camera = Robolectric.buildActivity(CameraActivityFixed.class, cameraIntent).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // the camera app writes its 1600x1200 red picture to the file behind EXTRA_OUTPUT and answers OK
        File output = new File(camera.getTempPhotoPath());
        assertEquals(output.getName(), ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(waitFor(camera::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        deliverResult(form, cameraIntent, camera);

        // the answer is the photo's name (v<seller>_c<client>_r<question>); the camera app's picture, compressed to at most 300 KB, is in the census photos folder
        String name = photoQuestion.getMResponseData();
        assertTrue(name, name.matches("v.*_c1002_rS1_6\\.jpg"));
        assertEquals(name, photoTextOf(photoQuestion));
        File photo = new File(MyApp.getCensusPhotosDir(), name);
        assertTrue(photo.exists() && photo.length() <= 300_000);
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        assertEquals("1600x1200", saved.getWidth() + "x" + saved.getHeight());
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.green(centre) < 50 && Color.blue(centre) < 50);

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
