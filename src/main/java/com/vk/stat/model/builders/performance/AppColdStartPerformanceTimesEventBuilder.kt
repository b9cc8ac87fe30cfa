/*
 * Collects four cold-start times through chained setters and reports them as one aggregate event
 * once all of them are known. Each setter stores its value and returns the same builder, so the
 * calls can come in any order. buildAndSendIfNeed is the final call, and it sends nothing while
 * any time is still null. Passing null to a setter resets that time and blocks the send.
 */
package com.vk.stat.model.builders.performance

import com.vk.stat.builder.BaseEventBuilder
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.model.builders.aggregate.AggregateEventBuilder
import com.vk.stat.model.builders.aggregate.AggregateEventKey

class AppColdStartPerformanceTimesEventBuilder {

    private var appColdStartTime: Int? = null
    private var appColdFeedTime: Int? = null
    private var appColdInflateTime: Int? = null
    private var appColdContentProvidersTime: Int? = null

    fun appColdContentProvidersTime(
        time: Int?
    ): AppColdStartPerformanceTimesEventBuilder {
        return apply {
            this.appColdContentProvidersTime = time
        }
    }

    fun appColdFeedTime(
        time: Int?
    ): AppColdStartPerformanceTimesEventBuilder {
        return apply {
            this.appColdFeedTime = time
        }
    }

    fun appColdInflateTime(
        time: Int?
    ): AppColdStartPerformanceTimesEventBuilder {
        return apply {
            this.appColdInflateTime = time
        }
    }

    fun appColdStartTime(
        time: Int?
    ): AppColdStartPerformanceTimesEventBuilder {
        return apply {
            this.appColdStartTime = time
        }
    }

    fun buildAndSendIfNeed() {
        // These values are copied into locals so the compiler can smart-cast them to non-null Int,
        // because mutable properties cannot be smart-cast.
        val appColdStartLocal = appColdStartTime
        val appColdFeedLocal = appColdFeedTime
        val appColdInflateLocal = appColdInflateTime
        val appColdContentProvidersLocal = appColdContentProvidersTime
        val eventBuilder: BaseEventBuilder<StatDevNullEvent>? = if (appColdStartLocal != null && appColdFeedLocal != null && appColdInflateLocal != null && appColdContentProvidersLocal != null) {
            // Tags 1 to 4 carry the raw times. Tag 15 is 1 only when all four are above zero; for
            // example, times 120, 80, 0 and 15 give 0.
            AggregateEventBuilder(AggregateEventKey.APP_COLD_START_PERFORMANCE_TIMES)
                .intTag(1, appColdStartLocal)
                .intTag(2, appColdFeedLocal)
                .intTag(3, appColdInflateLocal)
                .intTag(4, appColdContentProvidersLocal)
                .intTag(
                    15,
                    // 1 only when every measured time is positive
                    if (appColdStartLocal > 0 && appColdFeedLocal > 0 && appColdInflateLocal > 0 && appColdContentProvidersLocal > 0) 1 else 0
                )
        } else {
            null
        }
        // The builder is null unless all four times were set, so the safe call sends in that case
        // only.
        eventBuilder?.buildAndSend()
    }
}
