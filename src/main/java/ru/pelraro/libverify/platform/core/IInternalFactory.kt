/*
 * Declares hooks taking a Context to deliver message data or refresh a token.
 */
package ru.pelraro.libverify.platform.core

import android.content.Context

interface IInternalFactory {

    fun deliverGcmMessageIntent(
        context: Context,
        from: String?,
        data: Map<String, String>
    )

    fun refreshGcmToken(context: Context)
}
