/*
 * Copies the encoded samples of the chosen tracks from one file into another, without decoding
 * them. Each subscription creates its own Observable that opens an extractor on the source and a
 * muxer on a new cache file. It adds the kept tracks, then copies samples until the input ends,
 * the cut time is passed or the subscriber disposes. Both the extractor and the muxer are released
 * on every path, and the output file is deleted when the work fails or is disposed.
 */
package com.selmetec.youla.stories

import android.app.Application
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.models.video.RenderVideoParams
import io.reactivex.Observable
import java.io.File
import java.nio.ByteBuffer
import javax.inject.Inject

/**
 * Prepares a story video for upload: the tracks of the source file are written to a new mp4 in the
 * cache directory, cut at endMs, without sound when mute is set and with the rotation as the
 * orientation hint. Progress is reported in percent of the kept length, then Complete with the file.
 */
class StoriesRenderer @Inject constructor(
    private val application: Application,
    private val imageLoader: ImageLoader
) {

    /**
     * The stream emits Progress events and then at most one Complete.
     */
    sealed class RenderEvent {
        class Progress(val percent: Int) : RenderEvent()
        class Complete(val file: File) : RenderEvent()
    }

    /**
     * The work runs when the returned Observable is subscribed, once for each subscriber, and each
     * run writes its own file named by the current time.
     */
    fun renderVideo(file: File, background: File?, params: RenderVideoParams): Observable<RenderEvent> =
        Observable.create { emitter ->
            val out = File(application.cacheDir, "story_render_${System.currentTimeMillis()}.mp4")
            val extractor = MediaExtractor()
            var muxer: MediaMuxer? = null
            try {
                extractor.setDataSource(file.absolutePath)
                muxer = MediaMuxer(out.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                // Maps an extractor track index to its muxer track index, holding only the kept
                // tracks.
                val tracks = HashMap<Int, Int>()
                // At least 1 MiB (1,048,576 bytes), raised to the largest max input size among the
                // kept tracks.
                var bufferSize = 1 shl 20
                var durationUs = 0L
                for (i in 0 until extractor.trackCount) {
                    val format = extractor.getTrackFormat(i)
                    val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                    // Video is always kept and audio only when mute is off; any other type is
                    // skipped. With mute set, an audio track is never selected or added.
                    if (!mime.startsWith("video/") && !(mime.startsWith("audio/") && !params.mute)) continue
                    extractor.selectTrack(i)
                    tracks[i] = muxer.addTrack(format)
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = maxOf(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                    }
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        durationUs = maxOf(durationUs, format.getLong(MediaFormat.KEY_DURATION))
                    }
                }
                // Milliseconds become microseconds: an endMs of 15000 gives 15,000,000. When endMs
                // is not positive, the longest kept track's duration is used instead.
                val endUs = if (params.endMs > 0) params.endMs * 1000 else durationUs
                // Brings any angle into 0..359 and then down to a multiple of 90. For example, -90
                // gives (-90 + 360) % 360 = 270, and 100 gives 90.
                muxer.setOrientationHint(((params.rotate.toInt() % 360) + 360) % 360 / 90 * 90)
                // All tracks must be added before start.
                muxer.start()
                val buffer = ByteBuffer.allocate(bufferSize)
                val info = MediaCodec.BufferInfo()
                var lastPercent = -1
                while (!emitter.isDisposed) {
                    val size = extractor.readSampleData(buffer, 0)
                    if (size < 0) break
                    val time = extractor.sampleTime
                    // When endUs is 0 (no cut and no known duration), nothing is cut and no
                    // progress is sent.
                    if (endUs > 0 && time > endUs) break
                    val track = tracks[extractor.sampleTrackIndex]
                    if (track != null) {
                        // The extractor's sync flag is passed on as the muxer's key frame flag.
                        info.set(0, size, time, if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
                        muxer.writeSampleData(track, buffer, info)
                    }
                    if (endUs > 0) {
                        // For example, a sample at 7,500,000 µs of 15,000,000 gives 50; the value
                        // is sent only when it changes.
                        val percent = (time * 100 / endUs).toInt().coerceIn(0, 100)
                        if (percent != lastPercent) {
                            lastPercent = percent
                            emitter.onNext(RenderEvent.Progress(percent))
                        }
                    }
                    extractor.advance()
                }
                // When the subscriber disposed during copying, the finished file is deleted
                // instead of being emitted.
                muxer.stop()
                if (!emitter.isDisposed) {
                    emitter.onNext(RenderEvent.Complete(out))
                    emitter.onComplete()
                } else {
                    out.delete()
                }
            } catch (e: Exception) {
                // Any failure deletes the partial output; tryOnError does not throw when the
                // subscriber has already disposed.
                out.delete()
                emitter.tryOnError(e)
            } finally {
                // A failing muxer release is swallowed, so the extractor is still released.
                runCatching { muxer?.release() }
                extractor.release()
            }
        }
}
