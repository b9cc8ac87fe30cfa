/*
 * Builds and shows a full-screen bottom sheet listing the data scopes that pass between three
 * named parties. showConsentData assembles up to three consent entries, each with its own scope
 * loader, and wraps them with the sub app's name and icon into consent data. It then inflates a
 * layout and hands that data, the user's avatar and a legal-info opener to the consent view.
 * Scopes fetched from the API for the first entry are kept in a volatile field, so later loads on
 * the same delegate reuse them.
 */
package com.vk.auth.ui.subapp

import androidx.fragment.app.FragmentActivity
import com.vk.auth.client.R
import com.vk.auth.main.LegalInfoOpenerDelegate
import com.vk.superapp.ui.toolbar.VkAuthToolbar
import com.vk.auth.ui.consent.VkConsentScreenContract
import com.vk.auth.ui.consent.VkConsentView
import com.vk.auth.utils.VkConnectToolbarUtils
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.internal.ConsentSnapStrategy
import com.vk.core.util.Screen
import com.vk.superapp.api.dto.auth.VkAuthAppScope
import com.vk.superapp.api.dto.auth.VkAuthSubAppInfo
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.ext.styledSak
import io.reactivex.rxjava3.core.Observable

class VKSubAppConsentDelegate(
    private val activity: FragmentActivity,
    private val scopeServiceToSubApp: List<VkAuthAppScope>,
    private val scopeConnectToSubApp: List<VkAuthAppScope>,
    private val subAppInfo: VkAuthSubAppInfo
) {
    private val legalInfoOpenerDelegate = LegalInfoOpenerDelegate(activity)

    /**
     * Written from doOnNext, possibly on another thread, so volatile makes the write visible to
     * later reads. Null means not loaded yet, while an empty list still counts as cached.
     */
    @Volatile
    private var cachedScopes: List<VkAuthAppScope>? = null

    private fun getScopeServiceToConnectCacheObservable(): Observable<List<VkAuthAppScope>> {
        // Read once into a local so the null check and Observable.just see the same value even if
        // the field changes in between.
        val cachedScopes = cachedScopes
        return if (cachedScopes != null) {
            Observable.just(cachedScopes)
        } else {
            val scopes = superappApi.auth.getAppScopes()
            // The cache is filled only when this observable is subscribed and emits. An error
            // leaves it null, so the next load calls the API again, and two loads started before
            // the first emission both hit the API.
            scopes.doOnNext { this.cachedScopes = it }
        }
    }

    fun showConsentData(needScopeServiceToConnectCache: Boolean) {

        val serviceName = activity.getString(R.string.vk_connect_consent_connect_name_vkid)
        val servicePlus = activity.getString(R.string.app_name)
        val app = subAppInfo.name

        // takeIf returns null for a disabled entry and listOfNotNull drops it, keeping order. For
        // example, needScopeServiceToConnectCache false plus an empty scopeConnectToSubApp leaves
        // only the sub app entry. With scopeServiceToSubApp also empty, the list is empty.
        val consentApps = listOfNotNull(
            VkConsentScreenContract.Data.ConsentApp(
                serviceName = servicePlus,
                description = activity.getString(R.string.vk_connect_consent_send_data, servicePlus, serviceName),
                scopesLoader = {
                    getScopeServiceToConnectCacheObservable()
                }
            ).takeIf { needScopeServiceToConnectCache },
            VkConsentScreenContract.Data.ConsentApp(
                serviceName = app,
                description = activity.getString(R.string.vk_connect_consent_send_data, servicePlus, app),
                scopesLoader = {
                    Observable.just(
                        scopeServiceToSubApp
                    )
                }
            ).takeIf { scopeServiceToSubApp.isNotEmpty() },
            VkConsentScreenContract.Data.ConsentApp(
                serviceName = serviceName,
                description = activity.getString(R.string.vk_connect_consent_send_data, serviceName, app),
                scopesLoader = {
                    Observable.just(
                        scopeConnectToSubApp
                    )
                }
            ).takeIf { scopeConnectToSubApp.isNotEmpty() }
        )

        // The icon image is chosen by a width of 56 dp converted to pixels for this screen.
        val icon = VkConsentScreenContract.ServiceIcon.Remote(
            iconUrl = subAppInfo.icon.getImageByWidth(Screen.dp(56)).url,
            serviceHasNoBackground = true
        )

        val data = VkConsentScreenContract.Data(
            serviceName = app,
            serviceIcon = icon,
            consentApps = consentApps,
            isSubApp = true
        )

        // Inflated without a parent because the bottom sheet below takes ownership of the view.
        val contentView = activity.layoutInflater.inflate(R.layout.vk_apps_vk_connect_scopes, null)
        val consentView = contentView.findViewById<VkConsentView>(R.id.vk_apps_vkc_consent_view)
        consentView.setAvatarUrl(superappAuth.avatarUrl)
        consentView.setConsentData(data)
        // Link providers come from data, so this must run after data is built and before the view
        // can open legal links.
        legalInfoOpenerDelegate.setServiceLinkProviders(data.serviceTermsLinkProvider, data.servicePrivacyLinkProvider)
        consentView.setLegalInfoOpenerDelegate(legalInfoOpenerDelegate)

        contentView.findViewById<VkAuthToolbar>(R.id.vk_apps_vkc_toolbar)
            .setPicture(VkConnectToolbarUtils.getToolbarPicture(activity))

        // The sheet uses the same contentView for its snapping strategy and is shown with the tag
        // "vkAuthSubApp".
        ModalBottomSheet.Builder(activity)
            .styledSak()
            .setView(contentView)
            .setContentBottomPadding(0)
            .setContentTopPadding(0)
            .setWithoutToolbar(true)
            .setBackgroundFullScreenColor(R.attr.vk_background_content)
            .fullScreen(ConsentSnapStrategy(contentView))
            .show("vkAuthSubApp")
    }

    companion object
}
