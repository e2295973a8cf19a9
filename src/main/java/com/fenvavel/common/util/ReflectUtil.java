/*
 * Maps between object fields and strings through reflection. getFieldMap collects the fields of an
 * object's class and its superclasses, stopping at Object as decided by noObjectClass.
 * setFieldValue converts a string to a field's declared type and stores it. getFieldValue turns a
 * value into a string, writing dates with formatPattern19. Failures are swallowed, so callers see
 * defaults, an unchanged field or an empty result instead of an exception.
 */
package com.fenvavel.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 类说明：反射工具类
 */

public class ReflectUtil {

    /**
     * 是否继续向上父类获取
     *
     * @param clazz
     * @return
     */
    public static boolean noObjectClass(Class clazz) {
        // True only for a non-null class other than Object; the lowercased name check also rejects
        // any class reporting the name java.lang.object.
        boolean valid = false;
        if (clazz != null) {
            if (clazz != Object.class && !clazz.getName().toLowerCase().equals("java.lang.object")) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * 设置类对象的字段值
     *
     * @param <T>
     * @param field
     * @param t
     * @param value
     */
    public static <T> void setFieldValue(Field field, T t, String value) {
        // IllegalAccessException is caught and ignored, leaving the field with its previous value.
        try {
            // A value DataUtil rejects becomes the empty string, so each branch below falls back
            // to its default.
            if (!DataUtil.isValid(value)) {
                value = "";
            }
            if (field != null && t != null) {
                //final字段无法赋值
                int modifiers = field.getModifiers();
                // Only fields that are both static and final are skipped; a final instance field
                // still reaches the branches below.
                if (Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
                    return;
                }
                Class<?> fieldClazz = field.getType();
                if (fieldClazz == String.class) {
                    if (BaseUtil.isValid(value)) {
                        field.set(t, value);
                    } else {
                        field.set(t, "");
                    }
                } else if (fieldClazz == boolean.class || fieldClazz == Boolean.class) {
                    if (BaseUtil.isValid(value)) {
                        // parseBoolean yields true only for "true" in any letter case; any other
                        // valid text stores false.
                        field.set(t, Boolean.parseBoolean(value));
                    } else {
                        field.set(t, false);
                    }
                } else if (fieldClazz == byte.class || fieldClazz == Byte.class) {
                    if (BaseUtil.isValid(value)) {
                        field.set(t, Byte.parseByte(value));
                    } else {
                        field.set(t, (byte) 0);
                    }
                } else if (fieldClazz == char.class || fieldClazz == Character.class) {
                    if (BaseUtil.isValid(value)) {
                        // Only the first character is kept, so "abc" stores 'a'; empty input
                        // stores a space.
                        field.set(t, value.charAt(0));
                    } else {
                        field.set(t, ' ');
                    }
                } else if (fieldClazz == int.class || fieldClazz == Integer.class) {
                    // Numeric types parse only when BaseUtil.isNumeric accepts the text, otherwise
                    // zero; "12" stores 12 in an int field and "abc" stores 0.
                    if (BaseUtil.isNumeric(value)) {
                        field.set(t, Integer.parseInt(value));
                    } else {
                        field.set(t, 0);
                    }
                } else if (fieldClazz == float.class || fieldClazz == Float.class) {
                    if (BaseUtil.isNumeric(value)) {
                        field.set(t, Float.parseFloat(value));
                    } else {
                        field.set(t, 0f);
                    }
                } else if (fieldClazz == double.class || fieldClazz == Double.class) {
                    if (BaseUtil.isNumeric(value)) {
                        field.set(t, Double.parseDouble(value));
                    } else {
                        field.set(t, 0d);
                    }
                } else if (fieldClazz == long.class || fieldClazz == Long.class) {
                    if (BaseUtil.isNumeric(value)) {
                        field.set(t, Long.parseLong(value));
                    } else {
                        field.set(t, 0L);
                    }
                } else if (fieldClazz == short.class || fieldClazz == Short.class) {
                    if (BaseUtil.isNumeric(value)) {
                        field.set(t, Short.parseShort(value));
                    } else {
                        field.set(t, (short) 0);
                    }
                } else if (fieldClazz == Date.class) {
                    // Read back in the form getFieldValue writes; unparsable text stores null.
                    field.set(t, DateUtil.parsePattern(value));
                } else if (fieldClazz.isAssignableFrom(String.class)) {
                    // Any other field type that can hold a String receives the raw string; the
                    // rest are left as they are.
                    field.set(t, value);
                }
            }
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * 获取类对象的字段值
     *
     * @param field
     * @param object
     * @return
     */
    public static String getFieldValue(Field field, Object object) {
        String value = "";
        if (field != null && object != null) {
            try {
                // Formats the object argument itself: for a Date-typed field it is cast and passed
                // to formatPattern19, otherwise String.valueOf is used; a null field or object, or
                // any exception such as a failed cast, yields the empty string.
                if (field.getType() == Date.class) {
                    value = DateUtil.formatPattern19((Date) object);
                } else {
                    value = String.valueOf(object);
                }
            } catch (Exception e) {
            }
        }
        return value;
    }

    /**
     * 获取类所有属性
     *
     * @param t
     * @param <T>
     * @return
     */
    public static <T> HashMap<String, Field> getFieldMap(T t) {
        // A null object gives an empty map; an exception during the walk is swallowed and the
        // fields gathered so far are returned.
        HashMap<String, Field> fieldMap = new HashMap<>();
        if (t != null) {
            try {
                Class<?> clazz = t.getClass();
                // namePool keeps the first field seen per name; because the walk starts at the
                // runtime class, a subclass field hides a same-named superclass field.
                Set<String> namePool = new HashSet<>();
                while (noObjectClass(clazz)) {
                    Field[] fields = clazz.getDeclaredFields();
                    for (Field field : fields) {
                        //final字段无法赋值
                        int modifiers = field.getModifiers();
                        // Static final fields are left out, so the map never offers a field that
                        // setFieldValue would skip.
                        if (Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
                            continue;
                        }
                        //私有属性修改可访问权限
                        if (Modifier.isPrivate(field.getModifiers())) {
                            // Only private fields are made accessible here; package-private and
                            // protected fields keep their access.
                            field.setAccessible(true);
                        }
                        //排除重复名称属性
                        String key = field.getName();
                        if (namePool.contains(key)) {
                            continue;
                        }
                        //排除字节码特有属性
                        if (key.contains("$")) {
                            continue;
                        }
                        namePool.add(key);
                        fieldMap.put(key, field);
                    }
                    // The loop ends once the superclass is Object or null.
                    clazz = clazz.getSuperclass();
                }
            } catch (Exception e) {
            }
        }
        return fieldMap;
    }
}
