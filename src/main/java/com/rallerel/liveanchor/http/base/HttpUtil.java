/*
 * Turns an object's fields into name-to-string pairs. It first reads all fields declared on the
 * given class, of any visibility, then all public fields, including inherited ones. Each non-null
 * value is stored under the field name as its toString(). Public fields that appear in both passes
 * are simply written twice with the same value. Returns null on IllegalAccessException.
 */
package com.rallerel.liveanchor.http.base;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class HttpUtil {

    public static <T> Map<String, String> objToMap(T obj, Class<T> objClass) {
        try {
            Map<String, String> paramMap = new HashMap<>();
            // getDeclaredFields includes static fields, so a non-null static value also ends up in
            // the map; inherited non-public fields are skipped.
            Field[] fields = objClass.getDeclaredFields();
            for (Field f : fields) {
                f.setAccessible(true);
                Object value = f.get(obj);
                if (null != value) {
                    paramMap.put(f.getName(), value.toString());
                }
            }
            fields = objClass.getFields();
            for (Field f : fields) {
                f.setAccessible(true);
                Object value = f.get(obj);
                if (null != value) {
                    paramMap.put(f.getName(), value.toString());
                }
            }
            return paramMap;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

}
