package com.calrenex.yinbaohui.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON解析工具. Beans map the server's PascalCase keys field by field, so both parse methods use
 * Gson with its default (exact, case-sensitive) field names. Malformed JSON throws; callers
 * catch it.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T parseByGson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * Parses a JSON array into a list of cls.
     */
    public static <T> List<T> parseToArrayList(String jsonArray, Class<T> cls) {
        return GSON.fromJson(jsonArray, TypeToken.getParameterized(List.class, cls).getType());
    }
}
