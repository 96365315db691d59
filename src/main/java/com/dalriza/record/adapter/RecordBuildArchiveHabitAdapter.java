/*
 * Drives the living-habits page of the archive form as a RecyclerView of field rows. The
 * constructor registers a provider for each of the eight habit fields and two clickable child view
 * ids. getItemType turns each bean's class into one of the eight constants, so
 * BaseProviderMultiAdapter can hand the row to the provider whose item view type equals it. Row
 * order follows the data list the caller supplies.
 */
package com.dalriza.record.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.provider.habit.RecordFilingAdjustMentalityProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingComplianceProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingDayDrinkProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingDayFoodProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingDaySaltProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingDaySmokingProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingMintureMovementProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingWeekMovementProvider;
import com.dalriza.record.bean.RecordFilingAdjustMentalityItemBean;
import com.dalriza.record.bean.RecordFilingComplianceItemBean;
import com.dalriza.record.bean.RecordFilingDayDrinkItemBean;
import com.dalriza.record.bean.RecordFilingDayFoodItemBean;
import com.dalriza.record.bean.RecordFilingDaySaltItemBean;
import com.dalriza.record.bean.RecordFilingDaySmokingItemBean;
import com.dalriza.record.bean.RecordFilingMintureMovementItemBean;
import com.dalriza.record.bean.RecordFilingWeekMovementItemBean;

import java.util.List;

/**
 * 创建档案供的数据列表
 */
public class RecordBuildArchiveHabitAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * These run 1 to 8, overlapping the base-information adapter's numbers. The overlap is
     * harmless because each adapter constructs its own provider set, but within this class every
     * value must stay distinct and match its provider.
     */
    public static final int RECORD_FILING_DAY_DRINK = 1;//每日饮酒量
    public static final int RECORD_FILING_DAY_SMOKING = 2;//每日吸烟量
    public static final int RECORD_FILING_WEEK_MOVEMENT = 3;//每周运动情况
    public static final int RECORD_FILING_MINTURE_MOVEMENT = 4;//每次运动时间
    public static final int RECORD_FILING_DAY_FOOD = 5;//每日主食量
    public static final int RECORD_FILING_DAY_SALT = 6;//每日摄盐量
    public static final int RECORD_FILING_ADJUST_MENTALITY= 7;//心态调整
    public static final int RECORD_FILING_COMPLIANCE = 8;//服药依从性


    public RecordBuildArchiveHabitAdapter() {
        super();
        addItemProvider(new RecordFilingDayDrinkProvider());
        addItemProvider(new RecordFilingDaySmokingProvider());
        addItemProvider(new RecordFilingWeekMovementProvider());
        addItemProvider(new RecordFilingMintureMovementProvider());
        addItemProvider(new RecordFilingDayFoodProvider());
        addItemProvider(new RecordFilingDaySaltProvider());
        addItemProvider(new RecordFilingAdjustMentalityProvider());
        addItemProvider(new RecordFilingComplianceProvider());
        // Only these two ids, from the compliance and mentality rows, forward clicks to an
        // item-child click listener. No child view id from the other six habit rows is registered
        // here.
        addChildClickViewIds(R.id.record_provider_rl_compliance,R.id.record_provider_rl_adjustMentality);
    }

    /**
     * Checks the bean class at the position in declaration order and returns the matching
     * constant; for example, a RecordFilingDaySaltItemBean returns 6. A null entry or an unlisted
     * class falls through to -1, which is outside the 1 to 8 range used above.
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        if (data.get(position) instanceof RecordFilingDayDrinkItemBean) {
            return RECORD_FILING_DAY_DRINK;
        }
        if (data.get(position) instanceof RecordFilingDaySmokingItemBean) {
            return RECORD_FILING_DAY_SMOKING;
        }
        if (data.get(position) instanceof RecordFilingWeekMovementItemBean) {
            return RECORD_FILING_WEEK_MOVEMENT;
        }
        if (data.get(position) instanceof RecordFilingMintureMovementItemBean) {
            return RECORD_FILING_MINTURE_MOVEMENT;
        }
        if (data.get(position) instanceof RecordFilingDayFoodItemBean) {
            return RECORD_FILING_DAY_FOOD;
        }
        if (data.get(position) instanceof RecordFilingDaySaltItemBean) {
            return RECORD_FILING_DAY_SALT;
        }
        if (data.get(position) instanceof RecordFilingAdjustMentalityItemBean) {
            return RECORD_FILING_ADJUST_MENTALITY;
        }
        if (data.get(position) instanceof RecordFilingComplianceItemBean) {
            return RECORD_FILING_COMPLIANCE;
        }

        return -1;
    }
}
