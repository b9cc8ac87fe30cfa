package com.selmetec.youla.activities.gallery.picker;

import android.database.Cursor;
import android.provider.MediaStore;

import java.io.Serializable;

/**
 * One image or video of the device gallery, as PickerManager reads it from the media store or as a
 * camera shot is added. Entries are equal when they point at the same file, so stored picks match
 * freshly loaded entries.
 */
public class ImageEntry implements Serializable {

    public final int imageId;
    public final String path;
    /**
     * Milliseconds since the epoch; the albums sort their images by it, newest first.
     */
    public final long dateAdded;
    public boolean isPicked = false;
    public boolean isVideo = false;
    /**
     * Place in the pick list; -1 while not picked.
     */
    private int index = -1;

    private ImageEntry(int imageId, String path, long dateAdded) {
        this.imageId = imageId;
        this.path = path;
        this.dateAdded = dateAdded;
    }

    /**
     * Reads the current row of a media store cursor that has the _ID, DATA and DATE_MODIFIED
     * columns (the image and video tables name them alike).
     */
    public static ImageEntry from(Cursor cursor) {
        int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
        int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        int dateIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);
        return new ImageEntry(
                idIndex >= 0 ? cursor.getInt(idIndex) : 0,
                dataIndex >= 0 ? cursor.getString(dataIndex) : null,
                // The media store keeps seconds.
                dateIndex >= 0 ? cursor.getLong(dateIndex) * 1000L : 0L);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageEntry)) return false;
        ImageEntry other = (ImageEntry) o;
        return path != null ? path.equals(other.path) : other.path == null;
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }

    /**
     * For a file that is not in the media store yet, such as a new camera shot.
     */
    public static class Builder {
        private final String path;
        private long dateAdded;

        public Builder(String path) {
            this.path = path;
        }

        public Builder dateAdded(long dateAdded) {
            this.dateAdded = dateAdded;
            return this;
        }

        public ImageEntry build() {
            return new ImageEntry(0, path, dateAdded);
        }
    }
}
