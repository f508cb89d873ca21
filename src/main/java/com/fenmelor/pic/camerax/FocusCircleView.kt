/*
 * Draws a tap-to-focus indicator. Whoever sets focusCircle and invalidates the view gets two white
 * rings centred on that rectangle. Each draw restarts a two-second main-thread timer, which clears
 * the rectangle and redraws an empty view. Once the rectangle is null, onDraw no longer
 * reschedules the timer.
 */
package com.fenmelor.pic.camerax

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

class FocusCircleView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint = Paint()
    var focusCircle: RectF? = null
    private val handler = Handler(Looper.getMainLooper())
    var  hideRunnable = Runnable { }

    init {
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 5f
    }

    fun scheduleHide() {
        handler.removeCallbacks(hideRunnable)
        hideRunnable = Runnable { hideFocusCircle() }
        handler.postDelayed(hideRunnable, 2000)
    }

    private fun hideFocusCircle() {
        focusCircle = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        focusCircle?.let {
            // The outer radius is width / 1.2, and the height is ignored; for example, a
            // 120-pixel-wide rectangle gives rings of radius 100 and 50.
            val radius = it.width() / 1.2f
            canvas.drawCircle(it.centerX(), it.centerY(), radius, paint)
            canvas.drawCircle(it.centerX(), it.centerY(), radius / 2, paint)
            scheduleHide()
        }
    }
}
