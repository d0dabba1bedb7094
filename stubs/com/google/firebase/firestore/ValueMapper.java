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
import java.util.TreeMap;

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
        } else if (value instanceof Enum) {
            return ((Enum<?>) value).name();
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

    @SuppressWarnings({"unchecked", "rawtypes"})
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
            } else if (value instanceof Map) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                    map.put(entry.getKey(), convert(entry.getValue(), arguments[1]));
                }
                return map;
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
            } else if (target == float.class || target == Float.class) {
                return number.floatValue();
            }
        }
        if (target == boolean.class && value instanceof Boolean) {
            return value;
        } else if (target.isEnum() && value instanceof String) {
            return Enum.valueOf((Class<Enum>) target, (String) value);
        } else if (value instanceof Map && !target.isAssignableFrom(Map.class)) {
            return toObject((Map<String, Object>) value, target);
        } else if (target.isInstance(value)) {
            return toValue(value);
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + target.getName());
    }

    /** Firestore's order: null, booleans, numbers (by value), dates, strings, geo points, lists, maps. */
    @SuppressWarnings("unchecked")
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
            case 5:
                GeoPoint p = (GeoPoint) a, q = (GeoPoint) b;
                int result = Double.compare(p.getLatitude(), q.getLatitude());
                return result != 0 ? result : Double.compare(p.getLongitude(), q.getLongitude());
            case 6:
                List<Object> x = (List<Object>) a, y = (List<Object>) b;
                for (int i = 0; i < x.size() && i < y.size(); i++) {
                    int item = compare(x.get(i), y.get(i));
                    if (item != 0) {
                        return item;
                    }
                }
                return Integer.compare(x.size(), y.size());
            case 7:
                List<Map.Entry<String, Object>> m = new ArrayList<>(new TreeMap<>((Map<String, Object>) a).entrySet());
                List<Map.Entry<String, Object>> n = new ArrayList<>(new TreeMap<>((Map<String, Object>) b).entrySet());
                for (int i = 0; i < m.size() && i < n.size(); i++) {
                    int key = compareStrings(m.get(i).getKey(), n.get(i).getKey());
                    int entry = key != 0 ? key : compare(m.get(i).getValue(), n.get(i).getValue());
                    if (entry != 0) {
                        return entry;
                    }
                }
                return Integer.compare(m.size(), n.size());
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
        } else if (value instanceof GeoPoint) {
            return 5;
        } else if (value instanceof List) {
            return 6;
        }
        return 7;
    }

    // Whole numbers compare exactly; NaN comes before every other number and equals itself.
    private static int compareNumbers(Number a, Number b) {
        if (!(a instanceof Double) && !(b instanceof Double)) {
            return Long.compare(a.longValue(), b.longValue());
        }
        double x = a.doubleValue(), y = b.doubleValue();
        if (Double.isNaN(x) || Double.isNaN(y)) {
            return Boolean.compare(!Double.isNaN(x), !Double.isNaN(y));
        }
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
