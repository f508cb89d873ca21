/*
 * Captures a photo with the legacy Camera API, saves it as a scaled, rotated JPEG, and hands it to
 * PhotoView for review before returning the file name and path to the caller. onResume opens the
 * camera once CAMERA permission is granted, and startPreview attaches the preview view and sets
 * focus and flash. onPause releases the camera and removes the preview again. A capture runs
 * through takePicture, onPictureTaken and onActivityResult, and the canTakePicture flag blocks new
 * shots until that cycle ends. Picture size and JPEG quality come from Firebase Remote Config and
 * fall back to the field defaults until a fetch succeeds.
 */
package com.fenmelor.pic.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.util.AppLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import permissions.LocationUtils2;
import permissions.PermissionAction;
import app.session.BaseActivity;
import session.ClientsListState;

public class PhotoCapture extends BaseActivity implements Camera.PictureCallback {

    public enum FlashEnum {
        AUTOMATIC, ON, OFF
    }

    /**
     * Request code for the PhotoView review screen, and the value onActivityResult checks.
     */
    private final int requestCode = 1;

    /**
     * fileBaseName can be replaced by the launching intent's extra; fileName is set by
     * createOutputFile and later returned to the caller.
     */
    private String fileBaseName = "IMG", fileName = "";

    public Camera camera;
    private ClientsListState cameraPreview;

    private FrameLayout previewContainer;
    private ImageButton captureButton;
    private ImageButton flashButton;

    /**
     * Cleared when a capture starts and set again after the review screen returns or a save fails.
     */
    private boolean canTakePicture;
    private FlashEnum flashMode;

    /**
     * Guards tap-to-focus so a second autoFocus is not started while one is pending.
     */
    private boolean isFocusing;

    private FirebaseRemoteConfig remoteConfig;

    /**
     * Set in onPictureTaken and read in onActivityResult to report the saved file's path.
     */
    private static Uri photoUri;
    private static int lastCameraOrientation;
    /**
     * Longest side in pixels for saved photos (0 or less skips scaling); replaced by the remote
     * value in readSettings.
     */
    private int pictureSize = 1024;
    private int jpegQuality = 75;

    private void fetchRemoteConfig() {
        // An interval of 0 asks Firebase for fresh values on each call instead of the cached ones.
        remoteConfig.fetch(0)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Values only take effect after activation, so activate must run
                            // before readSettings reads them.
                            remoteConfig.activate();
                            readSettings();
                        } else {
                            AppLogger.INSTANCE.logInfo("FIREBASE", "Error fetching config");
                        }
                    }
                });
    }

    private void readSettings() {
        try {
            // Remote longs are narrowed to int; a failure keeps the previous values and is
            // reported to Crashlytics.
            pictureSize = (int) remoteConfig.getLong("fotografias_resolucion");
            jpegQuality = (int) remoteConfig.getLong("fotografias_compresion");
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoView sends result true from its back button and false after a delete, so only a
        // kept photo sets RESULT_OK with name and path; the activity finishes in both cases.
        if (requestCode == 1) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.getBoolean("result")) {
                    Intent i = new Intent();
                    i.putExtra("result", fileName);
                    i.putExtra("path", photoUri.getPath());
                    setResult(RESULT_OK, i);
                }
            }
            this.canTakePicture = true;
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.camera);

        remoteConfig = FirebaseRemoteConfig.getInstance();

        previewContainer = super.findViewById(R.id.camera_preview);
        captureButton = super.findViewById(R.id.takePictureButton);
        flashButton = super.findViewById(R.id.flash_toggle);
        // Stays disabled until startPreview has a camera, so takePicture is not reached without an
        // open camera.
        captureButton.setEnabled(false);

        flashMode = FlashEnum.AUTOMATIC;
        updateFlashIcon();

        Bundle extras = super.getIntent().getExtras();
        if (extras != null) {
            fileBaseName = extras.getString("I_PhotoCapture");
        }

        this.canTakePicture = true;

        // Tapping the preview restarts autofocus; cancelling first clears any autofocus still in
        // progress.
        this.previewContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (PhotoCapture.this.camera != null && !isFocusing) {
                    try {
                        isFocusing = true;
                        PhotoCapture.this.camera.cancelAutoFocus();
                        PhotoCapture.this.camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera focusCamera) {
                                // Clears the guard whether or not focus succeeded, so the next tap
                                // can focus again.
                                isFocusing = false;
                            }
                        });
                    } catch (Throwable e) {
                        isFocusing = false;
                        e.printStackTrace();
                    }
                }
            }
        });

        fetchRemoteConfig();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the camera here frees it for other apps; onResume opens it again and adds a
        // fresh preview.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            this.previewContainer.removeView(cameraPreview);
            captureButton.setEnabled(false);
        }
        isFocusing = false;
    }

    public void onPictureTaken(byte[] data, Camera camera) {
        try {
            File outputFile = createOutputFile();
            Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
            // Scaling before rotating keeps the rotation cheaper; with pictureSize 1024 a
            // 4000x3000 frame becomes 1024x768.
            image = scaleBitmap(image, pictureSize);
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Orientation is read from camera 0, the same id used for the preview rotation.
            Camera.getCameraInfo(0, info);

            // A sensor orientation of 90 turns a landscape 1024x768 frame into a portrait 768x1024
            // image.
            if (info.orientation > 0) {
                image = rotateBitmap(image, info.orientation);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, jpegQuality, baos);
            byte[] bitmapdata = baos.toByteArray();

            OutputStream fos = new FileOutputStream(outputFile);
            try {
                fos.write(bitmapdata);
            } finally {
                // Closing in finally keeps the stream from leaking when write throws.
                fos.close();
            }

            photoUri = Uri.fromFile(outputFile);
            Intent intent = new Intent(PhotoCapture.this, PhotoView.class);
            intent.setData(photoUri);
            // The result of this review screen arrives in onActivityResult under requestCode.
            super.startActivityForResult(intent, requestCode);
        } catch (Exception ex) {
            AppLogger.INSTANCE.logErrorWithException("PhotoCaptureActivity", "Failed to save picture", ex);

            Toast.makeText(this, "No se pudo guardar la foto. (" + ex.getMessage() + ")", Toast.LENGTH_LONG).show();
            // A failed save re-enables capture and restarts the preview, which stops after
            // takePicture.
            this.canTakePicture = true;
            if (this.camera != null) {
                this.camera.startPreview();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.INSTANCE.logScreenView(this, "Captura_Foto");

        // The camera is opened only after the permission grant; a denial closes the screen.
        permissionCallback = (LocationUtils2.with(this).permission(android.Manifest.permission.CAMERA).onGranted(new PermissionAction() {
            public void execute() {
                try {
                    camera = Camera.open();
                    startPreview(camera);
                } catch (RuntimeException ex) {
                    AppLogger.INSTANCE.logErrorWithException("PhotoCaptureActivity", "Failed to get camera", ex);

                    Toast.makeText(PhotoCapture.this, "Failed to get camera", Toast.LENGTH_SHORT).show();
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            }
        }).onDenied(new PermissionAction() {
            public void execute() {
                PhotoCapture.this.finish();
            }
        }).request(100));
    }

    private void updateFlashIcon() {
        switch (flashMode) {
            case AUTOMATIC:
                flashButton.setImageResource(R.drawable.ic_flash_auto);
                break;

            case ON:
                flashButton.setImageResource(R.drawable.ic_flash_on);
                break;

            case OFF:
                flashButton.setImageResource(R.drawable.ic_flash_off);
                break;
        }
    }

    /**
     * Degrees to pass to setDisplayOrientation so the preview matches the screen. Example: back
     * camera at 90 with the display at ROTATION_0 gives (90 - 0 + 360) % 360 = 90. For a front
     * camera at 270 with ROTATION_90, (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0. The front
     * branch mirrors the result, and the last sensor orientation is also stored in
     * lastCameraOrientation.
     */
    public int computeDisplayRotation(Activity activity, int cameraId) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        PhotoCapture.lastCameraOrientation = cameraInfo.orientation;
        int result;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * Returns null when the directory cannot be created; otherwise the file name is the base name
     * plus .jpg, so a new capture with the same base name overwrites the earlier file.
     */
    private File createOutputFile() {
        // Determine directory to store the photo into
        File directory = new File(MyApp.getCensusPhotosDir());
        if (!directory.exists()) {
            // Create the storage directory if it does not exist
            if (!directory.mkdirs()) {
                AppLogger.INSTANCE.logInfo("PhotoCaptureActivity", "Failed to create storage directory");
                return null;
            }
        }

        // Create the photo file named after the requested base name
        fileName = fileBaseName + ".jpg";
        return new File(directory.getAbsolutePath(), fileName);
    }

    public void startPreview(Camera c) {
        this.camera = c;
        cameraPreview = new ClientsListState(this, this.camera);

        // Index 0 puts the preview beneath the buttons already in the container.
        this.previewContainer.addView(cameraPreview, 0);
        captureButton.setEnabled(true);

        Camera.Parameters params = c.getParameters();
        params.setPictureFormat(ImageFormat.JPEG);
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        List<String> flashModes = params.getSupportedFlashModes();
        // Flash is offered only if the camera lists auto mode; the saved flashMode is reapplied so
        // the choice survives a pause and resume.
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
            flashButton.setEnabled(true);
            params.setFlashMode(flashMode == FlashEnum.ON ? Camera.Parameters.FLASH_MODE_ON
                    : flashMode == FlashEnum.OFF ? Camera.Parameters.FLASH_MODE_OFF
                    : Camera.Parameters.FLASH_MODE_AUTO);
        } else {
            flashButton.setEnabled(false);
            flashButton.setImageResource(R.drawable.ic_flash_off);
        }
        c.setParameters(params);
        int rotation = this.computeDisplayRotation(this, 0);
        c.setDisplayOrientation(rotation);
    }

    /**
     * canTakePicture blocks a second capture until onActivityResult or a failed save resets it.
     */
    public void takePicture(View view) {
        if (this.canTakePicture) {
            this.canTakePicture = false;
            // Only the JPEG callback is given (shutter and raw are null), so onPictureTaken
            // receives the compressed frame.
            this.camera.takePicture(null, null, this);
        }
    }

    public void toggleFlashState(View view) {
        if (this.camera != null) {
            Camera.Parameters parameters = this.camera.getParameters();

            // Cycles AUTOMATIC to ON, ON to OFF, and OFF back to AUTOMATIC, writing the matching
            // camera parameter.
            switch (flashMode) {
                case AUTOMATIC:
                    flashMode = FlashEnum.ON;
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    break;

                case ON:
                    flashMode = FlashEnum.OFF;
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    break;

                case OFF:
                    flashMode = FlashEnum.AUTOMATIC;
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                    break;
            }
            updateFlashIcon();
            this.camera.setParameters(parameters);
        }
    }

    /**
     * Fits the longer side to maxResolution and keeps the aspect ratio. A 3000x4000 portrait
     * becomes 768x1024, and a square becomes maxResolution on both sides. A non-positive limit
     * returns the image unchanged.
     */
    public Bitmap scaleBitmap(Bitmap image, int maxResolution) {
        if (maxResolution > 0) {
            int orgWidth = image.getWidth();
            int orgHeight = image.getHeight();
            float ratio;

            int finalHeight = maxResolution;
            int finalWidth = maxResolution;

            if (orgHeight > orgWidth) {
                ratio = (float) orgWidth / (float) orgHeight;
                finalWidth = (int) ((float) finalWidth * ratio);
            } else if (orgWidth > orgHeight) {
                ratio = (float) orgHeight / (float) orgWidth;
                finalHeight = (int) ((float) finalHeight * ratio);
            }
            image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true);
        }
        return image;
    }

    private Bitmap rotateBitmap(Bitmap original, float rotation) {
        Matrix matrix = new Matrix();
        Bitmap result = null;
        matrix.postRotate(rotation);
        try {
            // Filtering is on, so the rotated pixels are smoothed; on OutOfMemoryError this
            // returns null.
            result = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
