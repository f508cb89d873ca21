/*
 * Shows, takes, compresses or deletes one photo whose directory and base name arrive as intent
 * extras, and returns the outcome through the activity result. onCreate reads the extras and hands
 * off to loadExistingPhoto, which previews a stored file or, for a new photo, gets permissions and
 * starts the camera app writing into a temporary file. The capture result comes back in
 * onActivityResult, and compressImage then shrinks the temporary file on a background coroutine
 * and copies it to the destination on the UI thread. tempPhotoPath is the state shared between
 * launchCamera and compressImage. The delete button leads through a confirmation dialog to
 * discardPhoto.
 */
package com.fenmelor.pic.photocapture

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.backup.FeatureFlags
import app.binding.ActivityCameraFixedBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.AppLogger
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraActivityFixed : AppCompatActivity() {

    // Companion object para las expresiones static
    companion object {
        private val ORIGINAL_PATH_KEY = "original_compressed_file_path"
        /**
         * Keys that onCreate reads from the launching intent. The destination path is mandatory,
         * and without it the activity closes at once.
         */
        val DESTINATION_PATH_KEY = "destination_compressed_file_path"
        val DESTINATION_NAME_KEY = "destination_compressed_file_name"
        val NEW_PHOTO_KEY = "photo_nueva"
    }

    // Binding
    private val binding: ActivityCameraFixedBinding by lazy {
        // Inflated on first access, which is the setContentView call in onCreate.
        ActivityCameraFixedBinding.inflate(layoutInflater)
    }
    // Permisos
    private val permissionRequestCode = 14
    /**
     * From API 33 on, only CAMERA is checked. Older versions also check both storage permissions,
     * and each missing one is requested in the same call.
     */
    private val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayListOf(Manifest.permission.CAMERA)
    } else {
        arrayListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
    // Variables camara
    private val captureRequestCode = 1
    /**
     * Set in loadExistingPhoto from whether the destination file exists, and cleared when a new
     * photo replaces it.
     */
    private var hasExistingPhoto = false
    /**
     * Used as the height limit for compression, while scaleDimension turns it into the width
     * limit: the default 640 gives 480 x 640.
     */
    private var maxImageSize: Int = 640
    private var imageQuality: Int = 90
    /**
     * Written by createTempImageFile just before the camera starts, and read by compressImage once
     * the camera returns.
     */
    var tempPhotoPath = ""
        private set
    private var compressedFilePath = ""
    var destinationDirectory: String? = ""
        private set
    var destinationFileName: String? = ""
        private set
    /**
     * Appended to the base name everywhere a destination file is built, and in the returned
     * result, so the default gives names like "photo.jpg".
     */
    var fileExtension = "jpg"
        private set


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        destinationFileName = intent.getStringExtra(DESTINATION_NAME_KEY)
        destinationDirectory = intent.getStringExtra(DESTINATION_PATH_KEY)
        val isNewPhoto: Boolean = intent.getBooleanExtra(NEW_PHOTO_KEY, false)

        // A missing or empty name becomes "empty", so the file is then "empty.jpg" in the
        // destination directory.
        if (destinationFileName.isNullOrEmpty()) {
            destinationFileName = "empty"
        }
        // finish() only schedules closing, so onCreate returns right after it and no photo is
        // loaded or taken.
        if (destinationDirectory.isNullOrEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.camera_activity_empty_path_received),
                Toast.LENGTH_SHORT
            ).show()
            this.finish()
            return
        }
        // savedInstanceState is passed on so that recreating the activity does not start the
        // camera a second time.
        loadExistingPhoto(savedInstanceState, isNewPhoto)

        // The secondary button asks before deleting. The primary one just finishes without calling
        // setResult, so the caller gets the default RESULT_CANCELED.
        binding.buttonSecondary.setOnClickListener { view -> this.onDeleteClick(view) }
        binding.buttonPrimary.setOnClickListener { view -> this.onCancelClick(view) }
    }

    private fun loadExistingPhoto(savedInstanceState: Bundle?, isNewPhoto: Boolean) {
        val fromSelectedPhoto = buildFile(destinationDirectory, destinationFileName)
        hasExistingPhoto = fromSelectedPhoto?.exists() ?: false

        //si existe la foto, y esta es nueva (se tomó en este momento), entonces se sobreescribe
        if ((hasExistingPhoto) && (isNewPhoto)) {
            // A new photo replaces any file already at the destination, so the old one is removed
            // before the camera writes the next one.
            fromSelectedPhoto?.delete()
            hasExistingPhoto = false
        }
        //obtener el archivo real de la foto seleccionada
        val actualPhotoFile = PhotoFiles.buildFile(destinationDirectory, destinationFileName, "jpg")

        //mostrar la foto real desde el archivo real
        if (actualPhotoFile?.exists() == true) {
            // decodeFile returns null when the file can't be decoded, and in that case no preview
            // is shown.
            BitmapFactory.decodeFile(actualPhotoFile?.absolutePath)?.let { showPreview(it) }
        }

        //si no hay foto previa, es nueva, y no hemos regresado a esta actividad (onCreated) - tomar la foto
        if ((!hasExistingPhoto) && (isNewPhoto) && (savedInstanceState == null)) {
            if (checkAndRequestPermissions()) {
                launchCamera()
            }
        }
    }
    /**
     * Joins the directory and name with fileExtension: "/x/dir" and "a" give "/x/dir/a.jpg".
     * Returns null only when the directory is null.
     */
    private fun buildFile(path: String?, fileName: String?): File? {
        return if (path == null) null else {
            File(File(path).absolutePath, "$fileName.$fileExtension")
        }
    }
    /**
     * Hides the progress overlay and shows both buttons, so they only appear once there is an
     * image.
     */
    private fun showPreview(imagePreview: Bitmap) {
        binding.progressLayout.visibility = View.GONE
        binding.buttonPrimary.visibility = View.VISIBLE
        binding.buttonSecondary.visibility = View.VISIBLE
        binding.imagePreview.setImageBitmap(imagePreview)
    }
    private fun showError(errorMessage: String) {
        binding.progressLayout.visibility = View.GONE
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }
    private fun setCompressedFilePath(path: String) {
        this.compressedFilePath = path
    }
    private fun showDeleteConfirmation(message: String) {
        // The positive button discards the photo and closes the activity. Cancel, back or a touch
        // outside only closes the dialog.
        val dialog = MaterialDialog(this).show {
            title(R.string.dialog_advertencia_title, null)
            message(null, message, null)
            cancelable(true)
            cancelOnTouchOutside(true)
            negativeButton(R.string.cancelar, null) { dismiss() }
            positiveButton(R.string.accept, null) {
                discardPhoto()
                dismiss()
            }
            icon(R.drawable.ic_warning_alert_dialog, null)
        }
    }
    private fun discardPhoto() {
        //Elminar la imagen
        val pathDestino = PhotoFiles.buildFile(destinationDirectory, destinationFileName, fileExtension)
        // The file is deleted only if it exists, and then the activity returns RESULT_OK with
        // empty "result" and "path" extras, which is how a deletion is reported.
        pathDestino?.takeIf { it.exists() }?.delete()
        setResultAndFinish("", "")
    }
    private fun setResultAndFinish(result: String, path: String) {
        // The launching intent is reused as the result, so every extra the caller sent comes back
        // alongside "result" and "path".
        val resultIntent = if (intent == null) Intent() else intent
        resultIntent.putExtra("result", result)
        resultIntent.putExtra("path", path)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Returns true only when every required permission is already granted. Otherwise it starts an
     * asynchronous request and returns false, and the camera is then launched from the permission
     * callback.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val permissionsToRequest = ArrayList<String>()
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission)
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                permissionsToRequest.toTypedArray(), permissionRequestCode
            )
            return false
        } else return true
    }
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array, as with an interrupted request, falls through and does
        // nothing.
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                var allPermissionsGranted = true
                for (grantResult in grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        allPermissionsGranted = false
                    }
                }
                if (allPermissionsGranted) {
                    Toast.makeText(this, "all permission is grant!", Toast.LENGTH_SHORT).show()
                    launchCamera()
                } else {
                    var permissionDenied = false
                    for (i in permissions.indices) {
                        val permission = permissions[i]
                        // A permission counts as permanently refused when it is still denied and
                        // no rationale should be shown. That happens after "don't ask again", and
                        // then only the settings screen can grant it.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission) &&
                            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED
                        ) {
                            permissionDenied = true
                        }
                    }
                    if (permissionDenied) {
                        // El usuario denegó el permiso y seleccionó "No volver a preguntar"
                        openAppSettings(this)
                    } else {
                        // El usuario solo denegó el permiso sin marcar "No volver a preguntar"
                        showPermissionDialog(this) { dialog, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // Reintentar solicitar permisos
                                checkAndRequestPermissions()
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Only the positive button reaches the callback, and the negative one just dismisses the
     * dialog.
     */
    fun showPermissionDialog(context: Context, onPermissionResult: (DialogInterface, Int) -> Unit) {
        AlertDialog.Builder(context)
            .setTitle("Permisos requeridos")
            .setMessage("Para usar la cámara, debes otorgar los permisos necesarios.")
            .setPositiveButton("Aceptar") { dialog, which ->
                onPermissionResult(dialog, which)
            }
            .setNegativeButton("Cancelar") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package:" URI with this app's package name opens this app's own details page in
        // system settings.
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.setData(uri)
        context.startActivity(intent)
    }

    private fun launchCamera() {
        try {
            val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Nothing happens when no activity can handle the capture intent.
            if (takePhotoIntent.resolveActivity(packageManager) != null) {
                var photoFile: File? = null
                try {
                    // If the temporary file can't be created, a toast is shown and the activity
                    // backs out, leaving photoFile null so the camera isn't started.
                    photoFile = createTempImageFile()
                } catch (ex: IOException) {
                    Toast.makeText(this, getString(R.string.camera_activity_error_tomar_foto) + "\n " + ex.message,
                        Toast.LENGTH_SHORT).show()
                    this.onBackPressed()
                }
                if(photoFile != null){
                    val authority = resources.getString(R.string.axum2_fileprovider)
                    // The authority depends on a feature flag and must match a FileProvider
                    // declared for this path. If it doesn't, getUriForFile throws, and the outer
                    // catch shows the message as a toast.
                    val uri = FileProvider.getUriForFile(
                        this,
                        if (FeatureFlags.useAlternateFileProvider()) resources.getString(R.string.masuno_fileprovider) else authority,
                        photoFile
                    )
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The result returns to onActivityResult under captureRequestCode.
                    startActivityForResult(takePhotoIntent, captureRequestCode)
                }
            }
        }catch (ex : Exception){
            Toast.makeText(this, ex.message, Toast.LENGTH_SHORT).show()
        }
    }
    @Throws(IOException::class)
    private fun createTempImageFile(): File {
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Creates an empty file named "temp_photo_<random>.jpg" in the app-specific Pictures
        // directory, which the camera later fills. With a null directory, createTempFile falls
        // back to the system temp directory.
        val tempPhoto = File.createTempFile("temp_photo_", ".jpg", storageDir)
        tempPhotoPath = tempPhoto.absolutePath
        return tempPhoto
    }
    /**
     * Compresses the captured photo into the app's Pictures directory under the destination name,
     * copies that file to the real destination, deletes both intermediate files, and returns
     * RESULT_OK with "result" set to "name.ext" and "path" set to the directory.
     */
    private fun compressImage() {
        //REALIZAR LA COMPRESION DE LA IMAGEN
        binding.textTitle.text = getString(R.string.activity_camera_comprimiendo_fotografia_progress_text)
        binding.progressLayout.visibility = View.VISIBLE

        var result: String

        //Obtenemos el destino para colocar la imagen
        val originalCompressedPath: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        // The compression and file I/O run off the main thread. View changes and finishing are
        // posted back with runOnUiThread.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                try {
                    val tempFile = File(tempPhotoPath)

                    // When app-specific storage is unavailable, the block stops after a toast, and
                    // no result is set.
                    val destinationDir = originalCompressedPath
                            ?: run {
                                runOnUiThread {
                                    Toast.makeText(
                                            this@CameraActivityFixed,
                                            getString(R.string.no_se_pudo_comprimir_la_imagen),
                                            Toast.LENGTH_LONG
                                    ).show()
                                }
                                return@withContext
                            }
                    val destinationFile = destinationFileIn(destinationDir)

                    val compressedImageFile =
                            Compressor.compress(applicationContext, tempFile) {
                                // With maxImageSize 832, for example, the image is limited to 624
                                // wide by 832 high.
                                resolution(scaleDimension(maxImageSize), maxImageSize)
                                quality(imageQuality)
                                format(Bitmap.CompressFormat.JPEG)

                                // The compressor aims for an output of 300,000 bytes, starting at
                                // imageQuality.
                                val maxSizeInBytes = 300_000L
                                size(maxSizeInBytes)
                                destination(destinationFile)
                            }

                    runOnUiThread {
                        setCompressedFilePath(compressedImageFile.absolutePath)
                        // The original capture is removed first, since only the compressed copy is
                        // kept.
                        deleteFile(tempFile)
                        val destinationPath = buildFile(destinationDirectory, destinationFileName)
                        if (destinationPath != null) {
                            // The copy is made with overwrite enabled, so any file already at the
                            // destination is replaced.
                            destinationFile.copyTo(destinationPath, true)
                        }
                        // The intermediate compressed file in the app's Pictures directory is
                        // removed once it has been copied.
                        destinationFile.delete()
                        val resultIntent = if (intent == null) Intent() else intent
                        resultIntent.putExtra(
                                "result",
                                "$destinationFileName.$fileExtension"
                        )
                        resultIntent.putExtra("path", destinationDirectory)
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    result = ex.message.toString()
                    // Any failure in reading, compressing or copying is shown as a toast, and the
                    // activity then backs out.
                    runOnUiThread {
                        showError(result)
                        this@CameraActivityFixed.onBackPressed()
                    }
                }
            }
        }
    }
    private fun deleteFile(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }
    /**
     * Maps a height to a width: 640, 832 and 1024 give 4:3 widths (480, 624, 768), 1280 gives 720,
     * and any other value gives 1024.
     */
    private fun scaleDimension(size: Int): Int {
        val size1 = when (size) {
            640 -> 480
            832 -> 624
            1024 -> 768
            1280 -> 720
            else -> 1024
        }
        return size1
    }
    private fun destinationFileIn(destinationDirectory: File): File {
        // The intermediate file gets the same "name.ext" as the final one, but sits in the
        // directory passed in here.
        val fileName = "$destinationFileName.$fileExtension"
        val destinationDir = File(destinationDirectory.absolutePath, fileName)
        return destinationDir
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture or any other request code just finishes the activity, and the caller
        // then sees RESULT_CANCELED.
        if ((requestCode == captureRequestCode) && (resultCode == Activity.RESULT_OK)) {
            compressImage()
        } else {
            this.finish()
        }
    }
    private fun onDeleteClick(view: View) {
        showDeleteConfirmation(getString(R.string.preview_photo_fragment_delete_photo_message))
    }
    private fun onCancelClick(view: View) {
        this.finish()
    }


    override fun onResume() {
        super.onResume()
        // Logs a "Camara" screen view on every resume, including the one after the camera returns.
        AppLogger.logScreenView(this, "Camara")
    }
    override fun onStart() {
        super.onStart()
        // The new entry is added first. When that makes the list longer than one, the first entry
        // is dropped, so after a rotation the new instance displaces the old one.
        MyApp.activities.add(this)
        if (MyApp.activities.size > 1) {
            MyApp.activities.removeAt(0)
        }

        if (MyApp.firstRun) {
            // The alarm is rescheduled only when both MyApp flags are true.
            if (MyApp.noveltiesAlarmSet) {
                MyApp.getInstance().rescheduleNoveltiesAlarm()
            }
        }
    }
    override fun onStop() {
        super.onStop()
        //Remover esta actividad de la lista de activities
        if (!this.isChangingConfigurations) {
            MyApp.activities.remove(this)
        }
    }
}
