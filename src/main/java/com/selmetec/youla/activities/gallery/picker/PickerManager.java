/*
 * A process-wide singleton that holds the current pick list and listener and builds the album list
 * from MediaStore. getAlbums queries images, and videos when asked, skips rows whose file path is
 * empty or missing, and puts every kept entry into an all-photos album with id 0 and into the
 * album for its bucket. The all-photos album, and any bucket album created from an entry under the
 * DCIM Camera folder, are inserted at the front of the list. clear discards the instance itself,
 * so the next getInstance returns a fresh manager with no picks and no listener.
 */
package com.selmetec.youla.activities.gallery.picker;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PickerManager {

    /**
     * Created on demand by getInstance; clear sets it back to null.
     */
    private static PickerManager instance;

    /**
     * Absolute path prefix of the public DCIM Camera folder, resolved once when the class loads.
     */
    private static final String CAMERA_FOLDER = Environment
                                   .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";

    /**
     * Handed out by reference through getPickImages and pick, and emptied in place by clear.
     */
    private List<ImageEntry> pickImages;
    private PickListener pickListener;


    private PickerManager() {
        pickImages = new ArrayList<>();
    }

    public static PickerManager getInstance() {
        if (instance == null) {
            instance = new PickerManager();
        }
        return instance;
    }

    public void clear() {
        pickImages.clear();

        // Callers still holding the old object see an empty list and no listener, while later
        // getInstance calls build a new manager.
        instance = null;
        pickListener = null;
    }

    public List<ImageEntry> getPickImages() {
        return pickImages;
    }

    public void setPickListener(PickListener pickListener) {
        this.pickListener = pickListener;
    }

    /**
     * A listener has to be set; an empty pick list is reported as a cancel, not as an empty
     * success.
     */
    public void pick() {
        if (pickImages.isEmpty()) {
            pickListener.onCancel();
        } else {
            pickListener.onPickedSuccessfully(pickImages);
        }
    }

    public boolean hasListener() {
        return pickListener != null;
    }

    /**
     * Returns albums whose images are sorted newest first; if a query or iteration throws, the
     * error is logged and whatever was collected so far is returned.
     */
    ArrayList<AlbumEntry> getAlbums(Context context, boolean includingVideos) {
        final ArrayList<AlbumEntry> aList = new ArrayList<>();
        final HashMap<Integer, AlbumEntry> aSet = new HashMap<>();

        Cursor cursor = null;
        Cursor videoCursor = null;

        try {
            cursor   = queryImages(context);
            AlbumEntry allPhotosAlbum = iterateCursor(
                    context, cursor, null, aList, aSet, false);

            if (includingVideos) {
                videoCursor = queryVideos(context);
                // Videos join the same all-photos album, which is created here if no image
                // qualified.
                iterateCursor(context, videoCursor, allPhotosAlbum, aList, aSet, true);
            }
        } catch (Exception e) {
            Log.e("PickerManager", "Failed to load albums", e);
        } finally {
            // finally closes both cursors even when iteration throws.
            closeCursors(cursor, videoCursor);
        }

        // Restores isPicked for entries already in the pick list, matched by ImageEntry.equals
        // through contains.
        setPickedFlagForPickedImages(aList);

        // Every album holds at least one entry at this point, which sortImagesByTimeDesc needs for
        // its cover.
        for (AlbumEntry album : aList) {
            album.sortImagesByTimeDesc();
        }

        return aList;
    }

    private void closeCursors(@Nullable Cursor cursor, @Nullable Cursor videoCursor) {
        if (cursor != null) cursor.close();
        if (videoCursor != null) videoCursor.close();
    }

    private Cursor queryImages(Context context) {
        final String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.ORIENTATION
        };

        String selection = "";
        final String[] selectionArgs = null;

        // Rows come back by DATE_MODIFIED, newest first, but every album is sorted again by
        // sortImagesByTimeDesc afterwards.
        final String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        return MediaStore.Images.Media.query(context.getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, sortOrder);

    }

    private Cursor queryVideos(Context context) {
        final String[] projectionVideo = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_MODIFIED
        };

        return MediaStore.Video.query(context.getContentResolver(),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projectionVideo);
    }

    private void setPickedFlagForPickedImages(ArrayList<AlbumEntry> aList) {
        AlbumEntry allPhotosAlbum = getAllPhotosAlbum(aList);
        if (allPhotosAlbum == null) {
            return;
        }

        // With no picks or no images there is nothing to mark, and entries keep the isPicked value
        // they were built with.
        if (pickImages.isEmpty() || allPhotosAlbum.getImageList().isEmpty()) {
            return;
        }

        // Only the all-photos entries are walked, but the same objects sit in the bucket albums,
        // so those albums show the flag too.
        for (ImageEntry entry : allPhotosAlbum.getImageList()) {
            entry.isPicked = pickImages.contains(entry);
        }
    }

    private AlbumEntry getAllPhotosAlbum(ArrayList<AlbumEntry> aList) {
        for (AlbumEntry album : aList) {
            // The all-photos album is created with id 0, and the first album with that id is
            // returned.
            if (album.id == 0) {
                return album;
            }
        }
        return null;
    }

    private AlbumEntry iterateCursor(Context context,
                                     @Nullable Cursor cursor,
                                     @Nullable AlbumEntry allPhotosAlbum,
                                     ArrayList<AlbumEntry> aList,
                                     HashMap<Integer, AlbumEntry> aSet,
                                     boolean isVideo) {
        // A null cursor adds nothing and returns null.
        if (cursor == null) {
            return null;
        }

        AlbumEntry tempAlbum;
        // The Images column names are used for video cursors too, since the bucket columns have
        // the same names in both tables.
        final int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        final int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);

        while (cursor.moveToNext()) {
            ImageEntry imageEntry = getImageFromCursor(cursor, isVideo);

            // Rows with no path, or whose file no longer exists, are skipped and create no album.
            if (imageEntry.path == null || imageEntry.path.length() == 0 ||
                    !new File(imageEntry.path).exists()) {
                continue;
            }

            // The all-photos album appears only once a valid entry exists, so a device with no
            // usable files gives an empty list.
            allPhotosAlbum = createAllPhotosAlbumIfDoesntExist(context, allPhotosAlbum, aList);
            allPhotosAlbum.addPhoto(imageEntry);

            final int bucketId = cursor.getInt(bucketIdIndex);
            final String bucketName = cursor.getString(bucketNameIndex);

            // aSet maps each bucket id to one album, while aList keeps the display order.
            tempAlbum = aSet.get(bucketId);
            if (tempAlbum == null) {
                tempAlbum = createNewAlbumAndAddItToArray(aSet, bucketId, bucketName);

                // The entry that creates a bucket album decides its place; e.g. if the first valid
                // row is in Pictures and a later one in DCIM/Camera, the list ends as [Camera, All
                // photos, Pictures].
                if (shouldCreateCameraAlbum(imageEntry)) {
                    addCameraAlbumToArray(aList, tempAlbum);
                } else {
                    aList.add(tempAlbum);
                }
            }
            tempAlbum.addPhoto(imageEntry);
        }

        return allPhotosAlbum;
    }

    private void addCameraAlbumToArray(ArrayList<AlbumEntry> aList, AlbumEntry tempAlbum) {
        aList.add(0, tempAlbum);
    }

    private boolean shouldCreateCameraAlbum(ImageEntry entry) {
        // A plain string prefix test on the absolute file path.
        return entry.path.startsWith(CAMERA_FOLDER);
    }

    private AlbumEntry createNewAlbumAndAddItToArray(HashMap<Integer, AlbumEntry> aSet,
                                                     int bucketId,
                                                     String bucketName) {
        AlbumEntry tempAlbum;
        tempAlbum = new AlbumEntry(bucketId, bucketName);
        aSet.put(bucketId, tempAlbum);
        return tempAlbum;
    }

    private ImageEntry getImageFromCursor(Cursor cursor, boolean isVideo) {
        ImageEntry entry = ImageEntry.from(cursor);
        // isVideo comes from which query produced the cursor, not from the row.
        entry.isVideo = isVideo;
        return entry;
    }

    @NonNull
    private AlbumEntry createAllPhotosAlbumIfDoesntExist(Context context,
                                                         @Nullable AlbumEntry allPhotosAlbum,
                                                         ArrayList<AlbumEntry> aList) {
        if (allPhotosAlbum == null) {
            // The title comes from resources, and id 0 is what getAllPhotosAlbum looks for.
            allPhotosAlbum = new AlbumEntry(0, context.getString(R.string.photos_picker_all_photos_title));
            addCameraAlbumToArray(aList, allPhotosAlbum);
        }
        return allPhotosAlbum;
    }
}
