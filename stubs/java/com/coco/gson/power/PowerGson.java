package com.coco.gson.power;

/**
 * Stand-in for PowerGson (com.coco.gson.power, not served), which reports fields whose JSON type
 * does not match the bean. The app's Gson here is plain Gson, which throws on such a mismatch
 * instead, so the registered callback is kept and never called.
 */
public final class PowerGson {
    /** Called with the bean type, the field and the JSON type the server sent. */
    public interface JsonParseExceptionCallback {
        void onJsonParseException(String beanType, String jsonField, String jsonElementType);
    }

    private static JsonParseExceptionCallback callback;

    private PowerGson() {
    }

    public static void setJsonParseExceptionCallback(JsonParseExceptionCallback callback) {
        PowerGson.callback = callback;
    }
}
