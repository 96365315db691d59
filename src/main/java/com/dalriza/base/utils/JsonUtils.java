/*
 * Wraps one shared Gson instance that converts objects to JSON and parses JSON from strings or
 * JsonObject trees into a class, an array-backed list or a generic Type.
 */
package com.dalriza.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * json转对象，对象转json
 * 支持单独的对象转化，支持对象之间的子集对象转化
 */
public class JsonUtils {

    private static final Gson mGson = new Gson();

    public static <T> String serialize(T src) {
        return mGson.toJson(src);
    }

    public static <T> T deserialize(String json, Class<T> classInfo) {

        return mGson.fromJson(json, classInfo);
    }

    /**
     * Parses into an array, then wraps it. The list is fixed-size, so add or remove throws
     * UnsupportedOperationException.
     */
    public static <T> List<T> deserializeList (String json, Class<T[]> arrayClass) throws JsonSyntaxException {

        T[] array = mGson.fromJson(json, arrayClass);
        return Arrays.asList(array);
    }

    public static <T> T deserialize(JsonObject json, Class<T> classInfo) throws JsonSyntaxException {
        return mGson.fromJson(json, classInfo);
    }

    /**
     * Accepts a reflective Type, so generic targets such as List<Foo> can be parsed.
     */
    public static <T> T deserialize(String json, Type successResponseDataClass) throws JsonSyntaxException{
        return mGson.fromJson(json,successResponseDataClass);
    }
}
