/*
 * Records steps of a sak session. The constructor reads and clears a first-session flag in shared
 * preferences. screen() and step() set the event, and build() merges them with SuperappStatConfig
 * values into a TypeSakSessionsEventItem. That item is sent as an important action through
 * ActionEventBuilder.
 */
package com.vk.stat.model.builders

import android.content.Context

import com.vk.stat.scheme.SchemeStat

class SakEventBuilder(context: Context, private val config: SuperappStatConfig) {
    /**
     * Defaults to NOWHERE, so setting a screen is optional, unlike step.
     */
    private var screen: SchemeStat.EventScreen = SchemeStat.EventScreen.NOWHERE
    private lateinit var step: SchemeStat.TypeSakSessionsEventItem.Step
    private val firstSession: Boolean

    /**
     * The flag defaults to true and is set to false the first time it is read. Only the first
     * builder created against this preferences file reports firstSession = true.
     */
    init {
        val sp = context.getSharedPreferences("sak_stat", Context.MODE_PRIVATE)
        firstSession = sp.getBoolean("sak_first_session", true)
        if (firstSession) {
            sp.edit().putBoolean("sak_first_session", false).apply()
        }
    }

    fun screen(screen: SchemeStat.EventScreen): SakEventBuilder {
        this.screen = screen
        return this
    }

    fun step(step: SchemeStat.TypeSakSessionsEventItem.Step): SakEventBuilder {
        this.step = step
        return this
    }

    /**
     * Throws if step() was not called. The user id provider is called on every build, so each
     * event carries the current id, or null.
     */
    fun build() {
        val item = SchemeStat.TypeSakSessionsEventItem(
            step = step,
            sakVersion = config.sakVersion,
            packageName = config.packageName,
            apiApplication = config.appId,
            firstSession = firstSession,
            userId = config.userIdProvider()?.toInt(),
            deviceId = config.deviceId
        )
        // Only the COMPLETE_SESSION step is saved immediately, while every step is marked
        // important.
        ActionEventBuilder(true, step == SchemeStat.TypeSakSessionsEventItem.Step.COMPLETE_SESSION)
            .action(screen = screen, action = SchemeStat.TypeAction.create(item))
            .build()
    }
}
