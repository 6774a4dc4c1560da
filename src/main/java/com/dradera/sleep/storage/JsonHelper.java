/*
 * Wraps fastjson parsing and serialization so that callers never see an exception. The parse
 * methods return null for null, blank or malformed input. The serializer returns an empty string
 * when conversion fails, and each failure logs its message through Logger at debug level.
 */
package com.dradera.sleep.storage;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dradera.sleep.utils.Logger;

import java.util.List;

/*
 * json帮助类
 */
public class JsonHelper {


    /**
     * @param jsonString json实体bean的字符串
     * @param clazz      实体bean
     * @return 对象实例
     * @解析成对象
     */
    public static <T> T parseObject(String jsonString, Class<T> clazz) {
        T t = null;
        try {
            if (jsonString != null) {
                // The input is trimmed before this check and before parsing, so a whitespace-only
                // string yields null without a parse attempt.
                if (!"".equals(jsonString.trim())) {
                    // Any exception from parsing is caught below and t stays null, so callers must
                    // handle a null result.
                    t = JSONArray.parseObject(jsonString.trim(), clazz);
                }
            }
        } catch (Exception e) {
            Logger.d("JsonHelper", "exception:" + e.getMessage());
        }
        return t;
    }

    /**
     * @param jsonString json实体bean的字符串
     * @param clazz      实体bean
     * @return 对象数组
     * @解析成对象数组
     */
    public static <T> List<T> parseArray(String jsonString, Class<T> clazz) {
        List<T> t = null;
        try {
            if (jsonString != null) {
                if (!"".equals(jsonString.trim())) {
                    t = JSONArray.parseArray(jsonString.trim(), clazz);
                }
            }
        } catch (Exception e) {
            Logger.d("JsonHelper", "exception:" + e.getMessage());
        }
        return t;
    }


    /**
     * @param t   对象实例
     * @param <T> t
     * @return json字符串
     * @转换为json字符串
     */
    public static <T> String toJson(T t) {
        // Starting from an empty string means a failed conversion returns "" rather than null.
        String json = "";
        try {
            json = JSONObject.toJSONString(t);
        } catch (Exception e) {
            Logger.d("JsonHelper", "exception:" + e.getMessage());
        }
        return json;
    }
}
