/*
 * Shows an image picker inside an action sheet and connects it to the host screen. A fresh show or
 * a state restore first asks PlatformDelegate about storage access. The callback then builds the
 * recycler and its adapter, a gallery fetcher, the sheet, an ImagePickerServiceEventDelegate and
 * an ImagePickerViewModel. The single viewModel field is the shared state: host lifecycle calls
 * and camera or gallery results reach it only while it is non-null, and dismissing the sheet
 * clears it. onSaveState writes the picker's state into a Bundle under the private keys, and
 * onRestoreState reads it back to reopen the picker without prompting the user.
 */
package com.selmetec.youla.design.component.image_picker

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.image_picker.recycler.ImagePickerAdapter
import java.util.concurrent.Executor

/**
 * onSaveState and onRestoreState share these keys, so each value must be written and read under
 * the same one.
 */
private const val KEY_IMAGE_PICKER_CONFIG = "image_picker_config"
private const val KEY_IMAGE_PICKER_SELECTION = "image_picker_selection"
private const val KEY_IMAGE_PICKER_CONTENT_FROM_CAMERA = "image_picker_content_from_camera"
private const val KEY_IMAGE_PICKER_RECYCLER = "image_picker_recycler"

class ImagePickerController(
    private val platformDelegate: PlatformDelegate,
    private val mainExecutor: Executor,
    private val workExecutor: Executor,
    private val onComplete: (List<ImagePickerContent>) -> Unit,
    private val onCustomActionItemClicked: (ActionSheetItem) -> Unit
) {

    /**
     * Set at the end of setupComponent and cleared on dismiss; while it is null, every forwarded
     * call does nothing and show is allowed to open a picker.
     */
    private var viewModel: ImagePickerViewModel? = null

    /**
     * The callback receives the access level and a Boolean that setupComponent receives as
     * onCamera.
     */
    private fun checkStorageAccess(
        makeUserRequest: Boolean,
        onCheckFinished: (StorageAccess, Boolean) -> Unit
    ) {
        platformDelegate.checkPermissions(makeUserRequest, onCheckFinished)
    }

    /**
     * FLAG_IGNORE_VIEW_SETTING makes the long-press vibration ignore the view's own haptic
     * setting.
     */
    private fun performHapticFeedback(view: View) {
        view.isHapticFeedbackEnabled = true
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
    }

    private fun startComponent(
        config: ImagePickerConfiguration,
        context: Context,
        restoredState: Boolean,
        selectedContent: ArrayList<ImagePickerContent> = ArrayList(),
        contentFromCamera: ArrayList<ImagePickerItemModel.Camera> = ArrayList(),
        recyclerInstance: Parcelable? = null
    ) {
        // Only a fresh show (restoredState false) may prompt the user; a restore checks silently,
        // so a recreated screen does not show the permission dialog again.
        checkStorageAccess(!restoredState) { storage, onCamera ->
            setupComponent(config, context, recyclerInstance, selectedContent, contentFromCamera, storage, onCamera)
        }
    }

    private fun setupComponent(
        config: ImagePickerConfiguration,
        context: Context,
        instance: Parcelable?,
        selectedContent: ArrayList<ImagePickerContent>,
        contentFromCamera: ArrayList<ImagePickerItemModel.Camera>,
        granted: StorageAccess,
        onCamera: Boolean
    ) {
        // Recycler
        val loaderProvider = object : ImagePickerLoaderProvider {
            override fun loadImageInto(
                content: ImagePickerContent,
                targetWidth: Int,
                targetHeight: Int,
                target: ImageView
            ) {
                platformDelegate.loadImage(content, targetWidth, targetHeight, target)
            }
        }
        // Example: maxFiles 1 gives single selection; any value above 1 enables multi-selection in
        // the adapter.
        val multiSelectionEnabled = config.maxFiles > 1
        val clickListener = object : ImagePickerAdapter.ClickListener {
            override fun onPress(view: View, model: ImagePickerItemModel) {
                handleItemPress(view, model)
            }

            override fun onLongPress(view: View, model: ImagePickerItemModel) {
                handleItemPress(view, model)
            }

            // Press and long press share this path. Feedback plays only when onSelectionChanged
            // returns false; a true result, or a null viewModel (null != false), returns early.
            private fun handleItemPress(view: View, model: ImagePickerItemModel) {
                if (viewModel?.onSelectionChanged(model) != false) {
                    return
                }
                performHapticFeedback(view)
            }

            override fun onCameraPress() {
                viewModel?.onCameraPressed()
            }

            override fun onCameraLongPress() {
                viewModel?.onCameraLongPress()
            }
        }
        val recyclerAdapter = ImagePickerAdapter(
            loaderProvider,
            mainExecutor,
            multiSelectionEnabled,
            clickListener
        )
        // Inflated with no parent because the action sheet hosts it as its custom view.
        val rootView = View.inflate(context, R.layout.view_image_picker, null)
        val recycler = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        recycler.adapter = recyclerAdapter

        // Managed access label
        val manageLabel = rootView.findViewById<TextComponent>(R.id.manage_partial_access_tc)
        // The label shows only for Partial access, and LinkMovementMethod makes the links in its
        // text clickable.
        manageLabel.visibility = if (granted == StorageAccess.Partial) View.VISIBLE else View.GONE
        manageLabel.movementMethod = LinkMovementMethod.getInstance()
        // The fetcher gets the content resolver, workExecutor and whether any storage access
        // exists. Every batch it delivers goes through postGalleryContent.
        val fetcher = GalleryFetcher.create(
            granted.hasStorageAccess(),
            context.contentResolver,
            workExecutor
        ) { content ->
            postGalleryContent(recycler, content)
        }

        // Action sheet
        val componentBuilder = ActionSheetComponent.Builder(context)
        // Dismissing the sheet tears down the picker through dismissComponent, and item taps and
        // long taps go to the view model.
        val actionSheet = componentBuilder
            .customView(rootView)
            .button(com.selmetec.youla.base.design_resources.R.string.image_picker_cancel)
            .setDismissListener { dismissComponent(recycler) }
            .setSelectListener(::selectActionItem)
            .setSelectLongListener(::selectActionItemLong)
            .build()
        val serviceDelegate = ImagePickerServiceEventDelegate(
            actionSheet,
            recycler,
            manageLabel,
            recyclerAdapter,
            platformDelegate,
            onComplete,
            onCustomActionItemClicked,
            instance,
            onCamera
        )
        val viewModel = ImagePickerViewModel(
            context,
            config,
            fetcher,
            selectedContent,
            contentFromCamera,
            serviceDelegate
        )
        // The field is assigned only after show and onResume, so callbacks that arrive during
        // those calls still see the previous viewModel value.
        actionSheet.show()
        viewModel.onResume()
        this.viewModel = viewModel
    }

    private fun postGalleryContent(
        recycler: RecyclerView,
        content: List<ImagePickerItemModel.Gallery>
    ) {
        // Posting to the recycler runs the dataset update on the main thread through the view's
        // queue, whatever thread the fetcher calls back on. The update reads viewModel at run
        // time.
        recycler.post { updateGalleryDataset(content) }
    }

    private fun updateGalleryDataset(content: List<ImagePickerItemModel.Gallery>) {
        viewModel?.onGalleryDatasetChanged(content)
    }

    /**
     * Clears the recycler's child views, disposes the view model and nulls the field. Later
     * forwarded calls then do nothing, and show can open a new picker.
     */
    private fun dismissComponent(recycler: RecyclerView) {
        recycler.layoutManager?.removeAllViews()
        viewModel?.dispose()
        viewModel = null
    }

    private fun selectActionItem(index: Int, item: ActionSheetItem) {
        viewModel?.onActionItemSelected(index, item)
    }

    private fun selectActionItemLong(index: Int, item: ActionSheetItem) {
        // Only the item is forwarded; the index is dropped for long selections.
        viewModel?.onActionItemSelectedLong(item)
    }

    fun addContentFromCamera(
        content: ImagePickerContent,
        preview: ImagePickerContent,
        duration: Long
    ) {
        // A camera result that arrives when no picker is open is silently dropped.
        viewModel?.addContentFromCamera(content, preview, duration)
    }

    /**
     * Gallery selections are dropped the same way when no picker is open.
     */
    fun onContentFromGallerySelected(contents: List<ImagePickerContent>) {
        viewModel?.onContentFromGallerySelected(contents)
    }

    fun onPause() {
        viewModel?.onPause()
    }

    /**
     * A null bundle or a missing config restores nothing. A missing selection or camera list
     * becomes an empty list, a missing recycler state becomes null, and the picker restarts with
     * restoredState true.
     */
    fun onRestoreState(context: Context, savedInstance: Bundle?) {
        savedInstance?.let { s ->
            val config = if (s.containsKey(KEY_IMAGE_PICKER_CONFIG)) {
                // From API 33 (TIRAMISU) the class-checked getParcelable overload is used; older
                // versions need the deprecated untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    s.getParcelable(KEY_IMAGE_PICKER_CONFIG, ImagePickerConfiguration::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    s.getParcelable<ImagePickerConfiguration>(KEY_IMAGE_PICKER_CONFIG)
                }
            } else {
                null
            }

            config?.let {
                val selectedContent = if (s.containsKey(KEY_IMAGE_PICKER_SELECTION)) {
                    // The same API-level split applies to each list and to the recycler state
                    // below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        s.getParcelableArrayList(
                            KEY_IMAGE_PICKER_SELECTION,
                            ImagePickerContent::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        s.getParcelableArrayList<ImagePickerContent>(KEY_IMAGE_PICKER_SELECTION)
                    }
                } else {
                    null
                }

                val contentFromCamera = if (s.containsKey(KEY_IMAGE_PICKER_CONTENT_FROM_CAMERA)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        s.getParcelableArrayList(
                            KEY_IMAGE_PICKER_CONTENT_FROM_CAMERA,
                            ImagePickerItemModel.Camera::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        s.getParcelableArrayList<ImagePickerItemModel.Camera>(KEY_IMAGE_PICKER_CONTENT_FROM_CAMERA)
                    }
                } else {
                    null
                }

                val recyclerState = if (s.containsKey(KEY_IMAGE_PICKER_RECYCLER)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        s.getParcelable(KEY_IMAGE_PICKER_RECYCLER, Parcelable::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        s.getParcelable<Parcelable>(KEY_IMAGE_PICKER_RECYCLER)
                    }
                } else {
                    null
                }

                startComponent(
                    it,
                    context,
                    restoredState = true,
                    selectedContent = selectedContent ?: ArrayList(),
                    contentFromCamera = contentFromCamera ?: ArrayList(),
                    recyclerInstance = recyclerState
                )
            }
        }
    }

    fun onResume() {
        viewModel?.onResume()
    }

    /**
     * Nothing is written when no picker is open, so a later restore from this bundle finds no
     * config and leaves the picker closed.
     */
    fun onSaveState(outState: Bundle) {
        viewModel?.let {
            // The recycler state comes from the service delegate and is passed back to a new one
            // as its instance on restore.
            outState.putParcelable(KEY_IMAGE_PICKER_RECYCLER, it.serviceDelegate.savedInstance())
            outState.putParcelable(KEY_IMAGE_PICKER_CONFIG, it.configuration)
            outState.putParcelableArrayList(KEY_IMAGE_PICKER_SELECTION, it.selectedContent)
            outState.putParcelableArrayList(KEY_IMAGE_PICKER_CONTENT_FROM_CAMERA, it.cameraContent)
        }
    }

    fun show(context: Context, configuration: ImagePickerConfiguration) {
        // A second show while a picker is open is ignored.
        if (viewModel != null) {
            return
        }
        startComponent(configuration, context, false)
    }

    /**
     * Host-side operations. This class calls only checkPermissions and loadImage directly, and it
     * hands the whole delegate to ImagePickerServiceEventDelegate.
     */
    interface PlatformDelegate {

        fun showToast(message: String)

        fun loadImage(
            content: ImagePickerContent,
            width: Int,
            height: Int,
            target: ImageView
        )

        fun requestManagePartialAccess(accessResult: (StorageAccess) -> Unit)

        fun showGalleryForContentType(contentType: ImagePickerConfiguration.ContentType, maxCount: Int)

        /**
         * The result callback receives the access level and the Boolean that setupComponent
         * receives as onCamera.
         */
        fun checkPermissions(makeUserRequest: Boolean, result: (StorageAccess, Boolean) -> Unit)

        fun requestImageFromCamera(isSystemCamera: Boolean)
    }

    /**
     * Denied hides the gallery from the fetcher, and Partial also shows the manage-access label.
     */
    enum class StorageAccess {
        Denied, Full, Partial;

        fun hasStorageAccess(): Boolean {
            // True for both Full and Partial.
            return this != Denied
        }

        companion object {
            /**
             * Full wins over partial: get(true, true) is Full, get(false, true) is Partial, and
             * get(false, false) is Denied.
             */
            fun get(full: Boolean, partial: Boolean): StorageAccess {
                return when {
                    full -> StorageAccess.Full
                    partial -> StorageAccess.Partial
                    else -> StorageAccess.Denied
                }
            }
        }
    }
}
