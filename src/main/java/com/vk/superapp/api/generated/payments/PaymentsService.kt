/*
 * Builds a call to the payments.WriteStatFunnel API method in the same shape as the other
 * generated services. The call gets two Gson decoders, one returning the unwrapped payload from a
 * single-root reader response and one returning the full root response from a raw stream. Each of
 * the twenty optional arguments becomes a snake_case parameter only when it is non-null, so the
 * request carries exactly the fields the caller set.
 */
package com.vk.superapp.api.generated.payments

import com.google.gson.reflect.TypeToken
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.payments.dto.PaymentsWriteStatFunnelResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStreamReader

/**
 * Generated API service for category `payments`.
 */
interface PaymentsService {
    /**
     * Every argument defaults to null, so callers name just the event fields they have. For
     * example, eventType = "open" with itemId = 5 sends only event_type and item_id.
     */
    fun paymentsWriteStatFunnel(
        userId: Int? = null,
        user2Id: Int? = null,
        idsUsers: List<Int>? = null,
        conversationId: Int? = null,
        cntUsersCount: Int? = null,
        unauthId: Int? = null,
        eventType: String? = null,
        itemType: String? = null,
        itemId: Int? = null,
        itemSubtype: String? = null,
        itemSubtypeId: Int? = null,
        sectionName: String? = null,
        acquisitionType: String? = null,
        oldPriceVc: Int? = null,
        newPriceVc: Int? = null,
        ref: String? = null,
        prePaymentSessionId: Int? = null,
        navScreen: String? = null,
        accountBalance: Int? = null,
        areFriends: Boolean? = null
    ): ApiMethodCall<PaymentsWriteStatFunnelResponseDto> {
        // The method name string is sent exactly as written, including its capital W.
        return InternalApiMethodCall(
            "payments.WriteStatFunnel",
            { reader ->
                val response = GsonHolder.gson.fromJson<SingleRootResponseDto<PaymentsWriteStatFunnelResponseDto>>(reader, TypeToken.getParameterized(SingleRootResponseDto::class.java, PaymentsWriteStatFunnelResponseDto::class.java).type)
                // Drops the envelope so the caller receives the PaymentsWriteStatFunnelResponseDto
                // directly.
                response.response
            },
            { inputStream ->
                val gson = GsonHolder.gson
                // The reader uses the platform default charset, because none is passed.
                val reader = InputStreamReader(inputStream)
                gson.fromJson<RootResponseDto<PaymentsWriteStatFunnelResponseDto>>(reader, TypeToken.getParameterized(RootResponseDto::class.java, PaymentsWriteStatFunnelResponseDto::class.java).type)
            }
        ).also { call ->
            if (userId != null) {
                // Only a null value is skipped. Zero or negative ids are non-null and are still
                // added.
                call.addParam("user_id", userId)
            }
            if (user2Id != null) {
                call.addParam("user2_id", user2Id)
            }
            if (idsUsers != null) {
                // The whole list goes in as one parameter. An empty list is non-null, so it is
                // still added.
                call.addParam("ids_users", idsUsers)
            }
            if (conversationId != null) {
                call.addParam("conversation_id", conversationId)
            }
            if (cntUsersCount != null) {
                call.addParam("cnt_users_count", cntUsersCount)
            }
            if (unauthId != null) {
                call.addParam("unauth_id", unauthId)
            }
            if (eventType != null) {
                // String fields are added even when empty, since the check is for null only.
                call.addParam("event_type", eventType)
            }
            if (itemType != null) {
                call.addParam("item_type", itemType)
            }
            if (itemId != null) {
                call.addParam("item_id", itemId)
            }
            if (itemSubtype != null) {
                call.addParam("item_subtype", itemSubtype)
            }
            if (itemSubtypeId != null) {
                call.addParam("item_subtype_id", itemSubtypeId)
            }
            if (sectionName != null) {
                call.addParam("section_name", sectionName)
            }
            if (acquisitionType != null) {
                call.addParam("acquisition_type", acquisitionType)
            }
            if (oldPriceVc != null) {
                call.addParam("old_price_vc", oldPriceVc)
            }
            if (newPriceVc != null) {
                call.addParam("new_price_vc", newPriceVc)
            }
            if (ref != null) {
                call.addParam("ref", ref)
            }
            if (prePaymentSessionId != null) {
                call.addParam("pre_payment_session_id", prePaymentSessionId)
            }
            if (navScreen != null) {
                call.addParam("nav_screen", navScreen)
            }
            if (accountBalance != null) {
                // A balance of 0 is still sent, because only null is left out.
                call.addParam("account_balance", accountBalance)
            }
            if (areFriends != null) {
                // false is non-null, so are_friends is sent for both true and false, and only null
                // omits it.
                call.addParam("are_friends", areFriends)
            }
        }
    }
}
