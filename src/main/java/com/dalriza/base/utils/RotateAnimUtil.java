/*
 * Turns an arrow image half a turn about its centre over 300 ms, going from 0 to 180 degrees when
 * not selected and from 180 to 360 when selected, so alternating calls swing it away and then
 * back.
 */
package com.dalriza.base.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateAnimUtil {

    /**
     * 图片旋转动画
     *
     * @param imageArr 旋转的图标
     * @param selected 旋转方向
     */
    public static void rotateArrow(ImageView imageArr, boolean selected) {
        // The pivot is in pixels relative to the view, so before layout, when width and height are
        // still 0, it turns about the top-left corner.
        float pivotX = imageArr.getWidth() / 2f;
        float pivotY = imageArr.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 0f;
        if (selected) {
            fromDegrees = 180f;
            toDegrees = 360f;
        } else {
            fromDegrees = 0f;
            toDegrees = 180f;
        }
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        rotate.setDuration(300);
        // Keeps the final angle once the animation ends; without it the view would snap back to
        // its unrotated state.
        rotate.setFillAfter(true);
        imageArr.startAnimation(rotate);
    }
}
