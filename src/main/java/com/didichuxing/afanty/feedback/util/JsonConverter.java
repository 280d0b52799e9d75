/*
 * Converts nested maps and lists of strings and boxed numbers into org.json objects and then a
 * JSON string. toJsonString is the entry point. toJsonObject and toJsonArray call each other
 * recursively for nested maps and lists. toMap and toList do the reverse walk, from JSONObject and
 * JSONArray into HashMap and LinkedList, keeping the same set of value types.
 */
package com.didichuxing.afanty.feedback.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {
    /**
     * A null map gives "" and an empty map gives "{}". Any failure during conversion also gives
     * "", so an empty result means either null input or a failed conversion.
     */
    public static String toJsonString(Map<String, Object> itemMap) {
        if (itemMap == null) {
            return "";
        }
        if (itemMap.size() == 0) {
            return "{}";
        }
        try {
            JSONObject jsonObject = toJsonObject(itemMap);
            return jsonObject.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Values of any other type, Boolean and null included, are left out. So is any key whose put
     * throws: JSONObject.put rejects a NaN or infinite Float or Double, and that entry is skipped
     * while the rest are kept.
     */
    private static JSONObject toJsonObject(Map<String, Object> itemMap) {
        JSONObject jsonObject = new JSONObject();
        Set<String> keys = itemMap.keySet();
        for (String key : keys) {
            try {
                Object item = itemMap.get(key);
                if (item instanceof String) {
                    jsonObject.put(key, item);
                } else if (item instanceof Integer) {
                    jsonObject.put(key, item);
                } else if (item instanceof Long) {
                    jsonObject.put(key, item);
                } else if (item instanceof Float) {
                    jsonObject.put(key, item);
                } else if (item instanceof Double) {
                    jsonObject.put(key, item);
                } else if (item instanceof Map<?,?>) {
                    // The casts are unchecked. A nested map with non-String keys throws
                    // ClassCastException while its keys are iterated, and this catch then drops
                    // the whole nested entry.
                    jsonObject.put(key, toJsonObject((Map<String, Object>) item));
                } else if (item instanceof List<?>) {
                    jsonObject.put(key, toJsonArray((List<Object>) item));
                }
            } catch (Exception e) {
                continue;
            }
        }
        return jsonObject;
    }

    /**
     * Elements of unsupported types, null included, are skipped without a placeholder, so the
     * array can be shorter than the list and later indices shift.
     */
    private static JSONArray toJsonArray(List<Object> objectList) {
        JSONArray jsonArray = new JSONArray();
        for (Object item : objectList) {
            if (item instanceof String) {
                jsonArray.put(item);
            } else if (item instanceof Integer) {
                jsonArray.put(item);
            } else if (item instanceof Long) {
                jsonArray.put(item);
            } else if (item instanceof Float) {
                jsonArray.put(item);
            } else if (item instanceof Double) {
                jsonArray.put(item);
            } else if (item instanceof Map<?,?>) {
                jsonArray.put(toJsonObject((Map<String, Object>) item));
            } else if (item instanceof List<?>) {
                jsonArray.put(toJsonArray((List<Object>) item));
            }
        }
        return jsonArray;
    }

    /**
     * Values other than strings, the four number types, objects and arrays, such as Boolean or
     * JSONObject.NULL, are left out of the map.
     */
    private static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                Object item = jsonObject.get(key);
                if (item instanceof String) {
                    map.put(key, item);
                } else if (item instanceof Integer) {
                    map.put(key, item);
                } else if (item instanceof Long) {
                    map.put(key, item);
                } else if (item instanceof Float) {
                    map.put(key, item);
                } else if (item instanceof Double) {
                    map.put(key, item);
                } else if (item instanceof JSONObject) {
                    map.put(key, toMap((JSONObject) item));
                } else if (item instanceof JSONArray) {
                    map.put(key, toList((JSONArray) item));
                }
            } catch (Exception e) {
                continue;
            }
        }
        return map;
    }

    /**
     * Skipped element types make the list shorter than the array, so positions may not line up
     * with the source.
     */
    private static List<Object> toList(JSONArray jsonArray) {
        List<Object> list = new LinkedList<Object>();
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            try {
                Object item = jsonArray.get(i);
                if (item instanceof String) {
                    list.add(item);
                } else if (item instanceof Integer) {
                    list.add(item);
                } else if (item instanceof Long) {
                    list.add(item);
                } else if (item instanceof Float) {
                    list.add(item);
                } else if (item instanceof Double) {
                    list.add(item);
                } else if (item instanceof JSONObject) {
                    list.add(toMap((JSONObject) item));
                } else if (item instanceof JSONArray) {
                    list.add(toList((JSONArray) item));
                }
            } catch (Exception e) {
                continue;
            }
        }
        return list;
    }

}
