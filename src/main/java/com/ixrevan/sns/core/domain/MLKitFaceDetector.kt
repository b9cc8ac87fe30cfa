/*
 * Runs ML Kit face detection on raw camera frames and reports one result per frame through a
 * callback: no face, too many faces, a face outside the capture box, or a normalized face box.
 * start creates the detector client and stop closes it; while no client exists processImage does
 * nothing and never calls onResult, so start must run first.
 */
package com.ixrevan.sns.core.domain

import android.graphics.RectF
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

class MLKitFaceDetector : SNSFaceDetector {
    override val name: String
        get() = "MLKit"

    private var faceDetector: FaceDetector? = null

    override fun processImage(
        capturingBox: RectF,
        format: Int,
        rotation: Int,
        width: Int,
        height: Int,
        data: ByteArray,
        onResult: (SNSFaceDetector.FaceDetectorResult) -> Unit
    ) {
        val input = InputImage.fromByteArray(data, width, height, rotation, format)

        val image = SNSFaceDetector.RawImage(
            data = data,
            width = width,
            height = height,
            format = format,
            orientation = rotation
        )

        // Both helpers capture image, so every result carries the original frame back to the
        // caller.
        fun dispatchError(ex: Exception) {
            onResult(SNSFaceDetector.FaceDetectorResult.Error(image, ex))
        }

        // Size is built with width and height swapped, so the box is normalized against the frame
        // turned a quarter turn from the raw buffer; more than one face is rejected before any box
        // is mapped.
        fun dispatchFaces(result: List<Face>) {
            onResult(
                when {
                    result.isEmpty() -> SNSFaceDetector.FaceDetectorResult.NoFace(image)
                    result.size > 1 -> SNSFaceDetector.FaceDetectorResult.TooManyFaces(image)
                    else -> mapFaceResult(capturingBox, result.first(), image, size = SNSFaceDetector.Size(width = height, height = width))
                }
            )
        }

        // The listeners fire asynchronously, so onResult may run after processImage has returned.
        faceDetector?.process(input)
            ?.addOnSuccessListener { dispatchFaces(it) }
            ?.addOnFailureListener { dispatchError(it) }
    }

    override fun start() {
        // Closing first keeps repeated start calls from leaving an earlier client open.
        stop()

        // Fast mode without landmarks or classification; faces narrower than 0.4 of the image
        // width are ignored.
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
            .setMinFaceSize(0.4f)
            .build()

        faceDetector = FaceDetection.getClient(options)
    }

    override fun stop() {
        faceDetector?.close()
        faceDetector = null
    }

    private fun mapFaceResult(capturingBox: RectF, face: Face, image: SNSFaceDetector.RawImage, size: SNSFaceDetector.Size): SNSFaceDetector.FaceDetectorResult {

        val box = face.boundingBox

        // Mirror the box horizontally and normalize it to the track size
        val faceBox = RectF(
            (size.width - box.right) / (size.width).toFloat(),
            (box.top) / (size.height).toFloat(),
            (size.width - box.left) / (size.width).toFloat(),
            (box.bottom) / (size.height).toFloat()
        )

        // Example: with size width 480 and box left 100, right 300, the mirrored left is
        // (480-300)/480 = 0.375 and right (480-100)/480 ≈ 0.79; the whole box must lie inside
        // capturingBox, in the same 0..1 space, to count as a segment.
        return if (!capturingBox.contains(faceBox)) {
            SNSFaceDetector.FaceDetectorResult.NotInCaptureBox(image, faceBox)
        } else {
            SNSFaceDetector.FaceDetectorResult.FaceSegment(image, size, faceBox)
        }
    }

}
