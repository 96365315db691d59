/*
 * Provides the adapter for ten basic-information rows of a follow-up form, built the same way as
 * the other adapter. The constructor registers one provider per row kind. getItemType maps each
 * bean's class to one of the ten ids declared below, and the library uses that id to choose the
 * provider that creates and binds the row's view.
 */
package com.galnelor.follow.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.galnelor.follow.adapter.baseInfo.FollowAdviceWeightItemProvider;
import com.galnelor.follow.adapter.baseInfo.FollowBmiProvider;
import com.galnelor.follow.adapter.baseInfo.FollowChoiceIdCardProvider;
import com.galnelor.follow.adapter.baseInfo.FollowChoiceUserProvider;
import com.galnelor.follow.adapter.baseInfo.FollowDoctorNameProvider;
import com.galnelor.follow.adapter.baseInfo.FollowHeightItemProvider;
import com.galnelor.follow.adapter.baseInfo.FollowMehtodProvider;
import com.galnelor.follow.adapter.baseInfo.FollowOverTimeProvider;
import com.galnelor.follow.adapter.baseInfo.FollowStartTimeProvider;
import com.galnelor.follow.adapter.baseInfo.FollowWeightItemProvider;
import com.galnelor.follow.bean.FollowAdviseWeightItemBean;
import com.galnelor.follow.bean.FollowBmiItemBean;
import com.galnelor.follow.bean.FollowChoiceUserItemBean;
import com.galnelor.follow.bean.FollowDoctorNameItemBean;
import com.galnelor.follow.bean.FollowHeightItemBean;
import com.galnelor.follow.bean.FollowIdCardItemBean;
import com.galnelor.follow.bean.FollowMethodItemBean;
import com.galnelor.follow.bean.FollowOverTimeItemBean;
import com.galnelor.follow.bean.FollowStartTimeItemBean;
import com.galnelor.follow.bean.FollowWeightItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

import java.util.List;

public class FollowBaseInfoAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {


    /**
     * Ids 1 to 10 overlap the values used in FollowAddHightBloodAdapter. The library resolves an
     * id only against the providers added to the same adapter instance.
     */
    public final static int FOLLOW_DOCTOR_NAME = 1;//服务医生
    public final static int FOLLOW_CHOICE_USER = 2;//选择用户
    public final static int FOLLOW_USER_ID_CARD = 3;//身份证
    public final static int FOLLOW_METHOD = 4;//随访方式
    public final static int FOLLOW_START_TIME = 5;//开始时间
    public final static int FOLLOW_OVER_TIME = 6;//结束时间
    public final static int FOLLOW_WEIGHT = 7;//体重
    public final static int FOLLOW_HEIGHT = 8;//身高
    public final static int FOLLOW_BMI = 9;//BMI
    public final static int FOLLOW_ADVICE_WIEGHT = 10;//建议体重

    /**
     * Ten providers are registered, one per id. The library looks each one up by its itemType, not
     * by the order in which it was added.
     */
    public FollowBaseInfoAdapter() {
        addItemProvider(new FollowDoctorNameProvider());
        addItemProvider(new FollowChoiceUserProvider());
        addItemProvider(new FollowChoiceIdCardProvider());
        addItemProvider(new FollowMehtodProvider());
        addItemProvider(new FollowStartTimeProvider());
        addItemProvider(new FollowOverTimeProvider());
        addItemProvider(new FollowWeightItemProvider());
        addItemProvider(new FollowHeightItemProvider());
        addItemProvider(new FollowBmiProvider());
        addItemProvider(new FollowAdviceWeightItemProvider());
    }


    /**
     * This uses the same first-match instanceof chain. For example, a FollowHeightItemBean fails
     * seven tests and matches the eighth, giving 8. A null item or an unlisted class returns -1,
     * and an index outside the list makes list.get throw.
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> list, int i) {
        if (list.get(i) instanceof FollowDoctorNameItemBean) {
            return FOLLOW_DOCTOR_NAME;
        } else if (list.get(i) instanceof FollowChoiceUserItemBean) {
            return FOLLOW_CHOICE_USER;
        } else if (list.get(i) instanceof FollowIdCardItemBean) {
            return FOLLOW_USER_ID_CARD;
        } else if (list.get(i) instanceof FollowMethodItemBean) {
            // The bean FollowMethodItemBean and the provider FollowMehtodProvider are spelled
            // differently and are tied only by the id 4.
            return FOLLOW_METHOD;
        } else if (list.get(i) instanceof FollowStartTimeItemBean) {
            return FOLLOW_START_TIME;
        } else if (list.get(i) instanceof FollowOverTimeItemBean) {
            return FOLLOW_OVER_TIME;
        } else if (list.get(i) instanceof FollowWeightItemBean) {
            return FOLLOW_WEIGHT;
        } else if (list.get(i) instanceof FollowHeightItemBean) {
            return FOLLOW_HEIGHT;
        } else if (list.get(i) instanceof FollowBmiItemBean) {
            return FOLLOW_BMI;
        } else if (list.get(i) instanceof FollowAdviseWeightItemBean) {
            // FollowAdviseWeightItemBean, FollowAdviceWeightItemProvider and FOLLOW_ADVICE_WIEGHT
            // are all spelled differently. When tracing this row, follow the id 10.
            return FOLLOW_ADVICE_WIEGHT;
        }
        return -1;
    }
}
