package ru.albenix.amru.service

import java.io.IOException

import okhttp3.MediaType

import ru.albenix.amru.utils.CountingRequestBody

/**
 * Each param pairs the part's MediaType with its value, either a file or a string. The result
 * comes back as a String.
 */
interface MultiTypeUploader {
    /**
     * [headers] - дополнительные заголовки запроса.
     *
     * [params] - запрос name: value. В value можно положить file или строку.
     * */
    @Throws(IOException::class)
    fun upload(
            params: Map<String, Pair<MediaType?, Any>>,
            headers: Map<String, String>,
            progressListener: CountingRequestBody.Listener? = null,
            endpoint: String?): String
}
