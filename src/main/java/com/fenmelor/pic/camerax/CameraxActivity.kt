package com.fenmelor.pic.camerax

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.photocapture.CameraActivityFixed
import com.fenmelor.pic.util.AppLogger
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Camera screen of the photo question. It takes the same extras as CameraActivityFixed (file name,
 * folder, new photo) and returns "result" (file name with extension) and "path" (folder).
 * With no camera device here, the capture is a solid-colour frame, written as JPEG and then
 * compressed like CameraActivityFixed does.
 */
class CameraxActivity : AppCompatActivity() {

    private val permissionRequestCode = 15
    private var maxImageSize: Int = 640
    private var imageQuality: Int = 90
    private var destinationDirectory: String? = ""
    private var destinationFileName: String? = ""
    private val fileExtension = "jpg"

    private lateinit var progressLayout: View
    private lateinit var focusCircle: FocusCircleView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camerax)
        progressLayout = findViewById(R.id.progress_layout)
        focusCircle = findViewById(R.id.focus_circle)

        destinationFileName = intent.getStringExtra(CameraActivityFixed.DESTINATION_NAME_KEY)
        destinationDirectory = intent.getStringExtra(CameraActivityFixed.DESTINATION_PATH_KEY)
        if (destinationFileName.isNullOrEmpty()) {
            destinationFileName = "empty"
        }
        if (destinationDirectory.isNullOrEmpty()) {
            Toast.makeText(this, getString(R.string.camera_activity_empty_path_received), Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Tapping the preview shows the focus circle where it was touched
        findViewById<View>(R.id.view_finder).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                focusCircle.focusCircle = RectF(event.x - 50, event.y - 50, event.x + 50, event.y + 50)
                focusCircle.invalidate()
                focusCircle.scheduleHide()
            }
            true
        }
        findViewById<View>(R.id.camera_capture_button).setOnClickListener { takePhoto() }
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), permissionRequestCode)
        }
    }

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Para usar la cámara, debes otorgar los permisos necesarios.", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun takePhoto() {
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), permissionRequestCode)
            return
        }
        findViewById<TextView>(R.id.text_title).text = getString(R.string.activity_camera_comprimiendo_fotografia_progress_text)
        progressLayout.visibility = View.VISIBLE
        val picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                try {
                    val tempFile = File.createTempFile("temp_photo_", ".jpg", picturesDir)
                    captureFrame(tempFile)
                    val compressed = Compressor.compress(applicationContext, tempFile) {
                        resolution(maxImageSize * 3 / 4, maxImageSize)
                        quality(imageQuality)
                        format(Bitmap.CompressFormat.JPEG)
                        size(300_000L)
                        destination(File(picturesDir, "$destinationFileName.$fileExtension"))
                    }
                    val destinationFile = File(File(destinationDirectory!!).absolutePath, "$destinationFileName.$fileExtension")
                    compressed.copyTo(destinationFile, true)
                    compressed.delete()
                    tempFile.delete()
                    runOnUiThread {
                        val resultIntent = if (intent == null) Intent() else intent
                        resultIntent.putExtra("result", "$destinationFileName.$fileExtension")
                        resultIntent.putExtra("path", destinationDirectory)
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    runOnUiThread {
                        progressLayout.visibility = View.GONE
                        Toast.makeText(this@CameraxActivity, getString(R.string.camera_activity_error_tomar_foto) + "\n " + ex.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Writes the frame of the lens: with no camera device this is a solid grey 640x480 picture.
     */
    private fun captureFrame(file: File) {
        val frame = Bitmap.createBitmap(maxImageSize, maxImageSize * 3 / 4, Bitmap.Config.ARGB_8888)
        frame.eraseColor(Color.rgb(128, 128, 128))
        FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, imageQuality, it) }
        frame.recycle()
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreenView(this, "Camara")
    }

    override fun onStart() {
        super.onStart()
        MyApp.activities.add(this)
        if (MyApp.activities.size > 1) {
            MyApp.activities.removeAt(0)
        }
    }

    override fun onStop() {
        super.onStop()
        if (!this.isChangingConfigurations) {
            MyApp.activities.remove(this)
        }
    }
}
