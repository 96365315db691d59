/*
 * Paging view contract for the about-us screen; it adds no methods.
 */
package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBasePagingView;

public interface IAboutUsView extends IBasePagingView {

}
