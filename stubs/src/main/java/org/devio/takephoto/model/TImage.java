// Stand-in for TakePhoto (org.devio.takephoto) 4.1.x: TImage — one picked picture: original and compressed path.
package org.devio.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    public enum FromType { CAMERA, OTHER }

    private String originalPath;
    private String compressPath;
    private FromType fromType;

    private TImage(String path, FromType fromType) {
        this.originalPath = path;
        this.fromType = fromType;
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** The compressed file, or null when compression was off. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public FromType getFromType() {
        return fromType;
    }
}
