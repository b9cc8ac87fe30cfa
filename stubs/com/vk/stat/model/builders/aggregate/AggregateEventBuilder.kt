// Stand-in for the maker's stat SDK builder com.vk.stat.model.builders.aggregate.AggregateEventBuilder: an event of one key and numbered integer tags,
// sent as a dev-null item with tag n in its n-th parameter slot.
package com.vk.stat.model.builders.aggregate

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.builder.BaseEventBuilder
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.scheme.SchemeStat

class AggregateEventBuilder(
    private val key: AggregateEventKey,
    stat: Stat = StatProvider.getInstance(),
) : BaseEventBuilder<StatDevNullEvent>(stat) {

    private val tags = sortedMapOf<Int, Int>()

    /** Sets tag [tag] (1 to 31) to [value]; a later call for the same tag replaces it. */
    fun intTag(tag: Int, value: Int) = apply {
        require(tag in 1..MAX_TAG) { "Tag $tag is outside 1..$MAX_TAG" }
        tags[tag] = value
    }

    override fun build(): StatDevNullEvent {
        val p = arrayOfNulls<Int>(MAX_TAG + 1)
        tags.forEach { (tag, value) -> p[tag] = value }
        return StatDevNullEvent(
            SchemeStat.TypeDevNullItem(
                type = key.eventName,
                param1 = p[1], param2 = p[2], param3 = p[3], param4 = p[4], param5 = p[5], param6 = p[6], param7 = p[7],
                param8 = p[8], param9 = p[9], param10 = p[10], param11 = p[11], param12 = p[12], param13 = p[13],
                param14 = p[14], param15 = p[15], param16 = p[16], param17 = p[17], param18 = p[18], param19 = p[19],
                param20 = p[20], param21 = p[21], param22 = p[22], param23 = p[23], param24 = p[24], param25 = p[25],
                param26 = p[26], param27 = p[27], param28 = p[28], param29 = p[29], param30 = p[30], param31 = p[31],
            )
        )
    }

    private companion object {
        const val MAX_TAG = 31
    }
}
