/*
 * Lets a survey question be answered with one photo. A thumbnail and a file-name label both open a
 * camera activity, and its result comes back through handleActivityResult. startCamera builds a
 * file name from session data and the question id, registers this view as the SurveyForm's first
 * result callback, and launches the camera with that name, a folder and a new-photo flag. The
 * returned name becomes the answer, and the returned path is kept as a tag on the label, where
 * deleteResponse reads it to remove the file. buildContent must run first, because it creates both
 * views and sets relevid.
 */
package app.survey.question

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Typeface
import android.os.Environment
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.fenmelor.axum2.R
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.encuestas.SurveyForm
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.photocapture.CameraActivityFixed
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.BitmapUtils
import com.fenmelor.pic.util.DateUtils2
import java.io.File

class PhotoQuestionView(
  context: Context,
  attrs: AttributeSet?,
  question: Question
) : QuestionView(context, attrs, question) {
  
  /**
   * handleActivityResult runs its capture branch for this code and its viewer branch for 2.
   */
  private val takePhotoRequestCode = 1
  private val viewPhotoRequestCode = 2
  private var photoView: ImageView? = null
  private var pathText: TextView? = null
  private val maxLength2 = 50
  
  fun onViewAttached(root: ViewGroup) {}
  
  fun showCamera(view: View) {
    val logTag = "PhotoQuestionFragment"
    
    try {
      // If pathText is null this throws inside the try, so the catch shows the message and starts
      // a new capture instead.
      val tempImageText: String? = pathText!!.text.toString()
      //Construir el path de la imagen seleccionada
      val storageDir: File = File(
        ContextWrapper(view.context).getExternalFilesDir(
          Environment.DIRECTORY_DOWNLOADS
        ), "FotosCensos"
      )
      // A label of "v12_c34_r5_6" gives "<external Downloads dir>/FotosCensos/v12_c34_r5_6".
      val mCurrentPhotoPath: String =
        storageDir.absolutePath +
          System.getProperty("file.separator") + tempImageText
      // An existing photo file opens the camera with newPhoto false; otherwise (no name yet gives
      // the folder itself) a fresh capture is started.
      if (File(mCurrentPhotoPath).isFile) {
        openExistingPhotoCamera(view)
      } else {
        openNewPhotoCamera(view)
      }
    } catch (e: Exception) {
      AppLogger.logDebug(logTag, "Error en showCamera call(): " + e.message)
      Toast.makeText(view.context, e.message, Toast.LENGTH_SHORT).show()
      openNewPhotoCamera(view)
    }
  }
  
  fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == takePhotoRequestCode) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        val bundle = data.extras
        if (bundle != null) {
          //Bundle contiene Strings de nombre y path
          val name = bundle.getString("result")
          val path = bundle.getString("path")
          // The flag counts only when the key is present and true. When it is, the camera is
          // launched again after the answer has been saved.
          val newPhoto =
            bundle.containsKey("onTakeNewPhoto") &&
              bundle.getBoolean("onTakeNewPhoto")
          //Cargar la foto de la caja de edición en la celda si no es nulo
          pathText?.apply {
            this.text = name
            // The full path is kept as a tag so deleteResponse can delete the file later.
            this.setTag(R.id.path, path)
            val mCurrentPhotoPath = File(MyApp.getCensusPhotosDir() + "/" + name)
            if (mCurrentPhotoPath.exists()) {
              if (name!!.isNotEmpty()) {
                // Decoded for a 200 by 300 target, which matches the size given to photoView in
                // buildContent.
                val bitmap = BitmapUtils.decodeSampledBitmap(
                  mCurrentPhotoPath, 200, 300
                )
                this@PhotoQuestionView.photoView!!.setImageBitmap(bitmap)
              } else {
                this@PhotoQuestionView.photoView!!.setImageResource(
                  R.drawable.ic_add_photo
                )
              }
            } else {
              this@PhotoQuestionView.photoView!!.setImageResource(
                R.drawable.ic_add_photo
              )
            }
            // An empty name is saved as null, so a capture that returns "" clears the answer.
            saveResponse(
              if (name != null && name.isEmpty()) null else name
            )
          }
          if (newPhoto) {
            startCamera(context, true)
          }
        }
      }
    } else if (requestCode == viewPhotoRequestCode) {
      if (data != null) {
        val bundle = data.extras
        if (bundle != null) {
          // Bundle.getBoolean gives false for a missing key, so a result without "result" also
          // deletes the answer and its file.
          val delete = bundle.getBoolean("result")
          if (!delete && pathText != null) {
            deleteResponse()
          }
        }
      }
    }
  }
  
  /**
   * Example: getCodigoVendedor "12", cliente codigo "34" and relevid "5|6" give "v12_c34_r5_6".
   * When photo dates are enabled, "_d" and a timestamp are added. relevid!! requires buildContent
   * to have run.
   */
  fun startCamera(context: Context, newPhoto: Boolean) {
    val debugInfo = MyApp.instance.sessionManager.isPhotoDateEnabled()
    val premador = MyApp.instance.sessionManager.getCodigoVendedor()
    val jornadaId =
      MyApp.instance.sessionManager.getCliente().codigo
    val currentQuestionId = relevid!!
    val name = StringBuilder()
      .append("v")
      .apply {
        append(premador)
        append("_c")
        append(jornadaId)
        append("_r")
        // Replacing '|' with '_' keeps the pipe character out of the file name.
        append(currentQuestionId.replace('|', '_'))
        if (debugInfo) {
          append("_d")
          append(DateUtils2.currentTimestamp())
        }
      }
      .toString()
    val externalFilesDir =
      ContextWrapper(context).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
    val storageDir = File(externalFilesDir, "FotosCensos")
    if (!storageDir.exists()) {
      // mkdirs also creates missing parent folders, so the camera gets an existing destination.
      storageDir.mkdirs()
    }
    val absolutePath = storageDir.absolutePath
    // this.context must be a SurveyForm. The callback is registered before the launch so that the
    // result reaches handleActivityResult.
    val cameraActivity = Intent(
      this.context,
      CameraActivityFixed::class.java
    )
    cameraActivity.putExtra(
      CameraActivityFixed.DESTINATION_NAME_KEY,
      name
    )
    cameraActivity.putExtra(
      CameraActivityFixed.DESTINATION_PATH_KEY,
      absolutePath
    )
    cameraActivity.putExtra(
      CameraActivityFixed.NEW_PHOTO_KEY,
      newPhoto
    )
    (this.context as SurveyForm).setFirstResultCallback(this)
    (this.context as SurveyForm).firstLauncher.launch(cameraActivity)
  }
  
  fun openNewPhotoCamera(view: View) {
    // Iniciar una nueva activity tipo camara para tomar una foto
    
    startCamera(view.context, true)
  }
  
  /**
   * Same launch as openNewPhotoCamera, but with newPhoto false. showCamera uses it when the
   * labelled file already exists.
   */
  fun openExistingPhotoCamera(view: View) {
    //Iniciar una activity tipo camara para visualizar y tomar una foto
    
    startCamera(view.context, false)
  }
  
  /**
   * A stored name whose file is not on the device shows ic_photo_send instead of the add-photo
   * placeholder. A null value resets both the label and the image.
   */
  override fun setResponseData(value: String?) {
    if (value != null) {
      pathText!!.text = value
      val mCurrentPhotoPath = File(MyApp.getCensusPhotosDir() + "/" + value)
      if (mCurrentPhotoPath.exists()) {
        val bitmap = BitmapUtils.decodeSampledBitmap(mCurrentPhotoPath, 200, 300)
        photoView!!.setImageBitmap(bitmap)
      } else {
        photoView!!.setImageResource(R.drawable.ic_photo_send)
      }
    } else {
      pathText!!.text = ""
      photoView!!.setImageResource(R.drawable.ic_add_photo)
    }
  }
  
  override fun deleteResponse() {
    pathText?.apply {
      text = ""
      photoView!!.setImageResource(R.drawable.ic_add_photo)
      // The tag holds the path stored by handleActivityResult. The "" set in buildContent means
      // there is no file to delete.
      val name = this.getTag(R.id.path) as String
      if (name != "") {
        val photo = File(name)
        if (photo.exists()) {
          photo.delete()
        }
      }
    }
    // Runs even when pathText is null, so the answer is always cleared.
    saveResponse(null)
  }
  
  override fun buildContent(questionComponent: ViewGroup) {
    // Set first because startCamera reads relevid to build the file name.
    relevid = question.getQuestionId()
    //SOLO DEBE HABER UNA FOTO POR PREGUNTA
    val layout = ConstraintLayout(context)
    // Every view gets a generated id because ConstraintSet connects views by id.
    layout.id = generateViewId()
    layout.layoutParams = ConstraintLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    val questionText = TextView(context)
    questionText.id = generateViewId()
    questionText.text = question.getQuestionText()
    questionText.typeface = Typeface.DEFAULT_BOLD
    questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    questionText.layoutParams = ConstraintLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Photo
    photoView = ImageView(context)
    photoView?.apply {
      id = generateViewId()
      setImageResource(R.drawable.ic_add_photo)
      scaleType = ImageView.ScaleType.FIT_CENTER
      // The thumbnail and the label both start the camera through showCamera.
      setOnClickListener {
        showCamera(it)
      }
      val params = ConstraintLayout.LayoutParams(200,300)
      layoutParams = params
    }
    // Path
    pathText = TextView(context)
    pathText?.apply {
      id = generateViewId()
      setTextColor(resources.getColor(R.color.white))
      background = resources.getDrawable(R.drawable.rounded_corners_textview)
      maxLines = 1
      // Long names are cut at the start, so the end of the name stays visible.
      ellipsize = TextUtils.TruncateAt.START
      // "" marks that no file exists yet. deleteResponse checks for this before deleting anything.
      setTag(R.id.path, "")
      gravity = 4
      setOnClickListener {
        showCamera(it)
      }
      layoutParams = ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
    }
    // Disposicion de las vistas
    layout.addView(questionText)
    layout.addView(photoView)
    layout.addView(pathText)
    val constraints = ConstraintSet()
    // Cloned after the three addView calls so the set includes all the children.
    constraints.clone(layout)
    constraints.connect(
      questionText.id,
      ConstraintSet.START,
      layout.id,
      ConstraintSet.START
    )
    constraints.connect(
      questionText.id,
      ConstraintSet.TOP,
      layout.id,
      ConstraintSet.TOP
    )
    constraints.connect(
      photoView!!.id,
      ConstraintSet.START,
      layout.id,
      ConstraintSet.START
    )
    constraints.connect(
      photoView!!.id,
      ConstraintSet.TOP,
      questionText.id,
      ConstraintSet.BOTTOM,
      15
    )
    // With both START and END tied to the layout, the photo sits 15 below the question, centered
    // horizontally.
    constraints.connect(
      photoView!!.id,
      ConstraintSet.END,
      layout.id,
      ConstraintSet.END
    )
    constraints.connect(
      pathText!!.id,
      ConstraintSet.END,
      layout.id,
      ConstraintSet.END
    )
    constraints.connect(
      pathText!!.id,
      ConstraintSet.TOP,
      photoView!!.id,
      ConstraintSet.BOTTOM,
      10
    )
    // The label is tied the same way, 10 below the photo and centered.
    constraints.connect(
      pathText!!.id,
      ConstraintSet.START,
      layout.id,
      ConstraintSet.START
    )
    constraints.applyTo(layout)
    questionComponent.addView(layout)
    // onViewAttached is an empty hook, called once the layout has been added.
    onViewAttached(questionComponent)
  }
}
