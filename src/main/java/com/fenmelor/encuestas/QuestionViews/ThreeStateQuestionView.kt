/*
 * Shows a yes/no survey question as a three-state button next to the question text and a guide
 * image, and turns button states into saved answers. The button's three states map by position
 * onto a three-entry option list: index 0 is the unanswered (AUTOMATIC) state, 1 is ON and 2 is
 * OFF. buildContent builds the layout, wires the button's callbacks to saveResponse, and loads the
 * guide image. Once that image loads, a tap on it toggles a larger zoomed copy that dims the rest
 * and locks the button. setResponseData, called through the base view's setArguments, goes the
 * other way and sets the button state from a stored answer text.
 */
package com.fenmelor.encuestas.QuestionViews

import app.result.AppPreferences
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.fenmelor.axum2.R
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Question
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * <p>
 * Una vista que permite que el usuario seleccione el valor de "estado" de la pregunta por medio
 * de un botón de 3 estados (sin respuesta, primera opción, segunda opción).
 * Las opciones se toman de la pregunta cuando tiene al menos 3.
 * </p>
 *
 */
class ThreeStateQuestionView (context: Context, attributeSet: AttributeSet?, question: Question, readOnly: Boolean)
    : QuestionView(context, attributeSet, question, readOnly) {

    /**
     * The button is created in buildContent. Every later use dereferences it with !!.
     */
    private var stateButton: Button3State? = null
    /**
     * The default labels. Position matters: entry 0 is "no answer", entry 1 is ON, entry 2 is OFF.
     */
    private var options: List<CharSequence> = listOf("","Si", "No")
    private var selectedAnswer: String? = null
    private var defaultAnswer: String? = null
    private lateinit var imageZoomed : ImageView
    /**
     * Whether the zoomed image is open. Both the guide-image click handler and the container click
     * handler read or reset this flag.
     */
    private var zoomed : Boolean = false

    /**
     * Refreshes the option labels. Read-only views always use fixed upper-case labels; editable
     * ones use the question's own options.
     */
    private fun updateOptions() {
        val newOptions : List<CharSequence> =
            if (this.isReadOnly()) listOf("","SI","NO")
            else
                question.getOptions().toList()
        // A list with fewer than three entries is ignored, so the previous labels stay. This keeps
        // indexes 1 and 2 valid for setResponseData and the state callbacks.
        if (newOptions.size >= 3) {
            options = newOptions
            // Setear los textos renovados de los "radiobuttons" generados
            stateButton!!.setTextElemenst(options.toTypedArray())
        }
    }

    override fun setResponseData(data: String?) {
        // The match ignores case. For example, with options ["", "Si", "No"] the stored text "SI"
        // matches options[1] and selects ON.
        if(data != null && data.equals(options[1].toString(), ignoreCase = true)) {
            stateButton!!.setState(Button3State.FlashEnum.ON, this.isReadOnly())
        } else if(data != null && data.equals(options[2].toString(), ignoreCase = true)) {
            stateButton!!.setState(Button3State.FlashEnum.OFF, this.isReadOnly())
        } else {
            // Null, empty or unmatched text resets the button to the unanswered state.
            stateButton!!.setState(Button3State.FlashEnum.AUTOMATIC, this.isReadOnly())
        }
    }

    override fun deleteResponse() {
        if (null != (defaultAnswer)) {
            mResponseData = defaultAnswer
        } else {
            stateButton!!.setState(Button3State.FlashEnum.AUTOMATIC, false)
        }
        // Saving null stamps a new time. The listener is then told the answer is empty, so it
        // receives a null date.
        saveResponse(null)
    }

    override fun buildContent(questionComponent: ViewGroup) {

        // Construir el contenido de la vista
        val container = ConstraintLayout(context)
        container.id = View.generateViewId()
        // The container gets a generated id because the ConstraintSet below refers to it as the
        // anchor for every child.
        container.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)

        // Texto del enunciado de la pregunta
        val txQuestionText = TextView(context)
        txQuestionText.id = (View.generateViewId())
        txQuestionText.text = question.questionText
        txQuestionText.setTypeface(Typeface.DEFAULT_BOLD)
        txQuestionText.textSize = 16.0f
        // In read-only mode the text gets no handlers, so it cannot change or clear the answer.
        if (!this.isReadOnly()) {
            txQuestionText.setOnClickListener {
                // A tap on the question text is forwarded to the button, as if the button itself
                // were tapped.
                stateButton!!.performClick()
            }
            txQuestionText.setOnLongClickListener {
                // A long press is forwarded to the base component. In editable mode the base
                // view's init gives that component the delete-confirmation listener.
                this@ThreeStateQuestionView.performComponentLongClick()
            }
        }
        txQuestionText.layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)

        /* Controles input */
        /* Grupo de botones de respuesta */
        stateButton = Button3State(context, null, this.isReadOnly())
        stateButton!!.id = View.generateViewId()
        this.updateOptions()

        if (!this.isReadOnly()) {
            // Each callback refreshes the labels first, then saves the label at the state's index.
            // With the default labels, the unanswered state saves "", which the base view reports
            // with a null date.
            stateButton!!.setFlashListener(object: Button3State.StateChangeListener {
                override fun onOffSelected() {
                    this@ThreeStateQuestionView.updateOptions()
                    this@ThreeStateQuestionView.selectedAnswer = this@ThreeStateQuestionView.options[2].toString()
                    this@ThreeStateQuestionView.saveResponse(this@ThreeStateQuestionView.selectedAnswer)
                }

                override fun onOnSelected() {
                    this@ThreeStateQuestionView.updateOptions()
                    this@ThreeStateQuestionView.selectedAnswer = this@ThreeStateQuestionView.options[1].toString()
                    this@ThreeStateQuestionView.saveResponse(this@ThreeStateQuestionView.selectedAnswer)
                }

                override fun onAutomaticSelected() {
                    this@ThreeStateQuestionView.updateOptions()
                    this@ThreeStateQuestionView.selectedAnswer = this@ThreeStateQuestionView.options[0].toString()
                    this@ThreeStateQuestionView.saveResponse(this@ThreeStateQuestionView.selectedAnswer)
                }
            })
        }
        // Tamaño del control de botones
        val density = resources.displayMetrics.density

        // Button size is given in dp and converted to pixels. For example, at density 2.0 it
        // becomes 116 by 96 px.
        val layoutParams = LinearLayout.LayoutParams(
            (58*density).toInt(),
            (48*density).toInt()
        )
        stateButton!!.layoutParams = layoutParams

        // Imagen guía de la pregunta e imagen ampliada
        val guia = ImageView(context)
        guia.id = View.generateViewId()
        imageZoomed = ImageView(context)
        imageZoomed.id = View.generateViewId()
        imageZoomed.visibility = View.GONE
        // The guide image (200) and the zoomed image (500) are sized in raw pixels, not dp.
        imageZoomed.layoutParams = ConstraintLayout.LayoutParams(500,500)
        // Loads the guide image from the orders server, keyed by company, seller and the
        // question's image code. The same drawable serves as placeholder and error image, and the
        // decoded result is cached on disk.
        Glide.with(this)
            .load("${AppPreferences.getOrdersServerUrl(context)}fotowebservice.ashx?Empresa=${MyApp.getInstance().sessionManager.getEmpresa()}&Vend=${MyApp.getInstance().sessionManager.getCodigoVendedor()}&resource=true&fotoArticulo=true&codigoFoto= &codigoDeBarra=${question.questionImg}")
            .placeholder(R.mipmap.image_unavailable2)
            .error(R.mipmap.image_unavailable2)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .listener(GlideZoomListener(guia, this,txQuestionText))
            .into(guia)
        // Tapping the container hides the zoom and clears zoomed, so the next tap on the
        // guide image opens the zoom again.
        container.setOnClickListener {
            zoomed = false
            resetZoom(txQuestionText,guia)
        }
        // Tamaño de la imagen guía
        guia.layoutParams = ConstraintLayout.LayoutParams(200,200)

        // Armando el layout contenedor
        container.addView(guia)
        container.addView(txQuestionText)
        container.addView(stateButton)
        container.addView(imageZoomed)

        // clone copies the container's current children, so all four addView calls must come
        // before it. Every connect margin below is in pixels.
        val set = ConstraintSet()

        set.clone(container)
        set.connect(guia.id, ConstraintSet.START, container.id, ConstraintSet.START)
        set.connect(guia.id, ConstraintSet.TOP, container.id, ConstraintSet.TOP, 4)
        // The text has width 0, so it fills the space between the guide image (10 px gap) and the
        // button (8 px gap).
        set.connect(txQuestionText.id, ConstraintSet.START, guia.id, ConstraintSet.END, 10)
        set.connect(txQuestionText.id, ConstraintSet.TOP, container.id, ConstraintSet.TOP, 4)
        set.connect(txQuestionText.id, ConstraintSet.END, stateButton!!.id, ConstraintSet.START, 8)
        set.connect(stateButton!!.id, ConstraintSet.END, container.id, ConstraintSet.END)
        set.connect(stateButton!!.id, ConstraintSet.TOP, container.id, ConstraintSet.TOP, 4)
        set.connect(imageZoomed.id, ConstraintSet.TOP, container.id, ConstraintSet.TOP, 8)
        set.connect(imageZoomed.id, ConstraintSet.END, container.id, ConstraintSet.END)
        // With both start and end tied to the container, the zoomed image is centred horizontally,
        // 8 px below the top.
        set.connect(imageZoomed.id, ConstraintSet.START, container.id, ConstraintSet.START)
        set.applyTo(container)

        // Insertar en el contenedor padre
        questionComponent.addView(container)
    }

    /**
     * Undoes showZoom: hides the zoomed image, restores full opacity and re-enables the button.
     * Callers reset the zoomed flag themselves.
     */
    fun resetZoom(txQuestionText: TextView, guia: ImageView) {
        imageZoomed.visibility = View.GONE
        txQuestionText.alpha = 1f
        guia.alpha = 1f
        stateButton!!.alpha = 1f
        stateButton!!.isEnabled = true
    }

    /**
     * Uses the drawable Glide already loaded when there is one, and loads a fresh copy otherwise.
     * While the zoom is shown, the button is disabled so the answer cannot change.
     */
    fun showZoom(resource: Drawable?, txQuestionText: TextView, guia: ImageView, imageZoomed: ImageView) {
        if(resource != null) {
            imageZoomed.setImageDrawable(resource)
        } else {
            loadZoomedImage(imageZoomed)
        }
        imageZoomed.visibility = View.VISIBLE
        txQuestionText.alpha = 0.5f
        guia.alpha = 0.5f
        stateButton!!.alpha = 0.5f
        stateButton!!.isEnabled = false
    }

    /**
     * Loads the image while skipping both the disk and memory caches, so each call fetches it
     * again from the server.
     */
    fun loadZoomedImage(imageZoomed: ImageView) {
        Glide.with(this)
            .load("${AppPreferences.getOrdersServerUrl(context)}fotowebservice.ashx?Empresa=${MyApp.getInstance().sessionManager.getEmpresa()}&Vend=${MyApp.getInstance().sessionManager.getCodigoVendedor()}&resource=true&fotoArticulo=true&codigoFoto= &codigoDeBarra=${question.questionImg}")
            .placeholder(R.mipmap.image_unavailable2)
            .error(R.mipmap.image_unavailable2)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(imageZoomed)
    }

    /**
     * Adds the zoom toggle only after a successful load. If the load fails, the guide image gets
     * no click handler and cannot be zoomed.
     */
    class GlideZoomListener(
        private val image: ImageView,
        private val questionView: ThreeStateQuestionView,
        private val label: TextView
    ) : RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Each tap on the guide image flips the zoomed flag, alternating between showZoom and
            // resetZoom.
            image.setOnClickListener {
                if(!questionView.zoomed) {
                    questionView.zoomed = true
                    questionView.showZoom(resource, label, image,questionView.imageZoomed)
                } else {
                    questionView.zoomed = false
                    questionView.resetZoom(label, image)
                }
            }
            return false //false to allow further processing
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide go on to show the error drawable.
            return false
        }
    }
}
