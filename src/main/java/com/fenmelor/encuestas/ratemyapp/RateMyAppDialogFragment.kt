/*
 * Shows a non-cancelable survey dialog that picks one of several button layouts by comparing the
 * counts passed in the navigation arguments with the stored answers the view model reports as
 * sent. onCreateView builds the per-fragment view model, binds it, subscribes
 * rateMyAppSurveyObserver to its result and reads the arguments. onViewCreated then chooses the
 * start, send or finished layout and wires the buttons. Pressing send triggers the view model,
 * whose EncuestaState results drive the observer: first a loading layout, then after 100 ms either
 * the finished layout or the retry layout. The layout functions only toggle visibility and text on
 * the same shared views, so views a function does not set keep their previous state.
 */
package com.fenmelor.encuestas.ratemyapp

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import app.base.BaseBindingDialogFragment
import app.binding.FragmentDialogRateMyAppBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.EncuestaState
import app.backup.FeatureFlags
import java.io.Serializable
import javax.inject.Inject
import observer.ResultObserver

class RateMyAppDialogFragment : BaseBindingDialogFragment<FragmentDialogRateMyAppBinding>(), Serializable {
    companion object {
        /**
         * Fraction of the display width the dialog fills; on a display 1080 px wide the window
         * becomes 972 px.
         */
        private const val DIALOG_WINDOW_WIDTH = 0.9 // 90% de la pantalla
    }

    sealed class DialogState {
        object Shown : DialogState()
        object Dismissed : DialogState()
    }

    /**
     * What the host does once the dialog closes: RetryMode opens the survey form, SendMode sends.
     */
    sealed class SurveyMode {
        object RetryMode : SurveyMode()
        object SendMode : SurveyMode()
    }

    /**
     * These four fields are filled from the navigation arguments in onCreateView and read in
     * onViewCreated; with no arguments bundle they stay false and 0.
     */
    private var isAnwerListEmpty = false
    private var countAnswer = 0
    private var countQuestions = 0
    private var countQuestionsWithConditions = 0


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView; the observer and click handlers dereference it, so none of them
     * may run before that.
     */
    lateinit var viewModelRateMyApp: RateMyAppViewModel
    private lateinit var bindingView: FragmentDialogRateMyAppBinding
    /**
     * EncuestaIdle switches to the loading layout. EnvioEncuestaResult and ErrorResult wait 100 ms
     * before showing an outcome. activity?.runOnUiThread does nothing once the fragment has no
     * activity.
     */
    private val rateMyAppSurveyObserver = ResultObserver<EncuestaState> { encuestaState ->
        when (encuestaState) {
            is EncuestaState.EncuestaIdle -> {
                activity?.runOnUiThread {
                    enviandoDialogMode()
                }
            }
            is EncuestaState.EnvioEncuestaResult -> {
                // The success flag and message are stored in the view model; the delayed block
                // reads the flag back through isSubmitting.
                viewModelRateMyApp.setSubmitting(encuestaState.success)
                viewModelRateMyApp.setSurveyCode(encuestaState.message)
                Handler().postDelayed({
                    activity?.runOnUiThread {
                        if (viewModelRateMyApp.isSubmitting) {
                            bindingView.txtTitle.text =
                                getString(R.string.rate_my_app_dialog_survey_sent_title)
                            bindingView.txtMessage.text =
                                getString(R.string.rate_my_app_dialog_thanks_message)
                            exitDialogMode()
                        } else {
                            bindingView.txtTitle.text =
                                getString(R.string.rate_my_app_dialog_sent_error_title)
                            bindingView.txtMessage.text =
                                viewModelRateMyApp.exceptionErrorMessageOrNull()
                            retryDialogMode()
                        }
                    }
                }, 100)
            }
            is EncuestaState.ErrorResult -> {
                // The message is captured before the delay, so the delayed block shows this
                // state's text.
                val message = encuestaState.exceptionErrorMessage
                Handler().postDelayed({
                    activity?.runOnUiThread {
                        bindingView.txtTitle.text = getString(R.string.rate_my_app_dialog_sent_error_title)
                        bindingView.txtMessage.text = message
                        retryDialogMode()
                    }
                }, 100)
            }
        }
    }

    /**
     * Scoped to R.id.nav_graph, so emitDismiss reaches any other destination that holds the same
     * graph-scoped instance.
     */
    private val modelDialog: RateMyAppStateViewModel by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    override fun getLayoutRes(): Int = R.layout.fragment_dialog_rate_my_app

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is kept across configuration changes, but onCreateView still rebuilds the
        // binding and re-reads the arguments each time.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The owner is this fragment and the factory is injected, so injection must finish before
        // onCreateView runs.
        viewModelRateMyApp =
            ViewModelProvider(this, viewModelFactory)[RateMyAppViewModel::class.java]
        // Back presses and outside touches no longer close the dialog, so only the buttons that
        // call dismiss can close it.
        isCancelable = false
        // The title feature is requested here, before the returned view is installed as the window
        // content.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        bindingView =
            FragmentDialogRateMyAppBinding.inflate(inflater, container, false).also {
                it.viewModel = viewModelRateMyApp
            }
        // Observation is tied to the view lifecycle and is removed again by unobserveAll in
        // onDestroyView.
        viewModelRateMyApp.observeState(
            viewLifecycleOwner,
            viewModelRateMyApp.result,
            rateMyAppSurveyObserver
        )
        // Without arguments the counts remain 0, and the branch in onViewCreated then depends only
        // on how many answers were sent.
        arguments?.let {
            isAnwerListEmpty = RateMyAppDialogFragmentArgs.fromBundle(it).isAnswerListEmpty
            countAnswer = RateMyAppDialogFragmentArgs.fromBundle(it).countAnswer
            countQuestions = RateMyAppDialogFragmentArgs.fromBundle(it).countQuestions
            countQuestionsWithConditions =
                RateMyAppDialogFragmentArgs.fromBundle(it).countQuestionsWithConditions

        }
        return bindingView.root
    }

    override fun onDestroyView() {
        viewModelRateMyApp.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog window exists by then.
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH)
    }

    /**
     * The height wraps the content and the window is centred; nothing happens if there is no
     * dialog window.
     */
    private fun setDialogWindowWidth(widthFraction: Double) {
        val window = this.dialog?.window
        val size = Point()

        window?.let { win ->
            val display = win.windowManager.defaultDisplay
            display.getSize(size)

            val width = (size.x * widthFraction).toInt()

            win.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            win.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden at first; only enviandoDialogMode shows the loading layout again.
        bindingView.layoutLoading.visibility = View.GONE
        // Loads the stored answers for this entity and user, then counts how many were already
        // sent; countSent feeds isComplete and isPending.
        val answers = viewModelRateMyApp.entityCode.let {
            viewModelRateMyApp.getAnswers(it, viewModelRateMyApp.getUserCode())
        }
        val countSent = viewModelRateMyApp.countSentAnswers(answers)
        // isIncomplete se asigna haciendo una validacion entre la cantidad de preguntas
        // con condiciones y las respuestas,
        // en caso que sean diferentes es porque esta incompleta la encuesta.
        val isIncomplete =
            countQuestionsWithConditions != countAnswer && !isAnwerListEmpty
        // isComplete se asigna haciendo una validacion si la cantidad de preguntas con
        // condiciones es igual a la cantidad de respuestas y es igual a la cantidad de
        // respuestas exitosas, en caso que no sean iguales es porque puede estar pendiente.
        val isComplete =
            countQuestionsWithConditions == countAnswer && (countAnswer == countSent)
        // isPending se asigna cuando todas las preguntas tienen respuesta pero no todas
        // las respuestas fueron enviadas.
        val isPending =
            countQuestionsWithConditions == countAnswer && countAnswer != countSent

        val isSurveyExpired = viewModelRateMyApp.isSurveyExpired
        // One branch always runs: an empty list takes the first branch, differing counts take the
        // first branch, and equal counts are either pending or complete. For example, 5
        // conditioned questions and 3 answers gives "continue"; 5 and 5 with 3 sent gives send
        // mode; 5, 5 and 5 gives the finished layout.
        when {
            isAnwerListEmpty || isIncomplete -> startDialogMode(isIncomplete)
            isPending -> {
                sendDialogMode()
            }
            isComplete -> {
                bindingView.txtTitle.text = getString(R.string.rate_my_app_dialog_survey_sent_title)
                bindingView.txtMessage.text = getString(R.string.rate_my_app_dialog_thanks_message)
                exitDialogMode()
            }
        }
        // Lets long texts, such as exception messages, scroll inside txtMessage.
        bindingView.txtMessage.movementMethod = ScrollingMovementMethod()
        // When the survey is expired, btnDismiss is hidden, so only the layout buttons remain to
        // leave the dialog.
        if (isSurveyExpired) {
            deshabilitarDialogCancelable()
        } else {
            habilitarDialogCancelable()
        }
        bindingView.btnDismiss.setOnClickListener {
            dismiss()
        }
        // Closes the dialog and notifies the graph-scoped model so the host can react.
        bindingView.btnStart.setOnClickListener {
            dismiss()
            modelDialog.emitDismiss()
        }
        // Does not dismiss; the outcome arrives through rateMyAppSurveyObserver.
        bindingView.btnSend.setOnClickListener {
            viewModelRateMyApp.sendSurveyData()
        }
        // Shown in the retry layout.
        bindingView.btnExit.setOnClickListener {
            dismiss()
        }
        // Shown only by exitDialogMode.
        bindingView.btnFinish.setOnClickListener {
            dismiss()
        }
    }

    private fun deshabilitarDialogCancelable() {
        bindingView.btnDismiss.visibility = View.GONE
    }

    /**
     * Hides the whole action row while the loading layout shows, so nothing can be pressed during
     * sending.
     */
    private fun enviandoDialogMode() {
        val isMasUno = FeatureFlags.DeviceInfo.isMasUno()
        if (isMasUno) {
            bindingView.txtTitle.text = getString(R.string.rate_my_app_dialog_ppal_masuno_title)
        } else {
            bindingView.txtTitle.text = getString(R.string.rate_my_app_dialog_ppal_title)
        }
        bindingView.txtMessage.text = getString(R.string.rate_my_app_pendieng_sending_message)
        bindingView.layoutActions.visibility = View.GONE
        bindingView.layoutLoading.visibility = View.VISIBLE
    }

    /**
     * The span runs from 0 to the label length, so the whole label is underlined. Of the four
     * action buttons, only btnFinish stays visible.
     */
    private fun exitDialogMode() {
        val text = SpannableString(getString(R.string.salir))
        text.setSpan(UnderlineSpan(), 0, text.length, 0)
        bindingView.btnExit.text = text
        bindingView.btnExit.setLinkTextColor(Color.BLUE)
        bindingView.layoutActions.visibility = View.VISIBLE
        bindingView.layoutLoading.visibility = View.GONE
        bindingView.btnStart.visibility = View.GONE
        bindingView.btnSend.visibility = View.GONE
        bindingView.btnExit.visibility = View.GONE
        bindingView.btnFinish.visibility = View.VISIBLE
    }

    private fun habilitarDialogCancelable() {
        bindingView.btnDismiss.visibility = View.VISIBLE
    }

    /**
     * The title and message are set by the caller beforehand. btnFinish and btnDismiss are left as
     * they were.
     */
    private fun retryDialogMode() {
        bindingView.layoutActions.visibility = View.VISIBLE
        bindingView.layoutLoading.visibility = View.GONE
        bindingView.btnStart.visibility = View.GONE
        bindingView.btnSend.visibility = View.VISIBLE
        bindingView.btnExit.visibility = View.VISIBLE
    }

    /**
     * Same title choice as the start layout; only btnSend is offered among the action buttons.
     */
    private fun sendDialogMode() {
        val isMasUno = FeatureFlags.DeviceInfo.isMasUno()
        if (isMasUno) {
            bindingView.txtTitle.text = getString(R.string.rate_my_app_dialog_ppal_masuno_title)
        } else {
            bindingView.txtTitle.text = getString(R.string.rate_my_app_dialog_ppal_title)
        }
        bindingView.txtMessage.text = getString(R.string.rate_my_app_pendieng_sync_message)
        bindingView.layoutActions.visibility = View.VISIBLE
        bindingView.layoutLoading.visibility = View.GONE
        bindingView.btnStart.visibility = View.GONE
        bindingView.btnSend.visibility = View.VISIBLE
        bindingView.btnExit.visibility = View.GONE
    }

    /**
     * event is isIncomplete: true shows the incomplete-survey message with "continuar", and false
     * shows the reason message with "empecemos".
     */
    private fun startDialogMode(event: Boolean) {
        val isMasUno = FeatureFlags.DeviceInfo.isMasUno()
        if (isMasUno) {
            bindingView.txtTitle.text = getString(R.string.rate_my_app_dialog_ppal_masuno_title)
        } else {
            bindingView.txtTitle.text = getString(R.string.rate_my_app_dialog_ppal_title)
        }
        bindingView.txtMessage.text =
            if (event) {
                getString(R.string.rate_my_app_pendieng_sync_incomplete_survey_message)
            } else {
                getString(R.string.rate_my_app_dialog_survey_reason_message)
            }
        bindingView.layoutActions.visibility = View.VISIBLE
        bindingView.layoutLoading.visibility = View.GONE
        bindingView.btnStart.visibility = View.VISIBLE
        bindingView.btnStart.text =
            if (event) {
                getString(R.string.continuar)
            } else {
                getString(R.string.empecemos)
            }
        bindingView.btnSend.visibility = View.GONE
        bindingView.btnExit.visibility = View.GONE
    }
}
