/*
 * Provides the ArchiveProductMapper used by the group unarchive code, building its VhSettings
 * inline so it does not depend on a VhSettings binding from another module.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.group_unarchive.mappers.ArchiveProductMapper
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider

@dagger.Module
object GroupUnarchiveModule {


    /**
     * Archive items get their own VhSettings with expiry, distance and home-screen display switched
     * off. Button settings keep their defaults. The YAdapterItemFactory is passed as `factory`.
     */
    @dagger.Provides
    @JvmStatic
    fun provideArchiveProductMapper(
            typeFormatter: Formatter,
            costFormatter: CostFormatter,
            resourceProvider: ResourceProvider,
            abConfigProvider: AbConfigProvider,
            throwableItemFactory: YAdapterItemFactory
    ) = ArchiveProductMapper(
            typeFormatter = typeFormatter,
            costFormatter = costFormatter,
            resourceProvider = resourceProvider,
            vhSettings = VhSettings(
                    abConfigProvider = abConfigProvider,
                    showExpiring = false,
                    showDistance = false,
                    isHomeScreen = false
            ),
            throwableItemFactory = throwableItemFactory
    )
}
