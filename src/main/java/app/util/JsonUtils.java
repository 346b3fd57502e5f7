/*
 * Wraps one shared Gson for writing JSON and for reading it without exceptions. Empty or malformed
 * input gives null for objects and an empty list for arrays. fromJson sends array classes to
 * toList, so a caller asking for an array class gets a List back.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson to and from JSON. An array class reads as a List (empty for no or bad JSON); any other class
 * reads as that object, or null for no or bad JSON.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<?> type) {
        // Checked before the empty test, so empty input for an array type gives an empty list
        // rather than null.
        if (type.isArray()) {
            return (T) toList(json, type);
        }
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Malformed JSON makes Gson throw a JsonParseException subclass, which is caught
            // below, so callers see null instead.
            return (T) GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> List<T> toList(String json, Class<?> arrayType) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            @SuppressWarnings("unchecked")
            T[] array = (T[]) GSON.fromJson(json, arrayType);
            // Gson returns null for the JSON literal null. The array is copied into an ArrayList,
            // which, unlike Arrays.asList alone, can grow and shrink.
            return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }
}
