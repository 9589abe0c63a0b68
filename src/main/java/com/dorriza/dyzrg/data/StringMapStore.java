/*
 * Keeps a string-to-string map as one JSON string in preferences, using Gson and the PrefsUtils
 * account-array getter and setter. putEntry does a full read-modify-write: loadMap parses the
 * stored JSON, the entry is added, and saveMap writes the whole map back. Every write replaces the
 * entire stored string.
 */
package com.dorriza.dyzrg.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorriza.dyzrg.ui.util.PrefsUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 以 JSON 形式在偏好设置中保存字符串映射
 */
public class StringMapStore {

    /**
     * An existing value under the same key is replaced, because HashMap.put overwrites it.
     */
    public static void putEntry(Context context, String key, String value) {
        HashMap<String, String> accounts = loadMap(context);
        accounts.put(key, value);
        saveMap(context, accounts);
    }


    /**
     * Returns a new empty map when nothing is stored or the stored string is empty. Otherwise Gson
     * builds the map, and the anonymous TypeToken keeps the generic HashMap<String, String> type.
     */
    public static HashMap<String, String> loadMap(Context context) {
        HashMap<String, String> outputMap = new HashMap<>();
        String jsonString = PrefsUtils.getAccountArray(context);
        if (jsonString != null && jsonString.length() > 0) {
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            outputMap = new Gson().fromJson(jsonString, type);
        }
        return outputMap;
    }

    /**
     * Replaces the stored JSON with the whole given map.
     */
    public static void saveMap(Context context, HashMap<String, String> inputMap) {
        String jsonString = new Gson().toJson(inputMap);
        PrefsUtils.setAccountArray(context, jsonString);
    }

}
