package com.vk.superapp.js.bridge.events

/**
 * Базовый интерфейс для событий с вложенными [Response] [Parameters] и [Error]
 */
public interface BaseEvent {
    /**
     * Класс ошибок для JS событий.
     */
    public interface Error

    /**
     * Класс параметров для JS событий.
     */
    public interface Parameters

    /**
     * Класс ответов для JS событий.
     */
    public interface Response {
        /**
         * Returns a Response carrying the given request id, so the call can be chained.
         */
        public fun setRequestId(requestId: String): Response
    }
}
