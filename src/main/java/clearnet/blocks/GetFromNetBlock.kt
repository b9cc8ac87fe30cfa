/*
 * Runs the network step of a request: it posts through the request's executor, hands response
 * headers to listeners registered for that request type, converts and validates the body, and
 * settles the promise with either the result or an error. Registrations sit in one copy-on-write
 * list. The observer adds and removes entries, and notifyHeaders reads them on every call. Headers
 * are sent out before conversion, so listeners get them even when the body later fails to convert
 * or validate.
 */
package clearnet.blocks

import clearnet.CoreTask
import clearnet.InvocationBlockType
import clearnet.error.ClearNetworkException
import clearnet.error.NetworkException
import clearnet.error.UnknownExternalException
import clearnet.interfaces.ConversionStrategy
import clearnet.interfaces.HeaderListener
import clearnet.interfaces.HeaderObserver
import clearnet.interfaces.IBodyValidator
import clearnet.interfaces.IInvocationBlock
import clearnet.interfaces.ISerializer
import clearnet.interfaces.Subscription
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sends the request, reads the result out of the response with the request's conversion strategy
 * and checks it with [validator]. Response headers go to the listeners registered through
 * [headersObserver].
 */
class GetFromNetBlock(
    private val validator: IBodyValidator,
    private val converter: ISerializer
) : IInvocationBlock {

    override val invocationBlockType = InvocationBlockType.GET_FROM_NET

    private class Registration(val method: String, val listener: HeaderListener, val headers: Set<String>)

    /**
     * Copy-on-write lets a subscription be added or removed from another thread while
     * notifyHeaders walks its snapshot, with no ConcurrentModificationException.
     */
    private val registrations = CopyOnWriteArrayList<Registration>()

    val headersObserver: HeaderObserver = object : HeaderObserver {
        override fun register(method: String, listener: HeaderListener, vararg header: String): Subscription {
            val registration = Registration(method, listener, header.toSet())
            registrations.add(registration)
            return object : Subscription {
                override fun unsubscribe() {
                    // Registration does not override equals, so this removes that one registration
                    // by identity. Registering the same listener twice needs two unsubscribes.
                    registrations.remove(registration)
                }
            }
        }
    }

    override fun onEntity(promise: CoreTask.Promise) {
        val params = promise.taskRef.postParams
        try {
            val (body, headers) = params.requestExecutor.executePost(
                params.flatRequest,
                params.headers,
                params.requestParams
            )
            headers?.let { notifyHeaders(params.requestTypeIdentifier, it) }
            val result = ConversionStrategy.SmartConverter.convert(
                converter, body, params.resultType, params.conversionStrategy
            )
            // A null result skips validation but is still set as the result.
            if (result != null) validator.validate(result)
            promise.setResult(result, body, invocationBlockType)
        } catch (e: ClearNetworkException) {
            // Exceptions already of the library's network type pass through unchanged. IOException
            // becomes NetworkException, and anything else becomes UnknownExternalException, which
            // keeps only the message.
            promise.setError(e, invocationBlockType)
        } catch (e: IOException) {
            promise.setError(NetworkException(e), invocationBlockType)
        } catch (e: Exception) {
            promise.setError(UnknownExternalException(e.message), invocationBlockType)
        }
    }

    private fun notifyHeaders(method: String, headers: Map<String, String>) {
        registrations.forEach { registration ->
            if (registration.method != method) return@forEach
            // An empty header set takes every header. Names match ignoring case, so a registration
            // for "ETag" also gets "etag".
            headers.forEach { (name, value) ->
                if (registration.headers.isEmpty() || registration.headers.any { it.equals(name, true) }) {
                    registration.listener.onNewHeader(method, name, value)
                }
            }
        }
    }
}
