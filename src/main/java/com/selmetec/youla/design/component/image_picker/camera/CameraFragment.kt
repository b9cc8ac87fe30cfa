/*
 * Runs an in-app camera screen that captures a photo into a file path taken from the host
 * activity's intent, crops it to the on-screen frame, shows it for confirmation and finishes the
 * activity with RESULT_OK or RESULT_CANCELED. onViewCreated binds the views and builds a
 * CameraController, whose callbacks for a saved image, an error, focus and capability changes
 * drive the rest of the fragment. After a capture, the image is rotated by its EXIF tag, cropped
 * on an IO thread and written back to the same file, then shown with a shrink animation while the
 * flash and overlay animators run. If the controller reports an error, the fragment hands over to
 * the system camera through the TakePicture contract, which writes to the same file through a
 * FileProvider URI.
 */
package com.selmetec.youla.design.component.image_picker.camera

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.media.ExifInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ExperimentalZeroShutterLag
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.design.R as DesignR
import com.selmetec.youla.base.utils.FileUtils
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.fadeIn
import com.selmetec.youla.base.utils.ktx.fadeOut
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.pxToDpF
import com.selmetec.youla.design.view.AllRoundedRectMaskView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import timber.log.Timber

class CameraFragment : Fragment() {
    private lateinit var cameraContainer: ConstraintLayout
    private lateinit var previewView: PreviewView
    private lateinit var photoFrame: AllRoundedRectMaskView
    private lateinit var takePhoto: View
    private lateinit var takePhotoProgress: View
    private lateinit var flashCamera: ImageView
    private lateinit var switchCamera: ImageView
    private lateinit var frozenFrame: ImageView
    private lateinit var zoomDelegate: ZoomDelegate
    private lateinit var focusFrame: CameraFocusFrame
    private lateinit var overlayTop: View
    private lateinit var overlayBottom: View
    private lateinit var containerPhoto: ConstraintLayout
    private lateinit var photo: ImageView
    private lateinit var photoIvContainer: View
    private lateinit var file: File
    private lateinit var controller: CameraController
    /**
     * Last capabilities reported by the controller. It stays null until the first report;
     * hidePhotoPreview logs an error and leaves the controls as they are while it is still null.
     */
    private var latestCapabilities: CameraCapabilities? = null

    /**
     * Starts out already disposed, so the first dispose call in onTakePhoto does nothing.
     */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * The SupervisorJob keeps one failing child from cancelling the others, and the handler logs
     * any uncaught exception. The scope is handed to ZoomDelegate and cancelled in onDestroy.
     */
    private val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Timber.e(exception)
            }
        }
    )

    /**
     * The list is indexed directly by controller.flashMode, so its order (auto, on, off) must
     * match the mode values the controller uses.
     */
    private val flashDrawables by lazyNone {
        listOf(
            requireContext().getDrawableCompat(R.drawable.ic_flash_auto_48),
            requireContext().getDrawableCompat(R.drawable.ic_flash_on_48),
            requireContext().getDrawableCompat(R.drawable.ic_flash_off_48)
        )
    }

    /**
     * Enabled from the start. While the captured photo is shown, Back returns to the live camera;
     * otherwise it finishes the activity as cancelled.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (containerPhoto.isVisible) {
                hidePhotoPreview()
            } else {
                cancel()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must supply EXTRA_FILEPATH. This one file receives the camera output,
        // the cropped result and any fallback system-camera capture.
        val filepath = requireActivity().intent.getStringExtra(EXTRA_FILEPATH)
        file = File(filepath)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(DesignR.layout.fragment_camera, container, false)

    /**
     * Disposing stops in-flight photo processing from reaching views that are gone, and cancelling
     * the scope stops the zoom delegate's coroutines.
     */
    override fun onDestroy() {
        super.onDestroy()
        animatorColor.cancel()
        disposable.dispose()
        scope.cancel()
    }

    @SuppressLint("ClickableViewAccessibility")
    @ExperimentalZeroShutterLag
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewView = view.findViewById(DesignR.id.view_finder)
        containerPhoto = view.findViewById(DesignR.id.photo_container)
        photoFrame = view.findViewById(DesignR.id.photo_frame)
        photoIvContainer = view.findViewById(DesignR.id.photo_iv_container)
        takePhoto = view.findViewById(DesignR.id.take_photo_iv)
        takePhotoProgress = view.findViewById(DesignR.id.take_proto_progress)
        flashCamera = view.findViewById(DesignR.id.flash_camera_iv)
        switchCamera = view.findViewById(DesignR.id.switch_camera_iv)
        frozenFrame = view.findViewById(DesignR.id.frozen_frame)
        zoomDelegate = ZoomDelegate(
            coroutineScope = scope,
            slider = view.findViewById(DesignR.id.zoom_slider),
            changeZoomValue = { value -> setLinearZoom(value) }
        )
        focusFrame = view.findViewById(DesignR.id.focus_frame)

        overlayTop = view.findViewById(DesignR.id.overlay_top)
        overlayBottom = view.findViewById(DesignR.id.overlay_bottom)
        cameraContainer = view.findViewById(DesignR.id.camera_container)
        photo = view.findViewById(DesignR.id.photo_iv)

        // Every controller callback routes back into this fragment: onTakePhoto after the file is
        // written, onErrorCamera on failure, and onCapabilitiesChanged to toggle the flash, switch
        // and zoom controls.
        controller = CameraController(
            callerContext = requireContext(),
            mainExecutor = ContextCompat.getMainExecutor(requireContext()),
            previewView = previewView,
            frozenFrame = frozenFrame,
            file = file,
            lifecycleOwner = viewLifecycleOwner,
            onImageSaved = ::onTakePhoto,
            onError = ::onErrorCamera,
            onStartFocus = focusFrame::startFocus,
            capabilitiesListener = CameraCapabilitiesListener { capabilities ->
                onCapabilitiesChanged(capabilities)
            }
        )

        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        // Posted to the preview's queue so the controller starts only after the view is attached.
        previewView.post {
            controller.start()
        }

        // Looked up as nullable, so a layout without the forward or delete icon simply gets no
        // listener.
        view.findViewById<ImageView?>(DesignR.id.forward_iv)?.setOnClickListener {
            finishWithSuccess()
        }
        view.findViewById<ImageView?>(DesignR.id.delete_iv)?.setOnClickListener {
            hidePhotoPreview()
        }
        // Locks and hides the capture controls so a second tap cannot start another capture. It
        // then starts both animations, which keep running until onTakePhoto's success or error
        // path cancels them.
        takePhoto.setOnClickListener {
            focusFrame.cancelAllAnimations()
            zoomDelegate.disableSlider()
            takePhoto.isSelected = true
            takePhoto.isClickable = false
            takePhoto.isVisible = false
            takePhotoProgress.isVisible = true
            switchCamera.isVisible = false
            flashCamera.isVisible = false
            photoFlashColorAnimation.start()
            animatorColor.start()
            controller.takePhoto()
        }
        // Set before any click so the icon shows the controller's initial mode.
        flashCamera.setImageDrawable(flashDrawables[controller.flashMode])
        flashCamera.setOnClickListener {
            controller.changeFlashMode()
            flashCamera.setImageDrawable(flashDrawables[controller.flashMode])
        }
        switchCamera.setOnClickListener {
            controller.changeCamera()
        }
        // The controller's return value decides whether the touch is consumed. After every event
        // the slider is re-synced to the controller's current linear zoom, so gesture zoom and the
        // slider stay in step.
        previewView.setOnTouchListener { _, event ->
            controller.handleMotionEvent(event).also {
                zoomDelegate.onZoomValueChanged(controller.getCurrentLinearZoomValue())
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * Restores the capture state. Flash, switch and zoom visibility come from the last reported
     * capabilities rather than being shown unconditionally, so the slider enabled on the next line
     * is disabled again when zoom is unsupported.
     */
    private fun hidePhotoPreview() {
        containerPhoto.fadeOut()
        zoomDelegate.enableSlider()
        takePhoto.isSelected = false
        takePhoto.isClickable = true
        takePhoto.isVisible = true
        takePhotoProgress.isVisible = false
        val caps = latestCapabilities
        if(caps == null) {
            Timber.e(NullPointerException("latestCapabilities"))
        } else {
            flashCamera.isVisible = caps.hasFlash
            switchCamera.isVisible = caps.hasMultipleCameras
            if(caps.hasZoom){
                zoomDelegate.enableSlider()
            } else {
                zoomDelegate.disableSlider()
            }
        }
    }

    /**
     * Any earlier subscription is disposed before a new one starts. The file is processed on an IO
     * thread and the bitmap is shown on the main thread. On failure, the animations are stopped,
     * the preview restarts and the controls come back, as if no photo had been taken.
     */
    private fun onTakePhoto() {
        disposable.dispose()
        disposable = Single.just(file)
            .map { file ->
                processPhotoFile(file)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showPhotoWithAnimation(it) },
                {
                    logError(it)
                    photoFlashColorAnimation.cancel()
                    animatorColor.cancel()
                    controller.startPreview()
                    hidePhotoPreview()
                }
            )
    }

    /**
     * Runs off the main thread, yet it reads the view sizes and positions. It returns the cropped
     * bitmap for display after overwriting the file with it.
     */
    private fun processPhotoFile(file: File): Bitmap {
        val origBitmap = FileUtils.getBitmapFromFile(file.path)

        val ei = ExifInterface(file.path)

        val matrix = Matrix()
        // Only the three rotation tags change the matrix; a normal, missing or mirrored
        // orientation leaves the identity matrix, so the image is not rotated.
        when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }

        // Creates the upright bitmap. The later cropping math uses its width and height, not the
        // decoded bitmap's.
        val newBitmap = Bitmap.createBitmap(
            origBitmap, 0, 0, origBitmap.width, origBitmap.height, matrix, true
        )

        val previewHeight = previewView.height
        val previewWidth = previewView.width
        val frameHeight = photoFrame.height
        val frameWidth = photoFrame.width
        val frameX = photoFrame.left
        val frameY = photoFrame.top

        val photoHeight = newBitmap.height
        val photoWidth = newBitmap.width

        // Map the frame's bounds in the preview onto the photo's pixels
        val croppedWidth = photoWidth * frameWidth / previewWidth
        val croppedHeight = photoHeight * frameHeight / previewHeight
        val croppedX = frameX * photoWidth / previewWidth
        val croppedY = frameY * photoHeight / previewHeight
        val croppedBitmap = Bitmap.createBitmap(newBitmap, croppedX, croppedY, croppedWidth, croppedHeight)

        // Overwrites the original capture at JPEG quality 100, so whatever reads the file after
        // RESULT_OK gets the cropped image.
        file.outputStream().use {
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            it.flush()
        }

        // Only the intermediates are recycled; the cropped bitmap is still shown on screen.
        origBitmap.recycle()
        newBitmap.recycle()

        return croppedBitmap
    }

    private fun showPhotoWithAnimation(bitmap: Bitmap) {
        photo.setImageBitmap(bitmap)
        containerPhoto.fadeIn()

        // DELETE_ICON_SIZE is in dp, so the frame size is converted to dp before the ratio is
        // taken. Example: a 320 dp wide frame gives 1 - 16/320 = 0.95, which leaves room for the
        // delete icon.
        val scaleXShrink = 1 - DELETE_ICON_SIZE / photoFrame.width.pxToDpF
        val scaleYShrink = 1 - DELETE_ICON_SIZE / photoFrame.height.pxToDpF

        val photoScaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scaleXShrink)
        val photoScaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scaleYShrink)
        ObjectAnimator.ofPropertyValuesHolder(photoIvContainer, photoScaleXHolder, photoScaleYHolder).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                // The animators are stopped only once the shrink finishes. Their cancel listeners
                // reset the frame and overlay colours, and the live preview restarts behind the
                // photo container.
                override fun onAnimationEnd(animation: Animator) {
                    photoFlashColorAnimation.cancel()
                    animatorColor.cancel()
                    controller.startPreview()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
            duration = PHOTO_ANIMATION_DURATION
            start()
        }
    }

    private fun logError(e: Throwable) {
        Timber.e(e)
    }

    /**
     * Called by ZoomDelegate when the slider moves.
     */
    private fun setLinearZoom(linearZoom: Float) {
        controller.setLinearZoomValue(linearZoom)
    }

    private fun onCapabilitiesChanged(capabilities: CameraCapabilities) {
        // Compared with equals, so repeated identical reports do not touch the views. The stored
        // value is reused by hidePhotoPreview.
        if (latestCapabilities != capabilities) {
            latestCapabilities = capabilities
            switchCamera.isVisible = capabilities.hasMultipleCameras
            flashCamera.isVisible = capabilities.hasFlash
            if(capabilities.hasZoom){
                zoomDelegate.enableSlider()
            } else {
                zoomDelegate.disableSlider()
            }
        }
    }

    /**
     * Any failure of the in-app camera falls back to the system camera app, writing to the same
     * file.
     */
    private fun onErrorCamera(e: Throwable) {
        Timber.e(e, "Custom camera failed")
        launchCapture()
    }

    private fun launchCapture() {
        // The authority is the package name plus ".provider", so it must match a FileProvider
        // declared for the app that can serve this file's path.
        val fileUri = FileProvider.getUriForFile(
            requireActivity().application,
            "${requireActivity().application.packageName}.provider",
            file
        )
        try {
            takePictureLauncher.launch(fileUri)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            Toast.makeText(
                context,
                R.string.activity_not_found,
                Toast.LENGTH_LONG
            )
                .show()
            cancel()
        } catch (e: Exception) {
            Timber.e(e)
            Toast.makeText(
                context,
                R.string.unknown_error,
                Toast.LENGTH_LONG
            )
                .show()
            cancel()
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. The contract reports only success, since the image is written to
     * the URI passed in.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                finishWithSuccess()
            } else {
                cancel()
            }
        }

    /**
     * No result data is attached; the caller reads the file whose path it passed in.
     */
    private fun finishWithSuccess() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    private fun cancel() {
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    /**
     * Built on the first capture; building it also replaces photoFrame's background.
     */
    private val photoFlashColorAnimation by lazyNone {
        createFlashAnimator()
    }

    /**
     * Flashes the frame by animating from 0 to 1 over 500 ms. Each step blends the flash colour
     * toward transparent, and a cancel snaps straight to transparent.
     */
    private fun createFlashAnimator() = ValueAnimator.ofFloat(0f, 1f).apply {

        val targetColor = requireContext().getColorCompat(
            DesignR.color.camera_progress_flash_color
        )

        val defaultColor = Color.TRANSPARENT

        val r: Float = 4.dpToPxF

        // RoundRectShape takes eight radii, an x and a y value for each of the four corners, so
        // all corners get a 4 dp radius.
        val outerR = FloatArray(8) { r }
        val shape: Shape = RoundRectShape(outerR, null, null)
        val drawable = ShapeDrawable(shape)
        photoFrame.background = drawable

        addUpdateListener { animation: ValueAnimator ->
            updateFlashColor(targetColor, defaultColor, drawable, animation)
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) {
                drawable.paint.color = Color.TRANSPARENT
                drawable.invalidateSelf()
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        })
        duration = FLASH_ANIMATION_DURATION
    }

    private fun updateFlashColor(
        targetColor: Int,
        defaultColor: Int,
        drawable: ShapeDrawable,
        animation: ValueAnimator
    ) {
        // A fraction of 0 gives the full flash colour and 1 gives transparent; 0.5 gives the
        // midpoint blend.
        val fraction = animation.animatedValue as Float
        val argb = ColorUtils.blendARGB(targetColor, defaultColor, fraction)
        drawable.paint.color = argb
        drawable.invalidateSelf()
    }

    private val animatorColor by lazyNone {
        createOverlayAnimator()
    }

    /**
     * Pulses the overlays and frame corners between the overlay colour and the preview background.
     * Each half-cycle lasts 5 s and reverses forever, so only cancel stops it, and its cancel
     * listener restores the overlay colour.
     */
    private fun createOverlayAnimator() = ValueAnimator().apply {
        val evaluator = ArgbEvaluator()
        setObjectValues(
            requireContext().getColorCompat(R.color.background_overlay),
            requireContext().getColorCompat(DesignR.color.camera_preview_background)
        )
        setEvaluator(evaluator)
        addUpdateListener { animation ->
            val color = animation.animatedValue as Int
            overlayTop.setBackgroundColor(color)
            overlayBottom.setBackgroundColor(color)
            photoFrame.setCornersColor(color)
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) {
                val color = requireContext().getColorCompat(R.color.background_overlay)
                overlayTop.setBackgroundColor(color)
                overlayBottom.setBackgroundColor(color)
                photoFrame.setCornersColor(color)
            }

            override fun onAnimationStart(animation: Animator) = Unit
        })

        duration = 5000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
    }

    companion object {

        const val EXTRA_FILEPATH = "filepath"

        /**
         * Measured in dp, matching the pxToDpF conversion in showPhotoWithAnimation.
         */
        private const val DELETE_ICON_SIZE = 16
        private const val PHOTO_ANIMATION_DURATION = 400L
        private const val FLASH_ANIMATION_DURATION = 500L
    }
}
