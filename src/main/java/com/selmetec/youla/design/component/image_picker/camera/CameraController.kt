/*
 * Wraps CameraX to show a live preview, capture one photo into the given file, switch lens and
 * flash, and handle tap-to-focus and pinch zoom. start() waits for the ProcessCameraProvider on
 * the main executor and picks a lens. It then calls bindUseCases(), which rebuilds the preview and
 * capture use cases, binds them to the lifecycle owner and posts the resulting capabilities to the
 * listener. Lens, flash mode and linear zoom live in fields, so every later rebind from
 * changeCamera or a saved photo carries them over. takePhoto freezes the current preview frame in
 * frozenFrame, and startPreview clears it.
 */
package com.selmetec.youla.design.component.image_picker.camera

import android.content.Context
import android.util.Rational
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.View
import android.widget.ImageView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalZeroShutterLag
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.concurrent.Executor
import kotlin.math.abs

/**
 * Camera Controller.
 *
 * @param file file the captured photo is written to.
 * */
internal class CameraController(
    private val callerContext: Context,
    private val mainExecutor: Executor,
    private val previewView: PreviewView,
    private val frozenFrame: ImageView,
    file: File,
    private val lifecycleOwner: LifecycleOwner,
    private val onImageSaved: () -> Unit,
    private val onError: (Throwable) -> Unit,
    /**
     * Handle start of focus point animation.
     * */
    private val onStartFocus: (x: Float, y: Float) -> Unit,
    private val capabilitiesListener: CameraCapabilitiesListener,
) {
    /**
     * Stays null until start()'s listener runs; bindUseCases returns early and
     * hasBackCamera/hasFrontCamera report false while it is null.
     */
    private var processCameraProvider: ProcessCameraProvider? = null

    /**
     * Set by each successful bind; while null, zoom, focus and flash queries fall back to their
     * defaults or do nothing.
     */
    private var camera: Camera? = null

    /**
     * Kept outside ImageCapture so that every newly built capture use case starts with the mode
     * the user last chose.
     */
    var flashMode: Int = ImageCapture.FLASH_MODE_OFF
        private set

    /**
     * Recreated by every bindUseCases call; takePhoto does nothing while it is null.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Output photo options, including output file place.
     * */
    private val outputFileOptions = ImageCapture.OutputFileOptions
        .Builder(file)
        .build()

    /**
     * Defaults to back, start() replaces it based on the hardware present, and changeCamera
     * toggles it.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    /**
     * Both callbacks run on mainExecutor, because takePicture is given that executor.
     */
    private val onImageSavedCallback = object : ImageCapture.OnImageSavedCallback {
        override fun onError(exception: ImageCaptureException) {
            this@CameraController.onError(exception)
        }

        @ExperimentalZeroShutterLag
        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            this@CameraController.onImageSaved()
            // Rebinds after each successful save, so a fresh ImageCapture is built with the
            // current flash mode and display rotation.
            bindUseCases()
        }
    }

    /**
     * Pinch-to-zoom gesture detector.
     * */
    private val scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Falls back to 1 when no zoom state exists yet; for example, ratio 2.0 with
            // scaleFactor 1.1 requests 2.2.
            val currentZoomRatio = camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: 1f
            val newZoomRatio = currentZoomRatio * detector.scaleFactor
            camera?.cameraControl?.setZoomRatio(newZoomRatio)
            return true
        }
    }

    private val tapGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A tap that ends during a pinch does not trigger focus.
            if (!scaleGestureDetector.isInProgress) {
                startFocus(previewView, e)
            }
            return super.onSingleTapUp(e)
        }
    }

    /**
     * Referenced inside tapGestureListener only when a tap arrives, after construction, so the
     * declaration order does not matter.
     */
    private val scaleGestureDetector = ScaleGestureDetector(callerContext, scaleGestureListener)
    private val gestureDetector = GestureDetector(callerContext, tapGestureListener)

    /**
     * Handle motion event and delegate it to pinch-to-zoom and gesture detector.
     * */
    fun handleMotionEvent(event: MotionEvent): Boolean {
        // Both detectors see every event, and returning true keeps the gesture stream flowing to
        // this handler.
        gestureDetector.onTouchEvent(event)
        scaleGestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * Set linear value for current camera.
     *
     * @see getCurrentLinearZoomValue
     * */
    fun setLinearZoomValue(value: Float) {
        camera?.cameraControl?.setLinearZoom(value)
    }

    fun getCurrentLinearZoomValue(): Float {
        // Returns 0 when no camera is bound or no zoom state has been published yet.
        return camera?.cameraInfo?.zoomState?.value?.linearZoom ?: 0f
    }

    @ExperimentalZeroShutterLag
    fun start() {
        // The listener runs on mainExecutor once the future completes, so future.get() there
        // returns without waiting.
        val future = ProcessCameraProvider.getInstance(callerContext)
        future.addListener(
            {
                processCameraProvider = future.get()
                // The back lens is preferred. If neither lens exists, onError is called and
                // bindUseCases still runs with LENS_FACING_UNKNOWN.
                lensFacing = when {
                    hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                    hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                    else -> {
                        onError(IllegalStateException("Back and front camera are unavailable"))
                        CameraSelector.LENS_FACING_UNKNOWN
                    }
                }
                bindUseCases()
            },
            mainExecutor
        )
    }

    @ExperimentalZeroShutterLag
    fun takePhoto() {
        // Freezes the displayed frame before capture starts, so the screen holds the image being
        // taken until startPreview clears it.
        imageCapture?.apply {
            stopPreview()
            takePicture(outputFileOptions, mainExecutor, onImageSavedCallback)
        }
    }

    @ExperimentalZeroShutterLag
    fun changeCamera() {
        // Any value other than FRONT, including UNKNOWN, switches to FRONT.
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            CameraSelector.LENS_FACING_BACK
        } else {
            CameraSelector.LENS_FACING_FRONT
        }
        bindUseCases()
    }

    fun changeFlashMode() {
        flashMode = when (flashMode) {
            ImageCapture.FLASH_MODE_OFF -> ImageCapture.FLASH_MODE_AUTO
            ImageCapture.FLASH_MODE_AUTO -> ImageCapture.FLASH_MODE_ON
            ImageCapture.FLASH_MODE_ON -> ImageCapture.FLASH_MODE_OFF
            else -> ImageCapture.FLASH_MODE_AUTO
        }
        // Applies the new mode to the bound capture right away; later binds read the field.
        imageCapture?.flashMode = flashMode
    }

    fun startPreview() {
        frozenFrame.setImageBitmap(null)
    }

    fun stopPreview() {
        // PreviewView.bitmap is null when no preview frame is available, in which case the frozen
        // image is simply cleared.
        val bitmap = previewView.bitmap
        frozenFrame.setImageBitmap(bitmap)
    }

    fun startFocus(view: View, event: MotionEvent) {
        if (view is PreviewView) {
            // Converts view coordinates to a metering point, while the callback gets the raw
            // coordinates for the focus animation.
            val point = view.meteringPointFactory.createPoint(event.x, event.y)
            val action = FocusMeteringAction.Builder(point).build()
            camera?.cameraControl?.startFocusAndMetering(action)
            onStartFocus(event.x, event.y)
        }
    }

    @ExperimentalZeroShutterLag
    private fun bindUseCases() {
        // No-op until start() has obtained the provider.
        val cameraProvider = processCameraProvider ?: return

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        val preview = Preview.Builder().build().also {
            it.setSurfaceProvider(previewView.surfaceProvider)
        }

        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_ZERO_SHUTTER_LAG)
            .setTargetRotation(previewView.display?.rotation ?: Surface.ROTATION_0)
            .build()
            .apply { flashMode = this@CameraController.flashMode }

        val useCaseGroup = UseCaseGroup.Builder()
            .addUseCase(preview)
            .addUseCase(imageCapture!!)
            .setViewPort(
                previewView.viewPort ?: ViewPort.Builder(
                    Rational(previewView.width, previewView.height),
                    previewView.display?.rotation ?: Surface.ROTATION_0,
                )
                    .build()
            )
            .build()

        // Clears earlier bindings so the new group replaces them instead of adding to them.
        cameraProvider.unbindAll()

        // Read before camera is replaced, then reapplied after binding; for example, 0.4 survives
        // a lens switch or a post-capture rebind.
        val linearZoomValue = camera?.cameraInfo?.zoomState?.value?.linearZoom

        try {
            camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, useCaseGroup)
        } catch (e: Exception) {
            onError(e)
        }

        linearZoomValue?.let { camera?.cameraControl?.setLinearZoom(it) }

        // Reports multiple cameras only when both a back and a front lens are present.
        val hasMultipleCameras = hasBackCamera() && hasFrontCamera()
        val hasFlashUnit = hasFlashUnit()
        val zoomState = camera?.cameraInfo?.zoomState?.value
        val hasZoomUnit =
            zoomState != null && abs(zoomState.minZoomRatio - zoomState.maxZoomRatio) > 0.01

        val currentCapabilities = CameraCapabilities(
            hasMultipleCameras = hasMultipleCameras,
            hasFlash = hasFlashUnit,
            hasZoom = hasZoomUnit,
        )

        // Posted rather than called directly, so the @MainThread listener runs as a separate task
        // on the main executor.
        mainExecutor.execute { capabilitiesListener.handleCapabilities(currentCapabilities) }
    }

    private fun hasBackCamera(): Boolean {
        return processCameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return processCameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    private fun hasFlashUnit(): Boolean {
        return camera?.cameraInfo?.hasFlashUnit() ?: false
    }
}
