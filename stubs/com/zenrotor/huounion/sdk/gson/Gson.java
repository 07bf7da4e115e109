// Stand-in for the Gson the union SDK bundles (not served by a registry): hands on to the served
// com.google.code.gson.
package com.zenrotor.huounion.sdk.gson;

public class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
