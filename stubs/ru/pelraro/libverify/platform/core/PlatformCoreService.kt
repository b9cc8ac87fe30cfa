// Stand-in for the verification SDK's platform core (ru.pelraro.libverify.platform.core.PlatformCoreService): the services one push platform gives the SDK.
package ru.pelraro.libverify.platform.core

import android.content.Context
import android.os.Bundle
import ru.pelraro.libverify.platform.gcm.IDv2ProviderService
import ru.pelraro.libverify.platform.gcm.IdProviderService
import ru.pelraro.libverify.platform.sms.SmsRetrieverPlatformManager
import ru.pelraro.libverify.platform.storage.KeyValueStorage

interface PlatformCoreService {
    val utils: IPlatformUtils
    val idProviderService: IdProviderService
    val smsRetrieverPlatformManager: SmsRetrieverPlatformManager
    val jwsService: JwsService
    val serviceType: ServiceType

    fun getIDv2ProviderService(context: Context): IDv2ProviderService
    fun getPushSenderId(): String
    fun isServiceAvailable(context: Context, callback: ((String) -> Unit)?): Boolean
    fun obtainAdvertisingId(context: Context, settings: KeyValueStorage): String?
    fun setInternalFactory(internalFactory: IInternalFactory)
    fun setLog(log: ILog)
    fun setSmsRetrieverService(smsRetrieverService: ISmsRetrieverService)
    fun smsRetrieverService(extras: Bundle): SmsRetrieverResult?
}
