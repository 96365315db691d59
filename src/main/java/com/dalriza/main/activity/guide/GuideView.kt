package com.dalriza.main.activity.guide

import com.dalriza.base.activity.IBasePagingView

class GuideView : IBasePagingView {
    override fun showContent() {
        TODO("Not yet implemented")
    }

    override fun startDialogLoading() {
        TODO("Not yet implemented")
    }

    override fun startDialogTextLoading(hint: String) {
        TODO("Not yet implemented")
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun showEmpty() {
        TODO("Not yet implemented")
    }

    override fun showFailure(message: String) {
        TODO("Not yet implemented")
    }

    override fun onLoadMoreFailure(message: String) {
        TODO("Not yet implemented")
    }

    override fun onLoadMoreEmpty() {
        TODO("Not yet implemented")
    }

    override fun stopDialogLoading() {
        TODO("Not yet implemented")
    }
}
