/*
 * Detects a face in a raw frame with Android's built-in android.media.FaceDetector: the frame is
 * encoded to JPEG, decoded with subsampling toward 512 pixels, converted to RGB_565 and searched
 * for one face. A found face becomes a box sized from its eye distance, which is mirrored,
 * normalized and checked against the capture rectangle. Results are delivered synchronously
 * through onResult, and any exception is logged and reported as NoFace. The detector instance is
 * created lazily on first use and dropped by stop.
 */
package com.ixrevan.sns.core.domain

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.RectF
import android.media.FaceDetector
import com.ixrevan.log.L
import com.ixrevan.log.TAG
import com.ixrevan.sns.core.common.ImageEncoder

internal class NativeFaceDetector : SNSFaceDetector {
    override val name: String
        get() = "Native"

    companion object

    private var faceDetector: FaceDetector? = null

    @SuppressLint("Recycle")
    override fun processImage(
        capturingRect: RectF,
        format: Int,
        rotation: Int,
        width: Int,
        height: Int,
        data: ByteArray,
        onResult: (SNSFaceDetector.FaceDetectorResult) -> Unit,
    ) {

        val image = SNSFaceDetector.RawImage(
            data = data,
            width = width,
            height = height,
            format = format,
            orientation = rotation
        )

        val result = try {
            val encoded = ImageEncoder.encodeImage(image, jpegQuality = 100)

            // Integer division: a 1280x960 frame gives scaleX 2 and scaleY 1, so scale 2 and a
            // 640x480 bitmap; a frame under 512 on both sides gives 0, which BitmapFactory treats
            // as no subsampling.
            val maxSize = 512
            val scaleX = encoded.width / maxSize
            val scaleY = encoded.height / maxSize
            val scale = scaleX.coerceAtLeast(scaleY)
            val options = BitmapFactory.Options().apply { inSampleSize = scale }

            val bitmap = BitmapFactory.decodeByteArray(encoded.jpeg, 0, encoded.jpeg.size, options)
            // android.media.FaceDetector accepts only RGB_565 bitmaps, hence the copy.
            val bmp = bitmap.copy(Bitmap.Config.RGB_565, false)

            // The detector is built with the bitmap size of the first frame it sees and reused
            // until stop clears it; it searches for at most one face.
            val detector = faceDetector ?: FaceDetector(bmp.width, bmp.height, 0x1).also { faceDetector = it }
            val faces = arrayOfNulls<FaceDetector.Face>(0x1)

            detector.findFaces(bmp, faces)

            when (val count = faces.filterNotNull().size) {
                0 -> SNSFaceDetector.FaceDetectorResult.NoFace(image)
                1 -> toFaceResult(
                    capturingRect,
                    faces.first { it != null }!!,
                    image,
                    size = SNSFaceDetector.Size(
                        width = bitmap.width,
                        height = bitmap.height
                    )
                )
                else -> SNSFaceDetector.FaceDetectorResult.TooManyFaces(image)
            }
        } catch (e: Exception) {
            L.e(TAG, e.message ?: "", e)
            SNSFaceDetector.FaceDetectorResult.NoFace(image)
        }
        onResult(result)
    }

    /**
     * Nothing to prepare, since processImage creates the detector on demand.
     */
    override fun start() = Unit

    override fun stop() {
        faceDetector = null
    }

    private fun toFaceResult(
        capturingRect: RectF,
        face: FaceDetector.Face,
        image: SNSFaceDetector.RawImage,
        size: SNSFaceDetector.Size
    ): SNSFaceDetector.FaceDetectorResult {
        val faceProduct = face.confidence()
        // Faces below 0.3 confidence are reported as no face.
        if (faceProduct < .3f) return SNSFaceDetector.FaceDetectorResult.NoFace(image)

        val midPoint = PointF()
        face.getMidPoint(midPoint)

        // The eye distance d sets a box 2d wide and 3d tall around the midpoint: d 40 at (200,150)
        // yields (160, 90, 240, 210) before mirroring.
        val faceWidth = face.eyesDistance()

        // Build a box around the mid point, then mirror it horizontally and normalize it to the track size
        val rect = RectF(
            midPoint.x - faceWidth,
            midPoint.y.toInt() - faceWidth * 1.5f,
            midPoint.x.toInt() + faceWidth,
            midPoint.y.toInt() + faceWidth * 1.5f
        )

        val faceBox = RectF(
            (size.width - rect.right) / (size.width).toFloat(),
            rect.top / (size.height).toFloat(),
            (size.width - rect.left) / (size.width).toFloat(),
            rect.bottom / (size.height).toFloat()
        )
        return if (!capturingRect.contains(faceBox)) {
            SNSFaceDetector.FaceDetectorResult.NotInCaptureBox(image, faceBox)
        } else {
            SNSFaceDetector.FaceDetectorResult.FaceSegment(image, size, faceBox)
        }
    }
}
