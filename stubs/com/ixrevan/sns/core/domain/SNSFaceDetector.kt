// Stand-in for the identity-verification SDK's face-detector contract (not in the tree copy of the SDK).
package com.ixrevan.sns.core.domain

import android.graphics.RectF

/**
 * A face detector for the liveness camera (NativeFaceDetector, MLKitFaceDetector): each camera
 * frame goes to processImage, and onResult gets one FaceDetectorResult for it. start and stop
 * bracket a capture session.
 */
interface SNSFaceDetector {

    /**
     * Logged once per session to tell which detector ran.
     */
    val name: String

    fun processImage(
        capturingRect: RectF,
        format: Int,
        rotation: Int,
        width: Int,
        height: Int,
        data: ByteArray,
        onResult: (FaceDetectorResult) -> Unit,
    )

    fun start()

    fun stop()

    /**
     * A camera frame as it came: the bytes in the given ImageFormat, its size and its rotation in
     * degrees.
     */
    class RawImage(
        val data: ByteArray,
        val width: Int,
        val height: Int,
        val format: Int,
        val orientation: Int,
    )

    data class Size(
        val width: Int,
        val height: Int,
    )

    /**
     * An encoded frame: JPEG bytes and the pixel size they decode to.
     */
    class Image(
        val width: Int,
        val height: Int,
        val jpeg: ByteArray,
    )

    /**
     * The outcome for one frame. faceBox is normalised to the frame (0..1 on each axis).
     */
    sealed class FaceDetectorResult(val image: RawImage) {

        class NoFace(image: RawImage) : FaceDetectorResult(image)

        class TooManyFaces(image: RawImage) : FaceDetectorResult(image)

        class Error(image: RawImage, val exception: Exception) : FaceDetectorResult(image)

        class NotInCaptureBox(image: RawImage, val faceBox: RectF) : FaceDetectorResult(image)

        class FaceSegment(image: RawImage, val size: Size, val faceBox: RectF) : FaceDetectorResult(image)
    }
}
