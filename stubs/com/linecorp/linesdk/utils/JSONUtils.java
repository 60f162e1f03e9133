package com.linecorp.linesdk.utils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import messaging.JsonSerializable;

/**
 * Stand-in for the messaging library's JSON helpers. A null value leaves the object as
 * it was.
 */
public class JSONUtils {
    public static void put(JSONObject json, String key, String value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    /** Puts the list as an array, each JsonSerializable element as its JSON object. */
    public static void putArray(JSONObject json, String key, List<?> values) throws JSONException {
        if (values == null) {
            return;
        }
        JSONArray array = new JSONArray();
        for (Object value : values) {
            array.put(value instanceof JsonSerializable ? ((JsonSerializable) value).toJsonObject() : value);
        }
        json.put(key, array);
    }
}
