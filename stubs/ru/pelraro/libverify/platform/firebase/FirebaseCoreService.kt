// Stand-in for the verification SDK's Google platform (ru.pelraro.libverify.platform.firebase.FirebaseCoreService): Google services are not on this device, so no push id, SMS retriever, attestation or advertising id is given.
package ru.pelraro.libverify.platform.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import ru.pelraro.libverify.platform.core.IInternalFactory
import ru.pelraro.libverify.platform.core.ILog
import ru.pelraro.libverify.platform.core.IPlatformUtils
import ru.pelraro.libverify.platform.core.ISmsRetrieverService
import ru.pelraro.libverify.platform.core.JwsService
import ru.pelraro.libverify.platform.core.JwsServiceCallback
import ru.pelraro.libverify.platform.core.PlatformCoreService
import ru.pelraro.libverify.platform.core.ServiceType
import ru.pelraro.libverify.platform.core.SmsRetrieverResult
import ru.pelraro.libverify.platform.gcm.IDv2ProviderService
import ru.pelraro.libverify.platform.gcm.IdException
import ru.pelraro.libverify.platform.gcm.IdProviderService
import ru.pelraro.libverify.platform.sms.SmsRetrieverPlatformManager
import ru.pelraro.libverify.platform.storage.KeyValueStorage

class FirebaseCoreService : PlatformCoreService {

    override val utils: IPlatformUtils = object : IPlatformUtils {
        override fun <T : BroadcastReceiver> disableReceiver(context: Context, clazz: Class<T>) {}
        override fun <T : BroadcastReceiver> enableReceiver(context: Context, clazz: Class<T>) {}
        override fun hasGooglePlayServices(context: Context): Boolean = false
        override fun checkGooglePlayServicesNewer(context: Context): Boolean = false
    }

    override val idProviderService: IdProviderService = object : IdProviderService {
        override fun deleteId(context: Context) {}
        override fun getId(context: Context, scope: String, callback: IdProviderService.IdProviderCallback) {
            callback.onException(IdException(IllegalStateException("Google services are not available")))
        }
    }

    override val smsRetrieverPlatformManager: SmsRetrieverPlatformManager = object : SmsRetrieverPlatformManager {
        override fun onSmsRetrieverSmsReceived(statusCode: Int, smsText: String, success: Runnable, timeout: Runnable) {
            timeout.run()
        }
        override fun checkSmsRetrieverTask(context: Context, success: Runnable, failure: (Exception) -> Unit) {
            failure(IllegalStateException("Google services are not available"))
        }
    }

    override val jwsService: JwsService = object : JwsService {
        override fun getJws(context: Context, nonce: ByteArray?, apiKey: String, jwsServiceCallback: JwsServiceCallback) {
            jwsServiceCallback.onFailure(IllegalStateException("Google services are not available"))
        }
    }

    override val serviceType: ServiceType = ServiceType.Firebase

    override fun getIDv2ProviderService(context: Context): IDv2ProviderService = object : IDv2ProviderService {
        override fun get(): String? = null
    }

    override fun getPushSenderId(): String = ""

    override fun isServiceAvailable(context: Context, callback: ((String) -> Unit)?): Boolean {
        callback?.invoke("SERVICE_MISSING")
        return false
    }

    override fun obtainAdvertisingId(context: Context, settings: KeyValueStorage): String? = null

    override fun setInternalFactory(internalFactory: IInternalFactory) {}

    override fun setLog(log: ILog) {
        Companion.log = log
    }

    override fun setSmsRetrieverService(smsRetrieverService: ISmsRetrieverService) {}

    override fun smsRetrieverService(extras: Bundle): SmsRetrieverResult? = null

    companion object {
        private var log: ILog? = null

        private val noOpLog = object : ILog {
            override fun v(logTag: String, message: String) {}
            override fun d(logTag: String, message: String) {}
            override fun e(logTag: String, message: String) {}
            override fun e(logTag: String, message: String, exception: Throwable) {}
        }

        fun getLog(): ILog = log ?: noOpLog
    }
}
