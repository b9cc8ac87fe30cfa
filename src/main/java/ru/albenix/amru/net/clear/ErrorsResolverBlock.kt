/*
 * Decides which block of the clearnet invocation chain handles a failed request next by setting
 * the promise's nextIndex. Validation errors are logged first. An authorization error triggers one
 * token refresh and a retry from the network, and a marker in the task's invocation strategy makes
 * a second such error get logged and delivered instead. A network error on a task that opts in
 * with retry_network_error waits until the availability subject emits true and then retries. Every
 * other error is delivered.
 */
package ru.albenix.amru.net.clear

import clearnet.CoreTask
import clearnet.InvocationBlockType
import clearnet.error.ClearNetworkException
import clearnet.error.HTTPCodeError
import clearnet.error.ResponseErrorException
import clearnet.interfaces.HeaderProvider
import clearnet.interfaces.IInvocationBlock
import clearnet.model.RpcErrorResponse

import io.reactivex.subjects.Subject

import ru.am.kutils.belongs
import ru.albenix.amru.service.Log
import ru.albenix.amru.service.TokenObsoleteListener

class ErrorsResolverBlock(
    private val networkAvailabilitySubject: Subject<Boolean>,
    private val validationErrorsLog: Log? = null,
    private val tokenObsoleteListener: TokenObsoleteListener,
    private val headersProvider: HeaderProvider,
    private val serverLog: Log? = null
) : IInvocationBlock {

    override val invocationBlockType: InvocationBlockType = InvocationBlockType.RESOLVE_ERROR

    override fun onEntity(promise: CoreTask.Promise) {
        val task = promise.taskRef

        val error = task.lastErrorResult.error

        // Only the log call depends on this check, so a validation error still goes through the
        // branches below.
        if(ClearNetworkException.KIND.VALIDATION == task.lastErrorResult.error?.kind) {
            validationErrorsLog?.let{
                it.log("${task.requestIdentifier}\n${error?.message}")
            }
        }
        if (checkIsUnauthorizedError(error)) {
            // The "secondary" marker means a refresh was already tried for this task, so the
            // headers are logged and the error is delivered, which stops an endless refresh loop.
            if (task.postParams.invocationStrategy["secondary"] != null) {
                this.logRequest(task)
                promise.nextIndex = InvocationBlockType.DELIVER_ERROR
            } else {
                // The marker is set before the refresh starts, so if the retried request fails
                // again with an authorization error it takes the branch above.
                task.postParams.invocationStrategy["secondary"] = "yes"
                tokenObsoleteListener.refreshToken(object: TokenObsoleteListener.TokenRefreshListener {
                    override fun onTokenObtained(newToken: String) {
                        // Headers are read again from the provider so that the retried request
                        // carries the new token instead of the rejected one.
                        task.postParams.headers = headersProvider.obtainHeadersList()
                        promise.nextIndex = InvocationBlockType.GET_FROM_NET
                    }

                    override fun onFailure() {
                        promise.nextIndex = InvocationBlockType.DELIVER_ERROR
                    }
                })
            }
        } else {
            if (ClearNetworkException.KIND.NETWORK == error?.kind
                && task.postParams.invocationStrategy["retry_network_error"] == "true") {
                // Only the first true value is taken and false values are skipped, so the retry
                // waits until the network is reported available.
                networkAvailabilitySubject.filter { it }.firstElement().subscribe {
                    promise.nextIndex = InvocationBlockType.GET_FROM_NET
                }
            } else {
                promise.nextIndex = InvocationBlockType.DELIVER_ERROR
            }
        }
    }

    private fun logRequest(task: CoreTask) {
        serverLog?.let {
            val headers = StringBuilder()
            task.postParams.headers.forEach { entry ->
                headers.append(entry.key).append("=").append(entry.value).append("\n")
            }
            it.log(headers.append(task.requestKey).toString())
        }
    }

    companion object {
        /**
         * Returns true for an HTTPCodeError with code 403, or for a ResponseErrorException whose
         * error is an RpcErrorResponse whose code passes belongs with 403 and -32099. Null and any
         * other exception give false.
         */
        @JvmStatic fun checkIsUnauthorizedError(exception: ClearNetworkException?): Boolean {
            if(exception is HTTPCodeError) {
                return exception.code == 403
            }
            if (exception is ResponseErrorException) {
                val rError = exception.error
                if (rError is RpcErrorResponse) {
                    return rError.code.belongs(403L, -32099L)
                }
            }
            return false
        }
    }
}
