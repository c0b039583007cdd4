// Stand-in for TakePhoto (org.devio.takephoto) 4.1.x: CropOptions — crop to an aspect ratio or to an output size.
package org.devio.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {
    private int aspectX;
    private int aspectY;
    private int outputX;
    private int outputY;

    private CropOptions() { }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        /** The stand-in always crops itself, so the choice changes nothing. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            // The flag is dropped and no isWithOwnCrop getter exists, unlike TakePhoto, whose
            // CropOptions keeps the flag and exposes it.
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
