/*
 * Sizes an ImageView so its measured height equals its measured width times ratio, which the
 * content description replaces with height over width when set.
 */
package com.evmelor.sdk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

/**
 * 按给定比例缩放显示的ImageView
 */
class XImageView(context: Context, attrs: AttributeSet) : ImageView(context, attrs) {
    var ratio: Float = 0.58666664f

    init {
        // contentDescription 形如 "宽-高"
        if (null != contentDescription) {
            val conArr = contentDescription.toString().split("-".toRegex())

            val base = conArr[0].toInt()
            // For "16-9" the ratio becomes 9/16 = 0.5625.
            ratio = conArr[1].toInt() * 1.0f / base
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio != 0.0f) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            // The height spec is ignored, so width 300 at ratio 0.5625 gives 168.75, truncated to
            // 168.
            val height = (width * ratio).toInt()
            setMeasuredDimension(width, height)
        } else {
            // A zero ratio falls back to ImageView's normal measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        }
    }

}
