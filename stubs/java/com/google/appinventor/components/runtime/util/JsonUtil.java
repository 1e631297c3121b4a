// Stand-in for App Inventor's component runtime (the host program; not served by any registry).
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Converts between the blocks' values and JSON. */
public final class JsonUtil {
  private JsonUtil() {
  }

  /** JSON text of a value: lists become arrays, dictionaries objects, nested ones nested. */
  public static String getJsonRepresentation(Object value) throws JSONException {
    Object json = toJson(value);
    return json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
  }

  private static Object toJson(Object value) throws JSONException {
    if (value instanceof Iterable) {
      JSONArray array = new JSONArray();
      for (Object item : (Iterable<?>) value) {
        array.put(toJson(item));
      }
      return array;
    }
    if (value instanceof Map) {
      JSONObject object = new JSONObject();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
      }
      return object;
    }
    if (value instanceof Number || value instanceof Boolean) {
      return value;
    }
    return value == null ? JSONObject.NULL : value.toString();
  }

  /** The object's members, with nested objects as maps and arrays as lists. */
  public static Map<String, Object> getDictionaryFromJsonObject(JSONObject object)
      throws JSONException {
    Map<String, Object> result = new LinkedHashMap<>();
    for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
      String key = keys.next();
      result.put(key, fromJson(object.get(key)));
    }
    return result;
  }

  private static Object fromJson(Object value) throws JSONException {
    if (value instanceof JSONObject) {
      return getDictionaryFromJsonObject((JSONObject) value);
    }
    if (value instanceof JSONArray) {
      JSONArray array = (JSONArray) value;
      List<Object> items = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        items.add(fromJson(array.get(i)));
      }
      return YailList.makeList(items);
    }
    return value;
  }
}
