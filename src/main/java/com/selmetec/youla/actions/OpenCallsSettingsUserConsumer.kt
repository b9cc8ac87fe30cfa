/*
 * Consumer for the loaded current user in the calls-settings flow. It clears the keyed
 * subscription and hides the loader before anything else. It then opens calls settings with the
 * user's settings, phone and the given source screen.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.data.model.entity.CallsSettings
import com.selmetec.youla.callssettings.CallsSettingsIntent
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.analytics.SourceScreen

import io.reactivex.functions.Consumer

internal class OpenCallsSettingsUserConsumer<T : LocalUser>(
    private val handlerContext: BaseActivity,
    private val loadKey: String,
    private val sourceScreen: SourceScreen
) : Consumer<T> {

    override fun accept(user: T) {
        handlerContext.clearDisposable(loadKey)
        handlerContext.hideFullScreenLoading()
        val callsSettings: CallsSettings? = user.callsSettings
        if (callsSettings != null) {
            CallsSettingsIntent(callsSettings, user.phone, sourceScreen).execute(handlerContext)
        } else {
            // A user without calls settings is reported as a generic loading error that carries no
            // message.
            handlerContext.displayLoadingError(RuntimeException())
        }
    }

}
