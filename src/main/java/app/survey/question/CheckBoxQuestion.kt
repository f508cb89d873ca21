/*
 * Shows a question as a bold title followed by one check box per option, and stores the answer as
 * one '|'-separated string with a slot per box: the box text when checked, empty otherwise.
 * buildContent creates the boxes. Each box's listener rebuilds that string through selectionData
 * and saves it, or saves null when nothing is checked. setResponseData parses such a string back
 * by position, and deleteResponse unchecks every box; both rely on buildContent having run first.
 */
package app.survey.question

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.util.StringUtils

class CheckBoxQuestion(context: Context, attrs: AttributeSet?, question: Question) : QuestionView(context, attrs, question) {
    private var checkBoxes: ArrayList<CheckBox>? = null

    /**
     * Does nothing; buildContent calls it once all views are added.
     */
    fun onComponentsAdded(questionComponent: ViewGroup) {}

    override fun setResponseData(response: String?) {
        if (response != null) {
            val responseData = StringUtils.split(response, '|')
            for (i in checkBoxes!!.indices) {
                // Slot i is matched only against box i, so for boxes A, B, C the string "|B|"
                // checks only B; boxes whose slot is empty or differs keep their current state.
                if (responseData[i] != "") {
                    if (responseData[i] == checkBoxes!![i].text) checkBoxes!![i].isChecked = true
                }
            }
        } else {
            for (i in checkBoxes!!.indices) checkBoxes!![i].isChecked = false
        }
    }

    override fun deleteResponse() {
        for (i in checkBoxes!!.indices) checkBoxes!![i].isChecked = false
        saveResponse(null)
    }

    override fun buildContent(questionComponent: ViewGroup) {
        val questionText = TextView(context)
        questionText.text = question.questionText
        questionText.setPadding(15, 5, 0, 0)
        questionText.typeface = Typeface.DEFAULT_BOLD
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        questionComponent.addView(questionText)
        checkBoxes = ArrayList()

        val options = question.getOptions()
        for (i in options.indices) {
            val checkBox = CheckBox(context)
            checkBox.text = options[i]
            checkBox.id = i

            // Every change, including those made by setResponseData and deleteResponse, saves the
            // whole selection again.
            checkBox.setOnCheckedChangeListener { _, _ ->
                val response = selectionData

                if (response.replace("|", "").isEmpty()) saveResponse(null)
                else saveResponse(response)
            }

            checkBoxes!!.add(checkBox)
            questionComponent.addView(checkBox)
        }

        onComponentsAdded(questionComponent)
    }

    // Texts of the checked boxes, one slot per box, separated by "|"
    private val selectionData: String
        get() {
            var responseData = ""
            for (i in checkBoxes!!.indices) {
                // For boxes A, B, C with only B checked this builds "|B|", which the listener
                // saves; "||" reduces to empty and saves null instead.
                if (checkBoxes!![i].isChecked) responseData += checkBoxes!![i].text
                if (i < checkBoxes!!.size - 1) responseData += "|"
            }
            return responseData
        }
}
