/*
 * Stores values in the default MMKV key-value store as JSON text, through a single shared helper
 * instance. saveInfo and getInfo round-trip a map: saveInfo writes it as a one-element JSON array,
 * and getInfo flattens every object in that array into a string map. putObject and getObject
 * round-trip any object through Gson. All methods use the same static store, which the private
 * constructor assigns when the first getInstance call creates the instance.
 */
package com.dalriza.base.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mmkv 数据存储
 */
public class MmkvHelper {

    /**
     * Static, but assigned only in the private constructor, which runs once when MmkvHolder is
     * first initialized.
     */
    private static MMKV mmkv;

    /**
     * 单一实例
     */
    private static class MmkvHolder {
        /**
         * Class initialization runs once, so this instance is created lazily on the first
         * getInstance call and is never created twice.
         */
        private static final MmkvHelper INSTANCE = new MmkvHelper();
    }


    private MmkvHelper() {
        mmkv = MMKV.defaultMMKV();
    }


    public static MmkvHelper getInstance() {
        return MmkvHolder.INSTANCE;
    }


    public MMKV getMmkv() {
        return mmkv;
    }

    /**
     * 保存信息
     *
     * @param info 信息
     */
    public void saveInfo(String key, Map<String, Object> info) {
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        JSONArray jsonArray = new JSONArray();
        try {
            jsonObject = new JSONObject(gson.toJson(info));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject);
        // Each call replaces the value under key rather than appending to it.
        mmkv.encode(key, jsonArray.toString());
    }

    /**
     * 获取信息，解析失败时返回已读取的部分
     */
    public Map<String, String> getInfo(String key) {
        Map<String, String> info = new HashMap<>();
        // A missing key yields "", which JSONArray cannot parse, so the catch leaves the map
        // empty.
        String str = mmkv.decodeString(key, "");
        try {
            JSONArray jsonArray = new JSONArray(str);
            // Objects are merged in array order, so a later duplicate name overwrites an earlier
            // one. getString turns non-string values into text, so a stored 30 comes back as "30".
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                JSONArray names = json.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        info.put(name, json.getString(name));
                    }
                }
            }
        } catch (JSONException e) {
        }
        return info;
    }


    /**
     * 获取对象数据
     *
     * @param key   键
     * @param clazz 对象
     * @param <T>   范型
     * @return 实例
     */
    public <T> T getObject(String key, Class<T> clazz) {
        // A missing key and an empty stored string both return null; anything else is parsed by
        // Gson into a new clazz instance.
        String json = mmkv.decodeString(key, null);
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(json, clazz);
        }
        return null;
    }

    /**
     * 保存对象数据
     *
     * @param key   键
     * @param value 对象
     */
    public void putObject(String key, Object value) {
        Gson gson = new GsonBuilder().create();
        // Default Gson settings are used, matching getObject; a null value is stored as "null",
        // which getObject reads back as null.
        String json = gson.toJson(value);
        mmkv.encode(key, json);
    }
}
