/*
 * Decodes a blood-pressure reading from a raw BLE byte array into a DeviceInspectResultBean. Both
 * parsers render the bytes as a hex string with HexUtil and need at least 30 characters. They then
 * read bytes 4, 5 and 6 as systolic, diastolic and pulse, each as an unsigned value from 0 to 255.
 * isRelaxValid applies the same length test on its own, so a caller can check a packet before
 * parsing it.
 */
package com.dalriza.device.utils;

import com.clj.fastble.utils.HexUtil;
import com.dalriza.device.bean.DeviceInspectResultBean;
import com.orhanobut.logger.Logger;

public class BleParaseUtil {
    /**
     * Builds a new bean on each call. Its result is set only when the input is long enough and all
     * three values parse, so callers must check for a missing result.
     */
    public static DeviceInspectResultBean HexConverToString(byte[] hexStr) {
        DeviceInspectResultBean deviceInspectResultBean = new DeviceInspectResultBean();
        String strings = HexUtil.formatHexString(hexStr);
        // Each byte becomes two hex characters, so 30 characters means 15 bytes. Shorter input
        // returns the bean with no result before any substring is read.
        if (strings.length() < 30) {
            return deviceInspectResultBean;
        }
        try {
            // The pairs at 8–10, 10–12 and 12–14 are bytes 4, 5 and 6. These first reads only feed
            // the log lines below.
            int high_press = Integer.parseInt(strings.substring(8, 10), 16);
            int high_low = Integer.parseInt(strings.substring(10, 12), 16);
            int xljs = Integer.parseInt(strings.substring(12, 14), 16);
            Logger.i("high_press:" + high_press);
            Logger.i("high_low:" + high_low);
            Logger.i("heart:" + xljs);

            // For example, bytes 4 to 6 of 0x78, 0x50 and 0x48 give the substrings "78", "50" and
            // "48". These parse to 120, 80 and 72 and are stored as the strings "120", "80" and
            // "72".
            int highPress = Integer.parseInt(strings.substring(8, 10), 16);
            int lowPress = Integer.parseInt(strings.substring(10, 12), 16);
            int heart = Integer.parseInt(strings.substring(12, 14), 16);
            DeviceInspectResultBean.Result result = new DeviceInspectResultBean.Result();
            DeviceInspectResultBean.BloodMeasureHigh bloodMeasureHigh = new DeviceInspectResultBean.BloodMeasureHigh();
            DeviceInspectResultBean.BloodMeasureLow bloodMeasureLow = new DeviceInspectResultBean.BloodMeasureLow();
            DeviceInspectResultBean.P pulse = new DeviceInspectResultBean.P();
            bloodMeasureHigh.setValue(String.valueOf(highPress));
            bloodMeasureLow.setValue(String.valueOf(lowPress));
            pulse.setValue(String.valueOf(heart));
            result.setBloodMeasureHigh(bloodMeasureHigh);
            result.setBloodMeasureLow(bloodMeasureLow);
            result.setP(pulse);
            deviceInspectResultBean.setResult(result);
        } catch (Exception e) {
        }
        // Any exception inside the try is swallowed, so a failed parse returns the bean without a
        // result, the same as short input.
        return deviceInspectResultBean;
    }


    /**
     * Uses the same length check and the same bytes as HexConverToString: systolic, diastolic and
     * pulse are bytes 4, 5 and 6.
     */
    public static DeviceInspectResultBean AojHexConverToString(byte[] hexStr) {
        DeviceInspectResultBean deviceInspectResultBean = new DeviceInspectResultBean();
        String strings = HexUtil.formatHexString(hexStr);
        if (strings.length() < 30) {
            return deviceInspectResultBean;
        }
        try {
            int high_press = Integer.parseInt(strings.substring(8, 10), 16);
            int high_low = Integer.parseInt(strings.substring(10, 12), 16);
            int xljs = Integer.parseInt(strings.substring(12, 14), 16);
            Logger.i("high_press:" + high_press);
            Logger.i("high_low:" + high_low);
            Logger.i("heart:" + xljs);

            int highPress = Integer.parseInt(strings.substring(8, 10), 16);
            int lowPress = Integer.parseInt(strings.substring(10, 12), 16);
            int heart = Integer.parseInt(strings.substring(12, 14), 16);
            DeviceInspectResultBean.Result result = new DeviceInspectResultBean.Result();
            DeviceInspectResultBean.BloodMeasureHigh bloodMeasureHigh = new DeviceInspectResultBean.BloodMeasureHigh();
            DeviceInspectResultBean.BloodMeasureLow bloodMeasureLow = new DeviceInspectResultBean.BloodMeasureLow();
            DeviceInspectResultBean.P pulse = new DeviceInspectResultBean.P();
            bloodMeasureHigh.setValue(String.valueOf(highPress));
            bloodMeasureLow.setValue(String.valueOf(lowPress));
            pulse.setValue(String.valueOf(heart));
            result.setBloodMeasureHigh(bloodMeasureHigh);
            result.setBloodMeasureLow(bloodMeasureLow);
            result.setP(pulse);
            // The result is attached only after all three values have parsed, so the bean never
            // holds a partly filled result.
            deviceInspectResultBean.setResult(result);
        } catch (Exception e) {
        }
        return deviceInspectResultBean;
    }

    /**
     * Checks length only: it returns true for 15 or more bytes, the point where both parsers stop
     * returning early. The byte contents are not examined.
     */
    public static boolean isRelaxValid(byte[] hexStr) {
        String strings = HexUtil.formatHexString(hexStr);
        if (strings.length() < 30) {
            return false;
        }
        return true;
    }

}
