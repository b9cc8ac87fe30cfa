/*
 * Obtains a signed integrity verdict from Huawei's SafetyDetect service and passes it to a
 * JwsServiceCallback. getJws fills the caller's nonce with random bytes and sends it with the API
 * key to sysIntegrity. The task listeners then hand the outcome to the companion helpers. The
 * result string goes to onSuccess, and any exception goes to onFailure and is then logged.
 */
package ru.pelraro.libverify.platform.huawei.a

import android.content.Context
import android.os.Build
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityResp
import com.huawei.hms.support.api.safetydetect.SafetyDetect
import com.huawei.hms.support.api.safetydetect.SafetyDetectStatusCodes
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import ru.pelraro.libverify.platform.core.ILog
import ru.pelraro.libverify.platform.core.JwsService
import ru.pelraro.libverify.platform.core.JwsServiceCallback
import ru.pelraro.libverify.platform.huawei.HuaweiCoreService

class HuaweiJwsService : JwsService {
    override fun getJws(context: Context, nonce: ByteArray?, apiKey: String, jwsServiceCallback: JwsServiceCallback) {
        val log = HuaweiCoreService.log
        val client = SafetyDetect.getClient(context)
        try {
            // API 26 and later use the platform's strong SecureRandom, and older versions ask for
            // SHA1PRNG by name.
            val random = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                SecureRandom.getInstanceStrong()
            } else {
                SecureRandom.getInstance("SHA1PRNG")
            }
            // nextBytes writes into the passed array in place, so the caller's own nonce holds the
            // bytes that get sent. If no algorithm is found, the error is only logged and the
            // nonce goes out unchanged.
            random.nextBytes(nonce)
        } catch (ex: NoSuchAlgorithmException) {
            log.e("HuaweiJwsService", ex.message ?: "NoSuchAlgorithmException")
        }

        client.sysIntegrity(nonce, apiKey)
            .addOnSuccessListener { onIntegritySuccess(jwsServiceCallback, it) }
            .addOnFailureListener { onIntegrityFailure(jwsServiceCallback, log, it) }
    }

    companion object {
        private fun onIntegrityFailure(callback: JwsServiceCallback, log: ILog, ex: Exception) {
            // The callback learns of the failure before anything is logged, whatever the exception
            // type.
            callback.onFailure(ex)
            if (ex is ApiException) {
                // The service reported an error; its status code is logged in readable form.
                log.e("HuaweiJwsService", "Error: "
                        + SafetyDetectStatusCodes.getStatusCodeString(ex.statusCode) + ": " + ex.message)
            } else {
                // Any other kind of error.
                log.e("HuaweiJwsService", "ERROR:" + ex.message)
            }
        }

        private fun onIntegritySuccess(callback: JwsServiceCallback, response: SysIntegrityResp) {
            callback.onSuccess(response.result)
        }
    }
}
