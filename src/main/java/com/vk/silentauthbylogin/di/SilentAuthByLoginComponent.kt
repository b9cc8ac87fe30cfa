/*
 * Declares the dependency component that exposes the router, repository and analytics for silent
 * auth by login, and supplies a stub. Every stub query answers false or an empty list and every
 * other call does nothing, so a caller finds no flow and no tokens.
 */
package com.vk.silentauthbylogin.di

import android.app.Activity
import android.content.Context
import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.silentauthbylogin.domain.ExchangeTokenForSilentLogin
import com.vk.silentauthbylogin.domain.SilentAuthByLoginAnalytics
import com.vk.silentauthbylogin.domain.SilentAuthByLoginRepository
import com.vk.silentauthbylogin.presentation.SilentAuthByLoginRouter
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse

interface SilentAuthByLoginComponent : ApplicationPermanentDiComponent {

    val router: SilentAuthByLoginRouter

    val repository: SilentAuthByLoginRepository

    val analytics: SilentAuthByLoginAnalytics

    companion object {
        /**
         * One shared instance whose members are anonymous objects holding no state.
         */
        val STUB: SilentAuthByLoginComponent = object : SilentAuthByLoginComponent {
            override val router: SilentAuthByLoginRouter = object : SilentAuthByLoginRouter {
                override fun hasFlowInResponse(response: VkAuthValidateAccountResponse): Boolean = false
                // Shows nothing, whatever activity, image URL or username is passed.
                override fun showSuccessSnackbar(activity: Activity, imageUrl: String?, username: String?) = Unit
            }
            override val repository: SilentAuthByLoginRepository = object : SilentAuthByLoginRepository {
                // A login reads as unused yet yields no tokens, so nothing can be exchanged.
                override fun isAlreadyUsed(login: String): Boolean = false
                override fun loadExchangeTokens(context: Context, login: String): List<ExchangeTokenForSilentLogin> = emptyList()
                override fun markLoginUsed(login: String) = Unit
                override fun disableUsing() = Unit
            }
            override val analytics: SilentAuthByLoginAnalytics = object : SilentAuthByLoginAnalytics {
                override fun setFlowSource() = Unit
            }
        }

        val STUB_FACTORY: DiComponentFactory<SilentAuthByLoginComponent> = object : DiComponentFactory<SilentAuthByLoginComponent> {
            // The provider is ignored and every call returns the same STUB object, not a new one.
            override fun createComponent(provider: DiComponentProvider): SilentAuthByLoginComponent {
                return STUB
            }
        }
    }
}
