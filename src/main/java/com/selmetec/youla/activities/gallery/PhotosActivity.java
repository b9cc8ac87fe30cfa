/*
 * Shows a two-column grid of photo groups with a limit label. Tapping a group with no photos
 * starts Picker and fills that group with the images picked, while tapping a filled group opens
 * FilledPhotosActivity with it. Views are looked up in bind, which must run before setupToolbar
 * and setupList.
 */
package com.selmetec.youla.activities.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.gallery.picker.ImageEntry;
import com.selmetec.youla.activities.gallery.picker.PickListener;
import com.selmetec.youla.activities.gallery.picker.Picker;
import com.selmetec.youla.adapters.gallery.PhotosAdapter;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.utils.GridSpacingItemDecoration;
import com.selmetec.youla.utils.ItemClickSupport;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PhotosActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView limit;
    RecyclerView photos;

    PhotosAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);

        bind();

        setupToolbar();

        setupList();
    }

    private void bind() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        limit = (TextView) findViewById(R.id.limit);
        photos = (RecyclerView) findViewById(R.id.photos);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupList() {
        // The limit is only shown in the label and is not passed to Picker.
        int limitNumber = 20;
        limit.setText(getString(R.string.photos_limit_pattern, limitNumber));

        Picasso picasso = Picasso.with(this);
        adapter = new PhotosAdapter(null, picasso);
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        int spacing = getResources().getDimensionPixelSize(R.dimen.photos_list_item_space);
        // The span count of 2 must match the GridLayoutManager above so spacing lines up with the
        // columns.
        GridSpacingItemDecoration dividers = new GridSpacingItemDecoration(2, spacing, false, 0);
        photos.setNestedScrollingEnabled(true);
        photos.setLayoutManager(manager);
        photos.addItemDecoration(dividers);

        photos.setAdapter(adapter);
        ItemClickSupport.addTo(photos)
                .setOnItemClickListener((recyclerView, position1, v) -> {
                    clickPhotos(position1);
                });


    }

    /**
     * The adapter item decides between picking new photos and viewing the ones already stored.
     */
    void clickPhotos(int position) {
        if (adapter.get(position).getPhotos().isEmpty()) {
            PickListenerForItem listener = new PickListenerForItem(position);
            Picker picker = new Picker.Builder(this, listener)
                    .build();
            picker.startActivity();
        } else {
            Photos photos = adapter.get(position);
            Intent intent = new Intent(this, FilledPhotosActivity.class);
            // The group is passed whole under the "photos" key, so FilledPhotosActivity must read
            // the same key.
            intent.putExtra("photos", photos);
            startActivity(intent);
        }
    }

    /**
     * Remembers the grid index from the tap and writes the picked photos back to whichever item
     * holds that index when the pick completes.
     */
    private class PickListenerForItem implements PickListener {

        private final int position;

        PickListenerForItem(int position) {
            this.position = position;
        }

        @Override
        public void onPickedSuccessfully(List<ImageEntry> images) {
            List<Photo> photos = new ArrayList<>();
            for (ImageEntry image : images) {
                Photo photo = new Photo();
                photo.setUri(Uri.parse("file://" + image.path));
                photo.setFileId(UUID.randomUUID().toString());
                photos.add(photo);
            }
            adapter.get(position).setPhotos(photos);
            // Rebinds only the changed cell instead of refreshing the whole grid.
            adapter.notifyItemChanged(position);
        }

        @Override
        public void onCancel() {
            // do nothing
        }
    }
}
