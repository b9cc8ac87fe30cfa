/*
 * Implements the platform core service on Huawei Mobile Services: it checks service availability,
 * reads and caches the advertising identifier, and maps SMS retriever intent extras to
 * SmsRetrieverResult values. Its helper services come from lazy singletons in HuaweiGlobals, so
 * all instances share them. The log, internal factory and SMS retriever service are injected
 * through setters that write into that same shared object. Logging goes through getLog, which
 * falls back to a no-op log until one is set.
 */
package ru.pelraro.libverify.platform.huawei

import android.content.Context
import android.os.Bundle
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.support.api.client.Status
import java.io.IOException
import ru.pelraro.libverify.platform.core.IInternalFactory
import ru.pelraro.libverify.platform.core.ILog
import ru.pelraro.libverify.platform.core.ISmsRetrieverService
import ru.pelraro.libverify.platform.core.PlatformCoreService
import ru.pelraro.libverify.platform.core.ServiceType
import ru.pelraro.libverify.platform.core.SmsRetrieverResult
import ru.pelraro.libverify.platform.gcm.IDv2ProviderService
import ru.pelraro.libverify.platform.huawei.integrity.AdvertisingIdBlock
import ru.pelraro.libverify.platform.huawei.a.HuaweiJwsService
import ru.pelraro.libverify.platform.huawei.b.HuaweiIdProvider
import ru.pelraro.libverify.platform.huawei.b.OdidProvider
import ru.pelraro.libverify.platform.huawei.c.HuaweiSmsRetriever
import ru.pelraro.libverify.platform.huawei.d.HuaweiPlatformUtils
import ru.pelraro.libverify.platform.storage.KeyValueStorage
import ru.pelraro.libverify.platform.utils.StringUtils

class HuaweiCoreService : PlatformCoreService {
    /**
     * Reading value builds the shared helper on first access, and later instances reuse it.
     */
    override val utils: HuaweiPlatformUtils = HuaweiGlobals.utilsLazy.value

    override val idProviderService: HuaweiIdProvider = HuaweiGlobals.idProviderServiceLazy.value

    override fun getIDv2ProviderService(context: Context): IDv2ProviderService {
        // Unlike the other helpers, a new OdidProvider is built on each call, with the log as
        // currently set, which may still be null.
        return OdidProvider(context, HuaweiGlobals.log)
    }

    override val smsRetrieverPlatformManager: HuaweiSmsRetriever = HuaweiGlobals.smsRetrieverPlatformManagerLazy.value

    override val jwsService: HuaweiJwsService = HuaweiGlobals.jwsServiceLazy.value

    override val serviceType: ServiceType = ServiceType.Huawei

    //region api/core
    override fun getPushSenderId(): String = with(StringUtils) { SENDER_ID.decodeBase64() }

    /**
     * Returns false only for the three codes below, passing the readable error text to the
     * callback if one was given; every other code yields true.
     */
    override fun isServiceAvailable(context: Context, callback: ((String) -> Unit)?): Boolean {
        var policy = true
        val log = getLog()
        val availabilityInstance = HuaweiApiAvailability.getInstance()
        val result = availabilityInstance.isHuaweiMobileServicesAvailable(context)
        val parsedResultString = availabilityInstance.getErrorString(result)

        log.v("HuaweiHelper", "play service check result: $parsedResultString")
        when (result) {
            // Codes that mark the services as unusable
            1, 3, 9 -> {
                policy = false
                callback?.invoke(parsedResultString)
            }
        }
        return policy
    }

    override fun obtainAdvertisingId(context: Context, settings: KeyValueStorage): String? {
        // If the shared block flag is set, takeIf yields null, run is skipped and null is returned
        // without querying Huawei services.
        return AdvertisingIdBlock.blocked.takeIf { !AdvertisingIdBlock.blocked.get() }?.run {
            val log = getLog()
            log.v("HuaweiAdvertisingHelper", "getAdvertisingId - query android id")
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                when {
                    // Limited ad tracking only logs and falls through to the final return null,
                    // without consulting the saved id.
                    adInfo.isLimitAdTrackingEnabled -> {
                        log.d("HuaweiAdvertisingHelper", "getAdvertisingId - Huawei Mobile AdvertisingId usage blocked by a user")
                    }
                    // A null or empty id falls back to whatever was last saved under
                    // instance_advertising_id.
                    adInfo.id.isNullOrEmpty() -> {
                        return settings.getValue("instance_advertising_id")
                    }
                    else -> {
                        // The id is committed before returning so that a later call getting an
                        // empty id can still return it.
                        settings.putValue("instance_advertising_id", adInfo.id).commit()
                        return adInfo.id
                    }
                }
            } catch (e: IOException) {
                // Both failure paths only log and reach return null, never the saved id.
                log.e(
                    "HuaweiAdvertisingHelper",
                    "getAdvertisingId - Unrecoverable error connecting to Huawei services ("
                            + "e.g., the old version of the service doesn't support getting AdvertisingId)",
                    e
                )
            } catch (e: Exception) {
                log.e("HuaweiAdvertisingHelper", "getAdvertisingId - unknown error", e)
            }
            return null
        }
    }
    //endregion

    //region internal
    override fun setInternalFactory(internalFactory: IInternalFactory) {
        // These setters replace the value in the shared HuaweiGlobals object, so every
        // HuaweiCoreService instance sees the change.
        HuaweiGlobals.internalFactory = internalFactory
    }

    override fun setLog(log: ILog) {
        HuaweiGlobals.log = log
    }


    override fun setSmsRetrieverService(smsRetrieverService: ISmsRetrieverService) {
        HuaweiGlobals.smsRetrieverService = smsRetrieverService
    }

    override fun smsRetrieverService(extras: Bundle): SmsRetrieverResult? {
        val code: Int
        var message = ""
        // Without a status extra there is nothing to report, so null is returned.
        val status = extras.get("com.huawei.hms.auth.api.phone.EXTRA_STATUS") as Status? ?: return null
        when (status.statusCode) {
            0 -> {
                // A success without a message body is reported with code 13
                message = extras.getString("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE")?.takeIf(String::isNotEmpty) ?: return SmsRetrieverResult(13, message)
                // Example: status 0 with body "abc" gives SmsRetrieverResult(0, "abc").
                code = status.statusCode
                return SmsRetrieverResult(code, message)
            }
            else -> code = status.statusCode
        }
        // Any nonzero status passes through unchanged with an empty message, and the message extra
        // is not read.
        return SmsRetrieverResult(code, message)
    }
    //endregion

    companion object {
        /**
         * Kept Base64-encoded, and getPushSenderId decodes it on each call.
         */
        const val SENDER_ID = "NzM2NDMwMDc5MjQ0NjY0MDAw"

        val log: ILog
            get() = getLog()

        /**
         * The log property's getter compiles to getLog() on the JVM, so this function is renamed
         * to getLogCall to avoid a signature clash.
         */
        @JvmName("getLogCall")
        fun getLog(): ILog = HuaweiGlobals.log ?: HuaweiGlobals.noOpLog
    }
}
