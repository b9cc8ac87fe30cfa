/*
 * Holds process-wide shared state for the Firebase platform layer: assignable log, factory and
 * SMS-service slots, do-nothing fallbacks for the last two, and lazily built helpers. Each lazy
 * value builds its object on first access and returns that same instance afterwards.
 */
package ru.pelraro.libverify.platform.firebase

import android.content.Context

import kotlin.Lazy

import ru.pelraro.libverify.platform.core.IInternalFactory
import ru.pelraro.libverify.platform.core.ILog
import ru.pelraro.libverify.platform.core.ISmsRetrieverService
import ru.pelraro.libverify.platform.core.JwsService
import ru.pelraro.libverify.platform.firebase.jws.FirebaseJwsService
import ru.pelraro.libverify.platform.firebase.gcm.FirebaseGcmHandler
import ru.pelraro.libverify.platform.firebase.sms.FirebaseSmsHelper
import ru.pelraro.libverify.platform.firebase.messaging.FirebaseMessageHandler

@Suppress("TooManyFunctions")
object FirebaseServiceRegistry {
    /**
     * All three start null and can be reassigned from outside the object.
     */
    var log: ILog? = null
    var internalFactory: IInternalFactory? = null
    var smsRetrieverService: ISmsRetrieverService? = null

    val lazyLog: Lazy<ILog> = lazy {
        FirebaseLog()
    }
    /**
     * Both methods accept their arguments and do nothing.
     */
    val noopInternalFactory = object : IInternalFactory {
        override fun deliverGcmMessageIntent(
            context: Context,
            from: String?,
            data: Map<String, String>
        ) {
        }

        override fun refreshGcmToken(context: Context) {
        }
    }

    val noopSmsRetrieverService = ISmsRetrieverService { _, _ -> }

    val firebaseMessageHandler = FirebaseMessageHandler()

    /**
     * Fetches its log from FirebaseCoreService only at first access, not when the registry loads.
     */
    val lazyGcmHandler = lazy {
        FirebaseGcmHandler(FirebaseCoreService.getLog())
    }

    val lazySmsHelper = lazy {
        FirebaseSmsHelper()
    }

    val lazyJwsService: Lazy<JwsService> = lazy {
        FirebaseJwsService()
    }
}
