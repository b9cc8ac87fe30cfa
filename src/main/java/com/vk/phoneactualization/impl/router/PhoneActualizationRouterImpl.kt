/*
 * Runs the phone actualization flow. openPhoneActualization returns a Single that does nothing
 * until subscribed. On subscription it picks a usable activity, registers a fragment result
 * listener under a fixed request key, and shows the bottom sheet unless one with the same tag is
 * already shown. When the sheet posts its result bundle, the integer result type becomes a
 * PhoneActualizationResult that is emitted, and the listener is removed; disposing the Single
 * removes it too. openPhoneChange hands off to the superapp UI router with callbacks that only log
 * the outcome.
 */
package com.vk.phoneactualization.impl.router

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.vk.dto.common.id.UserId
import com.vk.phoneactualization.api.domain.PhoneActualizationEntryPoint
import com.vk.phoneactualization.api.domain.PhoneActualizationResult
import com.vk.phoneactualization.api.router.PhoneActualizationRouter
import com.vk.phoneactualization.impl.presentation.PhoneActualizationBottomSheet
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.core.utils.VKCLogger

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

internal class PhoneActualizationRouterImpl(
    private val entryPoint: PhoneActualizationEntryPoint
) : PhoneActualizationRouter {

    /**
     * Each subscription registers its own listener, which replaces any earlier listener held by
     * the FragmentManager for the same request key.
     */
    override fun openPhoneActualization(
        phone: String,
        accessToken: String,
        userId: UserId,
        context: Context?
    ): Single<PhoneActualizationResult> =
        Single.create { emitter ->
            openBottomSheet(context, phone, accessToken, userId, emitter)
        }

    override fun openPhoneChange(context: Context, accessToken: String) {
        // The success callback receives the new phone string; both callbacks only write a log line
        // and report nothing back to the caller.
        superappUiRouter.openPhoneChange(context, accessToken,{ onPhoneChanged(it) },{ onPhoneNotChanged() })
    }

    private fun openBottomSheet(
        context: Context?,
        phone: String,
        accessToken: String,
        userId: UserId,
        emitter: SingleEmitter<PhoneActualizationResult>
    ) {
        // Prefer the caller's activity, falling back to the entry point's one
        val activity = context as? FragmentActivity
            ?: entryPoint.activity
        // A missing, finishing or destroyed activity cannot host a fragment, so the Single
        // succeeds with Dismissed instead of failing.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            emitter.onSuccess(PhoneActualizationResult.Dismissed)
            return
        }
        val fragmentManager = activity.supportFragmentManager
        // Binding the listener to the activity's lifecycle means results arrive only while it is
        // at least started, and the listener is dropped when the activity is destroyed.
        fragmentManager.setFragmentResultListener(PHONE_ACTUALIZATION_REQUEST_KEY, activity) { _, bundle ->
            onBottomSheetResult(emitter, accessToken, fragmentManager, bundle)
        }
        // Disposing before a result arrives unregisters the listener, so it stops holding this
        // emitter.
        emitter.setCancellable {
            clearResultListener(fragmentManager)
        }
        // If a sheet with this tag is already showing, no second sheet is stacked and the new
        // listener waits for that sheet's result.
        if (fragmentManager.findFragmentByTag(PHONE_ACTUALIZATION_TAG) == null) {
            val phoneActualizationBottomSheet = PhoneActualizationBottomSheet.Builder(activity)
                .setPhoneNumber(phone)
                .setAccessToken(accessToken)
                .setUserId(userId)
                .create()
            phoneActualizationBottomSheet.show(fragmentManager, PHONE_ACTUALIZATION_TAG)
        }
    }

    private fun clearResultListener(fragmentManager: FragmentManager) {
        fragmentManager.clearFragmentResultListener(PHONE_ACTUALIZATION_REQUEST_KEY)
    }

    private fun onBottomSheetResult(
        emitter: SingleEmitter<PhoneActualizationResult>,
        accessToken: String,
        fragmentManager: FragmentManager,
        bundle: Bundle
    ) {
        // A disposed emitter ignores the result, but the listener is still cleared below, so one
        // result bundle ends the registration either way.
        if (!emitter.isDisposed) {
            // getInt returns 0 when the key is absent, and that 0 is passed to parseInt like any
            // other value.
            val resultType = bundle.getInt(PHONE_ACTUALIZATION_RESULT_TYPE)
            emitter.onSuccess(
                PhoneActualizationResult.parseInt(resultType, accessToken)
            )
        }
        clearResultListener(fragmentManager)
    }

    companion object {

        private const val PHONE_ACTUALIZATION_REQUEST_KEY = "req_PhoneActualizationBottomSheet"
        private const val PHONE_ACTUALIZATION_TAG = "PhoneActualizationBottomSheet"
        private const val PHONE_ACTUALIZATION_RESULT_TYPE = "result_type"

        private fun onPhoneChanged(phone: String) {
            VKCLogger.i("[PhoneActualizationRouterImpl] phone changed successfuly]")
        }

        private fun onPhoneNotChanged() {
            VKCLogger.e("[PhoneActualizationRouterImpl] phone didn't changed]")
        }
    }
}
