/*
 * Describes a tracing rule made of a tag, a per-tag limit, a probability, a start event, an
 * interesting event and an interesting duration. A Builder gathers the fields, and build() rejects
 * a missing tag, probability, start event or duration. The companion's factories fill in fixed
 * tags and event pairs for app start, first UI, ANR and freeze tracing, so callers supply only the
 * numbers.
 */
package ru.ok.tracer

data class Condition(
    val tag: String,
    val tagLimit: Int,
    val probability: Long,
    val startEvent: String,
    val interestingEvent: String,
    val interestingDuration: Long
) {
    class Builder {
        private var tag: String? = null
        /**
         * Defaults to -1 when setTagLimit is never called, which is the same value the factories
         * pass as their default limit.
         */
        private var tagLimit : Int = -1
        private var probability: Long? = null
        private var startEvent: String? = null
        /**
         * Starts as an empty string, so build() does not check it and a Condition can be built
         * without an interesting event.
         */
        private var interestingEvent: String = ""
        private var interestingDuration: Long? = null

        fun setTag(tag: String): Builder {
            this.tag = tag
            return this
        }

        fun setInterestingDuration(interestingDuration: Long): Builder {
            this.interestingDuration = interestingDuration
            return this
        }

        fun setProbability(probability: Long): Builder {
            this.probability = probability
            return this
        }

        fun setStartEvent(startEvent: String): Builder {
            this.startEvent = startEvent
            return this
        }

        fun setInterestingEvent(interestingEvent: String): Builder {
            this.interestingEvent = interestingEvent
            return this
        }

        fun setTagLimit(tagLimit: Int): Builder {
            this.tagLimit = tagLimit
            return this
        }

        /**
         * requireNotNull throws IllegalArgumentException with its message for the first missing
         * field, checked in the order tag, probability, start event, duration; tagLimit and
         * interestingEvent always hold a value.
         */
        fun build(): Condition {
            requireNotNull(tag) { "tag is null" }
            requireNotNull(probability) { "probability is null" }
            requireNotNull(startEvent) { "startEvent is null" }
            requireNotNull(interestingDuration) { "interestingDuration is null" }

            // The !! assertions cannot fail here, because each of these fields passed
            // requireNotNull just above.
            return Condition(
                tag!!,
                tagLimit,
                probability!!,
                startEvent!!,
                interestingEvent,
                interestingDuration!!
            )
        }
    }

    companion object {
        /**
         * JvmStatic and JvmOverloads let Java code call the factory on the class directly and
         * leave out limit, which then becomes -1.
         */
        @JvmStatic
        @JvmOverloads
        fun appStart(probability: Long, interestingDuration: Long, limit: Int = -1): Condition =
            Builder()
                .setTag("app_start")
                .setProbability(probability)
                .setInterestingDuration(interestingDuration)
                .setTagLimit(limit)
                .setStartEvent("app_start_begin")
                .setInterestingEvent("app_start_end")
                .build()

        /**
         * Shares app_start_begin as its start event with appStart. When both are in one Conditions
         * list, getActiveCondition returns whichever comes first and passes its probability test.
         */
        @JvmStatic
        @JvmOverloads
        fun appStartUI(probability: Long, interestingDuration: Long, limit: Int = -1): Condition =
            Builder()
                .setTag("app_start_ui")
                .setProbability(probability)
                .setInterestingDuration(interestingDuration)
                .setTagLimit(limit)
                .setStartEvent("app_start_begin")
                .setInterestingEvent("app_first_activity_created")
                .build()

        /**
         * Opens at the first activity creation and pairs it with app_anr; uiStartFreeze uses the
         * same start event.
         */
        @JvmStatic
        @JvmOverloads
        fun uiStartANR(probability: Long, interestingDuration: Long, limit: Int = -1): Condition =
            Builder()
                .setTag("ui_start_anr")
                .setProbability(probability)
                .setInterestingDuration(interestingDuration)
                .setTagLimit(limit)
                .setStartEvent("app_first_activity_created")
                .setInterestingEvent("app_anr")
                .build()

        /**
         * Uses the same start event as uiStartANR but has app_freeze as the interesting event.
         */
        @JvmStatic
        @JvmOverloads
        fun uiStartFreeze(
            probability: Long,
            interestingDuration: Long,
            limit: Int = -1
        ): Condition =
            Builder()
                .setTag("ui_start_freeze")
                .setProbability(probability)
                .setInterestingDuration(interestingDuration)
                .setTagLimit(limit)
                .setStartEvent("app_first_activity_created")
                .setInterestingEvent("app_freeze")
                .build()
    }
}
