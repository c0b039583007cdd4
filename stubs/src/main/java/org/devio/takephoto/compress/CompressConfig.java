// Stand-in for TakePhoto (org.devio.takephoto) 4.1.x: CompressConfig — own compression (max bytes, max longest side) or Luban options.
package org.devio.takephoto.compress;

import org.devio.takephoto.model.LubanOptions;

import java.io.Serializable;

public class CompressConfig implements Serializable {
    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean enableReserveRaw = true;
    private LubanOptions lubanOptions;

    private CompressConfig() { }

    public static CompressConfig ofLuban(LubanOptions options) {
        CompressConfig config = new CompressConfig();
        config.lubanOptions = options;
        return config;
    }

    /** Keep the uncompressed camera picture (true) or delete it once compressed (false). */
    public CompressConfig enableReserveRaw(boolean enableReserveRaw) {
        this.enableReserveRaw = enableReserveRaw;
        return this;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    /** Largest file size in bytes. */
    public int getMaxSize() {
        return lubanOptions != null && lubanOptions.getMaxSize() > 0 ? lubanOptions.getMaxSize() : maxSize;
    }

    /** Largest width, 0 = any. */
    public int getMaxWidth() {
        return lubanOptions != null ? lubanOptions.getMaxWidth() : maxPixel;
    }

    /** Largest height, 0 = any. */
    public int getMaxHeight() {
        return lubanOptions != null ? lubanOptions.getMaxHeight() : maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
