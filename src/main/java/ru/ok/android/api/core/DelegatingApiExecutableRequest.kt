/*
 * Turns a plain ApiRequest into an executable one by forwarding its members to the delegate and
 * adding result parsers.
 */
package ru.ok.android.api.core

import android.net.Uri
import ru.ok.android.api.json.JsonParser
import ru.ok.android.api.json.JsonWriter

/**
 * Failure responses are parsed with ApiInvocationExceptionParser unless another parser is given.
 */
internal class DelegatingApiExecutableRequest<T>(
    private val delegate: ApiRequest,
    override val okParser: JsonParser<out T>,
    override val failParser: JsonParser<out ApiInvocationException> = ApiInvocationExceptionParser,
) : ApiExecutableRequest<T>, ApiRequest by delegate
