/*
 * Feeds one list of mixed follow-up behavior rows to a RecyclerView, choosing each row's provider
 * from the runtime class of its item. The constructor registers fifteen item providers, and
 * getItemType maps each bean class to one of fifteen int constants. The BaseProviderMultiAdapter
 * base then uses that int to find the provider that creates and binds the row. The constants, the
 * instanceof branches and the registered providers have to agree: a new bean class needs a
 * constant, a branch in getItemType and a provider added in the constructor.
 */
package com.galnelor.follow.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.galnelor.follow.adapter.behavior.FollowAdjustMentalityProvider;
import com.galnelor.follow.adapter.behavior.FollowComplianceProvider;
import com.galnelor.follow.adapter.behavior.FollowDayDrinkAdviceProvider;
import com.galnelor.follow.adapter.behavior.FollowDayDrinkProvider;
import com.galnelor.follow.adapter.behavior.FollowDayFoodAdviceProvider;
import com.galnelor.follow.adapter.behavior.FollowDayFoodProvider;
import com.galnelor.follow.adapter.behavior.FollowDaySaltAdviceProvider;
import com.galnelor.follow.adapter.behavior.FollowDaySaltProvider;
import com.galnelor.follow.adapter.behavior.FollowDaySmokingAdviceProvider;
import com.galnelor.follow.adapter.behavior.FollowDaySmokingProvider;
import com.galnelor.follow.adapter.behavior.FollowMintureMovementProvider;
import com.galnelor.follow.adapter.behavior.FollowRemarkProvider;
import com.galnelor.follow.adapter.behavior.FollowThisKindsProvider;
import com.galnelor.follow.adapter.behavior.FollowUserStatusProvider;
import com.galnelor.follow.adapter.behavior.FollowWeekMovementProvider;
import com.galnelor.follow.bean.FollowAdjustMentalityItemBean;
import com.galnelor.follow.bean.FollowComplianceItemBean;
import com.galnelor.follow.bean.FollowRemarkItemBean;
import com.galnelor.follow.bean.FollowThisKindsItemBean;
import com.galnelor.follow.bean.FollowUserStatusItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDayDrinkAdviceItemBean;
import com.dalriza.record.bean.FollowDayDrinkItemBean;
import com.dalriza.record.bean.FollowDayFoodAdviceItemBean;
import com.dalriza.record.bean.FollowDayFoodItemBean;
import com.dalriza.record.bean.FollowDaySaltAdviceItemBean;
import com.dalriza.record.bean.FollowDaySaltItemBean;
import com.dalriza.record.bean.FollowDaySmokingAdviceItemBean;
import com.dalriza.record.bean.FollowDaySmokingItemBean;
import com.dalriza.record.bean.FollowMintureMovementItemBean;
import com.dalriza.record.bean.FollowWeekMovementItemBean;

import java.util.List;

/**
 * The element type is BaseCustomViewModel, so every bean in the list must extend it; which
 * subclass an item is decides how its row is drawn.
 */
public class FollowBehaviorAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {


    /**
     * Smoking rows come in a pair: 1 for the daily record bean and 2 for its advice bean. The same
     * record-then-advice numbering repeats for drink (3, 4), food (7, 8) and salt (9, 10).
     */
    public static final int FOLLOW_DAY_SMOKING = 1;
    public static final int FOLLOW_DAY_SMOKING_ADVICE = 2;

    public static final int FOLLOW_DAY_DRINK = 3;
    public static final int FOLLOW_DAY_DRINK_ADVICE = 4;


    /**
     * Values 5 and 6 are returned for FollowWeekMovementItemBean and
     * FollowMintureMovementItemBean.
     */
    public static final int FOLLOW_WEEK_MOVEMENT = 5;
    public static final int FOLLOW_MINTURE_MOVEMENT = 6;

    public static final int FOLLOW_DAY_FOOD = 7;
    public static final int FOLLOW_DAY_FOOD_ADVICE = 8;

    public static final int FOLLOW_DAY_SALT = 9;
    public static final int FOLLOW_DAY_SALT_ADVICE = 10;

    //心态调整
    public static final int FOLLOW_ADJUST_MENTALITY = 11;
    //依从性
    public static final int FOLLOW_COMPLIANCE = 12;
    //此类
    public static final int FOLLOW_THIS_KINDS = 13;
    //患者状态
    public static final int FOLLOW_USER_STATUS = 14;
    /**
     * Values run from 1 to 15 with no gaps or repeats. Each value must stay unique so that each
     * bean class resolves to its own provider.
     */
    public static final int FOLLOW_REMARK = 15;


    /**
     * Registers one provider per constant, grouped the same way as the constants. A new row type
     * needs its provider added here as well as a branch in getItemType.
     */
    public FollowBehaviorAdapter() {
        addItemProvider(new FollowDaySmokingProvider());
        addItemProvider(new FollowDaySmokingAdviceProvider());

        addItemProvider(new FollowDayDrinkProvider());
        addItemProvider(new FollowDayDrinkAdviceProvider());

        addItemProvider(new FollowWeekMovementProvider());
        addItemProvider(new FollowMintureMovementProvider());

        addItemProvider(new FollowDayFoodProvider());
        addItemProvider(new FollowDayFoodAdviceProvider());

        addItemProvider(new FollowDaySaltProvider());
        addItemProvider(new FollowDaySaltAdviceProvider());

        //心态调整
        addItemProvider(new FollowAdjustMentalityProvider());
        //依从性
        addItemProvider(new FollowComplianceProvider());
        //此类
        addItemProvider(new FollowThisKindsProvider());
        //患者状态
        addItemProvider(new FollowUserStatusProvider());
        //备注
        addItemProvider(new FollowRemarkProvider());
    }

    /**
     * Tests the item at position against each bean class in turn and returns on the first match.
     * If one bean class ever extended another, the earlier branch would win. Example: for a plain
     * FollowDaySaltItemBean the salt branch returns 9.
     */
    @Override
    protected int getItemType(@NonNull List<? extends BaseCustomViewModel> list, int position) {
        // The item is fetched again by list.get(position) in every branch. position must lie
        // inside the list, as the base adapter supplies it.
        if (list.get(position) instanceof FollowDaySmokingItemBean) {
            return FOLLOW_DAY_SMOKING;
        }
        if (list.get(position) instanceof FollowDaySmokingAdviceItemBean) {
            return FOLLOW_DAY_SMOKING_ADVICE;
        }
        if (list.get(position) instanceof FollowDayDrinkItemBean) {
            return FOLLOW_DAY_DRINK;
        }
        if (list.get(position) instanceof FollowDayDrinkAdviceItemBean) {
            return FOLLOW_DAY_DRINK_ADVICE;
        }
        if (list.get(position) instanceof FollowWeekMovementItemBean) {
            return FOLLOW_WEEK_MOVEMENT;
        }
        if (list.get(position) instanceof FollowMintureMovementItemBean) {
            return FOLLOW_MINTURE_MOVEMENT;
        }
        if (list.get(position) instanceof FollowDayFoodItemBean) {
            return FOLLOW_DAY_FOOD;
        }
        if (list.get(position) instanceof FollowDayFoodAdviceItemBean) {
            return FOLLOW_DAY_FOOD_ADVICE;
        }
        if (list.get(position) instanceof FollowDaySaltItemBean) {
            return FOLLOW_DAY_SALT;
        }
        if (list.get(position) instanceof FollowDaySaltAdviceItemBean) {
            return FOLLOW_DAY_SALT_ADVICE;
        }

        //心态调整
        if (list.get(position) instanceof FollowAdjustMentalityItemBean) {
            return FOLLOW_ADJUST_MENTALITY;
        }
        //依从性
        if (list.get(position) instanceof FollowComplianceItemBean) {
            return FOLLOW_COMPLIANCE;
        }
        //此类
        if (list.get(position) instanceof FollowThisKindsItemBean) {
            return FOLLOW_THIS_KINDS;
        }
        //患者状态
        if (list.get(position) instanceof FollowUserStatusItemBean) {
            return FOLLOW_USER_STATUS;
        }
        //备注
        if (list.get(position) instanceof FollowRemarkItemBean) {
            return FOLLOW_REMARK;
        }

        // -1 equals none of the constants above. Any item of an unlisted class, and a null item
        // (instanceof is false for null), falls through to it.
        return -1;
    }
}
