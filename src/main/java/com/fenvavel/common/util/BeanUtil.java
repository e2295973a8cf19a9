/*
 * Converts beans by reflection into string maps and back, copies fields between beans that share
 * names, and builds a key-sorted "k=v&k=v" string. ReflectUtil supplies the field lookup by name
 * and the conversion of field values to and from strings.
 */
package com.fenvavel.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BeanUtil {

    /**
     * Fields holding null are left out of the map. Any exception on one field is swallowed, so the
     * remaining fields are still copied.
     */
    public static <T> HashMap<String, String> toHashMap(T model) {
        HashMap<String, String> maps = new HashMap<>();

        if (model != null) {
            HashMap<String, Field> fields = ReflectUtil.getFieldMap(model);

            for (String key : fields.keySet()) {
                try {
                    Field field = fields.get(key);
                    Object aValue = field.get(model);
                    if (aValue != null) {
                        maps.put(key, ReflectUtil.getFieldValue(field, aValue));
                    }

                } catch (Exception ex) {
                }
            }
        }

        return maps;
    }


    /**
     * Needs a no-argument constructor reachable by newInstance. Only fields declared directly on
     * beanClass are filled, and static or final ones are skipped. A key missing from the map sets
     * the field to null. For a primitive field, that makes set throw, and then the whole call
     * returns null.
     */
    public static <T> T mapToObject(Map<String, Object> map, Class<T> beanClass) {
        if (map == null)
            return null;

        T obj;
        try {
            obj = beanClass.newInstance();

            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field field : fields) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                    continue;
                }
                field.setAccessible(true);
                field.set(obj, map.get(field.getName()));
            }
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String str1, String str2) {

            return str1.compareTo(str2);
        }
    }


    /**
     * Copies only names present in both beans, passing each value through its string form. A field
     * that fails to convert is skipped without stopping the rest.
     */
    public static <S, T> void copy2Bean(S source, T target) {
        if (source == null || target == null)
            return;

        HashMap<String, Field> sourceFields = ReflectUtil.getFieldMap(source);
        HashMap<String, Field> targetFields = ReflectUtil.getFieldMap(target);

        for (String key : sourceFields.keySet()) {
            try {
                if (targetFields.containsKey(key)) {
                    Field field = sourceFields.get(key);
                    Field tfield = targetFields.get(key);
                    Object aValue = field.get(source);
                    String value = ReflectUtil.getFieldValue(field, aValue);

                    ReflectUtil.setFieldValue(tfield, target, value);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns null, not an empty map, for null or empty input; the TreeMap orders keys by
     * String.compareTo.
     */
    public static Map<String, String> sortMapByKey(Map<String, String> orgMap) {
        if (orgMap == null || orgMap.isEmpty()) {
            return null;
        }
        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(orgMap);
        return sortMap;
    }


    /**
     * Example: {b=2, a=1} becomes "a=1&b=2". A null value prints as "null". Empty input returns ""
     * early, before sortMapByKey could return null.
     */
    public static String map2Str(Map<String, String> parames) {
        if (parames == null || parames.size() == 0) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        Map<String, String> sortMap = sortMapByKey(parames);

        for (String key : sortMap.keySet()) {
            String val = sortMap.get(key);
            sb.append(String.format("%s=%s", key, val));
            sb.append("&");
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }
}
