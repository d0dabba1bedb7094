// Stand-in for Firestore (the real client and its server cannot be had here), written from the
// app's calls: how values are copied, compared and mapped to and from the app's model classes.
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A property is named after its getter or setter without get/set/is, with the leading run of
 * capitals lowered: getCATEGORY_ID and setCATEGORY_ID are "category_ID", isVeg is "veg".
 * Stored numbers are Long or Double; Dates are copied so later changes to the caller's do not leak.
 */
final class ValueMapper {

    private ValueMapper() {
    }

    static String propertyName(String methodName) {
        char[] name = methodName.substring(methodName.startsWith("is") ? 2 : 3).toCharArray();
        for (int i = 0; i < name.length && Character.isUpperCase(name[i]); i++) {
            name[i] = Character.toLowerCase(name[i]);
        }
        return new String(name);
    }

    /** The fields a set or update writes: a map's entries or an object's properties. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toData(Object object) {
        return (Map<String, Object>) toValue(object);
    }

    static Map<String, Object> copyMap(Map<String, Object> map) {
        return toData(map);
    }

    /** The stored form of a value: a deep copy, with objects turned into maps of their properties. */
    static Object toValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof GeoPoint || value instanceof FieldValue) {
            return value;
        } else if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        } else if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toValue(entry.getValue()));
            }
            return map;
        } else if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toValue(item));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Method method : value.getClass().getMethods()) {
            String name = method.getName();
            boolean getter = (name.startsWith("get") && name.length() > 3) || (name.startsWith("is") && name.length() > 2);
            if (getter && method.getParameterTypes().length == 0 && method.getReturnType() != void.class
                    && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class) {
                try {
                    map.put(propertyName(name), toValue(method.invoke(value)));
                } catch (Exception e) {
                    throw new RuntimeException("Could not serialize " + name + " of " + value.getClass().getName(), e);
                }
            }
        }
        return map;
    }

    /** A new T through its no-argument constructor, each stored field given to its setter. */
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Method method : type.getMethods()) {
                String name = method.getName();
                if (name.startsWith("set") && name.length() > 3 && method.getParameterTypes().length == 1
                        && !Modifier.isStatic(method.getModifiers())) {
                    String property = propertyName(name);
                    Object value = data.get(property);
                    if (data.containsKey(property) && !(value == null && method.getParameterTypes()[0].isPrimitive())) {
                        method.invoke(object, convert(value, method.getGenericParameterTypes()[0]));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Type type) {
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        if (value == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (value instanceof List) {
                List<Object> list = new ArrayList<>();
                for (Object item : (List<?>) value) {
                    list.add(convert(item, arguments[0]));
                }
                return list;
            }
            type = ((ParameterizedType) type).getRawType();
        }
        if (!(type instanceof Class)) {
            return toValue(value);
        }
        Class<?> target = (Class<?>) type;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (target == int.class || target == Integer.class) {
                return number.intValue();
            } else if (target == long.class || target == Long.class) {
                return number.longValue();
            } else if (target == double.class || target == Double.class) {
                return number.doubleValue();
            }
        }
        if (target == boolean.class && value instanceof Boolean) {
            return value;
        } else if (target.isInstance(value)) {
            return toValue(value);
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + target.getName());
    }

    /**
     * Firestore's order of types: null, booleans, numbers (by value), dates, strings, then the rest;
     * the app filters and orders on the first five only.
     */
    static int compare(Object a, Object b) {
        int rank = rank(a);
        if (rank != rank(b)) {
            return Integer.compare(rank, rank(b));
        }
        switch (rank) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return compareNumbers((Number) a, (Number) b);
            case 3:
                return ((Date) a).compareTo((Date) b);
            case 4:
                return compareStrings((String) a, (String) b);
            default:
                return 0;
        }
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Number) {
            return 2;
        } else if (value instanceof Date) {
            return 3;
        } else if (value instanceof String) {
            return 4;
        }
        return 5;
    }

    // Whole numbers compare exactly, so a stored 1 equals the int 1 a caller passes.
    private static int compareNumbers(Number a, Number b) {
        if (!(a instanceof Double) && !(b instanceof Double)) {
            return Long.compare(a.longValue(), b.longValue());
        }
        double x = a.doubleValue(), y = b.doubleValue();
        return x < y ? -1 : x > y ? 1 : 0;
    }

    // By code point, which is the UTF-8 byte order Firestore sorts strings in.
    static int compareStrings(String a, String b) {
        int i = 0, j = 0;
        while (i < a.length() && j < b.length()) {
            int x = a.codePointAt(i), y = b.codePointAt(j);
            if (x != y) {
                return Integer.compare(x, y);
            }
            i += Character.charCount(x);
            j += Character.charCount(y);
        }
        return Integer.compare(a.length() - i, b.length() - j);
    }
}
