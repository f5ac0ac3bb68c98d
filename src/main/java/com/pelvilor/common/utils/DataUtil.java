/*
 * Checks with fastjson whether a string parses as JSON, or as a JSON array. Null, empty and
 * unparseable input all give false.
 */
package com.pelvilor.common.utils;

import com.alibaba.fastjson.JSON;

public class DataUtil {

    /**
     * 判断字符串是否是json合法
     */
    public static boolean isJSONValid(String test) {
        try {
            if (test!= null && !test.isEmpty()){
                // Plain integer strings are rejected even though they would parse as JSON numbers.
                if (test.matches("-?\\d+")){
                    return false;
                }else
                    JSON.parse(test);
                return true;
            } else
                return false;

        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean isJSONArrayValid(String test) {
        try {
            if (test!= null && !test.isEmpty()){
                JSON.parseArray(test);
                return true;
            } else
                return false;

        } catch (Exception ex) {
            return false;
        }
    }


}
