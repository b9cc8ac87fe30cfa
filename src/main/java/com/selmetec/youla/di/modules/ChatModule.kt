/*
 * Dagger module that builds one VhSettings with fixed flags and a BadgeCompatBuilder that consumes
 * it. Because Dagger resolves the builder's VhSettings parameter, in a graph using this module the
 * builder gets the settings produced here. Neither method carries a scope annotation, so each
 * injection creates new objects.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.models.entity.BadgeCompatBuilder
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider
import dagger.Module
import dagger.Provides

@Module
class ChatModule {

    @Provides
    fun provideVhSettings(accountManager: YAccountManager, abConfigProvider: AbConfigProvider): VhSettings {
        // Only badgeColorful is passed by name; the two positional flags are fixed here and do not
        // come from the injected account or A/B config.
        return VhSettings(
                abConfigProvider,
                accountManager,
                false,
                true,
                badgeColorful = false
        )
    }

    /**
     * The builder takes the VhSettings from provideVhSettings, so the badges it builds follow
     * those fixed flags, including badgeColorful = false.
     */
    @Provides
    fun provideBadgeCompatBuilder(rp: ResourceProvider, vhSettings: VhSettings, formatter: Formatter): BadgeCompatBuilder =
            BadgeCompatBuilder(rp, vhSettings, formatter)

}
