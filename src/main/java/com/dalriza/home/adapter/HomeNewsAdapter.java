/*
 * Drives the mixed home news list. Each item is mapped to a view type number by its class, and the
 * provider registered with the same number draws it. Three providers are registered: the plan
 * function grid, the news title and the news card.
 */
package com.dalriza.home.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.home.adapter.provider.HomeNewsCardProvider;
import com.dalriza.home.adapter.provider.HomeNewsTitleProvider;
import com.dalriza.home.adapter.provider.HomeWorkFunctionProvider;
import com.dalriza.home.bean.HomeNewsBean;
import com.dalriza.home.bean.HomeNewsTitleBean;
import com.dalriza.home.bean.HomeWorkFunctionBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Description : 首页-资讯多条目适配器
 **/
public class HomeNewsAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public HomeNewsAdapter() {
        addItemProvider(new HomeWorkFunctionProvider());
        addItemProvider(new HomeNewsTitleProvider());
        addItemProvider(new HomeNewsCardProvider());
    }

    /**
     * These numbers must equal each provider's getItemViewType: 2 for the function bean, 3 for the
     * title, 4 for a news element. Any other class yields -1, which none of the registered
     * providers claims.
     */
    @Override
    protected int getItemType(@NotNull List<? extends BaseCustomViewModel> list, int i) {
        if (list.get(i) instanceof HomeWorkFunctionBean) {
            return 2;
        } else if (list.get(i) instanceof HomeNewsTitleBean) {
            return 3;
        } else if (list.get(i) instanceof HomeNewsBean.NewsElementBean){
            return 4;
        } else {
            return -1;
        }
    }
}
