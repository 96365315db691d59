/*
 * Draws a scrolling ECG strip. setBuffer can be called from any thread and writes samples into a
 * ring buffer. onSizeChanged sizes that buffer to the seconds the view's width spans at 25 mm/s,
 * and clears it on each resize. onDraw paints the millimetre grid and joins neighbouring samples,
 * leaving a blank run just past the newest one. All three methods lock the view, so the ring, its
 * write position and its fill count always change together.
 */
package com.evmelor.ecg.sdk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The live ECG trace on ECG paper (25 mm/s, 10 mm/mV): samples (mV, RATE a second) sweep from left to right
 * over the previous ones, with a gap ahead of the newest.
 */
class ShowEcgDisplayLayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    /**
     * Pixels per millimetre across the screen; the grid spacing and the 10 mm per mV height scale
     * both build on it.
     */
    private val mm = resources.displayMetrics.xdpi / 25.4f
    private var points = FloatArray(0)
    private var next = 0
    private var count = 0
    private val grid = Paint().apply { color = Color.parseColor("#FADADD") }
    private val bigGrid = Paint().apply { color = Color.parseColor("#F4A6AE") }
    private val trace = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        strokeWidth = 1.5f * resources.displayMetrics.density
    }

    @Synchronized
    fun setBuffer(buffer: FloatArray) {
        for (v in buffer) {
            if (points.isEmpty()) return
            points[next] = v
            next = (next + 1) % points.size
            count = minOf(count + 1, points.size)
        }
        postInvalidate()
    }

    @Synchronized
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Holds as many samples as the width shows. At 10 px/mm and 1000 px wide, that is 1000 /
        // 250 = 4 s, and 4 × 200 = 800 samples. Until the first size, the array is empty, so
        // setBuffer drops its input and does not redraw.
        points = FloatArray(maxOf(1, (w / (25 * mm) * RATE).toInt()))
        next = 0
        count = 0
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var i = 0
        while (i * mm <= width) {
            canvas.drawLine(i * mm, 0f, i * mm, height.toFloat(), if (i % 5 == 0) bigGrid else grid)
            i++
        }
        i = 0
        while (i * mm <= height) {
            canvas.drawLine(0f, i * mm, width.toFloat(), i * mm, if (i % 5 == 0) bigGrid else grid)
            i++
        }
        // Horizontal pixels per sample. For 1000 px and 800 samples this is 1.25 px, which is the
        // 250 px/s paper speed divided by 200 samples/s.
        val step = width.toFloat() / points.size
        val mid = height / 2f
        val gap = RATE / 10
        for (k in 1 until count) {
            // next is both the oldest sample and the next slot to write. Segments ending within
            // RATE / 10 = 20 samples (0.1 s) after it are skipped, which leaves the gap and drops
            // the join from the newest sample back to the oldest.
            if ((k - next + points.size) % points.size < gap) continue
            canvas.drawLine((k - 1) * step, mid - points[k - 1] * 10 * mm, k * step, mid - points[k] * 10 * mm, trace)
        }
    }

    companion object {
        const val RATE = 200
    }
}
