/*
 * Turns each camera frame into an encrypted fragment request. The JPEG may be downscaled and may
 * be blurred for the final screen. It is paired with JSON metadata, and both are encrypted with a
 * fresh per-frame key and length-prefixed. The result is encrypted again by the view model's
 * LivenessEncryptor and Base64-encoded. The encoder reads and writes shared view model state
 * (frameCounter, blurAtFrame, cachedSession, blurredLastImage) and emits into the pipeline's
 * collector only while frameCounter is nonzero.
 */
package com.ixrevan.sns.prooface.presentation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.ixrevan.log.L
import com.ixrevan.log.TAG
import com.ixrevan.sns.core.common.FastBlur
import com.ixrevan.sns.core.common.ImageEncoder
import com.ixrevan.sns.core.common.getDeviceName
import com.ixrevan.sns.core.common.rotate
import com.ixrevan.sns.core.domain.SNSFaceDetector
import com.ixrevan.sns.prooface.data.FrameDetails
import com.ixrevan.sns.prooface.data.LivenessRequest
import com.ixrevan.sns.prooface.data.SegmentMetadata
import com.ixrevan.sns.prooface.data.createLivenessFragmentRequest
import com.ixrevan.sns.prooface.network.SegmentCipher
import kotlinx.coroutines.flow.FlowCollector
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Calendar

internal class FrameEncoder(
    private val collector: FlowCollector<LivenessRequest>,
    private val viewModel: FaceLivenessViewModel
) : FlowCollector<Triple<SNSFaceDetector.RawImage, SNSFaceDetector.Size, String>> {
    private val random = SecureRandom()

    override suspend fun emit(value: Triple<SNSFaceDetector.RawImage, SNSFaceDetector.Size, String>) {
        // Frames that arrive before a session starts or after it ends are dropped.
        if (viewModel.frameCounter == 0) return

        val (rawImage, imageSize, frameDetails) = value
        // A fresh key for each frame. Its first byte, and its first eight bytes read as a
        // big-endian long, feed SegmentCipher; the whole array goes to the outer encryption.
        val segmentKey = SegmentCipher.generateKey(random.nextLong())
        val key = segmentKey[0]
        val nonce = ByteBuffer.wrap(segmentKey).getLong(0)
        val encodedImage = ImageEncoder.encodeImage(rawImage, 92)
        val image =
            try {
                // Example: a 1280x720 frame gives a ratio of about 1.78 and is re-encoded at
                // 720x405. Any failure falls back to the original JPEG.
                if (viewModel.saveMode && encodedImage.width > 720f) {
                    val bitmap = BitmapFactory.decodeStream(encodedImage.jpeg.inputStream())
                    val ratio = bitmap.width / 720f
                    val resized = Bitmap.createScaledBitmap(
                        bitmap,
                        (bitmap.width / ratio).toInt(),
                        (bitmap.height / ratio).toInt(),
                        true
                    )
                    val bos = ByteArrayOutputStream()
                    resized.compress(Bitmap.CompressFormat.JPEG, 92, bos)
                    val result =
                        SNSFaceDetector.Image(
                            resized.width,
                            resized.height,
                            bos.toByteArray()
                        )
                    bitmap.recycle()
                    resized.recycle()
                    result
                } else {
                    encodedImage
                }
            } catch (e: Exception) {
                L.e(com.ixrevan.log.TAG, "segment scaling error: $e")
                viewModel.logError(e)
                encodedImage
            }

        // The blur copy is rotated, cut to an eighth per side (720x405 becomes 90x50) and blurred;
        // any Throwable, including memory errors, is only logged.
        if (viewModel.blurAtFrame == viewModel.frameCounter) {
            try {
                val bitmap = rotate(
                    BitmapFactory.decodeStream(image.jpeg.inputStream()),
                    2
                )
                val resized = Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width / 8f).toInt(),
                    (bitmap.height / 8f).toInt(),
                    true
                )
                viewModel.blurredLastImage = FastBlur.doBlur(resized, 20, true)
                bitmap.recycle()
            } catch (e: Throwable) {
                viewModel.logError(e)
            }
        }
        // Records both the frame size passed in and the raw image size; passive data is included
        // only once it is ready.
        val json = viewModel.gson.toJson(
            SegmentMetadata(
                sdkVersion = viewModel.userAgent,
                sessionId = viewModel.sessionId,
                deviceName = getDeviceName(),
                frameWidth = imageSize.width,
                frameHeight = imageSize.height,
                source = "user",
                date = FaceLivenessViewModel.dateFormat.format(Calendar.getInstance().time),
                imageWidth = rawImage.width,
                imageHeight = rawImage.height,
                frameDetails = FrameDetails(frameDetails),
                passiveData = viewModel.cachedSession?.takeIf { it.isReady }
            )
        ).toByteArray()
        // Clearing after a ready attach means the passive data goes into this segment and is not
        // repeated.
        val cachedSession = viewModel.cachedSession
        if (cachedSession != null && cachedSession.isReady) {
            viewModel.cachedSession = null
        }

        val encryptedJson =
            SegmentCipher.encrypt(
                json,
                0,
                json.size,
                key,
                nonce
            )

        val encryptedSegment =
            SegmentCipher.encrypt(
                image.jpeg,
                0,
                image.jpeg.size,
                key,
                nonce
            )

        // Length-prefixed encrypted metadata followed by the length-prefixed encrypted image
        val encryptedData =
            ByteBuffer.allocate(encryptedJson.size + encryptedSegment.size + Int.SIZE_BYTES + Int.SIZE_BYTES)
                .let { buffer ->
                    buffer.putInt(encryptedJson.size)
                    buffer.put(encryptedJson)
                    buffer.putInt(encryptedSegment.size)
                    buffer.put(encryptedSegment)
                    // array() returns the whole backing array, which the allocation sized exactly:
                    // for 100 and 5000 encrypted bytes it is 4 + 100 + 4 + 5000 = 5108 bytes.
                    buffer.array()
                }

        // livenessNetwork.encrypt also receives the per-frame key; NO_WRAP keeps the Base64 text
        // free of line breaks.
        val encodedRequest =
            Base64.encodeToString(
                viewModel.livenessNetwork.encrypt(encryptedData, segmentKey),
                Base64.NO_WRAP
            ).createLivenessFragmentRequest()

        // Checked again because the listener may set the counter to zero while this frame was
        // encoding; a fragment for an ended session is then not sent.
        if (viewModel.frameCounter != 0) {
            collector.emit(encodedRequest)
        }
    }
}
