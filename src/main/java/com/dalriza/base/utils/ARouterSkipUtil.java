/*
 * Maps page-type values to ARouter route paths and navigates to them. The one-argument overload
 * runs every type except CHAT through an if-else chain. The three-argument overload handles only
 * CHAT: it pulls an id and a title out of a chat link with parseSchemeLink and passes them, with
 * the session id, as string extras. A type with no branch navigates nowhere.
 */
package com.dalriza.base.utils;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * 路由跳转页面工具类
 */
public class ARouterSkipUtil {
  /**
   * 要跳转的页面类型
   */
  public enum SchemeType {
    /**
     * 工作计划
     */
    MAINWORK,
    /**
     * 添加工作
     */
    ADDWORK,
    /**
     * 推送信息
     */
    PUSHMSG,
    /**
     * 聊天
     */
    CHAT,

    /**
     * 随访记录
     */
    FOLLOWMAIN,
    /**
     * 备忘录
     */
    NOTE,
    /**
     * 检查参考
     */
    REFER,
    /**
     * 档案
     */
    FILING,
    /**
     * 既往史
     */
    FILING_PAST_HISTORY,
    /**
     * 添加既往史
     */
    FILING_ADD_PAST_HISTORY,
    /**
     * 档案家族成员
     */
    FILING_ARCHIVES_FAMILY,
    /**
     * 添加随访
     */
    PAGER_ADD_FOLLOW,
    /**
     * 添加糖尿病随访
     */
    FOLLOW_ADD_DIABETES,
    /**
     * 添加高血压随访
     */
    FOLLOW_ADD_HIGHT_BLOOD,
    /**
     * 患者收藏
     */
    PATIENT_COLLECTION,
    /**
     * 患者通讯录
     */
    ADDRESS_BOOK,
    /**
     * 添加通讯录
     */
    ADDRESS_ADD
  }

  /**
   * 跳转页面
   *
   * @param type 页面类型
   */
  public static void skipToPushMessagePage(SchemeType type) {
    // type must be non-null, because equals is called on it; CHAT and any type without a branch
    // fall through with no navigation.
    if (type.equals(SchemeType.MAINWORK)) {
      ARouter.getInstance().build("/plan/main").navigation();
    } else if (type.equals(SchemeType.ADDWORK)) {
      ARouter.getInstance().build("/workPlan/addWork").navigation();
    } else if (type.equals(SchemeType.PUSHMSG)) {
      ARouter.getInstance().build("/systemMessage/Message").navigation();
    } else if (type.equals(SchemeType.FOLLOWMAIN)) {
      ARouter.getInstance().build("/follow/followRecord").navigation();
    } else if (type.equals(SchemeType.NOTE)) {
      ARouter.getInstance().build("/note/Note").navigation();
    } else if (type.equals(SchemeType.REFER)) {
      ARouter.getInstance().build("/device/InspectionReference").navigation();
    } else if (type.equals(SchemeType.FILING)) {
      ARouter.getInstance().build("/archive/filling").navigation();
    } else if (type.equals(SchemeType.FILING_PAST_HISTORY)) {
      ARouter.getInstance().build("/archive/pastHistory").navigation();
    } else if (type.equals(SchemeType.FILING_ADD_PAST_HISTORY)) {
      ARouter.getInstance().build("/archive/addPastHistory").navigation();
    } else if (type.equals(SchemeType.FILING_ARCHIVES_FAMILY)) {
      ARouter.getInstance().build("/archive/archivesFamily").navigation();
    } else if (type.equals(SchemeType.PAGER_ADD_FOLLOW)) {
      ARouter.getInstance().build("/follow/addFollow").navigation();
    } else if (type.equals(SchemeType.FOLLOW_ADD_DIABETES)) {
      ARouter.getInstance().build("/follow/addDiabetesFollow").navigation();
    } else if (type.equals(SchemeType.FOLLOW_ADD_HIGHT_BLOOD)) {
      ARouter.getInstance().build("/follow/addHighBlood").navigation();
    } else if (type.equals(SchemeType.PATIENT_COLLECTION)) {
      ARouter.getInstance().build("/user/collection").navigation();
    } else if (type.equals(SchemeType.ADDRESS_BOOK)) {
      ARouter.getInstance().build("/user/addressBook").navigation();
    } else if (type.equals(SchemeType.ADDRESS_ADD)) {
      ARouter.getInstance().build("/user/addressAdd").navigation();
    }
  }

  /**
   * 跳转页面
   *
   * @param type 页面类型
   */
  public static void skipToPushMessagePage(SchemeType type, String massage, String sessionId) {
    // Nothing happens for any type other than CHAT, or for a message without the chat link marker.
    if (type.equals(SchemeType.CHAT)) {
      if (massage.contains("dlq://chat")) {
        // If the link has no '&', the map comes back empty and both extras are passed as null.
        HashMap<String, String> messageMap = parseSchemeLink(massage);
        ARouter.getInstance()
                .build("/systemMessage/Chat")
                .withString("id", messageMap.get("id"))
                .withString("title", messageMap.get("title"))
                .withString("sessionId", sessionId)
                .navigation();
      }
    }
  }

  /**
   * 解析Scheme  返回id和title
   */
  private static HashMap<String, String> parseSchemeLink(String url) {
    HashMap<String, String> paramsMap = new HashMap<>();
    String name = "";
    String title = "";
    if (url.contains("&")) {
      int firstIndex = url.indexOf("&");
      int lastIndex = url.lastIndexOf("=");
      int indexStaet = url.indexOf("=");
      // substring's end index is exclusive, so the '&' itself is not part of the id.
      name = url.substring(indexStaet + 1, firstIndex);
      title = url.substring(lastIndex + 1);
    }
    Logger.i("id" + name + "-title:" + title);
    // An empty id leaves the map empty, so callers get null for both keys even if a title was
    // found.
    if (!TextUtils.isEmpty(name)) {
      paramsMap.put("id", name);
      paramsMap.put("title", title);
    }
    return paramsMap;
  }
}
