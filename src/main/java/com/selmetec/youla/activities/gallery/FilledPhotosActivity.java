/*
 * Lets the user edit one album of photos passed in through the launching intent, and returns the
 * album to the caller once every photo is uploaded. The intent's Photos object feeds a two-column
 * grid adapter. Its photos, and later ones picked from the gallery or shot with the camera, are
 * copied, passed through FileManager and handed to MediaUploadManager, whose callbacks update the
 * adapter by local file id. A bottom sheet on an uploaded photo offers making it main, replacing,
 * previewing or deleting it. mSelectedPhotoPosition carries the photo being replaced across the
 * sheet, the permission request, the camera and the picker callback.
 */
package com.selmetec.youla.activities.gallery;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.gallery.picker.ImageEntry;
import com.selmetec.youla.activities.gallery.picker.PickListener;
import com.selmetec.youla.activities.gallery.picker.Picker;
import com.selmetec.youla.activities.gallery.picker.PickerManager;
import com.selmetec.youla.activities.photo.PhotoWatchActivity;
import com.selmetec.youla.adapters.gallery.FilledPhotosAdapter;
import com.selmetec.youla.image.MediaUploadManager;
import com.selmetec.youla.interfaces.UploadListener;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.models.image.ImageSource;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.utils.FileManager;
import com.selmetec.youla.utils.FileUtil;
import com.selmetec.youla.utils.GridSpacingItemDecoration;
import com.selmetec.youla.utils.PickerUtil;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.views.bottomsheet.PhotoActionBottomSheet;
import com.squareup.picasso.Picasso;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Контроллер для редактирования фотоальбомов.
 */

public class FilledPhotosActivity extends YActivity implements FilledPhotosAdapter.OnPhotoClickListener, UploadListener {
    // Общий код запроса разрешений камеры и запуска камеры
    private static final int CAMERA_PERMISSION_REQUEST = 601;

    Toolbar toolbar;
    RecyclerView photos;
    FilledPhotosAdapter adapter;
    /**
     * Path of the file the camera writes to. It is set by startCamera and used when the camera
     * result arrives.
     */
    private String mPhotoFilePath;
    /**
     * Album taken from the intent. setup throws if it is absent, and returnResult sends it back as
     * the result.
     */
    private Photos mPhotos;
    /**
     * This and mPhotosPosition are read from the intent with -1 as the default and returned
     * unchanged, so the caller can tell which item this album belongs to.
     */
    private int mAdapterPosition;
    private int mPhotosPosition;
    /**
     * Count handed to the picker. It grows by each image picked in append mode and shrinks on
     * every delete or failed upload.
     */
    private int mPickedPhotosCount;
    private MediaUploadManager mUploadManager;
    /**
     * -1 means picked images are appended; any other value is the adapter position that a picked
     * or shot image replaces.
     */
    private int mSelectedPhotoPosition = -1;
    /**
     * Runs the delayed removal after an upload error; onDestroy clears its queue.
     */
    private Handler mHandler = new Handler();
    /**
     * Created on the first click and then reused, so its click stream is subscribed only once.
     */
    private PhotoActionBottomSheet bottomSheetDialog;

    /**
     * The order matters: views must be bound before setupToolbar and setup use them, and initData
     * must fill mPhotos before setup checks it.
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_filled);
        bind();
        initData();
        setupToolbar();
        setup();
    }

    private void bind() {
        toolbar = findViewById(R.id.toolbar);
        photos = findViewById(R.id.photos);
    }

    @Override
    protected void onDestroy() {
        // Stops upload callbacks reaching this activity and drops pending delayed removals, which
        // would otherwise touch the adapter after destruction.
        if (mUploadManager != null) {
            mUploadManager.unsubscribeFromUploadEvents();
        }
        mHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    private void initData() {
        final Intent intent = getIntent();
        // Without the photos extra the fields keep their defaults, and setup then throws.
        if ((intent != null) && intent.hasExtra("photos")) {
            mPhotos = intent.getParcelableExtra("photos");
            mAdapterPosition = intent.getIntExtra("adapterPosition", -1);
            mPhotosPosition = intent.getIntExtra("photosPosition", -1);
            mPickedPhotosCount = intent.getIntExtra("pickedPhotosCount", 0);
        }
        // The activity is passed as the upload listener, so the onUpload callbacks below come back
        // here.
        mUploadManager = new MediaUploadManager(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.photos_filled_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == ru.albenix.amru.R.id.add) {
            addPhotos(-1);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back, including the toolbar home button, only leaves once all photos are uploaded; otherwise
     * a toast asks the user to wait.
     */
    @Override
    public void onBackPressed() {
        checkUploadStatus();
    }

    private void checkUploadStatus() {
        final List<Photo> p = adapter.getPhotos();
        // Counts uploaded photos and compares that count with the whole list. With 4 photos of
        // which 3 are uploaded, the sizes differ and the toast shows; an empty list gives 0 equals
        // 0 and returns at once.
        Observable.fromIterable(p)
                .filter(Photo::isUploaded)
                .toList()
                .compose(SchedulersTransformer.single())
                .subscribe(photos -> {
                    if ((photos != null) && (photos.size() == p.size())) {
                        returnResult();
                    } else {
                        showToast(R.string.wait_for_photos_loading);
                    }
                });
    }

    /**
     * Sends the album and both positions from the intent back as RESULT_OK, then closes the
     * screen.
     */
    private void returnResult() {
        final Intent intent = new Intent();
        intent.putExtra("photos", mPhotos);
        intent.putExtra("adapterPosition", mAdapterPosition);
        intent.putExtra("photosPosition", mPhotosPosition);

        setResult(RESULT_OK, intent);
        finish();
    }

    private void setupToolbar() {
        // Reads the album from the intent again rather than from mPhotos.
        final Photos photos = getIntent().getParcelableExtra("photos");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_accent_24dp);
        setTitle(photos.getTitle());
    }

    private void setup() {
        if (mPhotos == null) {
            throw new IllegalArgumentException(String.format("%s required intent data with tag \"%s\"",
                    FilledPhotosActivity.class.getSimpleName(), "photos"));
        }

        // The adapter is built on the intent's album and shown in a two-column grid with matching
        // spacing.
        adapter = new FilledPhotosAdapter(mPhotos, Picasso.with(this));
        adapter.setCallback(this);

        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        final int spacing = getResources().getDimensionPixelSize(R.dimen.photos_filled_list_item_space);
        final RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(2, spacing, false, 0);

        photos.setLayoutManager(layoutManager);
        photos.addItemDecoration(itemDecoration);
        photos.setAdapter(adapter);

        // Uploads copies, so the upload path works on Photo objects separate from those in the
        // adapter.
        uploadPhotos(copyPhotos(mPhotos.getPhotos()));
    }

    /**
     * Вызывается для загрузки фото на сервер
     */
    private void uploadPhotos(final List<Photo> photos) {
        final FileManager manager = FileManager.getInstance(this);
        // FileManager copies the photos on the io scheduler and the result arrives on the main
        // thread. The subscription is registered with addDisposable, and errors are only printed.
        addDisposable(manager.copy(photos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(copiedPhotos -> {
                    // Before uploading, images whose photo has meanwhile left the adapter are
                    // dropped in place from copiedPhotos, so a deleted photo is not uploaded.
                    if (!copiedPhotos.isEmpty()) {
                        syncPhotos(copiedPhotos, adapter.getPhotos());
                        mUploadManager.upload(copiedPhotos, ImageSource.PRODUCT);
                    }
                }, Throwable::printStackTrace));
    }

    private void addPhotos(final int position) {
        // Kept for PickListenerForItem: -1 appends, and any other value makes the picked image
        // replace this position.
        mSelectedPhotoPosition = position;
        final Picker.Builder builder = new Picker.Builder(this, new PickListenerForItem());

        builder.pickedPhotoCount(mPickedPhotosCount);
        // Any position other than -1 puts the picker in replace mode.
        builder.replacePhoto(position != -1);
        builder.build().startActivity();
    }

    /**
     * Удаляет из списка {@link FeatureImage} элементы, для которых нет {@link Photo} с тем же идентификатором файла.
     * @param imagesFutures список {@link FeatureImage}.
     * @param photos список {@link Photo}.
     */
    private List<FeatureImage> syncPhotos(final List<FeatureImage> imagesFutures, final List<Photo> photos) {
        // Matches each FeatureImage hash against every Photo file id. With images hashed a, b, c
        // and photos with ids a and c, b is removed and the same list, now a and c, is returned.
        final Iterator<FeatureImage> iterator = imagesFutures.iterator();
        while (iterator.hasNext()) {
            final String fileId = iterator.next().getHash();
            boolean isExist = false;
            for (Photo photo : photos) {
                if (TextUtils.equals(photo.getFileId(), fileId)) {
                    isExist = true;
                }
            }
            if (!isExist) {
                iterator.remove();
            }
        }
        return imagesFutures;
    }

    @Override
    public void onPhotoDelete(@Nullable final String fileId) {
        // Lowers the count passed to the picker by one for each deleted photo, with no lower
        // bound.
        mPickedPhotosCount--;

        if (mUploadManager != null) {
            mUploadManager.removeFromQueue(fileId);
        }
    }

    @Override
    public void onPhotoClick(int position) {
        // A position of -1 marks a click without a valid item and is ignored.
        if (position != -1) {

            final Photo photo = (Photo) adapter.getPhotos().get(position);

            // The sheet and its subscription are made once; later clicks only show it again.
            if (bottomSheetDialog == null) {
                bottomSheetDialog = new PhotoActionBottomSheet(this);
                addDisposable(bottomSheetDialog.getClickActions()
                        .toFlowable(BackpressureStrategy.BUFFER)
                        .compose(SchedulersTransformer.flowable())
                        .filter(pair -> pair.second != -1)
                        .subscribe(pair -> {
                                    // Each action first hides the sheet, then works on the
                                    // position the sheet reports in pair.second. Positions of -1
                                    // are filtered out above.
                                    if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                                        bottomSheetDialog.hide();
                                    }
                                    switch (pair.first) {
                                        case SET_MAIN:
                                            // Changes only the main flags in mPhotos.
                                            updateMainPhoto(pair.second);
                                            break;
                                        case ADD_FROM_GALLERY:
                                            // Opens the picker in replace mode for this position.
                                            addPhotos(pair.second);
                                            break;
                                        case TAKE_PHOTO:
                                            // Checks permissions first; the camera starts at once
                                            // if both are already granted.
                                            requestCameraPermission(pair.second);
                                            break;
                                        case PREVIEW:
                                            final Photo previewPhoto = (Photo) adapter.getPhotos().get(pair.second);
                                            if (previewPhoto != null) {
                                                PhotoWatchActivity.startWithPhoto(
                                                        this,
                                                        PickerUtil.mapToFeatureImage(previewPhoto, mPhotos.getTag(), mPhotos.getTitle())
                                                );
                                            }
                                            break;
                                        case DELETE:
                                            // removeAt returns the removed file id; an empty id
                                            // skips the count and queue update.
                                            String fileId = adapter.removeAt(pair.second);
                                            if (!TextUtils.isEmpty(fileId)) {
                                                onPhotoDelete(fileId);
                                            }
                                            break;
                                    }
                                }
                        ));
            }
            // The sheet is shown only for uploaded photos, so photos that are still uploading or
            // have failed offer no actions.
            if (photo != null && photo.isUploaded()) {
                bottomSheetDialog.sowForAddExtended(position);
            }
        }
    }

    @Override
    public void onUploadStart(String tag, String localId) {
        // Upload callbacks find the adapter item by its local file id.
        adapter.showStartUploading(localId);
    }

    @Override
    public void onUploadProgress(String tag, int percent, String localId) {
        adapter.updateItemProgress(localId, percent);
    }

    @Override
    public void onUploadSuccess(String tag, Parcelable data, String localId) {
        // Only a FeatureImage result carries the link and id the adapter stores; any other result
        // is ignored.
        if (!(data instanceof FeatureImage)) {
            return;
        }
        final FeatureImage image = (FeatureImage) data;
        adapter.showSuccess(localId, image.link, image.id);
    }

    @Override
    public void onUploadError(String tag, YError error, String localId) {
        error.getErrorDescription(this);
        adapter.getPhotoById(localId);
        adapter.showError(localId);

        // The error state stays visible for 1500 ms before the photo is removed and counted as
        // deleted. onDestroy cancels this if the screen closes first.
        mHandler.postDelayed(() -> {
            adapter.remove(localId);
            onPhotoDelete(localId);
        }, 1500);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        // An empty result, which Android delivers when the request is interrupted, is ignored.
        if ((grantResults != null) && (grantResults.length > 0)) {
            switch (requestCode) {
                case CAMERA_PERMISSION_REQUEST:
                    // The camera starts only if every requested permission is granted: results
                    // GRANTED and DENIED fold to false.
                    boolean isCameraGranted = true;
                    for (int grantResult : grantResults) {
                        isCameraGranted = isCameraGranted && (grantResult == PackageManager.PERMISSION_GRANTED);
                    }

                    if (isCameraGranted) {
                        startCamera();
                    } else {
                        // Clears the chosen position, since no camera shot will arrive for it.
                        mSelectedPhotoPosition = -1;
                        // The rationale is checked on the first denied permission. When no
                        // rationale should be shown, the dialog offering the app settings is
                        // shown instead of a toast.
                        String deniedPermission = permissions[0];
                        // With storage and camera requested and results GRANTED then DENIED, the
                        // camera permission is the one checked.
                        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                deniedPermission = permissions[i];
                                break;
                            }
                        }
                        // No rationale after a denial means the user has asked not to be asked
                        // again.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, deniedPermission)) {
                            showDenyPermissionForeverDialog(requestCode);
                        } else {
                            showToast(R.string.need_memory_permission);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void showPermissionDeniedForeverDialog(int title, int message, @NonNull Function0<Unit> onTrue, @NonNull Function0<Unit> onFalse) {
        // Both buttons run their callback and then close this activity; the positive one also
        // opens the app settings. The dialog cannot be cancelled any other way.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
            onTrue.invoke();
            openAppSettings();
            dialog.dismiss();
            finish();
        });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            onFalse.invoke();
            dialog.dismiss();
            finish();
        });

        builder.create().show();
    }

    private void showDenyPermissionForeverDialog(int permissionRequestCode) {
        switch (permissionRequestCode) {
            case CAMERA_PERMISSION_REQUEST:
                // Both callbacks do nothing, so only the dialog's own settings and finish
                // behaviour applies.
                showPermissionDeniedForeverDialog(R.string.camera_permission_is_denied,
                        R.string.camera_permission_deny_forever,
                        () -> null,
                        () -> null);
                break;
        }
    }

    @Override
    public String getClientId() {
        return FilledPhotosActivity.class.getSimpleName();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and mSelectedPhotoPosition keeps its value.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // The camera is started with the permission request code, so that code also marks the
            // camera result here.
            case CAMERA_PERMISSION_REQUEST:
                // Registers a fresh listener of this activity on the shared PickerManager before
                // FileUtil processes the shot at mPhotoFilePath.
                PickerManager.getInstance().setPickListener(new PickListenerForItem());
                FileUtil.processCameraResult(this, mPhotoFilePath, () -> {

                });
                break;
        }
    }

    private void updateMainPhoto(int clickedPhotoPosition) {
        final List<Photo> photos = mPhotos.getPhotos();
        final int size = photos.size();
        // Exactly one photo ends up main: with 3 photos and position 1 the flags become false,
        // true, false. A position outside the list clears them all.
        for (int i = 0; i < size; i++) {
            photos.get(i).setMain(i == clickedPhotoPosition);
        }
    }


    private void requestCameraPermission(int photoPosition) {
        mSelectedPhotoPosition = photoPosition;

        // Both storage writing and the camera are needed; if either is missing, both are requested
        // together.
        final boolean isWriteExtStorageGranted = checkPermissionGranted(permission.WRITE_EXTERNAL_STORAGE)
                && checkPermissionGranted(permission.CAMERA);

        if (!isWriteExtStorageGranted) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST);
        } else {
            startCamera();
        }
    }

    private boolean checkPermissionGranted(@NonNull final String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void startCamera() {
        // Keeps the returned path of the shot for onActivityResult.
        mPhotoFilePath = FileUtil.startCamera(this, CAMERA_PERMISSION_REQUEST);
    }

    private List<Photo> copyPhotos(final List<Photo> photos) {
        // A null list yields an empty list rather than null.
        final List<Photo> copies = new ArrayList<>();
        if (photos != null) {
            for (Photo photo : photos) {
                copies.add(copyPhoto(photo));
            }
        }
        return copies;
    }

    private Photo copyPhoto(final Photo photo) {
        // The copy keeps the same file id that upload callbacks and syncPhotos match on, along
        // with the upload state, flags and uri.
        final Photo copy = new Photo();
        copy.setCurrentUploadPercent(photo.getCurrentUploadPercent());
        copy.setFileId(photo.getFileId());
        copy.setHasError(photo.hasError());
        copy.setMain(photo.isMain());
        copy.setPreviousUploadPercent(photo.getPreviousUploadPercent());
        copy.setUploaded(photo.isUploaded());
        copy.setUploading(photo.isUploading());
        copy.setUri(photo.getUri());

        return copy;
    }

    /**
     * Receives picker results, both from the gallery picker started in addPhotos and through the
     * PickerManager registration in onActivityResult.
     */
    private class PickListenerForItem implements PickListener {
        @Override
        public void onPickedSuccessfully(List<ImageEntry> images) {
            // The count grows by every picked image, except in replace mode.
            if (mSelectedPhotoPosition == -1) {
                mPickedPhotosCount += images.size();
            }
            final List<Photo> photos = new ArrayList<>();
            for (final ImageEntry entry : images) {
                final Photo photo = new Photo();
                // Each image gets a file uri built from its path and a new random file id, which
                // later identifies it in upload callbacks.
                photo.setUri(Uri.parse("file://" + entry.path));
                photo.setFileId(UUID.randomUUID().toString());
                photos.add(photo);
            }

            if (mSelectedPhotoPosition != -1) {
                // Replace mode uses only the first picked image, then returns to append mode.
                adapter.updatePhoto(mSelectedPhotoPosition, photos.get(0));
                mSelectedPhotoPosition = -1;
            } else {
                adapter.add(photos);
            }

            // Uploads copies of the new photos, as setup does for the first album.
            uploadPhotos(copyPhotos(photos));
        }

        @Override
        public void onCancel() {
        }
    }
}
