// A stand-in for PictureSelector's PictureMimeType (JitPack only): whether a path is a content URI.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {}

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
