/*
 * Shows a non-looping, swipe-through intro of four pages, each with an image, a title and a detail
 * text, and then leads on to MainActivity. onCreate runs initData, which stores "isFirst" as false
 * in MMKV and fills three parallel lists from resources. It then runs initWidget, which builds the
 * pager from those lists and shows page 0. Each page selection calls updateUI, which swaps the two
 * texts, replays their slide-and-fade animation and shows the start image only on the last page.
 * skipMain moves on to MainActivity and closes this screen.
 */
package com.dalriza.main.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.dalriza.base.activity.MvvmBaseActivity
import com.dalriza.base.storage.MmkvHelper
import com.dalriza.base.viewmodel.IMvvmBaseViewModel
import com.dalriza.main.R
import com.dalriza.main.activity.guide.GuideViewModel
import com.dalriza.main.bean.GuideBean
import com.dalriza.main.databinding.MainActivityGuideBinding
import com.dalriza.main.viewholder.GuideViewHolder
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.adapter.OnPageChangeListenerAdapter
import com.zhpan.bannerview.holder.HolderCreator
import java.util.Random

/**
 * 引导页
 */
class GuideActivity : MvvmBaseActivity<MainActivityGuideBinding, IMvvmBaseViewModel<*>>(),
    HolderCreator<GuideViewHolder> {

    /**
     * Drawable ids, titles and detail texts form parallel lists indexed by page position; getDatas
     * and updateUI both need describeList and describeDetail to hold at least as many entries as
     * mDrawableList.
     */
    private val mDrawableList: MutableList<Int> = ArrayList()
    private val describeList: MutableList<String> = ArrayList()
    private val describeDetail: MutableList<String> = ArrayList()

    /**
     * Assigned in initWidget; updateUI reads its list, so updateUI must not run before that
     * assignment.
     */
    private lateinit var main_guide_vpDescribe: BannerViewPager<GuideBean, GuideViewHolder>

    //滑动效果
    private val transforms = intArrayOf(0, 8, 4, 2, 16, 32)

    /**
     * Builds one GuideBean per drawable, pairing entry i of each parallel list; the page count
     * comes from mDrawableList alone, so a shorter string array throws IndexOutOfBoundsException.
     */
    private fun getDatas(): List<GuideBean> {
        val guideBeanList: MutableList<GuideBean> = ArrayList()
        for (i in mDrawableList.indices) {
            val guideBean = GuideBean()
            guideBean.imageDescription = describeList[i]
            guideBean.imageRes = mDrawableList[i]
            guideBean.imageDescriptionDetail = describeDetail[i]
            guideBeanList.add(guideBean)
        }
        return guideBeanList
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_guide
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.app_navigation_bar_color)
            .init()
    }

    /**
     * Returning null leaves this screen without a view model.
     */
    override fun getViewModel(): GuideViewModel? {
        return null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initData must come first, because initWidget reads the lists it fills when it creates
        // the pager.
        initData()
        initWidget()
    }

    private fun initWidget() {
        main_guide_vpDescribe = viewDataBinding.root.findViewById(R.id.mian_guide_vpDescribe)
        // Pages neither advance on their own nor wrap around; nextInt(6) yields an index from 0 to
        // 5, so one of the six styles in transforms is picked at random each time the screen is
        // created.
        main_guide_vpDescribe.setAutoPlay(false)
            .setCanLoop(false)
            .setPageTransformerStyle(transforms[Random().nextInt(6)])
            .setScrollDuration(ANIMATION_DURATION)
            .setIndicatorMargin(
                0, 0, 0,
                resources.getDimension(R.dimen.item_pspace120).toInt()
            )
            .setIndicatorGap(resources.getDimension(R.dimen.item_pspace10).toInt())
            .setIndicatorStyle(0)
            .setIndicatorColor(
                ContextCompat.getColor(
                    this@GuideActivity, R.color.color_999
                ), ContextCompat.getColor(
                    this@GuideActivity, R.color.app_theme
                )
            )
            .setIndicatorSlideMode(2)
            .setIndicatorRadius(
                resources.getDimension(R.dimen.item_pspace5).toInt(),
                resources.getDimension(R.dimen.item_pspace5).toInt()
            )
            .setOnPageChangeListener(object : OnPageChangeListenerAdapter() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Every selected page refreshes the texts, their animations and the start
                    // image for that position.
                    updateUI(position)
                }
            })
            .setHolderCreator(this)
            .create(getDatas())

        // Fills and animates the texts for page 0 directly, once the pager is set up.
        updateUI(0)
    }

    /**
     * Both text views start 120 px to the left and fully transparent, then slide into place while
     * fading in over ANIMATION_DURATION; the two sets run side by side.
     */
    private fun updateUI(position: Int) {
        viewDataBinding.mainGuideTvDescribe.text = describeList[position]
        viewDataBinding.mainGuideTvContent.text = describeDetail[position]
        // 滑动动画效果
        var animator: ObjectAnimator = ObjectAnimator.ofFloat(
            viewDataBinding.mainGuideTvDescribe, "translationX", -120f, 0f
        )
        animator.duration = ANIMATION_DURATION.toLong()
        animator.interpolator = DecelerateInterpolator()
        //渐变动画效果
        val alphaAnimator = ObjectAnimator.ofFloat(viewDataBinding.mainGuideTvDescribe, "alpha", 0f, 1f)
        alphaAnimator.setDuration(ANIMATION_DURATION.toLong())
        //组合动画（可同时进行）
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator, alphaAnimator)
        animatorSet.start()

        // 滑动动画效果
        animator = ObjectAnimator.ofFloat(viewDataBinding.mainGuideTvContent, "translationX", -120f, 0f)
        animator.duration = ANIMATION_DURATION.toLong()
        animator.interpolator = DecelerateInterpolator()
        //渐变动画效果
        val alphaAnimator2 = ObjectAnimator.ofFloat(viewDataBinding.mainGuideTvContent, "alpha", 0f, 1f)
        alphaAnimator2.setDuration(ANIMATION_DURATION.toLong())
        //组合动画（可同时进行）
        val animatorSet2 = AnimatorSet()
        animatorSet2.playTogether(animator, alphaAnimator2)
        animatorSet2.start()
        // With four pages the last position is 3; the start image fades in only when that position
        // is reached while the image is hidden, and every other case sets it to GONE.
        if (position == main_guide_vpDescribe.list.size - 1
            && findViewById<ImageView>(R.id.main_guide_iv_start)?.visibility == View.GONE
        ) {
            findViewById<ImageView>(R.id.main_guide_iv_start)?.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(
                findViewById<ImageView>(R.id.main_guide_iv_start), "alpha", 0f, 1f
            )
            animator.duration = ANIMATION_DURATION.toLong()
            animator.start()
        } else {
            findViewById<ImageView>(R.id.main_guide_iv_start)?.visibility = View.GONE
        }
    }

    private fun initData() {
        // Stores false under "isFirst" as soon as this screen is created, not when it is left.
        MmkvHelper.getInstance().mmkv.encode("isFirst", false)
        for (i in 0..3) {
            // Looks up the mipmaps guide0 to guide3 by name; getIdentifier returns 0 for a missing
            // name, and that 0 is stored as is.
            mDrawableList.add(resources.getIdentifier("guide$i", "mipmap", packageName))
        }
        describeList.addAll(resources.getStringArray(R.array.main_guide_describe))
        describeDetail.addAll(resources.getStringArray(R.array.main_guide_describe_detail))
    }

    /**
     * Reuses the incoming intent, extras included, points it at MainActivity, and finishes so that
     * Back does not return to this screen.
     */
    fun skipMain(view: View) {
        intent.setClass(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Called by the pager to get a holder for its pages; each call makes a new GuideViewHolder.
     */
    override fun createViewHolder(): GuideViewHolder {
        val guideViewHolder = GuideViewHolder()
        guideViewHolder.setOnSubViewClickListener(object : GuideViewHolder.OnSubviewClickListener {
            override fun onViewClick(v: View, position: Int) {
            }
        })
        return guideViewHolder
    }



    override fun onClickRetryButton() {

    }

    override fun initView() {

    }

    companion object {
        /**
         * Milliseconds, shared by the pager scroll and by every text and start-image animation.
         */
        private const val ANIMATION_DURATION = 1300
    }
}
