package com.pelvilor.common.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JsonUtil {

    /**
     * A JSON array read as a list of clazz.
     */
    public static <T> List<T> getJsonToList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
