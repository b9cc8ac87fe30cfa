package com.selmetec.youla.base.pixel.datasource

/**
 * Общий интерфейс для обработки очереди событий.
 */
interface EventsRepository {
    /**
     * Implementations decide ordering and whether duplicate events are kept.
     */
    fun getEvents(): List<String>
    /**
     * Accepts any number of events in one call, including none.
     */
    fun putEvent(vararg events: String)
    fun removeEvent(event: String)
}
