// A stand-in for PictureSelector's SPUtils (JitPack only): booleans kept in a key-value store of
// their own (the MMKV stand-in).
package com.luck.picture.lib.tools;

import com.tencent.mmkv.MMKV;

public final class SPUtils {
    private static SPUtils instance;
    private final MMKV kv = MMKV.mmkvWithID("picture_sp_utils");

    public static synchronized SPUtils getInstance() {
        if (instance == null) instance = new SPUtils();
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    public void put(String key, boolean value) {
        kv.encode(key, value);
    }
}
