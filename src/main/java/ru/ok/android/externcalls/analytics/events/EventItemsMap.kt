/*
 * Builds a chainable map of typed event items: every adder writes into one shared map and returns
 * the same instance. Later writes to a key replace earlier ones.
 */
package ru.ok.android.externcalls.analytics.events

class EventItemsMap() {
    val items = mutableMapOf<String, EventItemValue>()

    constructor(items: Map<String, EventItemValue>) : this() {
        addAll(items)
    }

    constructor(item: Pair<String, EventItemValue>) : this() {
        set(item.first, item.second)
    }

    fun addAll(items: Map<String, EventItemValue>): EventItemsMap {
        // putAll overwrites keys already present, so the argument's values win on duplicates.
        this.items.putAll(items)
        return this
    }

    fun addAll(map: EventItemsMap): EventItemsMap {
        // Copies the other map's current entries, so later changes to it are not reflected here.
        this.addAll(map.items)
        return this
    }

    fun set(key: String, value: EventItemValue): EventItemsMap {
        this.items[key] = value
        return this
    }

    fun set(key: String, value: String?): EventItemsMap {
        // A null value is skipped, which leaves any earlier value under the key unchanged.
        if (value != null) this.items[key] = EventItemValue.StringValue(value)
        return this
    }

    fun set(key: String, value: Int?): EventItemsMap {
        if (value != null) this.items[key] = EventItemValue.IntValue(value)
        return this
    }

    fun set(key: String, value: Long?): EventItemsMap {
        if (value != null) this.items[key] = EventItemValue.LongValue(value)
        return this
    }

    fun set(key: String, value: Float?): EventItemsMap {
        if (value != null) this.items[key] = EventItemValue.FloatValue(value)
        return this
    }

    override fun toString(): String {
        return "EventItemsMap(\"items\" = $items)"
    }
}
