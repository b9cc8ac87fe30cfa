/*
 * Picks which DASH representation to load next by checking what a SimpleCache already holds, not
 * by the track selection's own choice. getNextChunk sends the request either to the parent
 * DefaultDashChunkSource or to chooseNextChunk. chooseNextChunk filters the representation holders
 * by cache state and bitrate, then emits an initialization chunk, end of stream or a one-segment
 * media chunk. The class keeps its own copies of the manifest and period index, which
 * updateManifest refreshes right after the parent's, so the two stay in step. onChunkLoadError can
 * set manifestEnded, which makes later calls to chooseNextChunk stop one segment earlier.
 */
package com.google.android.exoplayer2.source.dash

import android.os.SystemClock
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.Chunk
import com.google.android.exoplayer2.source.chunk.ChunkHolder
import com.google.android.exoplayer2.source.chunk.InitializationChunk
import com.google.android.exoplayer2.source.chunk.MediaChunk
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.RangedUri
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoaderErrorThrower
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import kotlin.jvm.JvmOverloads

/**
 * Built through Factory; the parent always gets BundledChunkExtractor.FACTORY, so holders normally
 * carry a chunk extractor.
 */
class CachePriorityDashChunkSource internal constructor(
    private val cache: SimpleCache,
    manifestLoaderErrorThrower: LoaderErrorThrower,
    manifest: DashManifest,
    periodIndex: Int,
    adaptationSetIndices: IntArray,
    trackSelection: ExoTrackSelection,
    trackType: Int,
    dataSource: DataSource,
    elapsedRealtimeOffsetMs: Long,
    maxSegmentsPerLoad: Int,
    enableEventMessageTrack: Boolean,
    closedCaptionFormats: MutableList<Format>,
    playerTrackEmsgHandler: PlayerEmsgHandler.PlayerTrackEmsgHandler?
) : DefaultDashChunkSource(
    BundledChunkExtractor.FACTORY,
    manifestLoaderErrorThrower,
    manifest,
    periodIndex,
    adaptationSetIndices,
    trackSelection,
    trackType,
    dataSource,
    elapsedRealtimeOffsetMs,
    maxSegmentsPerLoad,
    enableEventMessageTrack,
    closedCaptionFormats,
    playerTrackEmsgHandler
) {

    /**
     * Private copies of constructor arguments used by chooseNextChunk and onChunkLoadError;
     * manifest and periodIndex are var so updateManifest can replace them.
     */
    private var manifest: DashManifest = manifest
    private val trackSelection: ExoTrackSelection = trackSelection
    private val dataSource: DataSource = dataSource
    private var periodIndex: Int = periodIndex
    private val trackType: Int = trackType
    private val elapsedRealtimeOffsetMs: Long = elapsedRealtimeOffsetMs
    private val playerTrackEmsgHandler: PlayerEmsgHandler.PlayerTrackEmsgHandler? = playerTrackEmsgHandler

    /**
     * Set only by onChunkLoadError and never cleared, so once true it lasts for the life of this
     * instance.
     */
    private var manifestEnded: Boolean = false

    /**
     * Calls super first so the parent's holders and these copies always describe the same manifest
     * and period.
     */
    override fun updateManifest(newManifest: DashManifest, newPeriodIndex: Int) {
        super.updateManifest(newManifest, newPeriodIndex)
        manifest = newManifest
        periodIndex = newPeriodIndex
    }

    class Factory @JvmOverloads constructor(
        private val cache: SimpleCache,
        private val dataSourceFactory: DataSource.Factory,
        private val maxSegmentsPerLoad: Int = 1
    ) : DashChunkSource.Factory {

        override fun createDashChunkSource(
            manifestLoaderErrorThrower: LoaderErrorThrower,
            manifest: DashManifest,
            periodIndex: Int,
            adaptationSetIndices: IntArray,
            trackSelection: ExoTrackSelection,
            trackType: Int,
            elapsedRealtimeOffsetMs: Long,
            enableEventMessageTrack: Boolean,
            closedCaptionFormats: MutableList<Format>,
            playerEmsgHandler: PlayerEmsgHandler.PlayerTrackEmsgHandler?,
            transferListener: TransferListener?
        ): DashChunkSource {
            val dataSource: DataSource = dataSourceFactory.createDataSource()
            // The listener is attached before the chunk source can issue any load, so every
            // transfer is reported.
            transferListener?.let {
                dataSource.addTransferListener(it)
            }
            return CachePriorityDashChunkSource(
                cache, manifestLoaderErrorThrower, manifest, periodIndex, adaptationSetIndices, trackSelection,
                trackType, dataSource, elapsedRealtimeOffsetMs, maxSegmentsPerLoad,
                enableEventMessageTrack, closedCaptionFormats, playerEmsgHandler
            )
        }
    }

    /**
     * Continues from the previous chunk's nextChunkIndex when there is one; only otherwise is the
     * segment found from loadPositionUs and clamped, e.g. getSegmentNum 3 with range 5..20 gives
     * 5.
     */
    private fun chooseSegmentNum(
        representationHolder: RepresentationHolder,
        previousChunk: MediaChunk?,
        loadPositionUs: Long,
        firstAvailableSegmentNum: Long,
        lastAvailableSegmentNum: Long
    ): Long =
        previousChunk?.nextChunkIndex ?: Util.constrainValue(
            representationHolder.getSegmentNum(loadPositionUs),
            firstAvailableSegmentNum,
            lastAvailableSegmentNum
        )

    /**
     * With a non-zero offset, uses the monotonic clock shifted by elapsedRealtimeOffsetMs; with
     * zero, uses wall-clock time. Either way ms becomes µs, e.g. 1500 ms gives 1,500,000 µs.
     */
    private fun getNowUs(): Long {
        val now: Long
        if (elapsedRealtimeOffsetMs != 0L)
            now = SystemClock.elapsedRealtime() + elapsedRealtimeOffsetMs
        else
            now = System.currentTimeMillis()
        return C.msToUs(now)
    }


    /**
     * Requests the initialization and index ranges together when attemptMerge can join them.
     * Otherwise it requests whichever URI is present, preferring the initialization URI.
     */
    private fun createInitializationChunk(
        representationHolder: RepresentationHolder,
        dataSource: DataSource,
        trackFormat: Format,
        trackSelectionReason: Int,
        trackSelectionData: Any?,
        initializationUri: RangedUri?,
        indexUri: RangedUri?
    ): Chunk? {
        val representation: Representation = representationHolder.representation
        var requestUri: RangedUri? = initializationUri
        if (initializationUri != null) {
            val mergedUri: RangedUri? = initializationUri.attemptMerge(indexUri, representation.baseUrl)
            if (mergedUri != null) {
                requestUri = mergedUri
            }
        } else {
            requestUri = indexUri
        }
        return requestUri?.let {
            val dataSpec = DashUtil.buildDataSpec(representation, it, 0)
            // Yields null when there is no URI or when representationHolder.chunkExtractor is null.
            representationHolder.chunkExtractor?.let {
                // This return leaves createInitializationChunk itself, not only the inner lambda.
                return InitializationChunk(
                    dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, it
                )
            }
        }
    }


    /**
     * The parent's logic runs when the cast selection exposes non-null parameters; every other
     * case uses the cache-first path.
     */
    override fun getNextChunk(
        playbackPositionUs: Long,
        loadPositionUs: Long,
        queue: List<MediaChunk>,
        out: ChunkHolder
    ) {
        if ((trackSelection as? DefaultTrackSelector)?.parameters != null) {
            super.getNextChunk(playbackPositionUs, loadPositionUs, queue, out)
        } else {
            chooseNextChunk(playbackPositionUs, loadPositionUs, queue, out)
        }
    }

    /**
     * Returns after setting at most one of out.chunk or out.endOfStream, or after setting neither
     * when a manifest refresh is pending.
     */
    private fun chooseNextChunk(
        playbackPositionUs: Long,
        loadPositionUs: Long,
        queue: List<MediaChunk>,
        out: ChunkHolder
    ) {
        val defaultDashChunkSourceNowUs = getNowUs()
        // Absolute time in µs, e.g. availability start 1000 ms, period start 2000 ms and load
        // position 500,000 µs give 3,500,000 µs.
        val loadPositionUsInPeriod =
            C.msToUs(manifest.availabilityStartTimeMs) +
                    C.msToUs(manifest.getPeriod(periodIndex).startMs) +
                    loadPositionUs

        // While the emsg handler asks for a manifest refresh, out is left empty and no chunk is
        // loaded this round.
        if (playerTrackEmsgHandler != null
            && playerTrackEmsgHandler.maybeRefreshManifestBeforeLoadingNextChunk(loadPositionUsInPeriod)
        ) {
            return
        }

        // Candidates with a segment index, or whose base URL is cached, are ordered highest
        // bitrate first.
        val cachedHolders =
            representationHolders
                .filter {
                    it.segmentIndex != null || cache.isCached(it.representation.baseUrl, 0, 0)
                }
                .sortedByDescending { it.representation.format.bitrate }

        // Prefer a holder whose next segment is cached; otherwise fall back to the
        // highest-bitrate holder without a segment index.
        var holderWithoutIndex: RepresentationHolder? = null
        var representationHolder: RepresentationHolder? = null
        for (holder in cachedHolders) {
            if (holder.segmentIndex != null) {
                // The cache check uses the segment at loadPositionUs, not the previous chunk's
                // nextChunkIndex, which chooseSegmentNum uses later.
                val segmentNum = holder.getSegmentNum(loadPositionUs)
                val segmentUrl = holder.segmentIndex?.getSegmentUrl(segmentNum)
                if (segmentUrl != null
                    && cache.isCached(segmentUrl.resolveUriString(holder.representation.baseUrl), segmentUrl.start, segmentUrl.length)
                ) {
                    representationHolder = holder
                    break
                }
            } else if (holderWithoutIndex == null
                || holder.representation.format.bitrate > holderWithoutIndex.representation.format.bitrate
            ) {
                holderWithoutIndex = holder
            }
        }
        if (representationHolder == null) {
            representationHolder = holderWithoutIndex
        }

        if (representationHolder == null) {
            // No holder qualified, so the parent picks the chunk as usual.
            super.getNextChunk(playbackPositionUs, loadPositionUs, queue, out)
            return
        }

        // The chunk must carry the track selection's format of this holder: holder i stands for
        // selection index i.
        val selectedFormat = trackSelection.getFormat(representationHolders.indexOf(representationHolder))

        // Initialization is requested only while the extractor has no sample formats yet; the
        // index is requested only while the holder has no segment index.
        if (representationHolder.chunkExtractor != null) {
            val representation = representationHolder.representation
            val initializationUri =
                if (representationHolder.chunkExtractor?.sampleFormats == null)
                    representation.initializationUri
                else
                    null
            val indexUri =
                if (representationHolder.segmentIndex == null)
                    representation.indexUri
                else
                    null

            if (initializationUri != null || indexUri != null) {
                // It's time to load the initialization if we haven't requested it yet.
                out.chunk = createInitializationChunk(representationHolder, dataSource, selectedFormat,
                    2, Any(), initializationUri, indexUri)
                return
            }
        }

        // segmentCount 0 means an empty index, so the stream ends at once.
        if (representationHolder.segmentCount == 0L) {
            // There are no segments to load.
            out.endOfStream = true
            return
        }

        // Both bounds depend on the current time, so live windows move between calls.
        val firstAvailableSegmentNum = representationHolder.getFirstAvailableSegmentNum(defaultDashChunkSourceNowUs)
        val lastAvailableSegmentNum = representationHolder.getLastAvailableSegmentNum(defaultDashChunkSourceNowUs)

        val segmentNum = chooseSegmentNum(
            representationHolder,
            if (queue.isEmpty()) null else queue[queue.size-1],
            loadPositionUs,
            firstAvailableSegmentNum,
            lastAvailableSegmentNum
        )

        // Only the first chunk loaded into an empty queue carries the load position; later chunks
        // pass TIME_UNSET.
        val chunkMediaSequence = if (queue.isEmpty())
            loadPositionUs
        else
            C.TIME_UNSET

        // Duration is read for the current period; a known duration is taken to mean this is the
        // last period.
        val periodDurationUs = manifest.getPeriodDurationUs(periodIndex)
        val isLastPeriod = periodDurationUs != C.TIME_UNSET
        // With last available segment 20, segment 21 always stops here, and segment 20 also stops
        // once manifestEnded is set. Outside the last period, neither flag nor chunk is set.
        if (segmentNum > lastAvailableSegmentNum || manifestEnded && segmentNum >= lastAvailableSegmentNum) {
            // Either the end of stream has been reached, or the manifest indicates that the requested
            // segment is unavailable, in which case we have reached a dynamic manifest end.
            out.endOfStream = isLastPeriod
            return
        }

        if (isLastPeriod && representationHolder.getSegmentStartTimeUs(segmentNum) >= periodDurationUs) {
            // The segment starts at or after the end of the period.
            out.endOfStream = true
            return
        }

        // Loads exactly one segment per chunk, whatever maxSegmentsPerLoad was given to the
        // parent.
        out.chunk = newMediaChunk(
            representationHolder,
            dataSource,
            trackType,
            selectedFormat,
            trackSelection.selectionReason,
            Any(),
            segmentNum,
            1,
            chunkMediaSequence,
            // Period time of now, as the parent computes it; unknown without an availability start.
            if (manifest.availabilityStartTimeMs == C.TIME_UNSET) C.TIME_UNSET
            else defaultDashChunkSourceNowUs - C.msToUs(manifest.availabilityStartTimeMs + manifest.getPeriod(periodIndex).startMs)
        )
    }

    /**
     * Only a static manifest, a media chunk and an HTTP 404 take the custom path; every other
     * error goes to the parent.
     */
    override fun onChunkLoadError(
        chunk: Chunk,
        cancelable: Boolean,
        e: Exception,
        exclusionDurationMs: Long
    ): Boolean {
        if (manifest.dynamic
            || chunk !is MediaChunk
            || e !is HttpDataSource.InvalidResponseCodeException
            || e.responseCode != 404
        ) {
            return super.onChunkLoadError(chunk, cancelable, e, exclusionDurationMs)
        }

        // The holder index is the chunk format's position in the track selection, matching how
        // holders line up with selection indices.
        val representationHolder = representationHolders[trackSelection.indexOf(chunk.trackFormat)]
        val segmentCount = representationHolder.segmentCount
        // Without a bounded, non-empty index, the last segment number cannot be computed.
        if (segmentCount == DashSegmentIndex.INDEX_UNBOUNDED.toLong() || segmentCount == 0L) {
            return super.onChunkLoadError(chunk, cancelable, e, exclusionDurationMs)
        }

        // e.g. firstSegmentNum 1 and segmentCount 10 give last segment 10; a failed chunk with
        // nextChunkIndex 11 marks the manifest as ended.
        val lastAvailableSegmentNum = representationHolder.firstSegmentNum + segmentCount - 1
        if (chunk.nextChunkIndex > lastAvailableSegmentNum) {
            // The failed load was past the last segment of the index, so treat the manifest as ended.
            manifestEnded = true
            // Returns true without asking the parent's error handling.
            return true
        }

        return super.onChunkLoadError(chunk, cancelable, e, exclusionDurationMs)
    }

}
