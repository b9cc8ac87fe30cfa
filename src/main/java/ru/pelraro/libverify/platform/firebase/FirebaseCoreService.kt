/*
 * Implements the platform service over Google Play services and Firebase. Its helpers come from
 * FirebaseServiceRegistry, which is shared state that the setters fill. setLog, setInternalFactory
 * and setSmsRetrieverService store values there that FirebaseGcmHandler, FirebaseSmsHelper and
 * getLog read later, so a change affects every user of the registry. Until setLog is called,
 * getLog falls back to the registry's lazyLog.
 */
package ru.pelraro.libverify.platform.firebase

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.FirebaseApp
import ru.pelraro.libverify.platform.core.IInternalFactory
import ru.pelraro.libverify.platform.core.ILog
import ru.pelraro.libverify.platform.core.ISmsRetrieverService
import ru.pelraro.libverify.platform.core.JwsService
import ru.pelraro.libverify.platform.core.PlatformCoreService
import ru.pelraro.libverify.platform.core.ServiceType
import ru.pelraro.libverify.platform.core.SmsRetrieverResult
import ru.pelraro.libverify.platform.firebase.sms.FirebaseSmsHelper
import ru.pelraro.libverify.platform.gcm.IDv2ProviderService
import ru.pelraro.libverify.platform.storage.KeyValueStorage

/**
 * The Google platform of the library: Firebase push, Google's SMS Retriever, SafetyNet and the
 * Google advertising id. The Huawei sibling is HuaweiCoreService.
 */
class FirebaseCoreService : PlatformCoreService {

    override val utils: FirebasePlatformUtils by lazy { FirebasePlatformUtils() }
    override val idProviderService: FirebaseIdProvider by lazy { FirebaseIdProvider() }
    override val smsRetrieverPlatformManager: FirebaseSmsHelper
        get() = FirebaseServiceRegistry.lazySmsHelper.value
    override val jwsService: JwsService
        get() = FirebaseServiceRegistry.lazyJwsService.value
    override val serviceType: ServiceType = ServiceType.Firebase

    /** Google has no second device id for the library; none is given. */
    override fun getIDv2ProviderService(context: Context): IDv2ProviderService = object : IDv2ProviderService {
        // Each call builds a new object whose get gives null.
        override fun get(): String? = null
    }

    /** The sender id of the app's Firebase project. */
    override fun getPushSenderId(): String = FirebaseApp.getInstance().options.gcmSenderId ?: ""

    /**
     * Only a missing, disabled or invalid Play services install counts as unavailable and passes
     * its error text to callback. Any other result returns true, including a required update.
     */
    override fun isServiceAvailable(context: Context, callback: ((String) -> Unit)?): Boolean {
        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(context)
        getLog().v(TAG, "play service check result: ${availability.getErrorString(result)}")
        return when (result) {
            ConnectionResult.SERVICE_MISSING, ConnectionResult.SERVICE_DISABLED, ConnectionResult.SERVICE_INVALID -> {
                callback?.invoke(availability.getErrorString(result))
                false
            }
            else -> true
        }
    }

    /**
     * Returns null when the user limits ad tracking, without touching settings. An empty id falls
     * back to the last id saved under ADVERTISING_ID_KEY. Otherwise the new id is saved and
     * returned.
     */
    override fun obtainAdvertisingId(context: Context, settings: KeyValueStorage): String? {
        val log = getLog()
        return try {
            // The call blocks; any exception it throws is logged and gives null.
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val id = info.id
            when {
                info.isLimitAdTrackingEnabled -> {
                    log.d(TAG, "getAdvertisingId - advertising id usage blocked by the user")
                    null
                }
                id.isNullOrEmpty() -> settings.getValue(ADVERTISING_ID_KEY)
                else -> {
                    settings.putValue(ADVERTISING_ID_KEY, id).commit()
                    id
                }
            }
        } catch (e: Exception) {
            log.e(TAG, "getAdvertisingId - error", e)
            null
        }
    }

    override fun setInternalFactory(internalFactory: IInternalFactory) {
        FirebaseServiceRegistry.internalFactory = internalFactory
    }

    override fun setLog(log: ILog) {
        FirebaseServiceRegistry.log = log
    }

    override fun setSmsRetrieverService(smsRetrieverService: ISmsRetrieverService) {
        FirebaseServiceRegistry.smsRetrieverService = smsRetrieverService
    }

    override fun smsRetrieverService(extras: Bundle): SmsRetrieverResult? {
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return null
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            // A success without message text is reported as ERROR with empty text, so callers
            // never get SUCCESS with an empty SMS. A non-success status, such as TIMEOUT, keeps
            // its code with empty text.
            val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.takeIf(String::isNotEmpty)
                ?: return SmsRetrieverResult(CommonStatusCodes.ERROR, "")
            return SmsRetrieverResult(status.statusCode, message)
        }
        return SmsRetrieverResult(status.statusCode, "")
    }

    companion object {
        private const val TAG = "FirebaseCoreService"
        private const val ADVERTISING_ID_KEY = "instance_advertising_id"

        /**
         * Reads the registry on each call, so a log set later by setLog is picked up.
         */
        fun getLog(): ILog = FirebaseServiceRegistry.log ?: FirebaseServiceRegistry.lazyLog.value
    }
}
