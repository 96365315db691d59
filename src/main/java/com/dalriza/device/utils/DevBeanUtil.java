/*
 * Orders device entries for display by grouping them on their status string, with the group order
 * chosen by a flag. Entries are first sorted by index in descending order. Because the sort is
 * stable, that order is kept inside each group.
 */
package com.dalriza.device.utils;

import android.text.TextUtils;

import com.dalriza.base.type.DeviceStatement;
import com.dalriza.device.bean.DevBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DevBeanUtil {

    /**
     * Sorts the caller's list in place before grouping, so the order of the list passed in changes
     * as a side effect.
     */
    public static List<DevBean> sortEcgState(List<DevBean> devBeans, boolean isCollectTop) {
        Collections.sort(devBeans, new Comparator<DevBean>() {
            @Override
            public int compare(DevBean o1, DevBean o2) {
                return o2.getIndex() - o1.getIndex();
            }
        });
        List<DevBean> collections = new ArrayList<>();
        List<DevBean> waitingForUploadingResults = new ArrayList<>();
        List<DevBean> waiting = new ArrayList<>();
        for (int i = 0; i < devBeans.size(); i++) {
            DevBean devBean = devBeans.get(i);
            // An empty or null status counts as idle. A status that matches none of the three
            // known values falls through every branch and is left out of the result.
            if (TextUtils.isEmpty(devBean.getDeviceStatus())) {
                waiting.add(devBean);
                continue;
            }
            //collections
            else if (devBean.getDeviceStatus().equals(DeviceStatement.DEVICE_COLLECT.getIndex())) {
                collections.add(devBean);
                continue;
            }
            //waiting for uploading results
            else if (devBean.getDeviceStatus().equals(DeviceStatement.DEVICE_EXPORT.getIndex())) {
                waitingForUploadingResults.add(devBean);
                continue;
            }
            //waiting
            else if (devBean.getDeviceStatus().equals(DeviceStatement.DEVICE_IDLE.getIndex())) {
                waiting.add(devBean);
                continue;
            }
        }
        List<DevBean> result = new ArrayList<>();
        // With isCollectTop the order is export, then collect, then idle; otherwise it is idle,
        // then export, then collect.
        if (isCollectTop) {
            waitingForUploadingResults.addAll(collections);
            waitingForUploadingResults.addAll(waiting);
            result = waitingForUploadingResults;
        } else {
            waiting.addAll(waitingForUploadingResults);
            waiting.addAll(collections);
            result = waiting;
        }
        return result;
    }

}
