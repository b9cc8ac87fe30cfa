/*
 * Passes each raw push, by sender id and payload, to the libverify verification library, then
 * returns the input unchanged so that processing continues.
 */
package com.selmetec.youla.base.push.domain.interceptor

import android.app.Application
import com.selmetec.youla.base.push.data.model.PushInput
import javax.inject.Inject
import ru.pelraro.libverify.api.VerificationFactory

class LibverifyInterceptor @Inject constructor(
        private val app: Application
) : Interceptor<PushInput> {

    override fun intercept(input: PushInput): PushInput {
        VerificationFactory.deliverGcmMessageIntent(app, input.senderId, input.payload)
        return input
    }
}
