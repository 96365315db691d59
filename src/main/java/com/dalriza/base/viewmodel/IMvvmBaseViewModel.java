package com.dalriza.base.viewmodel;

/**
 * What a screen needs from its view model: attach itself as the page view, and detach when it goes
 * away.
 *
 * @param <V> the page view the view model drives
 */
public interface IMvvmBaseViewModel<V> {

    void attachUi(V view);

    /**
     * The attached page view, or null once it is detached or collected.
     */
    V getPageView();

    boolean isUiAttach();

    void detachUi();
}
