/*
 * Gets a signed anonymous token from other installed apps that expose a service for the signing
 * intent action. It looks up those services, prepares a binding to each under bindLock, then asks
 * each one for a signature in parallel on a two-thread pool. All requests share one start time and
 * a six-second budget. The first signed result in component order is returned, or an empty string
 * if none is signed.
 */
package com.vk.signtoken.client

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.annotation.WorkerThread
import com.vk.api.external.anonymous.VkTokenSigner
import com.vk.signtoken.IAnonymousTokenSigningProvider
import com.vk.signtoken.SignedToken
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.ipc.ConnectionInfo
import com.vk.superapp.ipc.IPCClientBaseProvider
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock
import kotlin.time.Duration.Companion.seconds

class AnonymousTokenSigningProvider : IPCClientBaseProvider<IAnonymousTokenSigningProvider>(), VkTokenSigner {

    override fun getIntentName() = "com.vk.signtoken.action.SIGN_ANONYMOUS_TOKEN"

    /**
     * With more than two signer apps, the extra requests wait in the queue and still count against
     * the shared deadline.
     */
    private val executor = Executors.newFixedThreadPool(2)

    override fun setProvider(
        connectionInfo: ConnectionInfo<IAnonymousTokenSigningProvider>?,
        service: IBinder?
    ) {
        // Wraps the raw binder in the AIDL proxy so the connection can make signing calls.
        connectionInfo?.provider = IAnonymousTokenSigningProvider.Stub.asInterface(service)
    }

    @WorkerThread
    override fun signToken(context: Context): String {
        // TIMEOUT of 6 becomes 6000 ms.
        val timeout = TIMEOUT.seconds.inWholeMilliseconds
        // Must be set before querySignerComponents, which reads the package manager and package
        // name from it.
        appContext = context
        val startTime = System.currentTimeMillis()
        val componentNames = bindLock.withLock {
            querySignerComponents().onEach {
                prepareSpecificApp(it)
            }
        }
        bindLock.withLock {
            return componentNames.map { componentName ->
                executor.submit<SignedToken> {
                    componentName.fetchSignedToken(startTime, timeout)
                }
            }.map { future ->
                val actualTimeout = calculateActualTimeout(startTime, timeout)
                try {
                    future.get(actualTimeout, TimeUnit.MILLISECONDS)
                } catch (error: Exception) {
                    WebLogger.e("Anonymous token signing: time for getting signed token exceeded", error)
                    SignedToken()
                }
            }.firstOrNull { it.isSigned }?.token ?: ""
        }
    }

    private fun querySignerComponents(): List<ComponentName> {
        // Matches services for the signing action and drops this app's own package, so the app
        // never asks itself.
        return appContext.packageManager
            .queryIntentServices(Intent(getIntentName()), 0)
            .map { it.serviceInfo }
            .filterNotNull()
            .filter { it.packageName != appContext.packageName }
            .map { ComponentName(it.packageName, it.name) }
    }

    /**
     * When getProvider gives no connection, the result is an unsigned SignedToken.
     */
    private fun ComponentName.fetchSignedToken(
        startTime: Long,
        timeout: Long
    ) = getProvider(this, startTime, timeout)?.run {
        try {
            // The verification token may be null if no anonymous token provider is set.
            val verificationToken = SuperappApiCore.anonymousTokenProvider?.token
            SignedToken.fromBundle(signAnonymousToken(verificationToken))
        } catch (error: Exception) {
            WebLogger.e("Anonymous token signing: couldn't get get signed anonymous token from provider", error)
            SignedToken()
        }
    } ?: SignedToken()

    companion object {
        const val TIMEOUT = 6L
    }
}
