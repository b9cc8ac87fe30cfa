/*
 * Supplies and removes the HMS instance identity for the verify platform layer through
 * HmsInstanceId.
 */
package ru.pelraro.libverify.platform.huawei.b

import android.content.Context
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import ru.pelraro.libverify.platform.gcm.IdException
import ru.pelraro.libverify.platform.gcm.IdProviderService
import ru.pelraro.libverify.platform.utils.StringUtils

class HuaweiIdProvider: IdProviderService {
    override fun getId(context: Context, scope: String, callback: IdProviderService.IdProviderCallback) {
        try {
            val instance = HmsInstanceId.getInstance(context)
            // The token is requested with a value decoded from a fixed Base64 string. An
            // ApiException reaches the caller through onException rather than being thrown.
            callback.onIdProviderCallback(instance.getToken(with(StringUtils) { "NzM2NDMwMDc5MjQ0NjY0MDAw".decodeBase64() })!!)
        } catch (e: ApiException) {
            callback.onException(e)
        }
    }

    @Throws(IdException::class)
    override fun deleteId(context: Context) {
        try {
            HmsInstanceId.getInstance(context).deleteAAID()
        } catch (e: ApiException) {
            // Unlike getId, an ApiException here is rethrown wrapped in IdException, matching the
            // declared @Throws.
            throw IdException(e)
        }
    }
}
