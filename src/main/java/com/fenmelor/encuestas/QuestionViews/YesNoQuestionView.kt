/*
 * Shows a yes/no question as one row with the question text and a three-state button, and turns
 * button states into stored answers and stored answers back into states. buildContent has to run
 * before setResponseData or deleteResponse, because it creates the button and both of those use
 * button!!. setResponseData compares the stored text, ignoring case, with options[1] for ON and
 * options[2] for OFF. In editable mode, each state change first refreshes options and then saves
 * the option text that matches the new state.
 */
package com.fenmelor.encuestas.QuestionViews

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question

class YesNoQuestionView(
  pContext: Context,
  attrs: android.util.AttributeSet?,
  question: Question,
  readOnly: Boolean
) : QuestionView(pContext, attrs, question, readOnly) {
  /**
   * Index 0 goes with AUTOMATIC, index 1 with ON and index 2 with OFF; updateOptions only ever
   * swaps in a list that has at least three entries.
   */
  var options: List<CharSequence> = listOf("", "Si", "No")
  var selectedValue: String? = null
  var button: Button3State? = null
  private var savedResponse: String? = null

  override fun setResponseData(data: String?) {
    // For example, with options "", "Si", "No", the inputs "SI" or "si" give ON, "no" gives OFF,
    // and null or any other text gives AUTOMATIC; the state is applied read-only when the view is
    // read-only.
    if (data != null && data.equals(
        options[1].toString(), ignoreCase = true
      )
    ) button!!.setState(
      Button3State.FlashEnum.ON, isReadOnly()
    ) else if (data != null && data.equals(options[2].toString(), ignoreCase = true)) button!!.setState(
      Button3State.FlashEnum.OFF, isReadOnly()
    ) else button!!.setState(Button3State.FlashEnum.AUTOMATIC, isReadOnly())
  }

  /**
   * When savedResponse is set, it is replayed through setResponseData; otherwise the button is
   * reset to AUTOMATIC as editable, and in both cases the stored answer is then cleared.
   */
  override fun deleteResponse() {
    val defaultData = savedResponse
    if (defaultData != null) setResponseData(defaultData)
    else button!!.setState(Button3State.FlashEnum.AUTOMATIC, false)
    saveResponse(null)
  }

  private fun updateOptions() {
    // Read-only views always use fixed labels, and editable views take their labels from the
    // question; a list shorter than three is ignored, so a question with only two options keeps
    // the previous labels and indexes 1 and 2 stay valid.
    var opt = if (this.isReadOnly()) listOf("", "SI", "NO")
    else question.getOptions().toList()
    if (opt.size >= 3) {
      options = opt
      button!!.setTextElemenst(options.toTypedArray())
    }
  }

  override fun buildContent(questionComponent: ViewGroup) {
    val llQuestionText = LinearLayout(context)
    val ll = ViewGroup.LayoutParams.MATCH_PARENT
    val wc = ViewGroup.LayoutParams.WRAP_CONTENT
    val fill = LinearLayout.LayoutParams.MATCH_PARENT
    val gravity = LinearLayout.LayoutParams.MATCH_PARENT
    val weight = 1f
    llQuestionText.layoutParams = LinearLayout.LayoutParams(ll, wc)
    llQuestionText.orientation = LinearLayout.HORIZONTAL
    val txtQuestionTitle = TextView(context)
    txtQuestionTitle.text = question.questionText
    txtQuestionTitle.setPadding(15, 5, 0, 0)
    txtQuestionTitle.setTypeface(Typeface.DEFAULT_BOLD)
    txtQuestionTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    // In editable mode, tapping the title toggles the button through performClick, and a long
    // press goes to the component's long-click handling.
    if (!isReadOnly()) {
      txtQuestionTitle.setOnClickListener { button!!.performClick() }
      txtQuestionTitle.setOnLongClickListener { performComponentLongClick() }
    }
    button = Button3State(context, null, isReadOnly())
    button!!.id = View.generateViewId()
    // This call must come after the button is created, because it writes the labels onto it.
    updateOptions()
    if (!isReadOnly()) {
      button!!.setFlashListener(
        object : Button3State.StateChangeListener {
          override fun onOffSelected() {
            updateOptions()
            selectedValue = options[2].toString()
            saveResponse(selectedValue)
          }

          override fun onOnSelected() {
            updateOptions()
            selectedValue = options[1].toString()
            saveResponse(selectedValue)
          }

          override fun onAutomaticSelected() {
            updateOptions()
            selectedValue = options[0].toString()
            saveResponse(selectedValue)
          }
        },
      )
    }
    val llQuestionTextParams = LinearLayout.LayoutParams(fill, gravity)
    llQuestionTextParams.weight = weight
    txtQuestionTitle.layoutParams = llQuestionTextParams
    llQuestionText.addView(txtQuestionTitle)
    // The button sits in its own vertical column that has 3 pixels of left padding.
    val llQuestionButton = LinearLayout(context)
    val llQuestionButtonParams =
      LinearLayout.LayoutParams(wc, LinearLayout.LayoutParams.MATCH_PARENT)
    llQuestionButtonParams.weight = 0.5f
    llQuestionButton.layoutParams = llQuestionButtonParams
    llQuestionButton.setPadding(3, 0, 0, 0)
    llQuestionButton.orientation = LinearLayout.VERTICAL
    llQuestionButton.addView(button)
    llQuestionText.addView(llQuestionButton)
    questionComponent.addView(llQuestionText)
  }
}
