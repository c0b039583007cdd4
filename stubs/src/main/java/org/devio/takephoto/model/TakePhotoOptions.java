// Stand-in for TakePhoto (org.devio.takephoto) 4.1.x: TakePhotoOptions — own gallery, rotation correction (neither applies here:
// the stand-in has no gallery and delivers the pictures as they are).
package org.devio.takephoto.model;

public class TakePhotoOptions {
    private TakePhotoOptions() { }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
