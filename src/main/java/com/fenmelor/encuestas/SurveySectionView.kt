/*
 * Shows a survey section heading: init inflates the section layout into this view, and
 * setArguments, which must run after that, copies the Bundle's "title" entry into the heading
 * text.
 */
package com.fenmelor.encuestas

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenmelor.axum2.R

class SurveySectionView @JvmOverloads constructor (context: Context, attributeSet: AttributeSet?)
    : ConstraintLayout  (context, attributeSet)
{
    private var sectionTitle: String? = null

    init {
        // Creacion y configuracion del contenido
        View.inflate(context, R.layout.fragment_survey_section,this)
    }

    fun setArguments(arguments: Bundle) {
        // Without a "title" key, the previous title (null at first) is shown instead.
        if (arguments.containsKey("title"))
            sectionTitle = arguments.getString("title")

        val titleText = findViewById<View>(R.id.tv_survey_section) as TextView
        titleText.text = sectionTitle
    }

    companion object {

    }
}
