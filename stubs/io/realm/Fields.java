// Part of the in-memory Realm stand-in (not a Realm class): reads and writes a model's column by
// its schema name ("full_name", "is_pending_remove") through the model's accessors named after it
// (getFullName / setFullName, isPendingRemove / setPendingRemove), as Realm's generated code names them.
package io.realm;

import io.realm.exceptions.RealmException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Fields {
  private static final Map<String, Method> GETTERS = new ConcurrentHashMap<>();
  private static final Map<String, Method> SETTERS = new ConcurrentHashMap<>();
  private static final Method NONE;

  static {
    try {
      NONE = Object.class.getMethod("toString");
    } catch (NoSuchMethodException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  private Fields() {}

  private static List<String> names(String prefix, String column) {
    StringBuilder camel = new StringBuilder();
    boolean upper = true;
    for (char ch : column.toCharArray()) {
      if (ch == '_') {
        upper = true;
      } else {
        camel.append(upper ? Character.toUpperCase(ch) : ch);
        upper = false;
      }
    }
    String name = camel.toString();
    List<String> names = new ArrayList<>();
    names.add(prefix + name);
    if (name.startsWith("Is") && name.length() > 2) {
      names.add(prefix.equals("set") ? "set" + name.substring(2) : "is" + name.substring(2));
    } else if (prefix.equals("get")) {
      names.add("is" + name);
    }
    return names;
  }

  private static Method getter(Class<?> clazz, String column) {
    Method method = GETTERS.computeIfAbsent(clazz.getName() + "." + column, k -> {
      for (String name : names("get", column)) {
        try {
          return clazz.getMethod(name);
        } catch (NoSuchMethodException ignored) {
          // try the next spelling
        }
      }
      return NONE;
    });
    return method == NONE ? null : method;
  }

  private static Method setter(Class<?> clazz, String column) {
    Method method = SETTERS.computeIfAbsent(clazz.getName() + "." + column, k -> {
      for (String name : names("set", column)) {
        for (Method m : clazz.getMethods()) {
          if (m.getName().equals(name) && m.getParameterCount() == 1) {
            return m;
          }
        }
      }
      return NONE;
    });
    return method == NONE ? null : method;
  }

  static Object get(Object object, String column) {
    Method method = getter(object.getClass(), column);
    if (method == null) {
      throw new IllegalArgumentException("Invalid field name: '" + column + "' in " + object.getClass().getSimpleName());
    }
    try {
      return method.invoke(object);
    } catch (ReflectiveOperationException e) {
      throw new RealmException(e.toString());
    }
  }

  /** The column's value type, or null when the class has no such column. */
  static Class<?> type(Class<?> clazz, String column) {
    Method method = setter(clazz, column);
    return method == null ? null : method.getParameterTypes()[0];
  }

  static Class<?> elementType(Class<?> clazz, String column) {
    Type type = setter(clazz, column).getGenericParameterTypes()[0];
    if (type instanceof ParameterizedType) {
      Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
      if (argument instanceof Class) {
        return (Class<?>) argument;
      }
    }
    return Object.class;
  }

  static void set(Object object, String column, Object value) {
    Method method = setter(object.getClass(), column);
    if (method == null) {
      throw new IllegalArgumentException("Invalid field name: '" + column + "' in " + object.getClass().getSimpleName());
    }
    try {
      method.invoke(object, convert(value, method.getParameterTypes()[0]));
    } catch (ReflectiveOperationException e) {
      throw new RealmException(e.toString());
    }
  }

  static Object convert(Object value, Class<?> type) {
    if (value == null) {
      if (type.isPrimitive()) {
        throw new IllegalArgumentException("Trying to set a non-nullable field to null");
      }
      return null;
    }
    if (type == String.class) {
      return value.toString();
    }
    if (value instanceof Number) {
      Number number = (Number) value;
      if (type == long.class || type == Long.class) {
        return number.longValue();
      }
      if (type == int.class || type == Integer.class) {
        return number.intValue();
      }
      if (type == double.class || type == Double.class) {
        return number.doubleValue();
      }
    }
    // Realm's generated JSON import reads columns through org.json getters. Those getters also
    // parse numeric strings for int and double columns, and they throw on a boolean string other
    // than true or false. Here such a string for an int or double column reaches the setter
    // unchanged, and any other boolean string becomes false.
    if ((type == boolean.class || type == Boolean.class) && value instanceof String) {
      return Boolean.parseBoolean((String) value);
    }
    if ((type == long.class || type == Long.class) && value instanceof String) {
      return Long.parseLong((String) value);
    }
    return value;
  }
}
