package com.vk.superapp.js.bridge.events

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Базовый интерфейс для событий с вложенными [Response] [Parameters] и [Error]
 */
public interface BaseEvent {
    /**
     * Класс ошибок для JS событий.
     */
    public interface Error {
        public interface Data
    }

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

        public fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }
}
