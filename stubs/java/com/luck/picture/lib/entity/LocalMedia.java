// A stand-in for PictureSelector's LocalMedia (JitPack only): a picked picture's path, and the
// path of its compressed copy when it was compressed.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia() {}

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getCompressPath() { return compressPath; }

    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }

    public boolean isCompressed() { return compressed; }

    public void setCompressed(boolean compressed) { this.compressed = compressed; }
}
