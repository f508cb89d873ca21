/*
 * Renders one client's survey answers as a PDF and hands the file to the system share chooser.
 * onCreate reads the survey and client from the intent and starts PDF creation. The library then
 * calls back for the header, body and footer views, which read the fields set just before. On
 * success the file is shared and the activity finishes; on failure only a toast appears. onStart
 * and onStop keep the activity in the app-wide activity list.
 */
package com.fenmelor.encuestas

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import app.backup.FeatureFlags
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.model.Survey
import com.fenmelor.pic.util.DateUtils2
import com.tejpratapsingh.pdfcreator.activity.PDFCreatorActivity
import com.tejpratapsingh.pdfcreator.utils.PDFUtil
import com.tejpratapsingh.pdfcreator.views.PDFBody
import com.tejpratapsingh.pdfcreator.views.PDFFooterView
import com.tejpratapsingh.pdfcreator.views.PDFHeaderView
import com.tejpratapsingh.pdfcreator.views.basic.PDFLineSeparatorView
import com.tejpratapsingh.pdfcreator.views.basic.PDFTextView
import java.io.File
import java.util.Locale

/**
 * Builds a PDF with the client's answers to a survey (extras "survey", "client", "role") and opens
 * the share chooser with it.
 */
class SurveyPDFShare : PDFCreatorActivity() {
    private lateinit var survey: Survey
    private var cliente: Cliente? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The survey extra must be present, because a missing one makes this cast throw.
        survey = intent.getSerializableExtra("survey") as Survey
        // The client may be absent; its code then prints empty in the header and at the end of the
        // file name. The file name joins the survey name, the DateUtils2 date with "-", "_" and
        // "/" removed, and the client code.
        cliente = intent.getSerializableExtra("client") as Cliente?

        createPDF(survey.nombre + "_" + DateUtils2.getDate().replace("-", "").replace("_", "").replace("/", "") + "_" + (cliente?.codigo ?: ""),
            object : PDFUtil.PDFUtilListener {
                override fun pdfGenerationSuccess(savedPDFFile: File) {
                    sharePdf(savedPDFFile)
                }

                override fun pdfGenerationFailure(exception: Exception) {
                    Toast.makeText(this@SurveyPDFShare, "PDF NOT Created", Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onStart() {
        super.onStart()
        // This activity is appended to the list, and whenever more than one entry is then held,
        // the first entry is dropped.
        MyApp.activities.add(this)
        if (MyApp.activities.size > 1)
            MyApp.activities.removeAt(0)
    }

    override fun onStop() {
        super.onStop()
        // A stop during a configuration change leaves the entry in the list; any other stop
        // removes it.
        if (!isChangingConfigurations)
            MyApp.activities.remove(this)
    }

    override fun getHeaderView(pageIndex: Int): PDFHeaderView {
        val headerView = PDFHeaderView(applicationContext)
        val title = PDFTextView(applicationContext, PDFTextView.PDF_TEXT_SIZE.H1)
        title.setText(survey.nombre)
        title.getView().gravity = Gravity.CENTER
        headerView.addView(title)
        val client = PDFTextView(applicationContext, PDFTextView.PDF_TEXT_SIZE.P)
        client.setText((cliente?.codigo ?: "") + " - " + (cliente?.nombre ?: "") + "   " + DateUtils2.getDate())
        client.getView().gravity = Gravity.CENTER
        headerView.addView(client)
        headerView.addView(PDFLineSeparatorView(applicationContext))
        return headerView
    }

    override fun getBodyViews(): PDFBody {
        val body = PDFBody()
        // Answers are looked up by question id, and a question with no answer prints "-".
        val answers = MyApp.getInstance().sessionManager.respuestasDeEncuesta(survey, cliente, false)
        for (section in survey.getSections()) {
            val sectionTitle = PDFTextView(applicationContext, PDFTextView.PDF_TEXT_SIZE.H3)
            sectionTitle.setText(section.title ?: "")
            body.addView(sectionTitle)
            for (question in section.getQuestions()) {
                // Title and subtitle items carry no answer, so they are left out. Section titles
                // still print, as empty text when null.
                if (question.getType() == Question.QuestionType.TITULO || question.getType() == Question.QuestionType.SUBTITULO) continue
                val row = PDFTextView(applicationContext, PDFTextView.PDF_TEXT_SIZE.P)
                row.setText(question.getQuestionText() + ": " + (answers[question.getQuestionId()]?.text ?: "-"))
                row.setLayout(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f))
                body.addView(row)
            }
        }
        return body
    }

    override fun getFooterView(pageIndex: Int): PDFFooterView {
        val footerView = PDFFooterView(applicationContext)
        val pdfTextView = PDFTextView(applicationContext, PDFTextView.PDF_TEXT_SIZE.SMALL)
        // pageIndex counts from zero, so the first page reads "Pagina: 1".
        pdfTextView.setText(String.format(Locale.getDefault(), "Pagina: %d", pageIndex + 1))
        pdfTextView.getView().gravity = Gravity.CENTER_HORIZONTAL
        footerView.addView(pdfTextView)
        return footerView
    }

    /**
     * Sharing happens in the success callback set up in onCreate, so this hook does nothing.
     */
    override fun onNextClicked(savedPDFFile: File) {
    }

    fun sharePdf(file: File) {
        try {
            if (file.exists()) {
                // The authority must match a FileProvider declared for the app, and FeatureFlags
                // picks which of the two string resources is used. getUriForFile throws when the
                // file is outside that provider's paths, which lands in the catch below.
                val authority = resources.getString(
                    if (FeatureFlags.useAlternateFileProvider()) R.string.masuno_fileprovider else R.string.axum2_fileprovider
                )
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, authority, file))
                intent.type = "application/pdf"
                // The read grant lets the app chosen in the chooser open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val chooser = Intent.createChooser(intent, "Compartir archivo usando")
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(chooser)
            } else {
                Toast.makeText(this, "No existe archivo pdf.", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "Error al compartir pdf: $e", Toast.LENGTH_LONG).show()
        }
        // This runs after a share, a missing file or a caught exception alike, so the activity
        // closes once sharing has been attempted.
        finish()
    }
}
