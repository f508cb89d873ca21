/*
 * Shows one survey as a scrolling form of section headers and question views, keeps the user's
 * answers in a map, and returns a result Intent when the user saves or leaves. onCreate reads the
 * launch extras and loads the survey, its conditions and sections, and the stored answers from the
 * session manager. createForm then builds the views asynchronously into questionViews and
 * sectionFragments. Each edit arrives through onResponseChanged, which rewrites the shared answers
 * map and re-runs the condition rules in a fixed order. It then refreshes progress and calls
 * refreshSurvey, which recomputes the derived total answers and hands the map to the answer
 * controller. finishWithResult validates counts and rules before setting the result, marking
 * automatic answers and possibly sending.
 */
package com.fenmelor.encuestas

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.backup.FeatureFlags
import app.session.BaseActivity
import app.survey.question.DecimalQuestionView
import app.survey.question.NumericQuestionView
import app.survey.question.PhotoQuestionView
import app.survey.question.QrScanQuestion
import app.survey.question.RangeQuestionView
import com.fenmelor.axum2.R
import com.fenmelor.pic.broadcast.PollAlarmReceiver
import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.model.QuestionCondition
import com.fenmelor.pic.model.QuestionCondition.TYPEOFRULES
import com.fenmelor.pic.model.Survey
import com.fenmelor.pic.model.SurveySection
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.QuestionRulesHelper
import com.fenmelor.pic.util.StringUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity is the ResponseListener of every question view built in createForm, because each
 * view's listener is set to it there, so all edits reach onResponseChanged.
 */
@SuppressLint("NewApi")
class SurveyForm : BaseActivity(),QuestionView.ResponseListener {
    /**
     * Holds the last dialog built by shareSurvey, onBackPressed or the clear-all menu action; each
     * of them overwrites it.
     */
    private var dialog: AlertDialog? = null
    private lateinit var toolbar: Toolbar
    /**
     * Comes from the countPtas launch extra, or from saved state on recreation, and is never
     * recomputed here; totalPoints uses it as its base value.
     */
    private var countPtas = 0
    /**
     * Set at load to the number of non-null answers and used for the first progress display;
     * finishWithResult overwrites it with a count that may be filtered for perfect-store surveys,
     * and it is saved across recreation.
     */
    private var countRtas = 0
    private lateinit var progressBar: ProgressBar
    private lateinit var progressText: TextView
    private lateinit var scrollView: ScrollView
    /**
     * Shared by the rejected-sections alert in createForm and the clear-all confirmation; each
     * replaces the previous builder.
     */
    private var dialogBuilder: AlertDialog.Builder? = null
    /**
     * True when the survey has a questionRandomQuantity. It makes totalPoints use countPtas
     * unchanged and lets the two exclusion filters take effect.
     */
    private var randomQuestions = false
    /**
     * Read from the extras only when rateMyAppSurvey is true, so it stays false otherwise;
     * finishWithResult needs it to schedule the alarm for that survey type.
     */
    private var withDplusConnector = false
    /**
     * While true, onResponseChanged returns at once, so callbacks during clearAllAnswers do not
     * rebuild answers. It also suppresses the missing-answers check in finishWithResult and is
     * saved across recreation.
     */
    private var clearAll = false
    /**
     * Shown while createForm builds the views and hidden once building ends, including after a
     * caught exception.
     */
    private lateinit var loadingView: View
    /**
     * The photo view whose activity result firstLauncher forwards; it must be set through
     * setFirstResultCallback before a result arrives, because the callback dereferences it with
     * !!.
     */
    private var firstResultCallback: PhotoQuestionView? = null
    private var secondResultCallback: QrScanQuestion? = null

    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires; the result is passed on with request code 1.
     */
    val firstLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        firstResultCallback!!.handleActivityResult(
            1,
            result.resultCode,
            result.data)
    }

    /**
     * Same pattern as firstLauncher, forwarding to the QR scan view set through
     * setSecondResultCallback, also with request code 1.
     */
    val secondLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        secondResultCallback!!.handleActivityResult(
            1,
            result.resultCode,
            result.data)
    }

    /**
     * Read once when the activity object is constructed; together with perfectStoreSurvey it
     * decides whether calculatePoints runs.
     */
    private val hasPerfectStoreCensus: Boolean =
        MyApp.getInstance().sessionManager.getB_setup_posee_censo_perfectstore()

    /**
     * Null when buscarCenso finds nothing for relevId, in which case conditions and sections stay
     * empty and the form has no questions.
     */
    private var survey: Survey? = null

    /**
     * Incremented for every section header created; it is only written here.
     */
    private var sectionIndex = 0
    private var rateMyAppSurvey = false
    private var perfectStoreSurvey = false
    private var automaticAnswers = false
    private var coordinatesSurvey = false
    /**
     * Launch extra used to look up the survey and echoed back in the result Intent.
     */
    private var relevId: String? = null
    /**
     * Launch extra returned unchanged in the result Intent.
     */
    private var tag: String? = ""
    /**
     * Launch extra defaulting to an empty string; it is only forwarded to the share screen.
     */
    private var role = ""

    /**
     * All conditions of the survey; evaluateConditions scans the full list on every pass and
     * filters by rule type.
     */
    private var conditions: List<QuestionCondition> = emptyList()
    private var sections: List<SurveySection> = emptyList()
    /**
     * Keyed by question id. A null value marks a cleared answer, and countAnswers and
     * countAutomaticAnswers skip such entries. The map is replaced in onCreate by the stored
     * answers.
     */
    private var answers: HashMap<String, Answer?> = HashMap()
    /**
     * Keys are "section_" plus the section's position in sections.
     */
    private val sectionFragments = HashMap<String, SurveySectionView>()
    /**
     * Filled in createForm only for questions whose view was created and not excluded, so every
     * lookup here may return null and callers check for that.
     */
    private val questionViews = HashMap<String, QuestionView>()

    /**
     * List of question codigo values to keep in random mode; when it is null or empty,
     * isQuestionExcluded excludes nothing.
     */
    private var randomQuestionsWithoutRules: ArrayList<String>? = ArrayList()
    /**
     * List of section titles to keep in random mode; when it is null or empty, isSectionExcluded
     * excludes nothing.
     */
    private var randomSections: ArrayList<String>? = ArrayList()

    companion object {}

    // Helper class for score ranges
    private class ScoreRange(val min: Int, val max: Int) {
        /**
         * Both bounds are inclusive: with min 1 and max 5, the value 5 is in range and 6 is not.
         */
        fun isInRange(value: Int): Boolean = value in min..max
    }

    /**
     * Applies only the conditions of the given rule type. Conditions whose question has no codigo
     * are skipped. Returns false only when an OBLIGATORIA or NUMERO_RANGO_ERROR condition fails on
     * a visible question. VISIBILIDAD and NUMERO_RANGO_ADVERTIR passes always return true. A
     * question is shown only when all its visibility rules hold. When several conditions of another
     * type target one question, the last one evaluated decides its text and status.
     */
    private fun evaluateConditions(typeofrules: TYPEOFRULES): Boolean {
        var totalConditionsBool = true
        for (condition in conditions) {
            // Conditions whose question lacks a codigo cannot be matched to a view, so they are
            // skipped.
            val questioncode = condition.question.codigo ?: continue
            val qView = questionViews[questioncode]
            when (typeofrules) {
                TYPEOFRULES.VISIBILIDAD -> if (condition.typeOfRule == TYPEOFRULES.VISIBILIDAD) {
                    // isQuestionVisible is given the whole condition list, so the decision covers
                    // every visibility rule of the question, not only the current one.
                    if (QuestionRulesHelper.isQuestionVisible(condition.question, conditions, answers)) {
                        qView?.visibility = View.VISIBLE
                    } else {
                        if (qView != null) {
                            qView.visibility = View.GONE
                            // A hidden question loses its response only when
                            // evalHiddenQuestionForClean agrees; otherwise its stored answer
                            // survives while it is hidden.
                            if (condition.evalHiddenQuestionForClean(answers, condition.question)) {
                                qView.deleteResponse()
                            }
                        }
                    }
                }
                // A failed mandatory rule only counts when the question is visible, so hidden
                // questions never block saving; every other outcome clears the error text and
                // marks the question valid.
                TYPEOFRULES.OBLIGATORIA -> if (condition.typeOfRule == TYPEOFRULES.OBLIGATORIA && qView != null) {
                    if (!condition.eval(answers, condition.question)
                        && qView.visibility == View.VISIBLE
                    ) {
                        qView.setQuestionStatus(false)
                        qView.setErrorText("Obligatoria")
                        totalConditionsBool = false
                    } else {
                        qView.setErrorText("")
                        qView.setQuestionStatus(true)
                    }
                }
                // Only numeric and decimal views take range rules; the cast below relies on both
                // being RangeQuestionView.
                TYPEOFRULES.NUMERO_RANGO_ERROR -> if (condition.typeOfRule == TYPEOFRULES.NUMERO_RANGO_ERROR
                    && (qView is NumericQuestionView || qView is DecimalQuestionView)
                ) {
                    val rangeView = qView as RangeQuestionView
                    if (!condition.eval(answers, condition.question)
                        && rangeView.visibility == View.VISIBLE
                    ) {
                        rangeView.setErrorText("ERROR: Valor fuera de rango (" + condition.ruleArguments + ")")
                        rangeView.setQuestionStatus(false)
                        totalConditionsBool = false
                    } else {
                        // A passing condition keeps any out-of-range message the view reports
                        // through hasOutOfRangeError instead of erasing it.
                        if (!rangeView.hasOutOfRangeError()) {
                            rangeView.setErrorText("")
                        }
                        rangeView.setQuestionStatus(true)
                    }
                }
                // Warnings only change the error text. They never touch the question status or the
                // return value, so they cannot stop a save.
                TYPEOFRULES.NUMERO_RANGO_ADVERTIR -> if (condition.typeOfRule == TYPEOFRULES.NUMERO_RANGO_ADVERTIR
                    && (qView is NumericQuestionView || qView is DecimalQuestionView)
                ) {
                    if (!condition.eval(answers, condition.question)) {
                        val rangeView = qView as RangeQuestionView
                        if (rangeView.visibility == View.VISIBLE) {
                            rangeView.setErrorText("ATENCION: Valor fuera de rango (" + condition.ruleArguments + ")")
                        } else {
                            rangeView.setErrorText("")
                        }
                    } else {
                        (qView as RangeQuestionView).setErrorText("")
                    }
                }
                else -> {}
            }
        }
        // False when at least one OBLIGATORIA or NUMERO_RANGO_ERROR condition failed on a visible
        // question during this pass.
        return totalConditionsBool
    }

    /**
     * Resets the form for the clear-all menu action. Automatic answers stay in the map and on
     * screen, but lose their ready flag. Every other answer becomes null and its view is reset.
     * Derived totals are then rebuilt by refreshSurvey.
     */
    private fun clearAllAnswers() {
        for (seccion in sections) {
            for (question in seccion.questions) {
                val questionId = question.questionId
                val answer = answers[questionId]
                // Automatic answers are never removed; they are only saved again, and only when
                // they had been marked ready, so they return to the not-ready state.
                if (answer != null && answer.isAutomatic) {
                    // Si la respuesta automática existe y estaba lista → la guardamos nuevamente en 0
                    if (answer.isReadyToSend) {
                        answer.isReadyToSend = false
                        answer.guardar()
                    }
                    // No borrar UI para automáticas
                } else {
                    // Si no es automática → eliminar del mapa y de la UI
                    answers[questionId] = null
                    // Questions without a view only lose their map entry, and clearAll is raised
                    // only when at least one view is reset.
                    val qView = questionViews[questionId]
                    if (qView != null) {
                        qView.deleteResponse()
                        qView.setQuestionViewDateTime("")
                        qView.setSentIconVisible(false)
                        clearAll = true
                    }
                }
            }
        }

        // Recalcular progreso
        val countRtas = countAnswers(answers, false)
        // Unlike updateProgress, which writes progressText, this writes the toolbar subtitle,
        // using the locally counted non-null answers.
        val total = totalPoints
        toolbar.subtitle = "$countRtas/$total"

        // Runs while clearAll may still be true, so any onResponseChanged calls triggered by the
        // derived totals are ignored.
        refreshSurvey()
        // Reset after the refresh so later user edits are processed again.
        clearAll = false
    }

    /**
     * Counts non-null answers flagged automatic; the !! means a null map throws, though every
     * caller passes the field.
     */
    private fun countAutomaticAnswers(answers: HashMap<String, Answer?>?): Int {
        var count = 0
        for (answer in answers!!.values) {
            if (answer != null && answer.isAutomatic) count++
        }
        return count
    }

    /**
     * In random mode the total is countPtas unchanged. Otherwise it is whatever
     * ajustarPreguntasVisibles returns for the survey, the current answers and countPtas, so it is
     * recomputed on each read and can change with the answers.
     */
    private val totalPoints: Int
        get() = if (randomQuestions) countPtas
        else MyApp.getInstance()
            .sessionManager
            .ajustarPreguntasVisibles(survey, answers, countPtas)

    /**
     * Counts non-null answers. With arePerfectStore true, only answers whose question passes
     * hasSpecialRule are counted. Example: three non-null answers, one of whose questions has the
     * special rule, give 1 with true and 3 with false. The question lookup runs for each answer,
     * and its result must be non-null when arePerfectStore is true because of the !!.
     */
    private fun countAnswers(hashMap: HashMap<String, Answer?>?, arePerfectStore: Boolean): Int {
        var respuestas = 0
        for (answer in hashMap!!.values) {
            if (answer != null) {
                val question =
                    MyApp.getInstance().sessionManager.buscarPregunta(answer.questionID)
                if (arePerfectStore && !QuestionRulesHelper
                        .hasSpecialRule(question!!)
                ) {
                    continue
                }
                respuestas++
            }
        }
        return respuestas
    }

    /**
     * Launches a separate coroutine on lifecycleScope, so a caller's launch returns at once while
     * this one adds the views on the main thread.
     */
    private suspend fun createForm(sections: List<SurveySection>) {
        lifecycleScope.launch {
            // Show loading indicator immediately
            loadingView.setVisibility(View.VISIBLE)

            // Suspending here hands control back to the main looper, so the loading view can be
            // drawn before the view building occupies the thread.
            delay(100)

            // Build the section and question views
            try {
                // Gathers the title of each section that has an automatic answer equal to "NO",
                // one per line.
                val rechazadosStringBuilder = StringBuilder("")

                // position is the index in the full sections list, including skipped sections.
                // This keeps the "section_N" keys in step with the menu item ids that
                // onCreateOptionsMenu assigns from the same index.
                for ((position, section) in sections.withIndex()) {
                    //PRIMER FOR para crear las secciones
                    // Verificar si la sección tiene preguntas vigentes ANTES de crearla
                    if (section.tienePreguntasVigentes() && section.title != "") {
                        // The continue skips the whole section, questions included, but the filter
                        // is only reached for titled sections that would get a header.
                        if (isSectionExcluded(section)) continue

                        val fragment = SurveySectionView(this@SurveyForm, null)
                        val args = Bundle()
                        args.putString("title", section.title)
                        fragment.setArguments(args)
                        val linearLayout =
                            this@SurveyForm.findViewById<LinearLayout>(R.id.linearLayout_Relev_Views)
                        linearLayout.addView(fragment)
                        sectionFragments["section_$position"] = fragment
                        sectionIndex++
                    }
                    //SEGUNDO FOR para crear las preguntas
                    for (question in section.questions) {
                        // Solo procesar preguntas vigentes
                        if (question.esVigente()) {
                            val itemFragment: QuestionView?
                            val questionId = question.questionId
                            // Only a stored answer flagged automatic counts; the factory receives
                            // this flag when it builds the view.
                            val isAnswerAutomatic =
                                answers[questionId]?.isAutomatic == true

                            itemFragment = QuestionViewFactory.createQuestionView(
                                this@SurveyForm,
                                question,
                                isAnswerAutomatic
                            )
                            // The factory can return null, and such questions get no view and no
                            // entry in questionViews.
                            if (itemFragment != null) {
                                // Excluded questions are dropped after their view was built, and
                                // that view is never added or registered.
                                if (isQuestionExcluded(question)) continue

                                val rtaInit = answers[questionId]?.text
                                val fechaInit =
                                    answers[questionId]?.let { DateUtils2.formatDate(it.fecha.time, false) }
                                // The sent icon state comes from flagEnviado equal to 1; a missing
                                // answer counts as not sent.
                                val isEnviado =
                                    (answers[questionId]?.flagEnviado ?: 0) == 1
                                // One title is appended per automatic "NO" answer, so two such
                                // answers in one section list its title twice: titles A and B give
                                // "A\nB".
                                if (isAnswerAutomatic && rtaInit != null) {
                                    if (rtaInit == "NO") {
                                        if (rechazadosStringBuilder.isEmpty()) {
                                            rechazadosStringBuilder.append(section.title)
                                        } else {
                                            rechazadosStringBuilder.append("\n")
                                                .append(section.title)
                                        }
                                    }
                                }

                                val args: Bundle
                                // Runs once per automatic question in a perfect-store survey,
                                // while questionViews holds only the views added so far.
                                if (isAnswerAutomatic && hasPerfectStoreCensus && perfectStoreSurvey) {
                                    calculatePoints()
                                }
                                args = Bundle()
                                args.putString("rta_init", rtaInit)
                                args.putString("fecha_init", fechaInit)
                                args.putString("questionid", questionId)
                                args.putBoolean("enviado", isEnviado)

                                // Arguments are set before the view is attached and before it is
                                // registered for rule evaluation.
                                itemFragment!!.setArguments(args)

                                itemFragment.listener = this@SurveyForm

                                val linearLayout =
                                    findViewById<LinearLayout>(R.id.linearLayout_Relev_Views)

                                linearLayout.addView(itemFragment)
                                questionViews[question.getQuestionId()] = itemFragment
                            }
                        }
                    }
                }

                // The rejected-sections alert only appears for surveys launched with
                // useAutomaticAnswers and only when at least one title was collected.
                if (automaticAnswers && !rechazadosStringBuilder.isEmpty()) {
                    dialogBuilder = AlertDialog.Builder(
                        this@SurveyForm,
                        R.style.QuestionAlertDialogTheme
                    )
                    dialogBuilder!!.setTitle(R.string.unsuitable_racks)
                        .setMessage(rechazadosStringBuilder)
                        .setPositiveButton(
                            R.string.accept,
                            DialogInterface.OnClickListener { dialog: DialogInterface?, id: Int -> dialog!!.dismiss() })

                    val alertDialog = dialogBuilder!!.create()
                    alertDialog.show()
                }
            } catch (e: Exception) {
                // Any exception stops the building; views already added stay, and the visibility
                // pass and progress update below still run.
                AppLogger.logDebug("SurveyForm", e.toString())
            }
            // Only visibility rules run after building; mandatory and range rules are first
            // applied on the next answer change or on save.
            evaluateConditions(TYPEOFRULES.VISIBILIDAD)

            // Uses the count stored in onCreate, or the restored count after recreation.
            updateProgress(countRtas)
            loadingView.setVisibility(View.GONE)
        }
    }

    /**
     * Returns the key of the first range containing points, or null if none does. With overlapping
     * ranges, the winner follows HashMap iteration order. Example: with FRIO 1..5 and SECO 6..9,
     * the value 7 gives "SECO".
     */
    private fun findSectionTitle(
        points: Int,
        pointsMap: HashMap<String, ScoreRange>
    ): String? {
        for (entry in pointsMap.entries) {
            if (entry.value.isInRange(points)) {
                return entry.key
            }
        }
        return null
    }

    /**
     * Posting defers the scroll until pending layout has run, so frame.top holds the header's
     * laid-out position inside its parent layout.
     */
    private fun scrollTo(scrollView: ScrollView, frame: View) {
        val handler = Handler()
        handler.post { scrollView.smoothScrollTo(0, frame.top) }
    }

    /**
     * Returns the text before the first dot, or the whole string when it has no dot: "ab.cd" gives
     * "ab", and "abc" gives "abc".
     */
    private fun extractCode(userMail: String): String {
        val split = StringUtils.splitOnChar(userMail, '.')
        return if (split.size > 1) split[0] else userMail
    }

    /**
     * Recomputes derived answers, perfect-store points first and section totals second, then
     * passes the full answers map to processAnswers. The controller therefore always sees the
     * derived values of this same pass.
     */
    private fun refreshSurvey() {
        MyApp.getInstance().applyStoredNotificationInterval()

        val cliente = MyApp.getInstance().sessionManager.getCliente()
        if (hasPerfectStoreCensus && perfectStoreSurvey) {
            calculatePoints()
        }
        calculateTotals()
        val revision = MyApp.getInstance().respuestaController

        val score0 = MyApp.getInstance().sessionManager.isNewSettingCoordinateSurveyDeviation()
        revision.processAnswers(
            answers,
            survey,
            cliente,
            rateMyAppSurvey,
            coordinatesSurvey,
            score0
        )
    }

    /**
     * Exclusion needs random mode and a non-empty list: with list [A, B], a question with codigo C
     * is excluded and one with codigo A is kept.
     */
    private fun isQuestionExcluded(itemView: Question): Boolean {
        return randomQuestions
                && randomQuestionsWithoutRules != null
                && !randomQuestionsWithoutRules!!.isEmpty()
                && !randomQuestionsWithoutRules!!.contains(itemView.codigo)
    }

    /**
     * Same rule as isQuestionExcluded, but matched on the section title.
     */
    private fun isSectionExcluded(itemView: SurveySection): Boolean {
        return randomQuestions
                && randomSections != null
                && !randomSections!!.isEmpty()
                && !randomSections!!.contains(itemView.title)
    }

    /**
     * Ignored while clearAll is set or when no question id is given.
     */
    override fun onResponseChanged(questionId: String?, value: String?, dateTime: String?) {
        if (clearAll || questionId == null) return

        val client = MyApp.getInstance().sessionManager.getCliente()
        // Rate-my-app surveys use the fixed type "codigo" and account "0" instead of the client's
        // values.
        val tipoCliente = if (rateMyAppSurvey) "codigo" else client.tipoCodigo

        // A non-empty value always replaces the entry with a freshly built Answer; an empty or
        // null value stores null, which removes the answer from all counts.
        if (value != null && !value.isEmpty()) {
            val userMail = MyApp.getInstance().sessionManager.getUserMail()!!
            val extractedCode = extractCode(userMail)

            val codigoCuenta = if (rateMyAppSurvey) "0" else client.codigo

            answers[questionId] = Answer(
                extractedCode,
                codigoCuenta,
                tipoCliente,
                survey!!.codigo,
                questionId,
                value,
                client?.tenant
            )
        } else {
            answers[questionId] = null
        }
        // Actualizar progreso según la respuesta
        updateProgress(countAnswers(answers, false))

        val view = questionViews[questionId]
        if (view != null) {
            view.setQuestionViewDateTime(dateTime)
            view.setSentIconVisible(false)
        }
        // Actualizar condiciones
        evaluateConditions(TYPEOFRULES.VISIBILIDAD)
        evaluateConditions(TYPEOFRULES.OBLIGATORIA)
        evaluateConditions(TYPEOFRULES.NUMERO_RANGO_ADVERTIR)
        evaluateConditions(TYPEOFRULES.NUMERO_RANGO_ERROR)

        // Runs last, so the derived totals and processAnswers see the answers after any hidden
        // responses were cleaned.
        refreshSurvey()
    }

    /**
     * Builds three perfect-store totals per form. In each section, a question whose text contains
     * "tiene exhibidor adecuado" gates the rest of that section; its points count, and the gate
     * opens, only when isAnswerEmpty returns true for it. Later questions in the same section that
     * contain "tiene la posicion correcta" or "tiene el planograma correcto" then add to their
     * totals under the same check. This depends on the gate question coming first in the section.
     */
    private fun calculatePoints() {
        var pointsExists = false
        var totalEBEPoints = 0.0
        var totalEBEUPosition = 0.0
        var totalEBECPlanogram = 0.0
        var questionOptionsOK = true

        val helper = QuestionRulesHelper

        for (section in sections) {
            // Reset for each section, so a gate question opens only its own section.
            var step1Eligible = false

            // Iterar sobre preguntas para acumular puntos
            for (question in section.questions) {
                val codigo = question.codigo

                // Views are looked up by codigo here; questions without a visible view contribute
                // nothing.
                val view = questionViews[codigo]

                if (view != null && view.visibility == View.VISIBLE) {
                    val questionText =
                        StringUtils.quitarTildes(
                            question.questionText.lowercase(Locale.getDefault())
                        )
                    val rules = question.rules ?: ""
                    // Rules are a semicolon list, and the points rule's "ptos>" prefix is removed:
                    // "x;ptos>3" gives "3", which becomes 3.0 if StringUtils.isNumeric accepts it,
                    // and 0.0 otherwise.
                    val rulesArray = rules.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val rulePtosData = helper.indexOfPtosRule(rulesArray)
                    var rulePtos = ""

                    if (rulePtosData != -1) {
                        rulePtos = rulesArray[rulePtosData].replace("ptos>", "")
                    }
                    if (!rulePtos.isEmpty()) {
                        val rulePtosdouble = if (StringUtils.isNumeric(rulePtos)) rulePtos.toDouble() else 0.0
                        //La primer pregunta de la seccion es validacion para proseguir a calcular puntos
                        if (questionText.lowercase(Locale.getDefault())
                                .contains("tiene exhibidor adecuado")
                        ) {
                            if (helper.isAnswerEmpty(codigo, answers)) {
                                totalEBEPoints += rulePtosdouble
                                step1Eligible = true
                            }
                            // Set for any gate question that has a points rule, whatever its
                            // answer, so the total questions are still written even when nothing
                            // scored.
                            pointsExists = true
                        }

                        if (step1Eligible) {
                            if (questionText.lowercase(Locale.getDefault())
                                    .contains("tiene la posicion correcta")
                            ) {
                                if (helper.isAnswerEmpty(codigo, answers)) {
                                    totalEBEUPosition += rulePtosdouble
                                }
                                pointsExists = true
                            }

                            if (questionText.lowercase(Locale.getDefault())
                                    .contains("tiene el planograma correcto")
                            ) {
                                if (helper.isAnswerEmpty(codigo, answers)) {
                                    totalEBECPlanogram += rulePtosdouble
                                }
                                pointsExists = true
                            }
                        }
                    }
                }
            }
        } // Si hubo preguntas que tenian regla "PTOS" aun con respuestas SI, NO o vacio procedemos a evaluar

        // Without any points-rule gate question, nothing is written and progress is left alone.
        if (pointsExists) {
            // When all three totals are zero, the total questions get no answer, but their views
            // still show 0.0.
            if (totalEBEPoints == 0.0 && totalEBEUPosition == 0.0 && totalEBECPlanogram == 0.0) {
                questionOptionsOK = false
            }
            // Rounded to two decimals, which is the form stored in the answers and shown in the
            // views.
            totalEBEPoints = StringUtils.round(totalEBEPoints, 2)
            totalEBEUPosition = StringUtils.round(totalEBEUPosition, 2)
            totalEBECPlanogram = StringUtils.round(totalEBECPlanogram, 2)
            val cliente =
                MyApp.getInstance().sessionManager.getCliente()
            val tipoCodigo = cliente.tipoCodigo
            val userMail =
                MyApp.getInstance().sessionManager.getUserMail()!!
            val extractedCode = extractCode(userMail)
            // Segundo FOR calcular puntos
            for (section in sections) {
                for (itemFragment in section.questions) {
                    val questionText =
                        StringUtils.quitarTildes(
                            itemFragment.questionText.lowercase(Locale.getDefault())
                        )
                    val questionId = itemFragment.questionId
                    val view = questionViews[questionId]
                    if (questionText.contains("total exhibidor adecuado")) {
                        // The entry is cleared first, so when questionOptionsOK is false the total
                        // question ends up unanswered.
                        answers[questionId] = null
                        if (questionOptionsOK) {
                            if (answers[questionId] == null) {
                                answers[questionId] = Answer(
                                    extractedCode,
                                    cliente.codigo,
                                    tipoCodigo,
                                    survey!!.codigo,
                                    questionId,
                                    totalEBEPoints.toString() + "",
                                    cliente.tenant
                                )
                            } else {
                                answers[questionId]!!.text = totalEBEPoints.toString() + ""
                            }
                        }
                        if (view != null) {
                            // The view shows the computed total whether or not an answer was
                            // stored.
                            view.setResponseData(totalEBEPoints.toString() + "")
                        }
                    }

                    if (questionText.contains("total posicion correcta")) {
                        answers[questionId] = null
                        if (questionOptionsOK) {
                            if (answers[questionId] == null) {
                                answers[questionId] = Answer(
                                    extractedCode,
                                    cliente.codigo,
                                    tipoCodigo,
                                    survey!!.codigo,
                                    questionId,
                                    totalEBEUPosition.toString() + "",
                                    cliente.tenant
                                )
                            } else {
                                answers[questionId]!!.text = totalEBEUPosition.toString() + ""
                            }
                        }
                        if (view != null) {
                            view.setResponseData(totalEBEUPosition.toString() + "")
                        }
                    }

                    if (questionText.contains("total planograma correcto")) {
                        answers[questionId] = null
                        if (questionOptionsOK) {
                            if (answers[questionId] == null) {
                                answers[questionId] = Answer(
                                    extractedCode,
                                    cliente.codigo,
                                    tipoCodigo,
                                    survey!!.codigo,
                                    questionId,
                                    totalEBECPlanogram.toString() + "",
                                    cliente.tenant
                                )
                            } else {
                                answers[questionId]!!.text = totalEBECPlanogram.toString() + ""
                            }
                        }
                        if (view != null) {
                            view.setResponseData(totalEBECPlanogram.toString() + "")
                        }
                    }
                }
            }
            // Progress is refreshed because adding or removing total answers changes the count.
            updateProgress(countAnswers(answers, false))
        }
    }

    /**
     * Computes section totals from each section's survey sumarPtosData, a dash-separated list of
     * "TITLE!min;max" entries. Visible questions with a points rule and a codigo of the form
     * "X|order" add their points to the total of the range holding order. Each total is then
     * written to the question whose text, accent-stripped by quitarTildes and uppercased, equals
     * "TOTAL " plus that title.
     */
    private fun calculateTotals() {
        val totalesMap = HashMap<String, Double>()

        for (section in sections) {
            val sectionSurvey = section.survey
            // A section without a survey yields an empty string and is skipped.
            val sumarPtosData = (if (sectionSurvey != null) sectionSurvey.sumarPtosData else "")!!
            if (!sumarPtosData.isEmpty()) {
                val pointsMap = HashMap<String, ScoreRange>()
                // Example: "Frio!1;5-Seco!6;9" gives FRIO for 1..5 and SECO for 6..9; entries
                // lacking "!" or a second bound are ignored.
                for (point in sumarPtosData.split("-".toRegex()).dropLastWhile { it.isEmpty() }) {
                    val codeScoreArray =
                        point.split("!".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (codeScoreArray.size > 1) {
                        val title =
                            StringUtils.quitarTildes(
                                codeScoreArray[0]
                            ).uppercase(Locale.getDefault())
                        val codes =
                            codeScoreArray[1].split(";".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        if (codes.size > 1) {
                            pointsMap[title] = ScoreRange(
                                codes[0].toInt(),
                                codes[1].toInt()
                            )
                        }
                    }
                }

                for (question in section.questions) {
                    val view = questionViews[question.codigo]
                    if (view != null && view.visibility == View.VISIBLE) {
                        val codeOrder =
                            StringUtils.splitOnChar(question.codigo, '|')
                        // Only codigo values with a "|" part take part; "P|3" gives order 3, which
                        // falls in FRIO above and adds to "TOTAL FRIO".
                        if (codeOrder.size > 1) {
                            val order = codeOrder[1].toInt()
                            val rules = question.rules ?: ""
                            if (rules.isEmpty()) continue

                            val rulesArray = rules.split(";".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val helper = QuestionRulesHelper
                            val rulePtosData = helper.indexOfPtosRule(rulesArray)
                            var rulePtos = ""

                            if (rulePtosData != -1) {
                                rulePtos = rulesArray[rulePtosData].replace("ptos>", "")
                            }
                            if (rulePtos.isEmpty()) continue

                            val rulePtosDouble =
                                if (StringUtils.isNumeric(rulePtos)) rulePtos.toDouble() else 0.0
                            // Points count only when isAnswerEmpty returns true for the question;
                            // otherwise 0.0 is still added, so the total key exists.
                            val points = if (helper.isAnswerEmpty(question.codigo, answers)) {
                                rulePtosDouble
                            } else {
                                0.0
                            }
                            val sectionTitle = findSectionTitle(order, pointsMap)
                            if (sectionTitle != null) {
                                val totalKey = "TOTAL " + sectionTitle.uppercase(Locale.getDefault())
                                // totalesMap is shared by all sections, so the same range title in
                                // two sections sums into one total, rounded to two decimals after
                                // each addition.
                                if (!totalesMap.containsKey(totalKey)) {
                                    totalesMap[totalKey] = points
                                } else {
                                    val currentTotal = totalesMap[totalKey]!!
                                    totalesMap[totalKey] = StringUtils.round(currentTotal + points, 2)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Validar si la suma de los totales es distinta de 0
        var sumaTotales = 0.0
        for (suma in totalesMap.values) {
            sumaTotales += suma
        }
        // If every total is zero, the total questions get no stored answer, though their views
        // still show the values.
        val hayTotalesValidos = sumaTotales != 0.0

        val cliente = MyApp.getInstance().sessionManager.getCliente()
        val tipoCodigo = cliente?.tipoCodigo
        val userMail = MyApp.getInstance().sessionManager.getUserMail()!!
        val extractedCode = extractCode(userMail)

        for (section in sections) {
            for (itemFragment in section.questions) {
                val questionText = StringUtils.quitarTildes(itemFragment.questionText)
                    .uppercase(Locale.getDefault())
                val questionId = itemFragment.questionId
                val view = questionViews[questionId]

                // Matching is on the whole normalized text: a question "Total Frio" becomes "TOTAL
                // FRIO" and receives that total.
                if (totalesMap.containsKey(questionText)) {
                    val valorSuma = totalesMap[questionText]!!
                    // Cleared first, so the entry stays null when no valid totals exist.
                    answers[questionId] = null
                    if (hayTotalesValidos) {
                        if (answers[questionId] == null) {
                            answers[questionId] = Answer(
                                extractedCode,
                                cliente.codigo,
                                tipoCodigo,
                                survey!!.codigo,
                                questionId,
                                valorSuma.toString(),
                                cliente.tenant
                            )
                        } else {
                            answers[questionId]!!.text = valorSuma.toString()
                        }
                    }

                    if (view != null) {
                        view.setResponseData(valorSuma.toString())
                    }
                }
            }
        }

        // Recalcular progreso después de todos los totales
        updateProgress(countAnswers(answers, false))
    }

    /**
     * Validates and closes the form. Save passes the feature flag and true, and the back
     * confirmation passes false twice. The activity finishes only when none of the three checks
     * below shows a message.
     */
    private fun finishWithResult(
        autoSendIfPremium: Boolean,
        validateRequired: Boolean
    ) {
        // For perfect-store surveys, only answers whose question has the special rule count.
        countRtas = countAnswers(answers, perfectStoreSurvey)
        // var because it may be reduced below when automatic answers are left out.
        var countPtasEffective = if (perfectStoreSurvey) {
            MyApp.getInstance().sessionManager.contarPreguntasVisibles(relevId, true, true)
        } else {
            totalPoints
        }
        val exigirRtas = MyApp.getInstance().sessionManager.isAnswersRequired()

        // Both passes also refresh the error text on the views; each variable is true when its
        // rule type failed.
        val evaluateMandatoryConditions =
            !evaluateConditions(TYPEOFRULES.OBLIGATORIA)
        val evaluateNumberRange =
            !evaluateConditions(TYPEOFRULES.NUMERO_RANGO_ERROR)

        val automaticAnswersCount = countAutomaticAnswers(answers)

        var countRtasEffective = countRtas
        // Leaving the form without validation ignores automatic answers on both sides. Example: 5
        // answers including 2 automatic against 6 expected gives 3 against 4.
        if (!validateRequired) {
            // Sin validación, no contar respuestas automáticas
            countRtasEffective -= automaticAnswersCount
            countPtasEffective -= automaticAnswersCount
        }

        // The missing-answers check applies only when the session requires answers and no
        // clear-all is in progress. Example: 3 against 4 gives 1 missing and the singular message.
        // The rule checks after it need at least one counted answer, so an empty form skips them.
        if (exigirRtas && !clearAll && countRtasEffective < countPtasEffective) {
            val faltantes = countPtasEffective - countRtasEffective
            val mensaje = if (faltantes == 1) {
                "Tiene $faltantes Pregunta obligatoria sin responder!"
            } else {
                "Tiene $faltantes Preguntas obligatorias sin responder!"
            }
            Toast.makeText(
                this@SurveyForm.applicationContext,
                mensaje,
                Toast.LENGTH_SHORT
            ).show()
        } else if (countRtasEffective > 0 && evaluateMandatoryConditions) {
            Toast.makeText(
                this@SurveyForm.applicationContext,
                "Tiene Preguntas obligatorias sin responder!",
                Toast.LENGTH_SHORT
            ).show()
        } else if (countRtasEffective > 0 && evaluateNumberRange) {
            Toast.makeText(
                this@SurveyForm.applicationContext,
                "ERROR: Valor fuera de rango",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Recalcular después de validación
            val finalCountPtas = totalPoints
            var finalCountRtas = countAnswers(answers, false)
            val result = Intent()
            result.putExtra("tag", tag)
            result.putExtra("relevId", relevId)
            result.putExtra("countRtas", finalCountRtas)
            result.putExtra("countAutomaticAnswers", automaticAnswersCount)
            result.putExtra("countPtas", finalCountPtas)

            // A rate-my-app form is OK only when it is fully answered and non-empty; otherwise it
            // returns CANCELED, but still with the same extras.
            if (rateMyAppSurvey) {
                if (finalCountRtas > 0 && finalCountRtas == finalCountPtas) {
                    // Disparar alarma si es encuesta de evaluación
                    if (autoSendIfPremium && withDplusConnector) {
                        scheduleAlarm()
                    }
                    setResult(RESULT_OK, result)
                } else {
                    setResult(RESULT_CANCELED, result)
                }
            } else {
                setResult(RESULT_OK, result)
            }

            // On save, automatic answers are marked ready and saved. Without validation they are
            // only subtracted from finalCountRtas, after the countRtas extra was already written,
            // so this affects only the send decision below.
            for (answer in answers.values) {
                if (answer != null && answer.isAutomatic) {
                    if (validateRequired) {
                        // Guardar → marcar automáticas como listas
                        answer.isReadyToSend = true
                        answer.guardar()
                    } else {
                        // No contar las respuestas automáticas
                        finalCountRtas--
                    }
                }
            }

            // Answers are sent, and the alarm scheduled when auto-send is on, only for
            // non-rate-my-app forms with at least one remaining answer; perfect-store surveys
            // never schedule here.
            if (finalCountRtas > 0 && !rateMyAppSurvey) {
                if (autoSendIfPremium) {
                    if (!perfectStoreSurvey) {
                        scheduleAlarm()
                    }
                }
                var cliente =
                    MyApp.getInstance().sessionManager.getCliente()
                val gsonUtils = MyApp.getInstance().respuestaController
                gsonUtils.sendAnswers(cliente)
            }

            MyApp.getInstance().applyStoredNotificationInterval()
            finish()
        }
    }

    /**
     * MyApp.debugEnabled is raised before scheduling, so later calls skip scheduling while it
     * stays true.
     */
    private fun scheduleAlarm() {
        if (!MyApp.debugEnabled) {
            MyApp.debugEnabled = true
            PollAlarmReceiver.schedule(MyApp.getInstance().getApplicationContext())
            MyApp.schedulePolling(true)
        }
    }

    /**
     * Must be called before a result reaches firstLauncher, since the launcher callback requires a
     * non-null view.
     */
    fun setFirstResultCallback(callback: PhotoQuestionView?) {
        this.firstResultCallback = callback
    }

    /**
     * Must be called before a result reaches secondLauncher, since the launcher callback requires
     * a non-null view.
     */
    fun setSecondResultCallback(callback: QrScanQuestion?) {
        this.secondResultCallback = callback
    }

    /**
     * The total is read through totalPoints on every call, so the bar's maximum follows the
     * current answers; with a total of 0, the bar has a maximum of 0.
     */
    private fun updateProgress(current: Int) {
        val total = totalPoints
        progressBar.max = total
        progressBar.progress = current
        progressText.text = "$current/$total"
    }

    /**
     * Sharing is refused with an alert if any stored answer has flagEnviado 0, and only the first
     * such answer triggers the alert. Null entries are skipped, so an empty map opens the share
     * screen directly.
     */
    private fun shareSurvey() {
        for (answer in answers.values) {
            if (answer != null && answer.flagEnviado == 0) {
                val builder = AlertDialog.Builder(this, R.style.QuestionAlertDialogTheme)
                builder.setTitle(getString(R.string.survey_share_error_title))
                    .setMessage(getString(R.string.survey_share_error_message))
                    .setCancelable(false)
                    .setIcon(R.mipmap.ic_dialog_alert_light)
                    .setPositiveButton(
                        getString(R.string.accept),
                        DialogInterface.OnClickListener { dialog, id ->
                            dialog!!.cancel()
                        })
                dialog = builder.create()
                dialog!!.show()
                return
            }
        }
        val cliente =
            MyApp.getInstance().sessionManager.getCliente()
        val intent = Intent(this, SurveyPDFShare::class.java)
        intent.putExtra("survey", survey)
        intent.putExtra("client", cliente)
        intent.putExtra("role", role)
        startActivity(intent)
    }

    /**
     * Accepting leaves through finishWithResult without validation, but the missing-answers check
     * can still show a message and keep the activity open.
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this, R.style.QuestionAlertDialogTheme)
        builder.setTitle(getString(R.string.confirme))
            .setMessage(getString(R.string.desea_salir))
            .setCancelable(false)
            .setIcon(R.mipmap.ic_dialog_alert_light)
            .setPositiveButton(
                getString(R.string.accept),
                DialogInterface.OnClickListener { dialog, int ->
                    finishWithResult(
                        false,
                        false
                    )
                })
            .setNegativeButton(
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.cancel()
                })

        dialog = builder.create()
        dialog!!.show()
    }

    /**
     * Sets up the chrome and state, then builds the form. The extras must be present because of
     * the !!. Missing extras leave the flags false, countPtas at 0 and role empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        System.currentTimeMillis()
        if(MyApp.getInstance().isFirstLaunch) {
            // The theme is chosen before setContentView, so the inflated layout uses it.
            setTheme(R.style.beesTheme)
        } else {
            setTheme(R.style.AppThemeAxNoActionBar)
        }

        setContentView(R.layout.fragment_survey_form)

        this.toolbar = findViewById<Toolbar>(R.id.toolbar)
        if(MyApp.getInstance().isFirstLaunch) {
            toolbar?.setBackgroundColor(
                ContextCompat.getColor
                    (this@SurveyForm, R.color.toolbar_bees)
            )

            toolbar?.getContext()?.setTheme(R.style.ToolbarDarkOverflowBees)
        } else {
            val colorResId: Int =
                R.color.toolbar_masuno

            toolbar?.setBackgroundColor(
                ContextCompat.getColor
                    (this@SurveyForm, colorResId)
            )

            toolbar?.getContext()?.setTheme(R.style.ToolbarDarkOverflow)
        }

        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        // Non-null because setSupportActionBar was just called with the toolbar.
        actionBar!!.setDisplayHomeAsUpEnabled(true)

        this.loadingView = findViewById<View>(R.id.viewLoading)

        this.progressBar = this.findViewById<ProgressBar>(R.id.progress_survey)
        this.progressText = this.findViewById<TextView>(R.id.tv_progress_survey)
        this.scrollView = findViewById<ScrollView>(R.id.scrollview_SurveyForm)
        val cliente = MyApp.getInstance().sessionManager.getCliente()
        val bundle = this.intent.extras
        if (bundle!!.containsKey("isRateMyAppSurvey")) {
            this.rateMyAppSurvey = bundle.getBoolean("isRateMyAppSurvey")

            if (this.rateMyAppSurvey) {
                this.withDplusConnector = bundle.getBoolean("withDplusConnector")
            }
        }

        if (bundle.containsKey("isPerfectStoreSurvey")) {
            this.perfectStoreSurvey = bundle.getBoolean("isPerfectStoreSurvey")
        }

        if (bundle.containsKey("useAutomaticAnswers")) {
            this.automaticAnswers = bundle.getBoolean("useAutomaticAnswers")
        }

        // Only the presence of the key matters; its value is never read.
        this.coordinatesSurvey =
            bundle.containsKey("isCoordinatesSurvey")
        this.relevId = bundle.getString("relevId")
        val formTitle = bundle.getString("itemTitle")
        this.tag = bundle.getString("tag")

        this.countPtas = bundle.getInt("countPtas")
        this.role = bundle.getString("role", "")

        if (bundle.containsKey("randomQuestionWithoutRulesMap")) {
            this.randomQuestionsWithoutRules =
                bundle.getStringArrayList("randomQuestionWithoutRulesMap")
        }
        if (bundle.containsKey("randomSectionMap")) {
            this.randomSections = bundle.getStringArrayList("randomSectionMap")
        }

        this.title = formTitle
        val userMail = MyApp.getInstance().sessionManager.getUserMail()!!
        val extractedCode = extractCode(userMail)

        // Rate-my-app forms show the code derived from the user mail; others show the client name.
        toolbar?.setSubtitle(
            if (rateMyAppSurvey)
                getString(R.string.censista) + ": " + extractedCode
            else cliente.nombre
        )

        this.survey = MyApp.getInstance().sessionManager.buscarCenso(this.relevId)

        // With no survey found, the lists stay empty, so no views are built and the menu has no
        // sections.
        survey?.let {
            conditions = it.conditions ?: emptyList()
            sections = it.sections ?: emptyList()
        }

        // Replaces the empty map with the stored answers; clear-all and total calculations later
        // act on this map.
        answers =
            MyApp.getInstance().sessionManager.respuestasDeEncuesta(survey, cliente, this.rateMyAppSurvey)
        countRtas = countAnswers(answers, false)

        randomQuestions = survey?.questionRandomQuantity != null

        // Both branches rebuild every view from scratch; after recreation, the saved counters and
        // clearAll overwrite the values computed above.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                createForm(sections)
            }
        } else {
            countRtas = savedInstanceState.getInt("curCountRtas")
            countPtas = savedInstanceState.getInt("curCountPtas")
            clearAll = savedInstanceState.getBoolean("borroTodo")
            lifecycleScope.launch {
                createForm(sections)
            }
        }

        MyApp.setActivityCount(4)

        System.currentTimeMillis()
    }

    /**
     * Adds one index item per section, with id equal to the section's position, so selecting it
     * finds the "section_N" header. Untitled sections are shown as "Inicio" but have no header, so
     * selecting them does not scroll.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val sizeSections: Int

        menuInflater.inflate(R.menu.survey_form, menu)

        val subMenu = menu.findItem(R.id.menu_indice).subMenu
        sizeSections = this.sections.size

        for (i in 0..<sizeSections) {
            var titleToUse =
                this.sections[i].title

            if (titleToUse == "") {
                titleToUse = "Inicio"
            }
            subMenu!!.add(R.id.group_indice, i, 0, titleToUse)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var idToUse: Int

        when (item.groupId) {
            R.id.group_indice -> {
                idToUse = item.itemId

                // Sections without a header, whether untitled, excluded or without questions in
                // force, give null here and the selection is ignored.
                val section = this.sectionFragments["section_$idToUse"]
                if (section != null) {
                    scrollTo(this.scrollView, section)
                }

                return true
            }

            R.id.group_save -> {
                // The feature flag decides whether saving may auto-send and schedule the alarm.
                val clearCache =
                    FeatureFlags.isEnabled()

                finishWithResult(clearCache, true)
                return true
            }

            // Clearing needs a confirmation; only the positive button calls clearAllAnswers.
            R.id.menu_borrarTodo -> {
                dialogBuilder = AlertDialog.Builder(this, R.style.QuestionAlertDialogTheme)
                dialogBuilder!!.setTitle(getString(R.string.confirme))
                    .setMessage(getString(R.string.survey_form_clear_all_answers_msg))
                    .setCancelable(false)
                    .setIcon(R.mipmap.ic_dialog_alert)
                    .setPositiveButton(
                        getString(R.string.si)
                    ) { dialog, int -> clearAllAnswers() }
                    .setNegativeButton(
                        getString(R.string.no)
                    ) { dialog, id -> dialog.cancel() }

                dialog = dialogBuilder!!.create()
                dialog!!.show()

                return true
            }

            // shareSurvey may stop at an alert, so the menu action always reports itself as
            // handled.
            R.id.menu_compartir -> {
                shareSurvey()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPostResume() {
        AppLogger.logScreenView(this, "Form_Encuesta")
        super.onPostResume()
    }

    /**
     * Only the counters and clearAll are saved; answers are reloaded in onCreate through
     * respuestasDeEncuesta.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("curCountRtas", countRtas)
        outState.putInt("curCountPtas", countPtas)
        outState.putBoolean("borroTodo", clearAll)
    }

    /**
     * The toolbar's up button goes through the same exit confirmation as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
