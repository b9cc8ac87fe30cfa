/*
 * Shows device images as an album spinner over a grid, lets the user toggle picks or take a new
 * photo, and hands the picks to the listener stored in PickerManager. onCreate asks for storage
 * permission first and builds the screen only once it is granted, either at once or in
 * onRequestPermissionsResult. Request code 1000 stands for storage, and 100 for the camera
 * permission and the camera activity result. Most exits clear the PickerManager singleton, which
 * drops its picks and listener. Grid position 0 starts the camera; other positions toggle picks,
 * and the total is read back from PickerManager after each toggle.
 */
package com.selmetec.youla.activities.gallery.picker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.gallery.AlbumsAdapter;
import com.selmetec.youla.adapters.gallery.ImagesAdapter;
import com.selmetec.youla.utils.FileUtil;
import com.selmetec.youla.utils.GridSpacingItemDecoration;
import com.selmetec.youla.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PickerActivity extends YActivity {

    Toolbar toolbar;
    AppCompatSpinner albums;
    RecyclerView images;
    Button pick;

    private ImagesAdapter imagesAdapter;
    /**
     * Returned by FileUtil.startCamera and kept until the camera result reaches
     * processCameraResult.
     */
    private String mPhotoFilePath;
    /**
     * Read in initData and passed to ImagesAdapter in setupImages, so initData has to run first.
     */
    private int mPickedPhotosCount;
    /**
     * When true, the camera cell works only while nothing is picked, and further picks show the
     * replace error toast.
     */
    private boolean mReplacePhoto;

    {
        Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_picker);

        bind();

        // Without storage permission the screen stays unbuilt; the setup calls run later in
        // onRequestPermissionsResult under code 1000.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        } else {
            initData();

            // The pick button stays hidden until at least one image is picked.
            pick.setVisibility(View.GONE);
            setupToolbar();
            setupAlbums();
            setupImages();
        }

        // Runs even while the permission request is pending: with no listener registered, for
        // example when the activity was started without Picker.Builder.build, the picker closes at
        // once.
        if (!PickerManager.getInstance().hasListener()) {
            PickerManager.getInstance().clear();
            finish();
        }
    }

    private void bind() {
        toolbar = findViewById(R.id.toolbar);
        albums = findViewById(R.id.gallery_album_spinner);
        images = findViewById(R.id.rv_images);
        pick = findViewById(R.id.btn_pick);
        pick.setOnClickListener(v -> clickPick());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only codes 1000 and 100 are handled; an empty result array is ignored.
        if (grantResults != null && grantResults.length > 0 && (requestCode == 1000 || requestCode == 100)) {
            boolean granted = true;
            // granted ends true only if every result is granted, e.g. {GRANTED, DENIED} gives
            // false.
            for (int result : grantResults) {
                boolean check = granted && result == PackageManager.PERMISSION_GRANTED;
                granted = check;
            }
            if (granted) {
                // A storage grant builds the screen as onCreate would; a camera grant goes
                // straight to the camera.
                if (requestCode == 1000) {
                    initData();

                    pick.setVisibility(View.GONE);
                    setupToolbar();
                    setupAlbums();
                    setupImages();
                } else startCamera();
            } else {
                // Starts with the first permission and switches to the first one actually denied;
                // e.g. for code 100 with storage granted and camera denied, it picks CAMERA.
                String deniedPermission = permissions[0];
                for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermission = permissions[i];
                        break;
                    }
                }
                // shouldShowRequestPermissionRationale returns false after a permanent denial, so
                // the settings dialog appears; otherwise a toast is shown and the picker closes.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        deniedPermission)) {
                    showDenyPermissionForeverDialog(requestCode);
                } else {
                    showToast(getString(R.string.need_memory_permission));
                    PickerManager.getInstance().clear();
                    finish();
                }
            }
        }
    }

    @Override
    public void showPermissionDeniedForeverDialog(final int title,
                                                  final int body,
                                                  final Function0<Unit> onPositiveClick,
                                                  final Function0<Unit> onNegativeClick) {
        // The dialog cannot be cancelled, and both buttons run their callback, dismiss, clear the
        // manager and finish, so the picker never stays open after it; the positive button also
        // opens the app settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
        builder.setTitle(title);
        builder.setMessage(body);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.go_to_settings,
                (dialogInterface, which) -> {
                    onPositiveClick.invoke();
                    openAppSettings();
                    dialogInterface.dismiss();
                    PickerManager.getInstance().clear();
                    finish();
                });
        builder.setNegativeButton(R.string.cancel,
                (dialogInterface, which) -> {
                    onNegativeClick.invoke();
                    dialogInterface.dismiss();
                    PickerManager.getInstance().clear();
                    finish();
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showDenyPermissionForeverDialog(int requestCode) {
        if (requestCode == 1000) {
            // The callbacks return null only to satisfy Function0<Unit>; the dialog buttons
            // themselves do the clearing and finishing.
            showPermissionDeniedForeverDialog(R.string.storage_permission_is_denied, R.string.storage_permission_deny_forever, () -> null, () -> null);
        } else if (requestCode == 100) {
            showPermissionDeniedForeverDialog(R.string.camera_permission_is_denied, R.string.camera_permission_deny_forever, () -> null, () -> null);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing extras default to a count of 0 and replace off.
        if (null != intent) {
            mPickedPhotosCount = intent.getIntExtra("pickedPhotosCount", 0);
            mReplacePhoto = intent.getBooleanExtra("replacePhoto", false);
        }
    }

    void clickPick() {
        // pick hands the listener the manager's own list, and clear then empties that same list
        // object, so a listener that keeps the images must copy them.
        PickerManager.getInstance().pick();
        PickerManager.getInstance().clear();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Clearing here drops the listener without calling it, so a back exit reports neither
        // picks nor a cancel.
        PickerManager.getInstance().clear();
        super.onBackPressed();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_accent_24dp);

        setTitle(getString(R.string.choose_photo));
    }

    private void setupAlbums() {
        // false skips the video query, so only images are listed.
        final List<AlbumEntry> albumEntries = PickerManager.getInstance()
                .getAlbums(this, false);
        final AlbumsAdapter albumsAdapter = new AlbumsAdapter(this,
                R.layout.layout_photos_picker_albums_item, albumEntries);

        Display display = getWindowManager().getDefaultDisplay();

        // The drop-down spans the full display width.
        albums.setDropDownWidth(display.getWidth());
        albums.setAdapter(albumsAdapter);
        albums.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting an album replaces the grid contents with that album's list and marks
                // the spinner row as checked.
                ArrayList<ImageEntry> entries = albumEntries.get(position).getImageList();
                imagesAdapter.set(entries);
                albumsAdapter.checkAt(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private int getColumnsCount() {
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        int mImageThumbSize = getResources()
                .getDimensionPixelSize(R.dimen.photos_list_item_height_small);
        // Integer division rounds down, e.g. a 1080 px wide screen with 300 px thumbnails gives 3
        // columns.
        return mDisplayMetrics.widthPixels / mImageThumbSize;
    }

    private void setupImages() {
        // The album selection listener set in setupAlbums uses this adapter.
        imagesAdapter = new ImagesAdapter(mPickedPhotosCount);
        int columnCount = getColumnsCount();
        GridLayoutManager mImagesManager = new GridLayoutManager(this, columnCount, GridLayoutManager.VERTICAL, false);
        int mImageThumbSpacing = getResources()
                .getDimensionPixelSize(R.dimen.photos_list_item_space);
        // Spacing uses the same column count as the layout manager.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(columnCount, mImageThumbSpacing, false, 0);
        images.setHasFixedSize(true);
        images.setLayoutManager(mImagesManager);
        images.addItemDecoration(gridSpacingItemDecoration);
        images.setAdapter(imagesAdapter);

        ItemClickSupport.addTo(images).setOnItemClickListener((recyclerView, position, v) -> {
            // Taken before the click is handled, so the checks below see the picks as they were
            // before this tap.
            int pickedPhotosCount = PickerManager.getInstance().getPickImages().size();
            // Position 0 is the camera cell and never toggles a pick.
            if (position == 0) {
                int currentPhotosCount = imagesAdapter.getPickedPhotosCount();
                // In replace mode a new photo is allowed only with nothing picked; otherwise the
                // adapter's count must stay under the limit of 20.
                if (mReplacePhoto) {
                    if (pickedPhotosCount == 0) {
                        takePhoto();
                    } else {
                        showToast(getString(R.string.choose_photo_for_replace_error));
                    }
                } else {
                    if (currentPhotosCount < 20) {
                        takePhoto();
                    } else {
                        showToast(getString(R.string.you_cannot_upload_more_photos, 20));
                    }
                }
                return;
            }

            // The new total is read from PickerManager again after the toggle.
            imagesAdapter.togglePickAt(position, mReplacePhoto);
            int newPickedPhotosCount = PickerManager.getInstance().getPickImages().size();
            // The button shows the new total, e.g. 3 picks fill the pattern with 3; at zero it is
            // hidden again.
            if (newPickedPhotosCount > 0) {
                pick.setVisibility(View.VISIBLE);
                pick.setText(getString(R.string.photos_picker_pick_pattern, newPickedPhotosCount));
                // Uses the count from before the toggle, so in replace mode the toast appears when
                // one image was already picked and at least one remains picked after this tap.
                if (mReplacePhoto && pickedPhotosCount == 1) {
                    showToast(getString(R.string.choose_photo_for_replace_error));
                } else if (newPickedPhotosCount >= 20) {
                    showToast(getString(R.string.you_cannot_upload_more_photos, 20));
                }
            } else {
                pick.setVisibility(View.GONE);
            }
        });
    }

    public void takePhoto() {
        requestCameraPermission();
    }

    private void requestCameraPermission() {
        // The camera needs both storage and camera permission; a request for both under code 100
        // resumes in onRequestPermissionsResult.
        if (checkPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && checkPermissionGranted(Manifest.permission.CAMERA)) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
        }
    }

    private boolean checkPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void startCamera() {
        // The code 100 given here is the one onActivityResult checks.
        mPhotoFilePath = FileUtil.startCamera(this, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for code 100 is processed; a cancelled shot leaves the picker
        // open.
        if (resultCode == RESULT_OK && requestCode == 100) {
            processCameraResult();
        }
    }

    private void processCameraResult() {
        // Hands FileUtil the saved path together with this activity's finish.
        FileUtil.processCameraResult(this, mPhotoFilePath, this::finish);
    }
}
