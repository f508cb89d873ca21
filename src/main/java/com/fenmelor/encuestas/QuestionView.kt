package com.fenmelor.encuestas

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.util.DateUtils2
import permissions.LocationUtils2

/**
 * A view representing a single question in a form
 * This View is abstract and must be extended for each possible question type
 */
abstract class QuestionView constructor (context: Context, attributeSet: AttributeSet?=null, question: Question, private val readOnly: Boolean=false)
    : ConstraintLayout  (context, attributeSet) {

    private var dateTimeInit: String? = null
    private var sent: Boolean = false
    private var answerState: LocationUtils2.PermissionCallback? = null
    private var dateSeparator: String? = null
    var relevid: String? = null
    var question: Question = question
    var mResponseData: String? = null

    private val maxLength = 100

    /**
     * Vista del componente (o la pregunta propiamente dicha)
     */
    private var questionComponent: ViewGroup? = null

    // Texto de la fecha de respuesta
    private var dateTimeText: TextView? = null
    // Texto del error de respuesta
    private var errorText: TextView? = null
    // Indicador de estado de la pregunta
    private var statusView: View? = null

    private var sentIcon: ImageView? = null

    /**
     * Listener para notificar los cambios de estado de la pregunta
     */
    var listener: ResponseListener? = null

    /**
     * Interfaz del listener
     */
    interface ResponseListener {
        /**
         *
         * @param questionId id de la pregunta con la nueva respuesta
         * @param responseData nuevo valor de respuesta
         * @param date fecha de la respuesta, o null si la respuesta está vacía
         */
        fun onResponseChanged(questionId: String?, responseData: String?, date: String?)
    }


    /* Clase helper para confirmar el borrado de una respuesta */
    class DeleteConfirmListener(private val context: Context, private val questionView: QuestionView) : View.OnLongClickListener {
        private var builder: AlertDialog.Builder? = null
        private var dialog: AlertDialog? = null

        /**
         * A new builder and dialog are created on every long click.
         */
        override fun onLongClick(view: View): Boolean {
            builder = AlertDialog.Builder(context, R.style.QuestionAlertDialogTheme)
            builder?.apply {
                setTitle("Confirme")
                setMessage("¿Desea borrar la respuesta a: '${questionView.question.questionText}'")
                // The dialog cannot be dismissed with back or by touching outside it, so the user
                // must choose Si or No.
                setCancelable(false)
                setIcon(R.mipmap.ic_dialog_alert_light)
                setPositiveButton("Si") { di, i -> onConfirmDelete(questionView, di, i) }
                setNegativeButton("No") { di, i -> onCancelDelete(di, i) }
            }
            dialog = builder?.create()
            dialog?.show()
            // Returns false, so the long click is reported as not consumed even though the dialog
            // is shown.
            return false
        }

        private fun onConfirmDelete(questionView: QuestionView, di: DialogInterface, i: Int) {
            questionView.deleteResponse()
        }

        private fun onCancelDelete(di: DialogInterface, i: Int) {
            di.cancel()
        }
    }

    fun performComponentLongClick() : Boolean {
        // Throws if questionComponent is null. init assigns it, so it is set after construction.
        return questionComponent!!.performLongClick()
    }

    abstract fun buildContent(questionComponent: ViewGroup)
    abstract fun setResponseData(data: String?)
    abstract fun deleteResponse()

    /**
     * buildContent is called from this init, so it runs before a subclass's own property
     * initializers have run.
     */
    init {
        /* Creación y configuración del contenido */
        View.inflate(context, R.layout.fragment_question_factory,this)

        questionComponent = findViewById<View>(R.id.question_component) as LinearLayout
        dateTimeText = findViewById<View>(R.id.datetime_text) as TextView
        errorText = findViewById<View>(R.id.error_text) as TextView
        statusView = findViewById<View>(R.id.question_status) as View
        sentIcon = findViewById(R.id.ivCheckEnviado)

        // Must follow the lookups above: buildContent receives the inflated question_component,
        // and the later methods use the found views with !!.
        this.buildContent(questionComponent!!)

        // Read-only questions get no long-click listener, so their answers cannot be deleted from
        // the view.
        if (!readOnly)
            questionComponent!!.setOnLongClickListener(DeleteConfirmListener(context, this))
    }

    fun setSentIconVisible(isVisible: Boolean){
        if (isVisible){
            sentIcon!!.visibility = VISIBLE
        } else {
            sentIcon!!.visibility = GONE
        }
    }

    /**
     * Devuelve la respuesta guardada con los caracteres usados como separadores
     * reemplazados por '-'
     * @return la respuesta convertida, o null si no hay respuesta
     */
    val responseData: String?
    get() {
        var response: String? = null
        // A null response and an empty response both return null.
        if (null == mResponseData || "" == mResponseData)
            return response

        // Remplazar caracteres especiales usados como separadores
        response = mResponseData!!.replace(',', '-')
        // Together with the comma replacement, "a,b\r\nc" becomes "a-b--c". Form feeds are
        // replaced the same way.
        response = response.replace('\n', '-')
        response = response.replace('\u000C', '-')
        response = response.replace('\r', '-')

        // Respuesta conertida a string usable
        return response
    }

    /**
     * Configura el componente con la información de la pregunta y los valores previos de respuestar
     * @param arguments Datos para setear en la vista
     *                  rta_init -> Respuesta previa de la pregunta
     *                  fecha_init -> Fecha de la respuesta previa de la pregunta
     *                  questionid -> Id de la pregunta
     *                  enviado -> Si la respuesta ya fue enviada
     */
    fun setArguments(arguments: Bundle) {

        // Asignar datos
        if (arguments.containsKey("rta_init")) {
            // Only keys present in the bundle overwrite fields. Absent keys keep whatever value
            // was there before.
            mResponseData = arguments.getString("rta_init")
        }
        if (arguments.containsKey("fecha_init")) {
            dateTimeInit = arguments.getString("fecha_init")
        }
        if (arguments.containsKey("questionid")) {
            relevid = arguments.getString("questionid")
            // The question passed to the constructor is replaced by the one the session manager
            // returns for this id.
            question = MyApp.getInstance().sessionManager.buscarPregunta(relevid)
        }
        if (arguments.containsKey("enviado")) {
            sent = arguments.getBoolean("enviado")
        }

        // dateSeparator must be set before setQuestionViewDateTime, which dereferences it with !!
        // whenever the date is not null.
        dateSeparator = MyApp.getCurrentDate()
        // Poner respuesta y fecha de la respuesta
        this.setResponseData(mResponseData)
        setQuestionViewDateTime(dateTimeInit)
        setSentIconVisible(sent)
    }

    /**
     * Setear el color de fondo del componente a partir de su valor (respondido / no respondido)
     * @param isAnswered: bool true->respondido, false->no respondido
     */
    fun setBackColorAnswered(isAnswered: Boolean){
        if (isAnswered) {
            questionComponent!!.setBackgroundColor(resources.getColor(R.color.DarkSeaGreen))
        }
        else {
            questionComponent!!.setBackgroundColor(resources.getColor(R.color.red))
        }
    }

    /**
     *
     * @param message: error a setear
     */
    fun setErrorText(message: String?){
        errorText!!.text = message
    }

    /**
     * Setear indicador del estado de la pregunta (respondido / no respondido)
     * @param isAnswered: bool true->respondido, false->no respondido
     */
    fun setQuestionStatus(isAnswered: Boolean){
        if (isAnswered) {
            statusView?.setBackgroundColor(resources.getColor(R.color.Gainsboro))
            }
        else {
            statusView?.setBackgroundColor(resources.getColor(R.color.IndianRed))
        }
    }

    /**
     * Setea la fecha de respuesta de la pregunta, quitando el texto de dateSeparator
     * @param dateTime fecha de la respuesta
     */
    fun setQuestionViewDateTime(dateTime: String?) {
        if (null != dateTime) {
            // Every occurrence of dateSeparator is removed from the shown date. Calling this with
            // a non-null date before setArguments has run throws.
            dateTimeText!!.text = dateTime.replace(dateSeparator!!, "")
        } else {
            dateTimeText!!.text = ""
        }
    }

    /**
     * Valida si el error de la respuesta es fuera de rango
     */
    fun hasOutOfRangeError(): Boolean {
        // Depends on the error text containing this exact literal, so any other wording is not
        // detected.
        return errorText!!.text.toString().contains("ATENCION: Valor fuera de rango")
    }

    /**
     * Valida si la pregunta es de solo lectura
     */
    fun isReadOnly(): Boolean {
        return this.readOnly
    }

    /**
     * Intenta guardar la respuesta dada
     * @param responseData Respuesta a guardar
     */
    fun saveResponse(responseData: String?) {
        // The date is stamped even when the response is null or empty. In that case the listener
        // receives a null date instead.
        mResponseData = responseData

        // Registro de fecha de la respuesta
        dateTimeInit = DateUtils2.formatDateTime(System.currentTimeMillis(), false)

        // Hacer saber a listener que hubo un cambio de respuesta (si hay listener)
        listener?.onResponseChanged(question.questionId, mResponseData, if (mResponseData!=null && "" != mResponseData) dateTimeInit else null)
    }

    companion object {

    }
}
