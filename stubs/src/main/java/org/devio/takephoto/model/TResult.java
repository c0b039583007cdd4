// Stand-in for TakePhoto (org.devio.takephoto) 4.1.x: TResult — the pictures of one pick.
package org.devio.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /** The first picture. */
    public TImage getImage() {
        return images == null || images.isEmpty() ? null : images.get(0);
    }
}
