package com.vk.stat.utils

import com.vk.stat.storage.state.StateWrapper

/**
 * Описывает состояние системы сбора событий и различную мета-информацию.
 */
class EventState {

    /**
     * Not serialized and not part of equality; each instance draws its own random start only while
     * it has no last event.
     */
    private val idGenerator = EventIdGenerator()

    /**
     * Иформация о последнем событии.
     */
    var lastEvent: State? = null

    /**
     * Информация о последней навигации.
     */
    var lastNavEvent: State? = null

    /**
     * @return Идентификатор следующего события для логирования.
     */
    fun nextId(): Int {
        // Continues from the last event's ID, e.g. 1500 gives 1501.
        return idGenerator.generateNextId(lastEvent?.id)
    }

    /**
     * @return идентификатор последнего залогированного события.
     */
    fun prevEventId(): Int {
        // 0 stands for no previous event.
        return lastEvent?.id ?: 0
    }

    /**
     * @return идентификатор последней навигации.
     */
    fun prevNavGoEventId(): Int {
        return lastNavEvent?.id ?: 0
    }

    /**
     * @return время последней навигации.
     */
    fun prevNavGoEventTimestamp(): String {
        // An empty string means no navigation has been recorded yet.
        return lastNavEvent?.timestamp ?: ""
    }

    /**
     * Модифицирует состояние.
     *
     * @param next Состояние описывающее последнее событие.
     * @param isNav Если `true` - то событие произошло в результате навигации.
     */
    fun update(next: State, isNav: Boolean = false) {
        lastEvent = next
        // Navigation events set both fields, so lastNavEvent always also appeared as lastEvent
        // when set.
        if (isNav) lastNavEvent = next
    }

    /**
     * Возвращает простую обёртку для сериализации состояния в хранилище.
     */
    internal fun wrap() = StateWrapper(lastEvent, lastNavEvent)

    class State(val id: Int, val timestamp: String) {

        // Value equality on id and timestamp, so a state restored from JSON equals the one that
        // was saved.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as State

            if (id != other.id) return false
            if (timestamp != other.timestamp) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + timestamp.hashCode()
            return result
        }
    }

    /**
     * Compares only the two recorded states, ignoring the ID generator.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as EventState

        if (lastEvent != other.lastEvent) return false
        if (lastNavEvent != other.lastNavEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lastEvent?.hashCode() ?: 0
        result = 31 * result + (lastNavEvent?.hashCode() ?: 0)
        return result
    }
}
