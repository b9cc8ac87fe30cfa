/*
 * Records eleven nullable delayed render values and sends them as one dev-null event, but only
 * when at least one of them was set. Each setter stores one value and returns the builder for
 * chaining. buildAndSendIfNeed checks every field and otherwise delegates to the inherited
 * buildAndSend. build lays the values into fixed argument slots under the
 * APP_START_DELAYED_PERF_FTR event name.
 */
package com.vk.stat.model.builders.performance

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.model.builders.base.DevNullEventBuilder
import com.vk.stat.scheme.SchemeStat

class AppStartPerformanceDelayedFtrEventBuilder : DevNullEventBuilder() {

    /**
     * Null means not reported. A value of 0 still counts as reported and causes a send.
     */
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
     * Each setter keeps only the latest value, and passing null clears the field. If every field
     * is cleared, nothing is sent.
     */
    fun appFtrClipsEditor(
        ftr: Int?
    ): AppStartPerformanceDelayedFtrEventBuilder {
        return apply {
            this.clipsEditorFtr = ftr
        }
    }

    fun appFtrClipsFeedFrameAggregator(
        ftr: Int?
    ): AppStartPerformanceDelayedFtrEventBuilder {
        return apply {
            this.clipsFeedFrameAggregatorFtr = ftr
        }
    }

    fun appFtrDiscover(
        ftr: Int?
    ): AppStartPerformanceDelayedFtrEventBuilder {
        return apply {
            this.discoverFtr = ftr
        }
    }

    fun appFtrFeed(
        ftr: Int?
    ): AppStartPerformanceDelayedFtrEventBuilder {
        return apply {
            this.feedFtr = ftr
        }
    }

    fun appFtrFeedFrameAggregator(
        ftr: Int?
    ): AppStartPerformanceDelayedFtrEventBuilder {
        return apply {
            this.feedFrameAggregatorFtr = ftr
        }
    }

    fun appFtrFeedVideo(
        ftr: Int?
    ): AppStartPerformanceDelayedFtrEventBuilder {
        return apply {
            this.feedVideoFtr = ftr
        }
    }

    fun appFtrFriends(
        ftr: Int?
    ): AppStartPerformanceDelayedFtrEventBuilder {
        return apply {
            this.friendsFtr = ftr
        }
    }

    fun appFtrMsg(
        ftr: Int?
    ): AppStartPerformanceDelayedFtrEventBuilder {
        return apply {
            this.msgFtr = ftr
        }
    }

    fun appFtrMsgs(
        ftr: Int?
    ): AppStartPerformanceDelayedFtrEventBuilder {
        return apply {
            this.msgsFtr = ftr
        }
    }

    fun appFtrNotifyFrameAggregator(
        ftr: Int?
    ): AppStartPerformanceDelayedFtrEventBuilder {
        return apply {
            this.notifyFrameAggregatorFtr = ftr
        }
    }

    fun appFtrSuperAppFeed(
        ftr: Int?
    ): AppStartPerformanceDelayedFtrEventBuilder {
        return apply {
            this.superAppFeedFtr = ftr
        }
    }

    /**
     * Returns null without sending when all eleven fields are null, and otherwise returns the
     * result of buildAndSend. The check has to list every field, or a builder holding only an
     * unlisted value would never be sent.
     */
    fun buildAndSendIfNeed(): StatDevNullEvent? {
        return if (feedFtr == null
            && feedFrameAggregatorFtr == null
            && superAppFeedFtr == null
            && discoverFtr == null
            && msgFtr == null
            && msgsFtr == null
            && friendsFtr == null
            && feedVideoFtr == null
            && clipsFeedFrameAggregatorFtr == null
            && clipsEditorFtr == null
            && notifyFrameAggregatorFtr == null)
            null
        else
            buildAndSend()
    }

    /**
     * The arguments are positional. After the event name, the values mostly alternate with nulls,
     * with a wider gap before clipsEditorFtr. Slot order differs from field order; for example,
     * superAppFeedFtr follows feedVideoFtr. The layout matches
     * AppStartPerformanceFtrEventBuilder's build slot for slot up to notifyFrameAggregatorFtr.
     */
    override fun build(): StatDevNullEvent {
        return StatDevNullEvent(
            SchemeStat.TypeDevNullItem(
                DevNullEventKey.APP_START_DELAYED_PERF_FTR.eventName,
                null, null, feedFtr, null, discoverFtr, null, msgFtr, null, msgsFtr, null, friendsFtr, null, feedVideoFtr,
                null, superAppFeedFtr, null, clipsFeedFrameAggregatorFtr, null, feedFrameAggregatorFtr, null, null, null,
                clipsEditorFtr, null, notifyFrameAggregatorFtr
            )
        )
    }
}
