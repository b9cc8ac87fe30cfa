package ru.pelraro.libverify.platform.core

import android.content.Context
import android.os.Bundle
import ru.pelraro.libverify.platform.gcm.IDv2ProviderService
import ru.pelraro.libverify.platform.gcm.IdProviderService
import ru.pelraro.libverify.platform.sms.SmsRetrieverPlatformManager
import ru.pelraro.libverify.platform.storage.KeyValueStorage

/**
 * The mobile services platform the library works through (Google's or Huawei's): push ids, SMS
 * retrieval, device attestation and advertising id.
 */
interface PlatformCoreService {
    val utils: IPlatformUtils
    val idProviderService: IdProviderService
    val smsRetrieverPlatformManager: SmsRetrieverPlatformManager
    val jwsService: JwsService
    val serviceType: ServiceType

    fun getIDv2ProviderService(context: Context): IDv2ProviderService

    fun getPushSenderId(): String

    /** Whether the platform's services can be used; otherwise [callback] gets the reason. */
    fun isServiceAvailable(context: Context, callback: ((String) -> Unit)?): Boolean

    fun obtainAdvertisingId(context: Context, settings: KeyValueStorage): String?

    fun setInternalFactory(internalFactory: IInternalFactory)

    fun setLog(log: ILog)

    fun setSmsRetrieverService(smsRetrieverService: ISmsRetrieverService)

    /** The result an SMS retrieval broadcast carries in [extras], or null if it carries none. */
    fun smsRetrieverService(extras: Bundle): SmsRetrieverResult?
}
