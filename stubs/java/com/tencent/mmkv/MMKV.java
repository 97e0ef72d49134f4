/*
 * Stand-in for MMKV (com.tencent.mmkv): the real library stores through a native library that
 * cannot load on the JVM. This one keeps each instance's values in a properties file under the
 * root directory given to initialize(), written on every change, so values survive a restart.
 * Only the members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    /** Loads the native library in the real MMKV; nothing native is loaded here. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    /** Sets the root directory; instances opened before are dropped and read again from disk. */
    public static synchronized String initialize(Context context, String root, LibLoader loader) {
        new File(root).mkdirs();
        rootDir = root;
        instances.clear();
        return root;
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) throw new IllegalStateException("MMKV.initialize() was not called");
        MMKV kv = instances.get(id);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, id));
            instances.put(id, kv);
        }
        return kv;
    }

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    private synchronized boolean write(String key, String value) {
        if (value == null) values.remove(key); else values.setProperty(key, value);
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    public boolean encode(String key, String value) { return write(key, value); }
    public boolean encode(String key, int value) { return write(key, String.valueOf(value)); }
    public boolean encode(String key, long value) { return write(key, String.valueOf(value)); }
    public boolean encode(String key, double value) { return write(key, String.valueOf(value)); }
    public boolean encode(String key, boolean value) { return write(key, String.valueOf(value)); }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = decodeString(key, null);
        try {
            return v == null ? defaultValue : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        String v = decodeString(key, null);
        try {
            return v == null ? defaultValue : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = decodeString(key, null);
        try {
            return v == null ? defaultValue : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = decodeString(key, null);
        return "true".equals(v) || (!"false".equals(v) && defaultValue);
    }

    public synchronized boolean containsKey(String key) { return values.containsKey(key); }

    public void removeValueForKey(String key) { write(key, null); }

    public synchronized void clearAll() {
        values.clear();
        write("", null);
    }
}
