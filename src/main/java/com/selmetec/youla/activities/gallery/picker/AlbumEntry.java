/*
 * Holds one album's id, name and images; entries are added with addPhoto, and sortImagesByTimeDesc
 * orders them newest first and makes the first one the cover.
 */
package com.selmetec.youla.activities.gallery.picker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class AlbumEntry implements Serializable {

    public final ArrayList<ImageEntry> imageList = new ArrayList<>();

    public final int id;
    public final String name;
    public boolean check;

    /**
     * Null until sortImagesByTimeDesc runs, then the newest entry.
     */
    public ImageEntry coverImage;

    public AlbumEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ArrayList<ImageEntry> getImageList() {
        return imageList;
    }

    public String getName() {
        return name;
    }

    public void addPhoto(ImageEntry photoEntry) {
        imageList.add(photoEntry);
    }

    public void sortImagesByTimeDesc() {
        // Subtracting entry1 from entry2 puts the larger dateAdded first, e.g. 200 before 100.
        Collections.sort(imageList, (entry1, entry2) -> (int) (entry2.dateAdded - entry1.dateAdded));
        // Needs at least one image; albums built by PickerManager.getAlbums always get an entry
        // when they are created.
        coverImage = imageList.get(0);
    }
}
