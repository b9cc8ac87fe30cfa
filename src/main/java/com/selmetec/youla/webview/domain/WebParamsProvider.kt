package com.selmetec.youla.webview.domain

/**
 * When extraParams is omitted it defaults to null, and only the provider's own query parameters
 * are added.
 */
interface WebParamsProvider {
    /**
     * Метод возвращает подготовленный url и хидеры, на основе исходного
     * Если ссылка ведет на наш сервер, то могут добавиться поля типа access_token
     *
     * @param absoluteUrl ссылка, которую хоит открыть в вебвью
     *
     * @return результирующая ссылка и набор хидеров
     */
    fun prepareLoadUrl(absoluteUrl: String, extraParams: Map<String, String>? = null)
            : Pair<String, Map<String, String>>
}
