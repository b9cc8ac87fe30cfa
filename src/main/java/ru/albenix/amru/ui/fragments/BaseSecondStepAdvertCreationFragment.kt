/*
 * Runs the photo step of advert creation: the user adds photos from the camera or a gallery
 * picker, each is uploaded, and the loaded ones are handed on with the advert options. Progress
 * events from the uploader drive the grid adapter, the empty-state placeholder and a delayed
 * "continue" that fires once uploads settle. Deleting, reordering and choosing the main photo go
 * through a bottom-sheet menu and the adapter, and reordering is saved through the repository.
 * Subclasses supply the actual upload start and the next-step navigation, and must call
 * setUpPhotos before any adapter use, since most methods dereference photoAdapter with !!.
 */
package ru.albenix.amru.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.commonsware.cwac.provider.StreamProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

import java.io.File
import java.io.IOException

import ru.am.gallery.GalleryFragment
import ru.am.imageviewer.ui.GalleryActivity
import ru.am.kutils.Objects
import ru.am.kutils.setVisible
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentSecondStepAdvertCreationBinding
import ru.albenix.amru.db.repositories.AttachPhotoRepository
import ru.albenix.amru.model.AttachPhoto
import ru.albenix.amru.model.advertOptions.AdvertOptions
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.IPhotosUploader
import ru.albenix.amru.ui.adapter.photo.BasePhotoAdapter
import ru.albenix.amru.ui.adapter.photo.PhotoTouchHelperCallback
import ru.albenix.amru.ui.dialog.BottomSheetListBuilder
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.FileStorage
import ru.albenix.amru.utils.showToast

abstract class BaseSecondStepAdvertCreationFragment : AmBindingNavigationFragment<FragmentSecondStepAdvertCreationBinding>(), BasePhotoAdapter.OnActionPhotoListener {

    /**
     * Looked up in prepareToolbar and disabled while a continue request waits for uploads;
     * updateNextClickedWhenPhotoLoading dereferences it, so the toolbar must be prepared first.
     */
    private var continueMenuItem: MenuItem? = null
    /**
     * Created or refreshed by setUpPhotos and dropped in onDestroyView, so it lives only as long
     * as the view.
     */
    internal var photoAdapter: BasePhotoAdapter? = null
    internal var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Only one bottom-sheet menu is kept; every menu path dismisses the previous one before
     * showing or acting.
     */
    internal var currentMenuDialog: BottomSheetDialog? = null

    /**
     * Must hold a value before continue or any upload, because both read it to tag photos and
     * store the result.
     */
    var advertOptions: AdvertOptions by lateinitInstanceState()
    private var cameraImagePath: String? by instanceState()
    /**
     * True when continue was pressed while uploads were running; progress events then retry
     * continue once nothing is loading or failed.
     */
    private var isNextClickedWhenPhotoLoading = false
    /**
     * Photos whose removal has been requested but may still sit in the adapter, kept only for the
     * duration of tryStartUploadPhotos.
     */
    private var pendingRemoved: List<AttachPhoto> = emptyList()

    companion object {
        // 20 * 1024 * 1024 = 20,971,520 bytes; a file must not be larger to be uploaded.
        private val MAX_LENGTH_IMAGE_FILE = 20 * 1024 * 1024 // Байты

        private val REQ_CODE_CAMERA = 1
        private val CAPTURE_IMAGE_FILE_PROVIDER = "ru.am.fileprovider"
        private val REQUEST_CODE_PERMISSION_SETTING = 201
    }

    /**
     * Both collaborators come from the Registry when the fragment is constructed.
     */
    internal var photosUploader: IPhotosUploader = Registry.registry().photosUploader
    internal var photosRepository: AttachPhotoRepository = Registry.registry().repositoryFactory.attachPhotoRepository

    /**
     * The toolbar continue item is routed to onBtnContinueClick, the same checks used for the
     * automatic retry.
     */
    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_second_step_advert_creation
        return navigation(lf)
                .toolbarTitleRes(R.string.title_advert_creation_step2)
                .menuRes(R.menu.menu_item_continue, MenuActions.MenuActionItem.item(R.id.continueMenuItem, MenuAction {
                    onBtnContinueClick()
                }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Events are moved onto uiScheduler before touching views and the adapter; each status
        // below maps to one adapter update.
        callbackHolder.hold(photosUploader.observeProgress()
                .observeOn(uiScheduler)
                .subscribe { updatingProgress ->
                    when (updatingProgress.status) {
                        // Status 0 hides the empty placeholder and appends the photo to the grid.
                        0 -> {
                            binding.llAddFirstPhoto.setVisible(false)
                            photoAdapter!!.addPhoto(updatingProgress.photo)
                        }
                        -1 -> {
                            // Status -1 marks the item done; if continue was waiting, it is
                            // retried only when the uploader has no photo loading or failed.
                            photoAdapter!!.updateCurrentItem(binding.photoGridView!!.layoutManager, updatingProgress.photo, Action { holder -> holder.animateSuccessPhotoUpload() })
                            if (isNextClickedWhenPhotoLoading) {
                                if (isAllPhotosUploaded(photosUploader)) {
                                    updateNextClickedWhenPhotoLoading(false)
                                    onBtnContinueClick()
                                }
                            }
                        }

                        // Status 3 refreshes only the progress shown on the matching holder, not
                        // the whole item.
                        3 -> photoAdapter!!.updateCurrentItem(binding.photoGridView!!.layoutManager, updatingProgress.photo, Action { holder -> holder.updateProgress(updatingProgress.photo) })

                        // Status 4 refreshes the item and cancels any pending continue, so a
                        // failure never triggers the automatic retry.
                        4 -> {
                            photoAdapter!!.update(updatingProgress.photo)
                            updateNextClickedWhenPhotoLoading(false)
                        }

                        // Status 5 drops the photo from the uploader, shows the blocking size
                        // dialog and cancels a pending continue.
                        5 -> {
                            photosUploader.remove(updatingProgress.photo)
                            showMinDimensionsErrorDialog()
                            updateNextClickedWhenPhotoLoading(false)
                        }

                        // Status 6 is the branch that removes a photo from the grid; local
                        // deletions reach the adapter only through this event.
                        6 -> {
                            photoAdapter!!.delete(updatingProgress.photo)
                            binding.llAddFirstPhoto.setVisible(photoAdapter!!.photos.isEmpty())
                            if (isNextClickedWhenPhotoLoading) {
                                if (isAllPhotosUploaded(photosUploader)) {
                                    updateNextClickedWhenPhotoLoading(false)
                                    onBtnContinueClick()
                                }
                            }
                        }
                        else -> photoAdapter!!.update(updatingProgress.photo)
                    }
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Photos are shown three per row.
            photoGridView!!.layoutManager = GridLayoutManager(context, 3)
            addFirstPhotoLayout.setOnClickListener { onClickAddPhoto() }
        }

        progressView?.hide()
    }

    override fun prepareToolbar(toolbar: Toolbar) {
        super.prepareToolbar(toolbar)
        continueMenuItem = toolbar.menu.findItem(R.id.continueMenuItem)
    }

    override fun onPause() {
        super.onPause()
        // A continue request does not outlive the pause, and the menu item is enabled again.
        updateNextClickedWhenPhotoLoading(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // References are cleared so the next view gets a fresh adapter and touch helper from
        // setUpPhotos; the listener is unset first to drop the adapter's link back to this
        // fragment.
        itemTouchHelper = null
        photoAdapter!!.setActionPhotoListener(null)
        photoAdapter = null
        continueMenuItem = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // cameraImagePath was set in startCameraIntent before the camera launched. It is held by
        // the instanceState() delegate. If saving fails, the photo is dropped and a toast is
        // shown.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_CAMERA) {
            try {
                val selectedImage = FileStorage.saveImage(activity, cameraImagePath)
                onImageSelected(selectedImage)
            } catch (e: IOException) {
                e.printStackTrace()
                showToast(R.string.cannot_upload_photo)
            }

        }
    }

    protected abstract fun startUploadPhoto(attachPhoto: AttachPhoto, file: File)

    abstract fun onButtonContinueClick()

    /**
     * Three gates in order: at least one photo, none still loading, at least one loaded. For
     * example, with three photos where one failed and two loaded and none loading, photoList gets
     * the two loaded ones and the failed one is left out.
     */
    protected fun onBtnContinueClick() {
        if (photoAdapter!!.photos.isEmpty()) {
            Toast.makeText(activity, R.string.add_a_photo, Toast.LENGTH_SHORT).show()
        } else {
            val anyPhotoLoading = isAnyPhotoLoading(photosUploader)
            if (anyPhotoLoading) {
                // Instead of proceeding, the request is remembered and the menu item is disabled
                // until progress events resolve it.
                updateNextClickedWhenPhotoLoading(true)
                Toast.makeText(activity, R.string.warning_load_photo, Toast.LENGTH_SHORT).show()
            } else {
                val anyLoaded = photoAdapter!!.photos.any { it.isSuccessfullyLoaded() }
                if (anyLoaded) {
                    val photos = ArrayList(photoAdapter!!.photos.filter { it.isSuccessfullyLoaded() })
                    advertOptions.photoList = photos
                    onButtonContinueClick()
                } else {
                    Toast.makeText(activity, R.string.cannot_upload_photo, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Keeps the flag and the enabled state of the continue item in step; the item is enabled
     * exactly when no continue is pending.
     */
    private fun updateNextClickedWhenPhotoLoading(newValue: Boolean) {
        isNextClickedWhenPhotoLoading = newValue
        continueMenuItem!!.isEnabled = !newValue
    }

    fun onImageSelected(file: File) {
        tryStartUploadPhoto(file)
    }

    /**
     * GalleryFragment returns both the picked URIs and the full list it offered, which updateUris
     * needs to tell deselection apart from photos it never showed.
     */
    override fun onFragmentResult(args: Bundle) {
        if (args.containsKey("ARG_SELECTED_URIS")) {
            val selectedUris = args.getParcelableArrayList<Uri>("ARG_SELECTED_URIS")
            val allUris = args.getParcelableArrayList<Uri>("ARG_ALL_URIS")
            updateUris(selectedUris, allUris)
        }
    }

    override fun onClickAddPhoto() {
        // Any open menu is closed first, and each item closes it again before asking for the
        // permission that its action needs; a denial shows a snackbar leading to app settings.
        currentMenuDialog?.apply { if (isShowing) dismiss() }
        val builder = BottomSheetListBuilder()
                .title(R.string.advert_creation_add_photo_title)
                .item(R.drawable.ic_camera, R.string.advert_creation_add_photo_camera) {
                    currentMenuDialog?.apply { if (isShowing) dismiss() }
                    requestThenRun(listOf(Manifest.permission.CAMERA), { showCameraPermissionDeniedSnackBar() }, { startCameraIntent() })
                }
                .item(R.drawable.ic_gallery, R.string.advert_creation_add_photo_gallery) {
                    currentMenuDialog?.apply { if (isShowing) dismiss() }
                    requestThenRun(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), { showStoragePermissionDeniedSnackBar() }, { openPhotoPicker() })
                }

        currentMenuDialog = builder.createDialog(context!!)
        currentMenuDialog!!.show()
    }

    private fun startCameraIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without an activity able to take pictures, only a toast is shown.
        if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = FileStorage.createImageFile(activity)
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            if (photoFile != null) {
                // The path is stored before launching, so onActivityResult can read back the file
                // the camera wrote.
                cameraImagePath = photoFile.absolutePath
                val photoURI = StreamProvider.getUriForFile(CAPTURE_IMAGE_FILE_PROVIDER, photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                // On API 21 and below, write and read access to the content URI is granted to
                // every package that can handle the capture intent.
                if (Build.VERSION.SDK_INT <= 21) {
                    val resInfoList = context!!.packageManager.queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        context!!.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }

                startActivityForResult(takePictureIntent, REQ_CODE_CAMERA)
            }
        } else {
            showToast(R.string.toast_error_message_no_camera)
        }
    }

    override fun onShowPopupMenu(attachPhoto: AttachPhoto, position: Int) {
        currentMenuDialog?.apply { if (isShowing) dismiss() }
        val builder = BottomSheetListBuilder()
                .title(R.string.advert_creation_pick_photo_title)


        // A failed photo offers reload instead of "make main"; the photo at position 0 never gets
        // the "make main" item.
        if (attachPhoto.isLoadingError()) {
            builder.item(R.drawable.ic_refresh, R.string.menu_item_reload) {
                currentMenuDialog?.apply { if (isShowing) dismiss() }
                photosUploader.reload(attachPhoto)
                photoAdapter!!.update(attachPhoto)
            }
        } else if (position != 0) {
            builder.item(R.drawable.ic_house, R.string.menu_item_main_photo) {
                currentMenuDialog?.apply { if (isShowing) dismiss() }
                photoAdapter!!.changeMainPhoto(attachPhoto)
            }
        }

        builder.item(R.drawable.ic_eye_new, R.string.menu_item_preview) {
            currentMenuDialog?.apply { if (isShowing) dismiss() }
            // The viewer gets every photo's display path and opens at this photo's index.
            val photoPaths = photoAdapter!!.photos.map(AttachPhoto::getPathForShowing)
            GalleryActivity.open(context!!, photoPaths, photoAdapter!!.getItemPosition(attachPhoto))
        }
                .item(R.drawable.ic_trash, R.string.menu_item_delete_photo) {
                    currentMenuDialog?.apply { if (isShowing) dismiss() }
                    showDeletePhotoConfirmDialog(attachPhoto)
                }

        currentMenuDialog = builder.createDialog(context!!)
        currentMenuDialog!!.show()
    }

    override fun onPhotosReordered() {
        // Each photo's timeCreated becomes its grid index, so three photos get 0, 1 and 2 and the
        // stored order follows the grid; the write runs on the IO executor off the main thread.
        val photos = ArrayList(photoAdapter!!.photos)
        val size = photos.size
        for (i in 0 until size) {
            photos[i].timeCreated = i.toLong()
        }
        Registry.registry().ioExecutor.execute {
            photosRepository.updateAll(photos)
        }
    }

    /**
     * Deselected local photos are removed, newly picked URIs are uploaded, and pendingRemoved
     * covers only the upload loop so the cap ignores photos already on their way out.
     */
    private fun updateUris(uris: List<Uri>?, all: List<Uri>?) {
        val localPhotos = photoAdapter!!.localPhotos
        val redundant = getRedundantPhotos(localPhotos, uris, all)
        delete(redundant)
        val added = getNewUris(uris, localPhotos)
        pendingRemoved = redundant
        tryStartUploadPhotos(added)
        pendingRemoved = emptyList()
    }

    /**
     * Keeps picked URIs that no attached photo has as its localPath, so photos already in the grid
     * are not uploaded twice.
     */
    private fun getNewUris(origin: List<Uri>?, attachedPhotos: List<AttachPhoto>) =
            origin!!.filterNot { hasUri(attachedPhotos, it) }

    private fun hasUri(photos: List<AttachPhoto>, uri: Uri) = photos.any { it.localPath == uri.toString() }

    /**
     * A local photo is redundant only if the picker offered it and the user did not pick it. For
     * example, a camera shot not among the gallery URIs is kept even though it is not picked.
     */
    private fun getRedundantPhotos(origin: List<AttachPhoto>, pickedUris: List<Uri>?, allPhotos: List<Uri>?) =
            origin.filterNot { hasPhoto(pickedUris, it) }
                    .filter { hasPhoto(allPhotos, it) }

    /**
     * Both URI lists are dereferenced with !!, so a result without them fails here.
     */
    private fun hasPhoto(uris: List<Uri>?, photo: AttachPhoto) = uris!!.any { it.toString() == photo.localPath }

    /**
     * The cap of 12 is checked against the adapter's current size, less photos whose removal is
     * still pending, before each URI. URIs beyond the cap are skipped silently.
     */
    private fun tryStartUploadPhotos(uris: List<Uri>) {
        for (uri in uris) {
            // Local deletions stay in the adapter until a status 6 event, so those photos are
            // excluded from the count here.
            val isNotMaxCount = photoAdapter!!.photos.count { it !in pendingRemoved } < 12
            if (isNotMaxCount) {
                tryStartUploadPhoto(uri.path)
            }
        }
    }

    private fun tryStartUploadPhoto(file: File) {
        // File.length() returns 0 for a file that does not exist, so a missing file passes this
        // check.
        if (file.length() > MAX_LENGTH_IMAGE_FILE) {
            Toast.makeText(activity, R.string.warning_length_image_file, Toast.LENGTH_SHORT).show()
        } else {
            startUploadPhoto(file)
        }
    }

    private fun tryStartUploadPhoto(path: String) = tryStartUploadPhoto(File(path))

    /**
     * The new photo is tied to the advert through its externalId and check value before the
     * subclass starts the upload.
     */
    private fun startUploadPhoto(file: File) {
        val photo = AttachPhoto.Builder()
                .setLocalPath(file.absolutePath)
                .setAdvertExternalId(advertOptions.externalId)
                .setCheck(advertOptions.check)
                .build()
        startUploadPhoto(photo, file)
    }

    private fun openPhotoPicker() {
        val galleryUris = fetchGalleryUris()
        openGalleryPicker(galleryUris)
    }

    private fun fetchGalleryUris(): List<Uri> {
        val uris = ArrayList<Uri>()

        var cursor: Cursor? = null
        try {
            // Rows come newest first by DATE_ADDED, and each DATA path is parsed into a Uri.
            val projection = arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION)
            val sortOrder = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"

            cursor = Registry.registry().context.contentResolver
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder)

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val column = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val photoPath = cursor.getString(column)
                    uris.add(Uri.parse(photoPath))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }

        return uris
    }

    private fun openGalleryPicker(galleryUris: List<Uri>) {
        val localPhotos = photoAdapter!!.localPaths
        val f = GalleryFragment().apply {
            // The picker limit is 12 minus the photos it cannot show. For example, with 5 photos
            // in the grid of which 3 have paths in the gallery list, the limit is 12 - (5 - 3) =
            // 10, and those 3 are preselected.
            maxPhotoCount = maxPhotoCount(galleryUris, localPhotos)
            selectedUris = getSelectedUris(galleryUris, localPhotos)
        }
        addFragment(f)
    }

    private fun maxPhotoCount(allUris: List<Uri>, localUris: List<String>) =
            12 - (photoAdapter!!.photos.size - localUris.count { contains(allUris, it) })

    private fun getSelectedUris(allUris: List<Uri>, localUris: List<String>) = localUris.filter { contains(allUris, it) }


    /**
     * Compares by string form, matching how local paths are stored.
     */
    private fun contains(uris: List<Uri>, uri: String) = uris.any { Objects.equal(it.toString(), uri) }

    private fun showCameraPermissionDeniedSnackBar() = showPermissionDeniedSnackBar(R.string.take_photo_permission)

    private fun showStoragePermissionDeniedSnackBar() = showPermissionDeniedSnackBar(R.string.add_photo_permission)

    /**
     * The snackbar action opens this app's details screen in system settings; onActivityResult
     * reacts only to REQ_CODE_CAMERA, so nothing happens on return.
     */
    private fun showPermissionDeniedSnackBar(@StringRes explanationRes: Int) {
        val rootView = activity!!.findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(rootView, explanationRes, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.snackbar_action_settings) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", context!!.packageName, null)
            intent.data = uri
            startActivityForResult(intent, REQUEST_CODE_PERMISSION_SETTING)
        }
        snackbar.show()
    }

    private fun showDeletePhotoConfirmDialog(attachPhoto: AttachPhoto) {
        val dialogBuilder = AlertDialog.Builder(context!!)
        dialogBuilder.apply {
            setMessage(R.string.dialog_message_delete_confirm)
            setCancelable(true)
            // Deletion happens only after confirmation; cancelling or tapping outside leaves the
            // photo as is.
            setPositiveButton(R.string.dialog_button_delete) { _, _ -> delete(attachPhoto) }
            setNegativeButton(R.string.dialog_button_cancel) { dialog, _ -> dialog.cancel() }
        }

        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    private fun showMinDimensionsErrorDialog() {
        val dialogBuilder = AlertDialog.Builder(context!!)
        dialogBuilder.apply {
            setTitle(R.string.dialog_title_min_dimensions_error)
            setMessage(R.string.dialog_message_min_dimensions_error)
            // Not cancelable, so the user must press OK to close it.
            setCancelable(false)
            setPositiveButton(R.string.action_ok) { dialog, _ -> dialog.cancel() }
        }

        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    private fun delete(photos: Iterable<AttachPhoto>) {
        for (photo in photos) {
            delete(photo)
        }
    }

    /**
     * Local photos are only handed to the uploader, and the grid updates when status 6 arrives;
     * other photos are deleted from the repository and the grid at once, with the placeholder
     * reset when none remain.
     */
    protected open fun delete(attachPhoto: AttachPhoto) {
        if (attachPhoto.isLocal()) {
            photosUploader.remove(attachPhoto)
        } else {
            photosRepository.delete(attachPhoto)
            photoAdapter!!.delete(attachPhoto)
            binding.llAddFirstPhoto.setVisible(photoAdapter!!.photos.isEmpty())
        }
    }

    /**
     * The existing adapter is refreshed if there is one, otherwise a new one is bound to the grid.
     * The listener is set on every call because onDestroyView clears it, and the drag helper is
     * attached once per view.
     */
    protected fun setUpPhotos(photos : List<AttachPhoto>) {
        binding.llAddFirstPhoto.setVisible(photos.isEmpty())

        val currentAdapter = photoAdapter

        if (currentAdapter != null) {
            currentAdapter.update(photos)
        } else {
            photoAdapter = BasePhotoAdapter(photos).also {
                binding.photoGridView!!.adapter = it
            }
        }

        photoAdapter!!.setActionPhotoListener(this)

        if (itemTouchHelper == null) {
            val callback = PhotoTouchHelperCallback(photoAdapter)
            itemTouchHelper = ItemTouchHelper(callback).apply {
                attachToRecyclerView(binding.photoGridView)
            }
        }
    }

    /**
     * Reads the uploader's photos, not the adapter's; with no photos this is true. A failed photo
     * keeps it false, so a pending continue waits until status 4 cancels it.
     */
    private fun isAllPhotosUploaded(uploader: IPhotosUploader) = uploader.photos.all {
        !it.isLoading() && !it.isLoadingError()
    }

    /**
     * True only while at least one uploader photo is still loading; failed photos do not count.
     */
    private fun isAnyPhotoLoading(uploader: IPhotosUploader) = uploader.photos.any { it.isLoading() }
}
