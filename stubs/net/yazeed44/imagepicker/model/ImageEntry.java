/* Stand-in for net.yazeed44.imagepicker (not served): a plain list of the device's images or videos to tick and hand back. */
package net.yazeed44.imagepicker.model;

public class ImageEntry {
    public int imageId;
    public String path;
    public boolean isVideo;

    public ImageEntry(int imageId, String path, boolean isVideo) {
        this.imageId = imageId;
        this.path = path;
        this.isVideo = isVideo;
    }
}
