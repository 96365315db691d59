package com.dalriza.base.activity;

/**
 * Contract a view model uses to drive its screen: page states (content, loading, empty, failure)
 * plus a modal progress dialog.
 */
public interface IBaseView {

    /**
     * Show content contents
     */
    void showContent();

    /**
     * Show loading
     */
    void showLoading();

    /**
     * Show no data
     *
     */
    void showEmpty();

    /**
     * Show failure
     */
    void showFailure(String errMsg);

    /***
     * Show progress box
     *
     */
    void startDialogLoading();

    /**
     * Show dialog progress with text description
     */
    void startDialogTextLoading(String textMsg);

    /**
     * Stop the progress box
     */
    void stopDialogLoading();

}
