/*
 * Connects the platform-neutral ImagePicker to Android. It turns pick and permission requests into
 * events posted through eventsDelegate, and turns UI events fed back through accept into file,
 * cancel and access callbacks. Callers first register the result, multi-result and cancel lambdas
 * with the setters, and pass access lambdas to requestCameraAccess or requestStorageAccess; accept
 * invokes these lambdas later. A camera capture writes to the file named by uniqueFileName in
 * getDir, so that field links the request to its result, and saveState and restoreState carry it
 * across recreation. Gallery picks are copied into new files in the same directory on Rx streams
 * kept by addDisposable.
 */
package com.selmetec.youla.utils.delegates

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.core.R
import com.selmetec.youla.image_picker.AccessResult
import com.selmetec.youla.image_picker.ImagePicker
import com.selmetec.youla.media_picker.MimeType
import com.selmetec.youla.matisse.Matisse
import com.selmetec.youla.matisse.MimeType as MatisseMimeType
import com.selmetec.youla.matisse.engine.impl.PicassoEngine
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.RequestCode
import com.selmetec.youla.models.events.BaseServiceEvent.RequestStartActivityForResult
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.provider.DirectoryManager
import com.selmetec.youla.utils.isStoragePermission
import com.selmetec.youla.utils.image.ImageUriManager
import com.selmetec.youla.utils.ktx.normalizeRotation
import com.selmetec.youla.utils.permission.PermissionsManager
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer

import java.io.File
import java.util.Collections

import javax.inject.Inject

/**
 * Every result stream below is handed to addDisposable, which comes from the
 * DisposableDelegateImpl this class delegates to. Consumer<UIEvent> is the entry point through
 * which activity and permission results reach this object.
 */
class AndroidImagePickerDelegate @Inject constructor(
        private val app: Application,
        private val directoryManager: DirectoryManager,
        val imageUriManager: ImageUriManager,
        private val schedulersFactory: SchedulersFactory,
        private val permissionsManager: PermissionsManager
) : ImagePicker.PlatformDelegate, DisposableDelegate by DisposableDelegateImpl(), Consumer<UIEvent> {
    /**
     * Set to "media" in init; getDir reads it on each call, so reassigning it before a request
     * changes where later files go.
     */
    lateinit var dirName: String
    /**
     * The %d placeholder is filled with System.currentTimeMillis(), so a millis value of 12345
     * gives "image12345.jpg".
     */
    private val IMAGE_FILE_NAME_FORMAT = "image%d.jpg"
    private val VIDEO_FILE_NAME_FORMAT = "video%d.mp4"
    private val GALLERY_IMAGE_TYPE = "image/*"
    private val KEY_UNIQUE_FILE_NAME = "unique_file_name"
    /**
     * Initialised at construction, so the field already names a file if a camera result arrives
     * before any request in this instance and restoreState found no saved key.
     */
    private var uniqueFileName = getUniqueMediaFileName(IMAGE_FILE_NAME_FORMAT)
    /**
     * These default to no-ops, so a result that arrives before its setter has been called is
     * silently dropped.
     */
    private var onGetResult: (File, MimeType) -> Unit = { _, _ -> }
    private var onGetMultipleResult: (List<File>, List<MimeType>) -> Unit = { _, _ -> }
    private var onCancelPick: () -> Unit = {}
    private var onCameraAccessResult: (AccessResult) -> Unit = {}
    private var onGalleryAccessResult: (AccessResult) -> Unit = {}

    /**
     * When this is null, every postEvent call is skipped and no request starts.
     * requestStorageMultipleImage also casts it to Fragment or Activity.
     */
    var eventsDelegate: EventsDelegate? = null

    init {
        dirName = "media"
    }

    /**
     * Calls createNewDirectory on every use rather than caching the result.
     */
    fun getDir() = directoryManager.createNewDirectory(dirName)

    override fun isCameraAvailable(): Boolean {
        return permissionsManager.isPermissionsGranted(RequestCode.PERMISSION_CAMERA)
    }

    override fun isStorageAvailable(): Boolean {
        return permissionsManager.isPermissionsGranted(RequestCode.PERMISSION_EXTERNAL_STORAGE)
    }

    /**
     * Two calls in the same millisecond with the same format produce the same name.
     */
    private fun getUniqueMediaFileName(format: String): String {
        val millis = System.currentTimeMillis()
        return String.format(format, millis)
    }

    /**
     * Queries every activity that can handle the intent and grants each package read and write
     * access to the uri, so the camera app can write to the FileProvider uri.
     */
    private fun grantFileProviderUriPermissions(intent: Intent,
                                                uri: Uri) {
        val resInfoList = app.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            app.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    override fun setOnGetResult(callback: (File, MimeType) -> Unit) {
        onGetResult = callback
    }

    override fun setOnGetMultipleResult(callback: (List<File>, List<MimeType>) -> Unit) {
        onGetMultipleResult = callback
    }

    override fun setOnCancelPick(callback: () -> Unit) {
        onCancelPick = callback
    }

    /**
     * The callback is stored before the request is posted, so the PermissionsResult that later
     * arrives through accept finds it; a second call replaces the first.
     */
    override fun requestCameraAccess(onAccessResult: (AccessResult) -> Unit) {
        this.onCameraAccessResult = onAccessResult
        eventsDelegate?.postEvent(permissionsManager.getRequestPermission(RequestCode.PERMISSION_CAMERA))
    }

    override fun requestStorageAccess(onAccessResult: (AccessResult) -> Unit) {
        this.onGalleryAccessResult = onAccessResult
        eventsDelegate?.postEvent(permissionsManager.getRequestPermission(RequestCode.PERMISSION_EXTERNAL_STORAGE))
    }

    override fun isEnoughMemory(requiredBytes: Long): Boolean {
        return directoryManager.isFreeSpaceAvailable(getDir(), requiredBytes)
    }

    override fun requestCameraImage() {
        // The name is regenerated here, and the TAKE_IMAGE_CAMERA branch of onActivityResult reads
        // the same field to find the photo. Any other camera request made in between would
        // redirect that lookup.
        uniqueFileName = getUniqueMediaFileName(IMAGE_FILE_NAME_FORMAT)
        val file = File(getDir(), uniqueFileName)
        // The authority is the app package name plus ".provider". The uri points into getDir, so
        // the capture app writes directly into the picker's directory.
        val photoUri: Uri = FileProvider.getUriForFile(app, "${app.packageName}.provider", file)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        grantFileProviderUriPermissions(takePictureIntent, photoUri)
        // If no activity can resolve the intent, nothing is posted and no callback ever fires.
        takePictureIntent.resolveActivity(app.packageManager)?.run {
            eventsDelegate?.postEvent(RequestStartActivityForResult(takePictureIntent, RequestCode.TAKE_IMAGE_CAMERA))
        }
    }

    override fun requestCameraVideo() {
        // The video path shares uniqueFileName with the photo path; only the format and extension
        // differ.
        uniqueFileName = getUniqueMediaFileName(VIDEO_FILE_NAME_FORMAT)
        val file = File(getDir(), uniqueFileName)
        val photoUri: Uri = FileProvider.getUriForFile(app, "${app.packageName}.provider", file)
        val takePictureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // set the video image quality to best
        takePictureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        grantFileProviderUriPermissions(takePictureIntent, photoUri)
        takePictureIntent.resolveActivity(app.packageManager)?.run {
            eventsDelegate?.postEvent(RequestStartActivityForResult(takePictureIntent, RequestCode.TAKE_VIDEO_CAMERA))
        }
    }

    override fun requestStorageImage() {
        val intent = Intent()
        intent.type = GALLERY_IMAGE_TYPE
        intent.action = Intent.ACTION_GET_CONTENT
        intent.resolveActivity(app.packageManager)?.run {
            eventsDelegate?.postEvent(RequestStartActivityForResult(intent, RequestCode.TAKE_IMAGE_GALLERY))
        }
    }

    override fun requestStorageMedia() {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf<String>(MimeType.JPEG.getmMimeTypeName(), MimeType.MP4.getmMimeTypeName(), MimeType.WEBM.getmMimeTypeName(), MimeType.MKV.getmMimeTypeName(), MimeType.THREEGPP.getmMimeTypeName()))
        if (intent.resolveActivity(app.packageManager) != null) {
            eventsDelegate?.postEvent(RequestStartActivityForResult(intent, RequestCode.TAKE_MEDIA_GALLERY))
        }
    }

    override fun requestStorageMultipleImage(maxSelectable: Int) {
        // Matisse starts from the fragment when eventsDelegate is a Fragment, and otherwise from
        // eventsDelegate cast to Activity. Its result returns as an ActivityResult with
        // MATISSE_GALLERY.
        val matisseCreator = (eventsDelegate as? Fragment)
                ?.let { Matisse.from(it) }
                ?: Matisse.from(eventsDelegate as Activity)
        matisseCreator
                .choose(MatisseMimeType.of(MatisseMimeType.JPEG, MatisseMimeType.PNG))
                .countable(true)
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(PicassoEngine())
                .forResult(RequestCode.MATISSE_GALLERY)
    }

    /**
     * A null event, and any event type not listed below, is ignored.
     */
    override fun accept(t: UIEvent?) {
        t?.run {
            when (t) {
                is BaseUiEvent.ActivityResult -> onActivityResult(t)
                is BaseUiEvent.PermissionsResult -> onPermissionResult(t)
                is BaseUiEvent.PermissionDeniedForeverDialogNegativeClick -> {
                    // isStoragePermission chooses the callback, so any request code that is not a
                    // storage one is reported to the camera callback.
                    if (t.requestCode.isStoragePermission) {
                        onGalleryAccessResult(AccessResult.AccessDenied(PermissionDenied()))
                    } else {
                        onCameraAccessResult(AccessResult.AccessDenied(PermissionDenied()))
                    }
                }
                is BaseUiEvent.OnReturnFromSettingsWithNoPermission -> {
                    if (t.requestCode.isStoragePermission) {
                        onGalleryAccessResult(AccessResult.AccessDenied(ReturnToAppWithNoPermission()))
                    } else {
                        onCameraAccessResult(AccessResult.AccessDenied(ReturnToAppWithNoPermission()))
                    }
                }
            }
        }
    }

    private fun onActivityResult(event: BaseUiEvent.ActivityResult) {
        // Any result other than RESULT_OK, for any request code, ends in onCancelPick. An OK
        // result with an unlisted request code does nothing.
        if (event.resultCode == Activity.RESULT_OK) {
            when (event.requestCode) {
                RequestCode.TAKE_IMAGE_CAMERA -> {
                    // Reopens the file the camera wrote, using the name held in uniqueFileName,
                    // and reports the file returned by normalizeRotation as JPEG.
                    Single.just(File(getDir(), uniqueFileName))
                            .map { it.normalizeRotation() }
                            .transform(schedulersFactory)
                            .subscribe { file ->
                                onGetResult(file, MimeType.JPEG)
                            }
                            .run(::addDisposable)
                }
                RequestCode.TAKE_IMAGE_GALLERY -> {
                    // If the result intent or its data uri is null, no callback fires at all.
                    event.data
                            ?.data
                            ?.let { fromUri: Uri ->
                                Single
                                        .just(File(getDir(), getUniqueMediaFileName(IMAGE_FILE_NAME_FORMAT)))
                                        .map {
                                            // Copies the picked content into a fresh file in
                                            // getDir. Any error in the stream is reported as
                                            // onCancelPick rather than as an error.
                                            imageUriManager.transfer(fromUri, it)
                                            it
                                        }
                                        .transform(schedulersFactory)
                                        .subscribe({ file: File ->
                                            onGetResult(file, MimeType.JPEG)
                                        }, {
                                            onCancelPick()
                                        })
                                        .run(::addDisposable)
                            }
                }
                RequestCode.MATISSE_GALLERY -> {
                    event.data
                            ?.let(Matisse::obtainResult)
                            ?.let {
                                // Each selected uri is copied into its own new file, and the
                                // copies are collected into a single list before the callback
                                // runs.
                                Observable.fromIterable(it)
                                        .map { fromUri: Uri ->
                                            File(getDir(), getUniqueMediaFileName(IMAGE_FILE_NAME_FORMAT)).apply {
                                                imageUriManager.transfer(fromUri, this)
                                            }
                                        }
                                        .toList()
                                        .transform(schedulersFactory)
                                        .subscribe({ imageFiles: List<File> ->
                                            val mimeTypes = ArrayList<MimeType>(Collections.nCopies(imageFiles.size, MimeType.JPEG))
                                            onGetMultipleResult(imageFiles, mimeTypes)
                                        }, {
                                            onCancelPick()
                                        })
                                        .run(::addDisposable)
                            }
                }
                RequestCode.TAKE_VIDEO_CAMERA -> {
                    // Unlike the photo path, the recorded file is emitted as it is, without
                    // rotation handling or transform.
                    Single.just(File(getDir(), uniqueFileName))
                            .subscribe { file ->
                                onGetResult(file, MimeType.MP4)
                            }
                            .run(::addDisposable)
                }
                RequestCode.TAKE_MEDIA_GALLERY -> {
                    event.data
                            ?.data
                            ?.let { fromUri: Uri ->
                                app.contentResolver.getType(fromUri)
                                        .run {
                                            // The extension comes from the resolved MIME type, so
                                            // "video/mp4" yields the prefix "video" and whatever
                                            // extension MimeTypeMap maps to it.
                                            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(this)
                                            // This local uniqueFileName shadows the field, so a
                                            // media pick leaves the pending camera file name
                                            // untouched.
                                            val uniqueFileName = getUniqueMediaFileName("${this?.split("/")?.first()}%d.$extension")

                                            Single.just(File(getDir(), uniqueFileName))
                                                    .map {
                                                        imageUriManager.transfer(fromUri, it)
                                                        it
                                                    }
                                                    .transform(schedulersFactory)
                                                    .subscribe({ file: File ->
                                                        onGetResult(file, event.data.getMimeTypeFromIntent())
                                                    }, {
                                                        onCancelPick()
                                                    })
                                                    .run(::addDisposable)
                                        }
                            }
                }
            }
        } else {
            onCancelPick()
        }
    }

    private fun onPermissionResult(result: BaseUiEvent.PermissionsResult) {
        // When everything is granted, only the camera and storage codes reach a callback; other
        // codes are ignored.
        if (result.isAllPermissionsGranted) {
            when (result.requestCode) {
                RequestCode.PERMISSION_CAMERA -> {
                    onCameraAccessResult(AccessResult.AccessGranted())
                }
                RequestCode.PERMISSION_EXTERNAL_STORAGE -> {
                    onGalleryAccessResult(AccessResult.AccessGranted())
                }
            }
        } else {
            // Permanently denied permissions open a dialog instead of calling back. The user's
            // response comes back through accept as PermissionDeniedForeverDialogNegativeClick or
            // OnReturnFromSettingsWithNoPermission, which then reports AccessDenied.
            if (result.hasAlwaysDeniedPermissions) {
                eventsDelegate?.postEvent(
                        BaseRouteEvent.ShowPermissionDeniedForeverDialog(
                                result.requestCode,
                                if (result.requestCode.isStoragePermission) R.string.storage_permission_is_denied else R.string.camera_permission_is_denied,
                                if (result.requestCode.isStoragePermission) R.string.storage_permission_deny_forever else R.string.camera_permission_deny_forever
                        )
                )
            } else {
                // An ordinary denial goes straight to the matching callback as PermissionDenied.
                when (result.requestCode) {
                    RequestCode.PERMISSION_CAMERA -> {
                        onCameraAccessResult(AccessResult.AccessDenied(PermissionDenied()))
                    }
                    RequestCode.PERMISSION_EXTERNAL_STORAGE -> {
                        onGalleryAccessResult(AccessResult.AccessDenied(PermissionDenied()))
                    }
                }
            }
        }
    }

    /**
     * Resolves the data uri's type through the content resolver and returns the first MimeType
     * whose getmMimeTypeName equals it. It falls back to OTHER when no entry matches.
     */
    private fun Intent?.getMimeTypeFromIntent(): MimeType {
        val mimeTypeString = this?.data?.let { app.contentResolver.getType(it) }
        return MimeType.values().firstOrNull { it.getmMimeTypeName() == mimeTypeString } ?: MimeType.OTHER
    }

    /**
     * Persists the pending camera file name so that a result delivered after recreation can still
     * locate the captured file.
     */
    fun saveState(outState: Bundle) {
        outState.putString(KEY_UNIQUE_FILE_NAME, uniqueFileName)
    }

    /**
     * The field is replaced only when the key is present; otherwise the name generated at
     * construction stays.
     */
    fun restoreState(savedState: Bundle?) {
        savedState?.run {
            getString(KEY_UNIQUE_FILE_NAME)?.let { fileName ->
                uniqueFileName = fileName
            }
        }
    }
}
