/*
 * Binds each GuideBean to one banner page of the zhpan bannerview library. It shows the bean's
 * drawable resource and fades it in over 1.5 seconds.
 */
package com.dalriza.main.viewholder

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView

import com.dalriza.main.R
import com.dalriza.main.bean.GuideBean
import com.zhpan.bannerview.holder.ViewHolder

class GuideViewHolder: ViewHolder<GuideBean>{
    override fun getLayoutId(): Int {
        return R.layout.main_item_guide
    }

    /**
     * Reading this before setOnSubViewClickListener runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnSubViewClickListener : OnSubviewClickListener

    /**
     * Nothing happens when itemView is null, but data must be non-null or the !! throws
     * NullPointerException.
     */
    override fun onBind(itemView: View?, data: GuideBean?, position: Int, size: Int) {
        itemView?.let {
            val image = itemView.findViewById<ImageView>(R.id.mian_item_guide_iv_banner)
            image.setImageResource(data!!.imageRes)

            // The alpha runs from 0 to 1 on each bind, so a page that is bound again fades in
            // again.
            val ad = ObjectAnimator.ofFloat(image,
                "alpha",
                0f,
                1f)
            ad.setDuration(1500)
            ad.start()
        }
    }


    public fun setOnSubViewClickListener(subviewClickListener : OnSubviewClickListener){
        mOnSubViewClickListener = subviewClickListener
    }

    public interface OnSubviewClickListener{
        fun onViewClick(view: View, position: Int)
    }
}
