/*
 * Classifies failures into ErrorType categories and user-facing texts. returnOnType matches a
 * throwable's concrete type to an ErrorType and passes both to a callback, and doOnType is its
 * Unit form. The catchInStacktrace helpers walk the cause chain looking for a given type. The
 * getMessageType overloads resolve localized texts through a Context or either resource provider,
 * then pick one text by type.
 */
package com.selmetec.youla.utils.ktx

import android.content.Context
import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.presentation.model.AlertException
import com.selmetec.youla.utils.issues.UnsupportedImageMimeTypeException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Only the throwable itself is tested, not its causes, and the first matching branch wins. For
 * example, a SocketTimeoutException gives TIMEOUT and anything unlisted gives UNKNOWN.
 */
fun <T> Throwable.returnOnType(
    function: (ErrorType, Throwable) -> T
): T = when (this) {
    is UnknownHostException -> function(ErrorType.NETWORK, this)
    is ApolloNetworkException -> function(ErrorType.NETWORK, this)
    is SocketTimeoutException -> function(ErrorType.TIMEOUT, this)
    is TimeoutException -> function(ErrorType.TIMEOUT, this)
    is JSONException -> function(ErrorType.DATA, this)
    is JsonSyntaxException -> function(ErrorType.DATA, this)
    is ServerDetailException -> {
        // isAlert decides between SERVER_ALERT and SERVER_DETAIL for the same exception.
        function(
            if (this.isAlert) ErrorType.SERVER_ALERT
            else ErrorType.SERVER_DETAIL,
            this
        )
    }
    is AlertException -> function(ErrorType.ALERT, this)
    is OutOfMemoryError -> function(ErrorType.OUT_OF_MEMORY, this)
    is WebViewException -> function(
        if (isNetworkError) ErrorType.NETWORK
        else ErrorType.UNKNOWN, this
    )
    else -> function(ErrorType.UNKNOWN, this)
}

fun Throwable.doOnType(function: (ErrorType, Throwable) -> Unit) =
    returnOnType(function)

/**
 * Inline with reified T so the is-check works at runtime. Starting at this throwable, it follows
 * cause links until it finds a T that passes predicate; doIfCaught then runs once. If the chain
 * ends with no match, doIfNotFound runs instead.
 */
inline fun <reified T : Throwable> Throwable.catchInStacktrace(
    predicate: (T) -> Boolean = { true },
    doIfCaught: (T) -> Unit,
    doIfNotFound: () -> Unit
) {
    var throwable: Throwable? = this
    do {
        if (throwable is T && predicate(throwable)) {
            doIfCaught(throwable)
            return
        } else {
            throwable = throwable?.cause
        }
    } while (throwable != null)

    doIfNotFound()
}

/**
 * Same walk but with no predicate. When no link in the chain is a T, the original throwable is
 * rethrown, not the last cause.
 */
inline fun <reified T : Throwable> Throwable.catchInStacktraceOrThrow(
    doIfCaught: (T) -> Unit
) {
    var throwable: Throwable? = this
    do {
        when (throwable) {
            is T -> {
                doIfCaught(throwable)
                return
            }
            else -> throwable = throwable?.cause
        }
    } while (throwable != null)
    throw this
}

/**
 * Only ServerDetailException and UnsupportedImageMimeTypeException surface their own message. The
 * server one falls back to otherError when its message is null or empty. A null receiver matches
 * no branch and gives otherError.
 */
fun Throwable?.getMessageType(
    networkError: String,
    timeoutError: String,
    dataError: String,
    outOfMemoryError: String,
    otherError: String
): String = when (this) {
    is UnknownHostException -> networkError
    is ApolloNetworkException -> networkError
    is SocketTimeoutException -> timeoutError
    is TimeoutException -> timeoutError
    is JSONException -> dataError
    is JsonSyntaxException -> dataError
    is ServerDetailException -> if (message.isNullOrEmpty()) otherError else message!!
    is OutOfMemoryError -> outOfMemoryError
    is UnsupportedImageMimeTypeException -> message!!
    else -> otherError
}

/**
 * All five strings are resolved up front, even though only one is returned.
 */
fun Throwable?.getMessageType(context: Context): String = getMessageType(
    context.getString(R.string.network_error),
    context.getString(R.string.timeout_error),
    context.getString(R.string.parse_error),
    context.getString(R.string.device_have_not_enough_memory),
    context.getString(R.string.unknown_error)
)

fun Throwable?.getMessageType(
    resourceProvider: ResourceProvider
): String = getMessageType(
    resourceProvider.getString(R.string.network_error),
    resourceProvider.getString(R.string.timeout_error),
    resourceProvider.getString(R.string.parse_error),
    resourceProvider.getString(R.string.device_have_not_enough_memory),
    resourceProvider.getString(R.string.unknown_error)
)

/**
 * The same texts read through the older utils ResourceProvider, which the screens of that generation inject.
 */
fun Throwable?.getMessageType(
    resourceProvider: com.selmetec.youla.utils.ResourceProvider
): String = getMessageType(
    resourceProvider.getString(R.string.network_error),
    resourceProvider.getString(R.string.timeout_error),
    resourceProvider.getString(R.string.parse_error),
    resourceProvider.getString(R.string.device_have_not_enough_memory),
    resourceProvider.getString(R.string.unknown_error)
)


/**
 * The server's status of a ServerDetailException; 0 for any other failure (no server status).
 */
fun Throwable?.statusCode(): Int = (this as? ServerDetailException)?.statusCode ?: 0

/**
 * A ServerDetailException goes to sdeHandler with its alert text when isAlert is set, or else its
 * message, with an empty string for none. Any other throwable, including null, goes to
 * commonHandler; if that handler is null, nothing runs.
 */
fun Throwable?.handleSdeOrOther(sdeHandler: (statusCode: Int?, title: String?, message: String?) -> Unit, commonHandler: (() -> Unit)?) {
    val sde = this as? ServerDetailException
    if (sde != null) {
        sdeHandler(sde.statusCode, sde.title, if (sde.isAlert) sde.alert else sde.message.orEmpty())
    } else commonHandler?.invoke()
}
