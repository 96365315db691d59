/*
 * Non-paging view contract whose single callback delivers loaded chart data as a generic result
 * model.
 */
package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IUserKpiView extends IBaseView {

    /**
     * 服务KPI图表数据
     */
    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);


}
