/*
 * Gives and deletes the app's Firebase messaging token.
 */
package ru.pelraro.libverify.platform.firebase

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import ru.pelraro.libverify.platform.gcm.IdException
import ru.pelraro.libverify.platform.gcm.IdProviderService

/**
 * The push token of the app's Firebase installation.
 */
class FirebaseIdProvider : IdProviderService {

    @Throws(IdException::class)
    override fun deleteId(context: Context) {
        try {
            // Blocks the calling thread until deletion ends; any failure, including one from await
            // itself, is rethrown as IdException.
            Tasks.await(FirebaseMessaging.getInstance().deleteToken())
        } catch (e: Exception) {
            throw IdException(e)
        }
    }

    override fun getId(context: Context, scope: String, callback: IdProviderService.IdProviderCallback) {
        // Scope is not used. The result arrives asynchronously through one of the callback's two
        // methods.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { callback.onIdProviderCallback(it) }
            .addOnFailureListener { callback.onException(it) }
    }
}
