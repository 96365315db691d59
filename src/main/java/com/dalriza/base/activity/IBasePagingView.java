package com.dalriza.base.activity;

/**
 * Adds the two outcomes of a load-more request on a paged list to the base view states.
 */
public interface IBasePagingView extends IBaseView {

    /**
     * Load the data false to display the error interface，
     *
     * @param errMsg
     */
    void onLoadMoreFailure(String errMsg);

    /**
     *  Load more no data
     */
    void onLoadMoreEmpty();
}
