/*
 * Picks a health-level icon. It finds the level name's position in a string-array resource and
 * maps positions 0, 1 and 2 to three mipmap images.
 */
package com.dalriza.base.utils;

import android.content.Context;

import com.dalriza.base.R;

/**
 * 描述：    病情等级通用工具类
 */

public class DiseaseLevelUtil {

    /**
     * 返回病情等级图片   ivView.setImageResource(DiseaseLevelUtil.getDiseaseRes(this, level));
     * @param context         上下文对象
     * @param level_name      病情等级名字
     */
    public static int getDiseaseRes(Context context, String level_name) {
        String [] disaseLevel = context.getResources().getStringArray(R.array.base_healthy_statu_methods);
        int select_disease_index = 0;
        // level_name must be non-null. A name that is not found leaves the index at 0 and gets the
        // first icon; only a match at position 3 or later returns 0.
        for (int i = 0; i<disaseLevel.length;i++){
            if (level_name.equals(disaseLevel[i])){
                select_disease_index = i;
                break;
            }
        }
        if (select_disease_index == 0) {// 良好、严重、轻微
            return R.mipmap.base_ic_healthy_level_good;
        } else if (select_disease_index == 1) {
            return R.mipmap.base_ic_healthy_level_serious;
        } else if (select_disease_index == 2) {
            return R.mipmap.base_ic_healthy_level_slight;
        }else {
            return 0;
        }
    }
}
