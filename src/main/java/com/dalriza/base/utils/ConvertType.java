/*
 * Translates fixed English codes for health status and follow-up method into Chinese labels and
 * back. Each call builds two maps, one for each direction. The mode argument picks the map:
 * MODE_CN reads code-to-label, and any other value reads label-to-code.
 */
package com.dalriza.base.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 中英文转换工具类
 */

public class ConvertType {
  public static int MODE_CN = 1;
  public static int MODE_EN = 2;

  public static void followUpMethods(String name) {
    Map<String, String> enModeMap = new HashMap<>();
  }

  /**
   * 中英文转换
   *
   * @param modeName 待转换内容
   * @param mode     类型 1转中文 其它转英文
   */
  public static String convertHealthyMethods(String modeName, int mode) {
    Map<String, String> enModeMap = new HashMap<>();
    Map<String, String> chModeMap = new HashMap<>();
    enModeMap.put("HEALTH", "良好");
    enModeMap.put("SERIOUS", "严重");
    enModeMap.put("SLIGHT", "轻微");
    chModeMap.put("良好", "HEALTH");
    chModeMap.put("严重", "SERIOUS");
    chModeMap.put("轻微", "SLIGHT");
    // An unknown or null key returns null; for example ("SLIGHT", MODE_CN) gives 轻微, and (轻微,
    // MODE_EN) gives "SLIGHT".
    if (mode == MODE_CN) {
      return enModeMap.get(modeName);
    } else {
      return chModeMap.get(modeName);
    }
  }

  public static String convertFollowUpMethods(String followUpMethods, int mode) {
    Map<String, String> enModeMap = new HashMap<>();
    Map<String, String> chModeMap = new HashMap<>();
    enModeMap.put("CLINIC", "诊间随访");
    enModeMap.put("VOICE", "语音随访");
    enModeMap.put("DOOR", "上门随访");
    enModeMap.put("VIDEO", "视频随访");
    chModeMap.put("诊间随访", "CLINIC");
    chModeMap.put("语音随访", "VOICE");
    chModeMap.put("上门随访", "DOOR");
    chModeMap.put("视频随访", "VIDEO");
    if (mode == MODE_CN) {
      return enModeMap.get(followUpMethods);
    } else {
      return chModeMap.get(followUpMethods);
    }
  }
}
