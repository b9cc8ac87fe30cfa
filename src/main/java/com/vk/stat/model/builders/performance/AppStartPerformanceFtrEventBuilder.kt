/*
 * Records thirteen nullable render values and sends them as one dev-null event, but only when at
 * least one of them was set. It holds the same eleven values as
 * AppStartPerformanceDelayedFtrEventBuilder, plus motionLayoutVideoFtr and
 * lazyColumnVideoLibraryFtr, under the APP_START_PERF_FTR key. Each setter stores a value and
 * returns the builder for chaining.
 */
package com.vk.stat.model.builders.performance

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.model.builders.base.DevNullEventBuilder
import com.vk.stat.scheme.SchemeStat

class AppStartPerformanceFtrEventBuilder : DevNullEventBuilder() {

    private var feedFtr: Int? = null
    private var feedFrameAggregatorFtr: Int? = null
    private var superAppFeedFtr: Int? = null
    private var discoverFtr: Int? = null
    private var msgFtr: Int? = null
    private var msgsFtr: Int? = null
    private var friendsFtr: Int? = null
    private var feedVideoFtr: Int? = null
    private var clipsFeedFrameAggregatorFtr: Int? = null
    private var clipsEditorFtr: Int? = null
    private var notifyFrameAggregatorFtr: Int? = null
    /**
     * These are the two fields the delayed builder lacks, and they take the last two value slots
     * in build.
     */
    private var motionLayoutVideoFtr: Int? = null
    private var lazyColumnVideoLibraryFtr: Int? = null

    /**
     * Each setter overwrites its field, and passing null resets it to unset.
     */
    fun appFtrClipsEditor(
        ftr: Int?
    ): AppStartPerformanceFtrEventBuilder {
        return apply {
            this.clipsEditorFtr = ftr
        }
    }

    fun appFtrClipsFeedFrameAggregator(
        ftr: Int?
    ): AppStartPerformanceFtrEventBuilder {
        return apply {
            this.clipsFeedFrameAggregatorFtr = ftr
        }
    }

    fun appFtrDiscover(
        ftr: Int?
    ): AppStartPerformanceFtrEventBuilder {
        return apply {
            this.discoverFtr = ftr
        }
    }

    fun appFtrFeed(
        ftr: Int?
    ): AppStartPerformanceFtrEventBuilder {
        return apply {
            this.feedFtr = ftr
        }
    }

    fun appFtrFeedFrameAggregator(
        ftr: Int?
    ): AppStartPerformanceFtrEventBuilder {
        return apply {
            this.feedFrameAggregatorFtr = ftr
        }
    }

    fun appFtrFeedVideo(
        ftr: Int?
    ): AppStartPerformanceFtrEventBuilder {
        return apply {
            this.feedVideoFtr = ftr
        }
    }

    fun appFtrFriends(
        ftr: Int?
    ): AppStartPerformanceFtrEventBuilder {
        return apply {
            this.friendsFtr = ftr
        }
    }

    /**
     * Only this builder has a setter for this value, and setting it alone is enough for
     * buildAndSendIfNeed to send.
     */
    fun appFtrLazyColumnVideoLibrary(
        ftr: Int?
    ) : AppStartPerformanceFtrEventBuilder {
        return apply {
            this.lazyColumnVideoLibraryFtr = ftr
        }
    }

    fun appFtrMotionLayoutVideo(
        ftr: Int?
    ) : AppStartPerformanceFtrEventBuilder {
        return apply {
            this.motionLayoutVideoFtr = ftr
        }
    }

    fun appFtrMsg(
        ftr: Int?
    ): AppStartPerformanceFtrEventBuilder {
        return apply {
            this.msgFtr = ftr
        }
    }

    fun appFtrMsgs(
        ftr: Int?
    ): AppStartPerformanceFtrEventBuilder {
        return apply {
            this.msgsFtr = ftr
        }
    }

    fun appFtrNotifyFrameAggregator(
        ftr: Int?
    ): AppStartPerformanceFtrEventBuilder {
        return apply {
            this.notifyFrameAggregatorFtr = ftr
        }
    }

    fun appFtrSuperAppFeed(
        ftr: Int?
    ): AppStartPerformanceFtrEventBuilder {
        return apply {
            this.superAppFeedFtr = ftr
        }
    }

    /**
     * Sends only when at least one of the thirteen fields is non-null and returns null otherwise,
     * with zero counting as set. The fields are listed in a different order than in the delayed
     * builder, but they are the same eleven plus the two extra ones.
     */
    fun buildAndSendIfNeed(): StatDevNullEvent? {
        return if (feedFtr == null
            && feedFrameAggregatorFtr == null
            && superAppFeedFtr == null
            && discoverFtr == null
            && msgFtr == null
            && msgsFtr == null
            && friendsFtr == null
            && clipsFeedFrameAggregatorFtr == null
            && clipsEditorFtr == null
            && notifyFrameAggregatorFtr == null
            && feedVideoFtr == null
            && motionLayoutVideoFtr == null
            && lazyColumnVideoLibraryFtr == null) {
            null
        } else {
            buildAndSend()
        }
    }

    /**
     * The argument positions are fixed. The leading slots match the delayed builder's build
     * exactly, and motionLayoutVideoFtr and lazyColumnVideoLibraryFtr follow
     * notifyFrameAggregatorFtr, each one after a null. Reordering or inserting an argument shifts
     * every later value into another slot.
     */
    override fun build(): StatDevNullEvent {
        return StatDevNullEvent(
            SchemeStat.TypeDevNullItem(
                DevNullEventKey.APP_START_PERF_FTR.eventName,
                null, null, feedFtr, null, discoverFtr, null, msgFtr, null, msgsFtr, null, friendsFtr, null, feedVideoFtr,
                null, superAppFeedFtr, null, clipsFeedFrameAggregatorFtr, null, feedFrameAggregatorFtr, null, null, null,
                clipsEditorFtr, null, notifyFrameAggregatorFtr, null, motionLayoutVideoFtr, null, lazyColumnVideoLibraryFtr
            )
        )
    }
}
