package com.vk.superapp.multiaccount.api

import com.vk.dto.common.id.UserId
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.sessionmanagment.api.domain.Session

/**
 * Multi-account statistics: account switches and the registration events around them.
 */
interface MultiAccountAnalytics {

    fun send(data: SendData)

    fun sendRegistration(data: SendRegistrationData)

    /** The id that ties the accounts of this device together in the statistics; none by default. */
    val multiAccountId: MultiAccountId get() = MultiAccountId.STUB

    /**
     * One account switch. testFlowEntryPoint is set only for switcher-style entry points.
     */
    class SendData(
        val eventType: SchemeStatSak.TypeMultiaccountsItem.EventType,
        val currentScreen: SchemeStatSak.EventScreen,
        val userId: UserId,
        val previousUserId: UserId,
        val sessionCount: Int,
        val superAppSessionList: List<Session.Authorized>,
        val hasIntersection: Boolean,
        val testFlowEntryPoint: MultiAccountEntryPoint?
    )

    /**
     * One registration event of [userId], with its extra fields.
     */
    class SendRegistrationData(
        val screen: SchemeStatSak.EventScreen?,
        val eventType: SchemeStatSak.TypeRegistrationItem.EventType,
        val userId: UserId,
        val fieldItems: List<SchemeStatSak.RegistrationFieldItem>,
        val flowSource: String? = null
    ) {
        constructor(
            screen: SchemeStatSak.EventScreen?,
            eventType: SchemeStatSak.TypeRegistrationItem.EventType,
            uid: UserId,
            fields: List<SchemeStatSak.RegistrationFieldItem>
        ) : this(screen, eventType, uid, fields, null)
    }

    companion object {
        /** Sends nothing. */
        val STUB: MultiAccountAnalytics = object : MultiAccountAnalytics {
            override fun send(data: SendData) = Unit

            override fun sendRegistration(data: SendRegistrationData) = Unit
        }
    }
}
