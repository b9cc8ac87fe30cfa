// Stand-in for the identity-verification SDK's camera-frame JPEG encoder (not in the tree copy of the SDK).
package com.ixrevan.sns.core.common

import android.graphics.Rect
import android.graphics.YuvImage
import com.ixrevan.sns.core.domain.SNSFaceDetector
import java.io.ByteArrayOutputStream

/**
 * Turns a camera frame into JPEG for the face detectors and the liveness upload. The frame's
 * format must be one YuvImage takes (NV21, the camera preview format, or YUY2); the orientation is
 * left to the reader.
 */
object ImageEncoder {

    fun encodeImage(image: SNSFaceDetector.RawImage, jpegQuality: Int): SNSFaceDetector.Image {
        val out = ByteArrayOutputStream()
        YuvImage(image.data, image.format, image.width, image.height, null)
            .compressToJpeg(Rect(0, 0, image.width, image.height), jpegQuality, out)
        return SNSFaceDetector.Image(image.width, image.height, out.toByteArray())
    }
}
