package com.selmetec.youla.di.modules

import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.group_unarchive.mappers.ArchiveProductMapper
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider

object GroupUnarchiveModule {


    /**
     * Archive items get their own VhSettings with promotion params, sale state and images switched
     * off. Button settings keep their defaults. The YAdapterItemFactory is passed as `factory`.
     */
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
                    withPromotionParams = false,
                    onSale = false,
                    showProductImages = false
            ),
            throwableItemFactory = throwableItemFactory
    )
}
