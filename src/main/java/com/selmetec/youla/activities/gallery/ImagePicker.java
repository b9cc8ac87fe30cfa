/*
 * Gets images from the device camera, a system content picker or a Matisse multi-select gallery,
 * copies them into an app-specific external files folder with rotation normalised, and publishes
 * each result as a (ResponseType, payload) pair on a subject. The host activity or fragment must
 * forward onActivityResult, onRequestPermissionsResult and onSaveInstanceState here, while a
 * Delegate sends intents and permission requests back to that same host. A request that lacks
 * permission stores its argument in a field and is replayed after the grant. The slot position is
 * added to the request code and recovered from the result, so positions from 0 to maxPhotoCount -
 * 1 are the ones recognised.
 */
package com.selmetec.youla.activities.gallery;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.selmetec.youla.R;
import com.selmetec.youla.image.ImagePickerActivity;
import com.selmetec.youla.image.ImageTools;
import com.selmetec.youla.matisse.Matisse;
import com.selmetec.youla.matisse.MimeType;
import com.selmetec.youla.matisse.SelectionCreator;
import com.selmetec.youla.matisse.engine.impl.PicassoEngine;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.UriUtils;
import com.selmetec.youla.utils.delegates.DialogPermissionDeniedForeverDelegate;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import timber.log.Timber;

public class ImagePicker implements IImagePicker {
    /**
     * Bundle key under which the pending camera file name survives activity recreation while the
     * camera app is in front.
     */
    private static final String KEY_UNIQ_PHOTO_FILE_NAME = "y_extra_key_uniq_photo_file_name";
    private static final String FILE_PROVIDER_AUTHORITY = "com.selmetec.youla.provider";
    private static final String IMAGE_TYPE = "image/jpeg";
    /**
     * Camera and gallery codes are bases with the slot added, e.g. camera slot 3 gives 503; the
     * two ranges stay apart only while maxPhotoCount is at most 100.
     */
    private static final int IMAGE_CAMERA_RESULT_CODE = 500;
    private static final int IMAGE_GALLERY_RESULT_CODE = 600;
    private static final int REQUEST_CODE_CHOOSE = 797;
    private static final int EXTERNAL_STORAGE_REQUEST_CODE = 1610;
    private static final int REQUEST_CODE_CAMERA = 1611;
    /**
     * 51200 bytes (50 KiB) of free space is required before any camera or gallery request is
     * started.
     */
    private static final long MIN_AVIABLE_BYTES_FOR_TAKING_PHOTO = 51200L;

    /**
     * Holds the background copy and rotation pipelines; onDestroy clears it, which drops results
     * still in flight.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Every pipeline failure ends here, so the user sees a toast instead of a crash.
     */
    private final Consumer<Throwable> errConsumer = e -> handleEditPhotoError(e);
    private final Consumer<Pair<ResponseType, ?>> consumer = pair -> this.responseSubject.onNext(pair);

    private final Context context;
    private final Delegate delegate;

    /**
     * Cached result of getDirectory, resolved on first use.
     */
    private File externalFilesDir;
    private String folder;
    private ContentResolver contentResolver;
    /**
     * Name of the file the camera writes into; set just before launching the camera and set back
     * to null once its result is consumed, so a repeated result emits nothing.
     */
    private String uniqPhotoFileName;
    /**
     * Camera slot waiting for the camera permission answer.
     */
    private int position;
    /**
     * Gallery limit waiting for the storage permission answer; 0 means nothing is pending.
     */
    private int maxSelectable;
    private int maxPhotoCount;
    private Picasso picasso;

    /**
     * As a PublishSubject it reaches only current subscribers, so a result emitted before
     * subscribeResponse is subscribed to is lost.
     */
    private PublishSubject<Pair<ResponseType, ?>> responseSubject = PublishSubject.create();

    /**
     * Restores the pending camera file name when the host is recreated, so the camera result can
     * still find the file.
     */
    private ImagePicker(Context context, Delegate delegate, Picasso picasso, ContentResolver resolver, 
            String folder, int maxPhotoCount, Bundle savedInstance) {
        this.context = context;
        this.delegate = delegate;
        this.contentResolver = resolver;
        this.folder = folder;
        this.picasso = picasso;
        this.maxPhotoCount = maxPhotoCount;
        if (savedInstance != null) {
            uniqPhotoFileName = savedInstance.getString(KEY_UNIQ_PHOTO_FILE_NAME);
        }
    }

    /**
     * Takes the folder from the activity itself instead of from a parameter.
     */
    public ImagePicker(@NonNull ImagePickerActivity activity, Picasso picasso,
                       ContentResolver resolver, int maxPhotoCount, Bundle savedInstance) {
        this((Activity) activity, picasso, resolver, activity.getFolder(), maxPhotoCount, savedInstance);
    }

    public ImagePicker(@NonNull Activity activity, Picasso picasso,
                       ContentResolver resolver, String folder, int maxPhotoCount, Bundle savedInstance) {
        // Routes results and permission answers to this activity, which must forward them to
        // onActivityResult and onRequestPermissionsResult.
        this(activity, new Delegate() {
            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public boolean shouldShowRequestPermissionRationale(String permission) {
                return activity.shouldShowRequestPermissionRationale(permission);
            }

            @Override
            public void requestPermissions(String[] permissions, int code) {
                ActivityCompat.requestPermissions(activity, permissions, code);
            }

            @Override
            public Matisse createMatisse() {
                return Matisse.from(activity);
            }
        }, picasso, resolver, folder, maxPhotoCount, savedInstance);
    }

    /**
     * Uses requireContext, so the fragment must already be attached when the picker is built.
     */
    public ImagePicker(@NonNull Fragment fragment, Picasso picasso,
                       ContentResolver resolver, String folder, int maxPhotoCount, Bundle savedInstance) {
        // Results and permission answers come back to the fragment, which forwards them here.
        this(fragment.requireContext(), new Delegate() {
            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                fragment.startActivityForResult(intent, requestCode);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public boolean shouldShowRequestPermissionRationale(String permission) {
                return fragment.shouldShowRequestPermissionRationale(permission);
            }

            @Override
            public void requestPermissions(String[] permissions, int code) {
                fragment.requestPermissions(permissions, code);
            }

            @Override
            public Matisse createMatisse() {
                return Matisse.from(fragment);
            }
        }, picasso, resolver, folder, maxPhotoCount, savedInstance);
    }

    @Override
    public Observable<Pair<ResponseType, ?>> subscribeResponse() {
        // Subscribers receive results on the main thread, whatever thread produced them.
        return responseSubject.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Checks free space first, then the camera permission; without permission it stores the slot
     * and asks, and executePendingRequestIfNeed calls this again after a grant.
     */
    @Override
    public void getPhotoFromCamera(int position) {
        try {
            if (isDirectoryAvaliable()) {
                if (isCameraPermissionGranted()) {
                    getPhotoFromCameraWithPermission(position);
                    this.position = 0;
                } else {
                    this.position = position;
                    requestCameraPermission();
                }
            }
        } catch (FileNotFoundException e) {
            handleEditPhotoError(e);
        }
    }

    /**
     * Creates a uniquely named target file in the temp folder, hands it to the camera as a
     * FileProvider URI with write access granted, and launches with request code 500 + position.
     */
    private void getPhotoFromCameraWithPermission(int position) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uniqPhotoFileName = ImageTools.getUniqPhotoFileName();
            File file = new File(getTempDirectory(), uniqPhotoFileName);
            Uri photoURI = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            UriUtils.grantUriPermissionsForFileProvider(context, takePictureIntent, photoURI);
            // Without a matching camera app nothing is launched and the prepared file name stays
            // set.
            if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                delegate.startActivityForResult(takePictureIntent, position + IMAGE_CAMERA_RESULT_CODE);
            }
        } catch (FileNotFoundException e) {
            handleEditPhotoError(e);
        }
    }

    public void showToast(@StringRes int stringResId) {
        Toast.makeText(context, context.getString(stringResId), Toast.LENGTH_LONG).show();
    }

    /**
     * Requests no storage permission; the system picker returns a single JPEG URI under request
     * code 600 + position.
     */
    @Override
    public void getPhotoFromGallery(int position) {
        try {
            if (isDirectoryAvaliable()) {
                Intent intent = new Intent();
                intent.setType(IMAGE_TYPE);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    delegate.startActivityForResult(Intent.createChooser(intent, context.getString(R.string.choose_from_gallery)),
                            position + IMAGE_GALLERY_RESULT_CODE);
                }
            }
        } catch (FileNotFoundException e) {
            handleEditPhotoError(e);
        }
    }

    /**
     * Must be called by the host so uniqPhotoFileName reaches the constructor's restore step.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_UNIQ_PHOTO_FILE_NAME, uniqPhotoFileName);
    }

    @Override
    public void onDestroy() {
        disposable.clear();
    }

    /**
     * Открываем галерею Matisse с настраиваемым максимальным количеством
     */
    private void openGalleryImages(int maxSelectable) {
        // Limits the gallery to JPEG and PNG, numbers selections, caps them at maxSelectable,
        // locks portrait and returns the result under REQUEST_CODE_CHOOSE.
        SelectionCreator selectionCreator = delegate.createMatisse().choose(MimeType.of(MimeType.JPEG, MimeType.PNG));
        selectionCreator.countable(true);
        selectionCreator.maxSelectable(maxSelectable);
        selectionCreator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        selectionCreator.thumbnailScale(0.85f);
        selectionCreator.imageEngine(new PicassoEngine());
        selectionCreator.forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * A limit of 0 returns at once; after a successful open the stored limit is reset to 0 so a
     * later permission grant does not reopen the gallery.
     */
    @Override
    public void openGalleryForMultipleImages(int maxSelectable) {
        if (maxSelectable == 0) {
            return;
        }
        try {
            if (isDirectoryAvaliable()) {
                if (isExternalStoragePermissionGranted()) {
                    this.maxSelectable = 0;
                    openGalleryImages(maxSelectable);
                } else {
                    this.maxSelectable = maxSelectable;
                    requestStoragePermissions();
                }
            }
        } catch (FileNotFoundException e) {
            handleEditPhotoError(e);
        }
    }

    /**
     * Returns the working folder, creating it if needed; returns null when mkdirs fails.
     */
    private File getTempDirectory() throws FileNotFoundException {
        File destFile = getDirectory();
        if (!destFile.exists())
            return destFile.mkdirs() ? destFile : null;
        else
            return destFile;
    }

    /**
     * Ignores every result that is not RESULT_OK; otherwise the request code selects the Matisse,
     * camera or single-gallery branch.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                List<Uri> selectedUris = Matisse.obtainResult(data);
                // Each selected URI is copied on the io thread and collected into one List<File>
                // emitted as MATISSE_GALLERY; one failed copy fails the whole list into
                // errConsumer.
                disposable.add(Observable.just(selectedUris)
                        .flatMapIterable(uris -> uris)
                        .observeOn(Schedulers.io())
                        .map(this::mapUriToFile)
                        .toList()
                        .map(files -> Pair.create(ResponseType.MATISSE_GALLERY, files))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(consumer, errConsumer));
            } else if (requestCode >= IMAGE_CAMERA_RESULT_CODE && requestCode < (IMAGE_CAMERA_RESULT_CODE + maxPhotoCount)) {
                // Recovers the slot, e.g. request code 503 gives position 3.
                int position = requestCode - IMAGE_CAMERA_RESULT_CODE;

                if (uniqPhotoFileName != null) {
                    // Rotation is normalised off the main thread, and the result is emitted as
                    // PHOTO_CAMERA with a (position, File) pair.
                    disposable.add(Observable.just(Pair.create(position, uniqPhotoFileName))
                            .observeOn(Schedulers.io())
                            .map(pair -> {
                                File file = new File(getTempDirectory(), (String) pair.second);
                                ImageTools.normaliseRotation(file);
                                return Pair.create(ResponseType.PHOTO_CAMERA, Pair.create(pair.first, file));
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(consumer, errConsumer));
                    // The name is already captured in the pair, so clearing it here does not
                    // affect the running pipeline.
                    uniqPhotoFileName = null;
                }
            } else if (requestCode >= IMAGE_GALLERY_RESULT_CODE && requestCode < (IMAGE_GALLERY_RESULT_CODE + maxPhotoCount)) {
                // Copies the single picked URI on the io thread and emits STANDART_GALLERY with a
                // (position, File) pair.
                Uri uri = data.getData();
                disposable.add(Observable.just(Pair.create(requestCode - IMAGE_GALLERY_RESULT_CODE, uri))
                        .observeOn(Schedulers.io())
                        .map(pair -> Pair.create(pair.first, this.mapUriToFile((Uri) pair.second)))
                        .map(pair -> Pair.create(ResponseType.STANDART_GALLERY, pair))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(consumer, errConsumer));
            }
        }

    }

    /**
     * Shows a toast and returns false when free space is below 51200 bytes; throws when no
     * external files folder exists.
     */
    public boolean isDirectoryAvaliable() throws FileNotFoundException {
        if (TypeFormatter.isDirectoryAvaliable(getTempDirectory(), MIN_AVIABLE_BYTES_FOR_TAKING_PHOTO))
            return true;
        showToast(R.string.device_have_not_enough_memory);
        return false;
    }

    /**
     * Copies the URI into a new uniquely named file under getDirectory(). Copy failures are
     * rethrown as a RuntimeException, so no File is returned for them.
     */
    public File mapUriToFile(Uri uri) throws FileNotFoundException {
        File file = new File(getDirectory(), ImageTools.getUniqPhotoFileName());
        try {
            // The type is judged only by the extension in the URI path, so a PNG whose path lacks
            // ".png" is copied as is.
            String uriExtension = TypeFormatter.getFileExtension(uri.getEncodedPath());
            if ("png".equals(uriExtension)) {
                TypeFormatter.copyWithPngToJpgConvertation(picasso, uri, file);
            } else {
                TypeFormatter.copyUriToFile(contentResolver, uri, file);
            }
            ImageTools.normaliseRotation(file);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /**
     * Acts only on this class's two request codes and needs every entry granted, e.g. storage
     * results [GRANTED, DENIED] count as denied.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if ((requestCode == EXTERNAL_STORAGE_REQUEST_CODE || requestCode == REQUEST_CODE_CAMERA) && grantResults.length > 0) {
            boolean isPermissionGranted = true;
            for (int grantResult : grantResults) {
                isPermissionGranted = isPermissionGranted && grantResult == PackageManager.PERMISSION_GRANTED;
            }
            if (isPermissionGranted) {
                executePendingRequestIfNeed(requestCode);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // the permission is denied forever when the rationale is not shown for some of them
                    boolean shouldShowRationale = true;
                    for (String permission : permissions)
                        shouldShowRationale = shouldShowRationale && delegate.shouldShowRequestPermissionRationale(permission);
                    if (!shouldShowRationale)
                        onPermissionDeniedForever(requestCode);
                }
            }
        }
    }

    /**
     * Shows a dialog only when the context implements DialogPermissionDeniedForeverDelegate; both
     * callbacks just return null.
     */
    private void onPermissionDeniedForever(int requestCode) {
        if (context instanceof DialogPermissionDeniedForeverDelegate) {
            if (requestCode == EXTERNAL_STORAGE_REQUEST_CODE) {
                ((DialogPermissionDeniedForeverDelegate) context).showPermissionDeniedForeverDialog(R.string.storage_permission_is_denied, R.string.storage_permission_deny_forever,
                        () -> {
                            return null;
                        }, () -> {
                            return null;
                        });
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                ((DialogPermissionDeniedForeverDelegate) context).showPermissionDeniedForeverDialog(R.string.camera_permission_is_denied, R.string.camera_permission_deny_forever,
                        () -> {
                            return null;
                        }, () -> {
                            return null;
                        });
            }
        }
    }

    /**
     * Replays the request stored before the permission prompt: the gallery only when a limit is
     * pending, the camera with the stored slot.
     */
    protected void executePendingRequestIfNeed(int requestCode) {
        if (requestCode == EXTERNAL_STORAGE_REQUEST_CODE) {
            if (maxSelectable > 0) {
                openGalleryForMultipleImages(maxSelectable);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            getPhotoFromCamera(position);
        }
    }

    /**
     * Asks for write and read together, so a grant needs both entries granted.
     */
    private void requestStoragePermissions() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        delegate.requestPermissions(permissions, EXTERNAL_STORAGE_REQUEST_CODE);
    }

    private boolean isExternalStoragePermissionGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isCameraPermissionGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        delegate.requestPermissions(permissions, REQUEST_CODE_CAMERA);
    }

    /**
     * Uses the cached folder or the first entry of getExternalFilesDirs, which can be null when
     * storage is unavailable; that case throws FileNotFoundException, which callers turn into an
     * error toast.
     */
    private File getDirectory() throws FileNotFoundException {
        File result = externalFilesDir;
        if (result == null) {
            File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(context, folder);
            result = externalFilesDirs.length > 0 ? externalFilesDirs[0] : null;
        }
        if (result == null) {
            throw new FileNotFoundException("externalFilesDir is null in " + folder);
        } else {
            externalFilesDir = result;
        }
        return result;
    }


    /**
     * Logs the error and shows a generic photo error toast; it serves both the catch blocks and
     * errConsumer.
     */
    private void handleEditPhotoError(Throwable e) {
        Timber.e(e);
        showToast(R.string.edit_photo_error);
    }


    /**
     * Hides whether the host is an activity or a fragment, so results and permission answers
     * return to the object that built the picker.
     */
    private interface Delegate {
        void startActivityForResult(Intent intent, int requestCode);

        @TargetApi(Build.VERSION_CODES.M)
        boolean shouldShowRequestPermissionRationale(String permission);

        void requestPermissions(String[] permissions, int requestCode);

        Matisse createMatisse();
    }
}
