/*
 * Builds a dev-null statistics event reporting the outcome of a clip upload step. The step kind, a
 * success or error value and an optional session id become one TypeDevNullItem. That item is
 * passed to event before the base DevNullEventBuilder builds the returned result.
 */
package com.vk.stat.model.builders.clips

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.model.builders.base.DevNullEventBuilder
import com.vk.stat.scheme.SchemeStat

class ClipsUploadErrorsEventBuilder(
    private val type: Type,
    private val value: Value,
    private val sessionId: Int?,
    stat: Stat = StatProvider.getInstance(),
): DevNullEventBuilder(
    stat = stat
) {

    /**
     * The name, lowercased, is sent as the type field; for example, GALLERY_COPY becomes
     * gallery_copy.
     */
    enum class Type {
        GALLERY_PHOTO,
        GALLERY_COPY,
        UPLOAD_SENDING,
    }

    sealed interface Value {
        data object Success : Value
        class Error(val th: Throwable) : Value
    }

    override fun build(): StatDevNullEvent? {
        // Success sends no error text. For Error, the text lists the throwables along the cause
        // chain, one per line; for example, a RuntimeException caused by an IOException yields two
        // lines.
        val errorStackTrace = when (value){
            Value.Success -> {
                /* ignore */
                null
            }
            is Value.Error ->{
                val throwable = value.th
                var current: Throwable? = throwable
                var stack = ""

                // Walks the cause chain until it ends or a throwable is its own cause
                do {
                    // The string template renders each throwable through toString, so only class
                    // names and messages are kept, not stack frames.
                    stack += "$current" + "\n"
                    current = current?.cause
                } while (current != current?.cause)
                stack
            }
        }
        val errorResult = when (value){
            Value.Success -> "success"
            is Value.Error -> "error"
        }
        event(
            item = SchemeStat.TypeDevNullItem(
                event = DevNullEventKey.CLIPS_UPLOAD_ERROR.eventName,
                error = errorStackTrace,
                type = type.toString().lowercase(),
                sessionId = sessionId?.toString(),
                result = errorResult,
            )
        )
        return super.build()
    }
}
