/*
 * Supplies chat-specific VhSettings and BadgeCompatBuilder bindings under the @Chat qualifier, so
 * they sit beside unqualified bindings of the same types. The badge builder consumes the @Chat
 * settings, which chains the two providers.
 */
package com.selmetec.youla.features.messenger.di

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.di.modules.ManagerModule
import com.selmetec.youla.di.modules.network.NetworkModule
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.model.badge.BadgeCompatBuilder
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.utils.Formatter

import dagger.Module
import dagger.Provides

@Module(includes = [ManagerModule::class, NetworkModule::class])
class ChatModule {

    /**
     * Only abConfigProvider varies here; the three flags are fixed for chat.
     */
    @Chat
    @Provides
    fun provideVhSettings(
        abConfigProvider: AbConfigProvider
    ): VhSettings = VhSettings(
        abConfigProvider = abConfigProvider,
        shouldHideAlert = false,
        canLine = true,
        copyToCartItem = false
    )

    @Chat
    @Provides
    fun provideBadgeCompatBuilder(
        rp: ResourceProvider,
        @Chat
        vhSettings: VhSettings,
        formatter: Formatter
    ) = BadgeCompatBuilder(
        rp, vhSettings, formatter
    )

}
