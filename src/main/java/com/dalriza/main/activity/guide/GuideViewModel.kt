package com.dalriza.main.activity.guide

import com.dalriza.base.viewmodel.IMvvmBaseViewModel

/**
 * Each member throws NotImplementedError; GuideActivity.getViewModel returns null instead.
 */
class GuideViewModel: IMvvmBaseViewModel<GuideView> {
    override fun attachUi(view: GuideView) {
        TODO("Not yet implemented")
    }

    override fun getPageView(): GuideView {
        TODO("Not yet implemented")
    }

    override fun isUiAttach(): Boolean {
        TODO("Not yet implemented")
    }

    override fun detachUi() {
        TODO("Not yet implemented")
    }

}
