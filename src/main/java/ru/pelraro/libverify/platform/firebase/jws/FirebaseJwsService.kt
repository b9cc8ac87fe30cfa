/*
 * Gets a SafetyNet attestation for the nonce and reports the JWS or an error through the callback.
 */
package ru.pelraro.libverify.platform.firebase.jws

import android.content.Context
import com.google.android.gms.safetynet.SafetyNet
import ru.pelraro.libverify.platform.core.JwsService
import ru.pelraro.libverify.platform.core.JwsServiceCallback

/**
 * Device attestation through SafetyNet: the signed statement (JWS) for the nonce.
 */
class FirebaseJwsService : JwsService {
    override fun getJws(context: Context, nonce: ByteArray?, apiKey: String, jwsServiceCallback: JwsServiceCallback) {
        // A null nonce fails at once without contacting SafetyNet.
        if (nonce == null) {
            jwsServiceCallback.onFailure(IllegalArgumentException("nonce is required"))
            return
        }
        SafetyNet.getClient(context).attest(nonce, apiKey)
            .addOnSuccessListener { response ->
                val jws = response.jwsResult
                // A success without a JWS string is turned into a failure, so onSuccess only
                // receives a non-empty string.
                if (jws.isNullOrEmpty()) {
                    jwsServiceCallback.onFailure(IllegalStateException("empty attestation result"))
                } else {
                    jwsServiceCallback.onSuccess(jws)
                }
            }
            .addOnFailureListener { jwsServiceCallback.onFailure(it) }
    }
}
