package com.evmelor.ecg.sdk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring filled by progress / max with a text in its middle: refresh(n) counts down and shows the seconds
 * left (max - n); loading(n) shows the text given by setValue.
 */
class CountDownCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    private var max = 100
    private var progress = 0
    private var text = ""
    private val density = resources.displayMetrics.density
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
    }
    private val oval = RectF()

    fun setMax(max: Int) {
        this.max = if (max > 0) max else 1
        invalidate()
    }

    fun refresh(n: Int) {
        progress = n
        text = "${(max - n).coerceAtLeast(0)}s"
        invalidate()
    }

    fun setValue(value: String?) {
        text = value ?: ""
        invalidate()
    }

    fun loading(n: Int) {
        progress = n
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        val inset = ring.strokeWidth
        oval.set((width - size) / 2 + inset, (height - size) / 2 + inset, (width + size) / 2 - inset, (height + size) / 2 - inset)
        ring.color = Color.parseColor("#E5E5E5")
        canvas.drawArc(oval, 0f, 360f, false, ring)
        ring.color = Color.parseColor("#1BC5B4")
        canvas.drawArc(oval, -90f, 360f * progress.coerceIn(0, max) / max, false, ring)
        label.textSize = size / 6
        canvas.drawText(text, width / 2f, height / 2f - (label.ascent() + label.descent()) / 2, label)
    }
}
