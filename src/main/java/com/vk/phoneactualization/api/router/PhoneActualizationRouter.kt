/*
 * Declares the navigation contract for opening the phone actualization flow, which reports its
 * outcome as a single PhoneActualizationResult, and for opening the phone change screen, plus a
 * stub implementation.
 */
package com.vk.phoneactualization.api.router

import android.content.Context
import com.vk.dto.common.id.UserId
import com.vk.phoneactualization.api.domain.PhoneActualizationResult
import io.reactivex.rxjava3.core.Single

interface PhoneActualizationRouter {

    fun openPhoneActualization(
        phone: String,
        accessToken: String,
        userId: UserId,
        context: Context? = null,
    ): Single<PhoneActualizationResult>

    fun openPhoneChange(
        context: Context,
        accessToken: String,
    )

    companion object {
        // A new anonymous object is built on each read of STUB.
        val STUB: PhoneActualizationRouter
            get() = object : PhoneActualizationRouter {
                override fun openPhoneActualization(
                    phone: String,
                    accessToken: String,
                    userId: UserId,
                    context: Context?,
                ): Single<PhoneActualizationResult> {
                    // The stub emits Dismissed at once without showing anything, and
                    // openPhoneChange below does nothing.
                    return Single.just(PhoneActualizationResult.Dismissed)
                }

                override fun openPhoneChange(context: Context, accessToken: String) = Unit
            }
    }
}
