/*
 * Answers a question by scanning a QR code. Tapping the read-only field launches an external
 * scanner through the SurveyForm's second launcher, and handleActivityResult cleans the scanned
 * text, shows it and saves it. The field accepts no typing, so only a scan or setResponseData
 * fills it.
 */
package app.survey.question

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.encuestas.SurveyForm
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.util.ScannerEditText
import com.fenmelor.axum2.R

class QrScanQuestion(
  context: Context,
  attrs: AttributeSet?,
  question: Question
) : QuestionView(context, attrs, question) {
  
  private var qrField: ScannerEditText? = null
  private val emptyValue = ""
  /**
   * handleActivityResult accepts only this request code and ignores any other.
   */
  private val REQUEST_SCAN = 15
  
  fun launchScanner() {
    // context must be a SurveyForm. If building or launching the scan intent throws, the catch
    // opens the scanner app's market page instead, and that path needs context to be an
    // AppCompatActivity.
    try {
      val scanIntent = Intent("com.google.zxing.client.android.SCAN")
      scanIntent.putExtra("SCAN_MODE", "QR_CODE_MODE")
      (context as SurveyForm).setSecondResultCallback(this)
      (context as SurveyForm).secondLauncher.launch(scanIntent)
    } catch (e: Exception) {
      val marketUri =
        Uri.parse("market://details?id=com.google.zxing.client.android")
      val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
      (context as AppCompatActivity).startActivity(marketIntent)
    }
  }
  
  fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == REQUEST_SCAN) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        var contents: String? = data.getStringExtra("SCAN_RESULT")
        val format = data.getStringExtra("SCAN_RESULT_FORMAT")
        // Results in any other format, or with no format, are dropped without being shown or
        // saved.
        if (format.equals("QR_CODE", ignoreCase = true)) {
          // replace commas, separators and line-break characters
          contents = contents?.replace(",", "%2C")
            ?.replace('|', '#')
            ?.replace('\n', '-')
            ?.replace('\u000C', '-')
            ?.replace('\r', '-')
          // Example: "a,b|c\nd" becomes "a%2Cb#c-d" before it is shown and saved.
          qrField!!.setText(contents)
          if (contents != null) {
            // Moves the cursor to the end of the scanned text.
            qrField!!.setSelection(contents.length)
          }
          saveResponse(contents)
        }
      }
    }
  }
  
  override fun setResponseData(value: String?) {
    if (value != null) {
      qrField!!.setText(value)
    } else {
      qrField!!.setText(emptyValue)
    }
  }
  
  override fun deleteResponse() {
    qrField!!.setText(emptyValue)
    saveResponse(null)
  }
  
  override fun buildContent(questionComponent: ViewGroup) {
    val questionText = TextView(context)
    questionText.text = question.getQuestionText()
    questionText.setPadding(15, 5, 0, 0)
    questionText.typeface = Typeface.DEFAULT_BOLD
    questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    qrField = ScannerEditText(context)
    qrField?.apply {
      setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.qrcode, 0)
      // With touch focus off and the key listener removed, the field cannot be typed in. A tap
      // runs launchScanner.
      isFocusableInTouchMode = false
      
      setOnClickListener {
        launchScanner()
      }
      
      setInputType(InputType.TYPE_NULL)
      setKeyListener(null)
      setHorizontallyScrolling(false)
      setInputType(1073741824)
      setSingleLine(false)
    }
    questionComponent.addView(questionText)
    questionComponent.addView(qrField)
  }
}
