package com.evmelor.ecg.sdk.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

/**
 * An image that keeps moving while work goes on: its frames when it shows an AnimationDrawable, otherwise a
 * turn around its centre.
 */
class AnimImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ImageView(context, attrs, defStyle) {

    fun startAnim() {
        val frames = drawable as? AnimationDrawable
        if (frames != null) {
            frames.start()
            return
        }
        startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1200
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        })
    }
}
