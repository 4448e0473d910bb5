// Part of the Firestore stand-in (the Firestore SDK is not served): turns objects into document
// values and back by Firestore's own mapping rules. Public getters (getX/isX) and public fields
// name the properties; setters, or the fields behind them (private ones too), are written on
// reading; a null @ServerTimestamp Date is filled with the time of the write; numbers are stored
// as Long or Double, dates as java.util.Date.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class CustomClassMapper {
    private CustomClassMapper() {
    }

    /** An object as a document value; a bean or Map becomes a Map of values. */
    @SuppressWarnings("unchecked")
    static Object serialize(Object o) {
        // Of Firestore's own value types only DocumentReference passes through unchanged here,
        // while Firestore's mapper also passes Timestamp, GeoPoint, Blob and FieldValue on as they
        // are.
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Long || o instanceof Double
                || o instanceof DocumentReference) {
            return o;
        }
        if (o instanceof Integer) {
            return ((Integer) o).longValue();
        }
        if (o instanceof Float) {
            return ((Float) o).doubleValue();
        }
        if (o instanceof Number) {
            throw serializeError("Numbers of type " + o.getClass().getSimpleName()
                    + " are not supported, please use an int, long, float or double");
        }
        if (o instanceof Character) {
            throw serializeError("Characters are not supported, please use Strings");
        }
        if (o instanceof Date) {
            return new Date(((Date) o).getTime());
        }
        if (o instanceof Map) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) o).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw serializeError("Maps with non-string keys are not supported");
                }
                result.put((String) entry.getKey(), serialize(entry.getValue()));
            }
            return result;
        }
        if (o instanceof Collection) {
            if (!(o instanceof List)) {
                throw serializeError("Serializing Collections is not supported, please use Lists instead");
            }
            List<Object> result = new ArrayList<>();
            for (Object item : (List<Object>) o) {
                result.add(serialize(item));
            }
            return result;
        }
        if (o.getClass().isArray()) {
            throw serializeError("Serializing Arrays is not supported, please use Lists instead");
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        return new BeanMapper(o.getClass()).serialize(o);
    }

    /** The document's fields as an instance of the class. */
    static <T> T convertToCustomClass(Map<String, Object> data, Class<T> clazz) {
        return clazz.cast(deserializeToType(data, clazz));
    }

    @SuppressWarnings("unchecked")
    private static Object deserializeToType(Object o, Type type) {
        if (o == null) {
            return null;
        }
        if (type instanceof Class) {
            return deserializeToClass(o, (Class<?>) type);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            if (List.class.isAssignableFrom(raw)) {
                if (!(o instanceof List)) {
                    throw deserializeError("Expected a List, but got a " + o.getClass());
                }
                List<Object> result = new ArrayList<>();
                for (Object item : (List<Object>) o) {
                    result.add(deserializeToType(item, parameterized.getActualTypeArguments()[0]));
                }
                return result;
            }
            if (Map.class.isAssignableFrom(raw)) {
                if (!String.class.equals(parameterized.getActualTypeArguments()[0])) {
                    throw deserializeError("Only Maps with string keys are supported, but found Map with key type "
                            + parameterized.getActualTypeArguments()[0]);
                }
                if (!(o instanceof Map)) {
                    throw deserializeError("Expected a Map while deserializing, but got a " + o.getClass());
                }
                HashMap<String, Object> result = new HashMap<>();
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) o).entrySet()) {
                    result.put(entry.getKey(), deserializeToType(entry.getValue(), parameterized.getActualTypeArguments()[1]));
                }
                return result;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                throw deserializeError("Collections are not supported, please use Lists instead");
            }
            return deserializeToClass(o, raw);
        }
        // Any other type, such as a wildcard, a type variable or a generic array, gets the value
        // unconverted in this stub, while Firestore's mapper throws for wildcard types and generic
        // arrays.
        return o;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object deserializeToClass(Object o, Class<?> clazz) {
        if (o == null) {
            return null;
        }
        if (clazz == int.class || clazz == Integer.class) {
            if (o instanceof Long || o instanceof Double) {
                double value = ((Number) o).doubleValue();
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    return ((Number) o).intValue();
                }
                throw deserializeError("Numeric value out of 32-bit integer range: " + value
                        + ". Did you mean to use a long or double instead of an int?");
            }
            throw deserializeError("Failed to convert a value of type " + o.getClass().getName() + " to int");
        }
        if (clazz == long.class || clazz == Long.class) {
            if (o instanceof Long) {
                return o;
            }
            if (o instanceof Double) {
                double value = (Double) o;
                if (value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) {
                    return (long) value;
                }
                throw deserializeError("Numeric value out of 64-bit long range: " + value
                        + ". Did you mean to use a double instead of a long?");
            }
            throw deserializeError("Failed to convert a value of type " + o.getClass().getName() + " to long");
        }
        if (clazz == double.class || clazz == Double.class || clazz == float.class || clazz == Float.class) {
            if (!(o instanceof Long || o instanceof Double)) {
                throw deserializeError("Failed to convert a value of type " + o.getClass().getName() + " to double");
            }
            double value = ((Number) o).doubleValue();
            return clazz == float.class || clazz == Float.class ? (Object) (float) value : (Object) value;
        }
        if (clazz == boolean.class || clazz == Boolean.class) {
            if (o instanceof Boolean) {
                return o;
            }
            throw deserializeError("Failed to convert value of type " + o.getClass().getName() + " to boolean");
        }
        if (clazz.isPrimitive() || Number.class.isAssignableFrom(clazz) || clazz == Character.class) {
            throw deserializeError("Deserializing values to " + clazz.getSimpleName() + " is not supported");
        }
        if (clazz == String.class) {
            if (o instanceof String) {
                return o;
            }
            throw deserializeError("Failed to convert value of type " + o.getClass().getName() + " to String");
        }
        if (clazz == Date.class) {
            if (o instanceof Date) {
                return new Date(((Date) o).getTime());
            }
            throw deserializeError("Failed to convert value of type " + o.getClass().getName() + " to Date");
        }
        if (clazz == DocumentReference.class) {
            if (o instanceof DocumentReference) {
                return o;
            }
            throw deserializeError("Failed to convert value of type " + o.getClass().getName() + " to DocumentReference");
        }
        if (clazz.isArray()) {
            throw deserializeError("Converting to Arrays is not supported, please use Lists instead");
        }
        if (clazz.getTypeParameters().length > 0) {
            throw deserializeError("Class " + clazz.getName()
                    + " has generic type parameters, please use GenericTypeIndicator instead");
        }
        if (clazz == Object.class) {
            return o;
        }
        if (clazz.isEnum()) {
            if (!(o instanceof String)) {
                throw deserializeError("Expected a String while deserializing to enum " + clazz
                        + " but got a " + o.getClass());
            }
            try {
                return Enum.valueOf((Class) clazz, (String) o);
            } catch (IllegalArgumentException e) {
                throw deserializeError("Could not find enum value of " + clazz.getName() + " for value \"" + o + "\"");
            }
        }
        if (!(o instanceof Map)) {
            throw deserializeError("Can't convert object of type " + o.getClass().getName() + " to type " + clazz.getName());
        }
        return new BeanMapper(clazz).deserialize((Map<String, Object>) o);
    }

    private static IllegalArgumentException serializeError(String reason) {
        return new IllegalArgumentException("Could not serialize object. " + reason);
    }

    private static RuntimeException deserializeError(String reason) {
        return new RuntimeException("Could not deserialize object. " + reason);
    }

    /** The properties of one class: public getters and fields, and the setters and fields behind them. */
    private static final class BeanMapper {
        private final Class<?> clazz;
        /** Lower-cased name -> name, to find setters and fields of known properties. */
        private final Map<String, String> properties = new LinkedHashMap<>();
        private final Map<String, Method> getters = new HashMap<>();
        private final Map<String, Method> setters = new HashMap<>();
        private final Map<String, Field> fields = new HashMap<>();
        private final Set<String> serverTimestamps = new HashSet<>();

        BeanMapper(Class<?> clazz) {
            this.clazz = clazz;
            for (Method method : clazz.getMethods()) {
                if (isGetter(method)) {
                    String name = propertyName(method.getName());
                    addProperty(name);
                    method.setAccessible(true);
                    getters.put(name, method);
                    if (method.isAnnotationPresent(ServerTimestamp.class)) {
                        addServerTimestamp(name, method.getReturnType());
                    }
                }
            }
            for (Field field : clazz.getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && field.getDeclaringClass() != Object.class) {
                    addProperty(field.getName());
                }
            }
            for (Class<?> current = clazz; current != null && current != Object.class; current = current.getSuperclass()) {
                for (Method method : current.getDeclaredMethods()) {
                    if (isSetter(method)) {
                        String name = propertyName(method.getName());
                        // A setter whose name differs from its property only in letter case is
                        // skipped, and of two overloads in one class the first found is kept,
                        // while Firestore's mapper throws in both cases.
                        if (name.equals(properties.get(name.toLowerCase(Locale.US))) && !setters.containsKey(name)) {
                            method.setAccessible(true);
                            setters.put(name, method);
                        }
                    }
                }
                for (Field field : current.getDeclaredFields()) {
                    String name = field.getName();
                    if (properties.containsKey(name.toLowerCase(Locale.US)) && !fields.containsKey(name)
                            && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        fields.put(name, field);
                        if (field.isAnnotationPresent(ServerTimestamp.class)) {
                            addServerTimestamp(name, field.getType());
                        }
                    }
                }
            }
            if (properties.isEmpty()) {
                throw new RuntimeException("No properties to serialize found on class " + clazz.getName());
            }
        }

        Map<String, Object> serialize(Object o) {
            Map<String, Object> result = new HashMap<>();
            for (String name : properties.values()) {
                Object value;
                try {
                    value = getters.containsKey(name) ? getters.get(name).invoke(o) : fields.get(name).get(o);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                result.put(name, value == null && serverTimestamps.contains(name) ? new Date() : CustomClassMapper.serialize(value));
            }
            return result;
        }

        Object deserialize(Map<String, Object> values) {
            Object instance;
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (NoSuchMethodException e) {
                throw deserializeError("Class " + clazz.getName() + " does not define a no-argument constructor."
                        + " If you are using ProGuard, make sure these constructors are not stripped.");
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String name = entry.getKey();
                try {
                    if (setters.containsKey(name)) {
                        Method setter = setters.get(name);
                        setter.invoke(instance, deserializeToType(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    } else if (fields.containsKey(name)) {
                        Field field = fields.get(name);
                        field.set(instance, deserializeToType(entry.getValue(), field.getGenericType()));
                    }
                    // Firestore only warns about a field the class has no setter or field for.
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                }
            }
            return instance;
        }

        private void addProperty(String name) {
            String existing = properties.put(name.toLowerCase(Locale.US), name);
            if (existing != null && !name.equals(existing)) {
                throw new RuntimeException("Found two getters or fields with conflicting case sensitivity for property: "
                        + name.toLowerCase(Locale.US));
            }
        }

        private void addServerTimestamp(String name, Class<?> type) {
            // Only Date passes, though the message names Timestamp too, while Firestore's mapper
            // also accepts a Timestamp property.
            if (type != Date.class) {
                throw new IllegalArgumentException("Field " + name + " is annotated with @ServerTimestamp but is "
                        + type + " instead of Date or Timestamp.");
            }
            serverTimestamps.add(name);
        }

        private static boolean isGetter(Method method) {
            String name = method.getName();
            return (name.startsWith("get") || name.startsWith("is")) && method.getDeclaringClass() != Object.class
                    && Modifier.isPublic(method.getModifiers()) && !Modifier.isStatic(method.getModifiers())
                    && method.getReturnType() != Void.TYPE && method.getParameterTypes().length == 0;
        }

        private static boolean isSetter(Method method) {
            return method.getName().startsWith("set") && method.getDeclaringClass() != Object.class
                    && !Modifier.isStatic(method.getModifiers()) && method.getReturnType() == Void.TYPE
                    && method.getParameterTypes().length == 1;
        }

        /** getFooBar, isFooBar and setFooBar name fooBar; a leading run of capitals is lower-cased (getURL: url). */
        private static String propertyName(String methodName) {
            String stripped = methodName.substring(methodName.startsWith("is") ? 2 : 3);
            char[] chars = stripped.toCharArray();
            for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
                chars[i] = Character.toLowerCase(chars[i]);
            }
            return new String(chars);
        }
    }
}
