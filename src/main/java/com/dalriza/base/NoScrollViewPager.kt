/*
 * A ViewPager whose finger swiping can be switched off. While noScroll is true, both touch
 * handlers return false, so the pager neither claims nor consumes drags. Otherwise it behaves like
 * a plain ViewPager.
 */
package com.dalriza.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {

    /**
     * Only the layout-inflation constructor exists, and a null context throws at the !! before the
     * pager is built.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    //true 不可滑动 ，false 可以滑动
    var noScroll: Boolean = true

    //是否可以触摸滑动
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (noScroll) {
          false
        } else {
            super.onTouchEvent(ev)
        }
    }

    //是否可以拦截触摸滑动
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false lets touches pass to child views instead of the pager taking over the
        // drag.
        return if (noScroll) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

}
