/*
 * Converts between JSON text and objects through one shared Gson instance, and reads a single
 * field with org.json. Parse failures are printed and become a null result instead of an
 * exception.
 */
package com.lorvito.sqtwin.utils.helper;

import java.lang.reflect.Type;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.JsonNull;

public class JsonUtils {
  private static Gson gson = new Gson();

  public static <T> T fromJson(String json, Class<T> cls) {
    T obj = null;
    try {
      // Only JsonSyntaxException is caught here; other Gson errors still reach the caller.
      obj = gson.fromJson(json, (Type) cls);
    } catch (com.google.gson.JsonSyntaxException e) {
      e.printStackTrace();
    }
    return obj;
  }

  public static <T> T fromJsonType(String json, Type type) {
    T obj = null;
    try {
      obj = gson.fromJson(json, type);
    } catch (com.google.gson.JsonSyntaxException e) {
      e.printStackTrace();
    }
    return obj;
  }

  public static String toJson(Object obj) {
    String json = null;
    if (obj == null) {
      // A null object serializes as the JSON literal null rather than Java null.
      json = gson.toJson(JsonNull.INSTANCE);
    } else {
      try {
        json = gson.toJson(obj);
      } catch (com.google.gson.JsonSyntaxException e) {
        e.printStackTrace();
      }
    }
    return json;
  }

  public static String getJsonString(String json, String col) {
    String str = null;
    try {
      JSONObject jsonobject = new JSONObject(json);
      // getString throws when the key is absent, so a missing column, like bad JSON, returns null;
      // non-string values come back as text.
      str = jsonobject.getString(col);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return str;
  }
}
