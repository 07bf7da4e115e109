package com.alnelio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the JSON payloads that the game script sends.
 */
public class JSONUtil {

    /**
     * Throws JSONException when the text is not a JSON object.
     */
    public static JSONObject GetJSON(String text) throws JSONException {
        return new JSONObject(text);
    }
}
