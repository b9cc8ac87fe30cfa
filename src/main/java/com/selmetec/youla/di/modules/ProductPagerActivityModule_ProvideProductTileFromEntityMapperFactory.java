/*
 * Supplies a ProductTileFromEntityMapper to Dagger by pulling six dependencies from their
 * providers and passing them, with the module instance, to the module's
 * provideProductTileFromEntityMapper method. The constructor stores the module and providers once.
 * Each get() call then reads every provider afresh and routes the values through the static proxy,
 * which rejects a null result. The static proxy can also be called directly with ready-made
 * arguments, which skips the providers.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.FavoriteFromProductEntityMapper;
import com.selmetec.youla.feed.mapper.ProductEntityMetaMapper;
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductPagerActivityModule_ProvideProductTileFromEntityMapperFactory implements Factory<ProductTileFromEntityMapper> {
    /**
     * Each call asks all six providers in argument order, left to right as Java evaluates them. If
     * one provider throws, the later providers and the module method are not reached. Nothing is
     * cached here, so repeated calls run the module method again.
     */
    @Override
    public ProductTileFromEntityMapper get() {
        return provideProductTileFromEntityMapper(module, formatterProvider.get(), costFormatterProvider.get(), resourceProvider.get(), productEntityMetaMapperProvider.get(), vhSettingsProvider.get(), favoriteFromProductEntityMapperProvider.get());
    }

    /**
     * Module instance whose provide method builds the mapper; it is kept so the call runs on that
     * object's state.
     */
    private final ProductPagerActivityModule module;

    private final Provider<Formatter> formatterProvider;

    private final Provider<CostFormatter> costFormatterProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<ProductEntityMetaMapper> productEntityMetaMapperProvider;

    private final Provider<VhSettings> vhSettingsProvider;

    private final Provider<FavoriteFromProductEntityMapper> favoriteFromProductEntityMapperProvider;

    public ProductPagerActivityModule_ProvideProductTileFromEntityMapperFactory(
            ProductPagerActivityModule module,
            Provider<Formatter> formatterProvider,
            Provider<CostFormatter> costFormatterProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<ProductEntityMetaMapper> productEntityMetaMapperProvider,
            Provider<VhSettings> vhSettingsProvider,
            Provider<FavoriteFromProductEntityMapper> favoriteFromProductEntityMapperProvider) {
        this.module = module;
        this.formatterProvider = formatterProvider;
        this.costFormatterProvider = costFormatterProvider;
        this.resourceProvider = resourceProvider;
        this.productEntityMetaMapperProvider = productEntityMetaMapperProvider;
        this.vhSettingsProvider = vhSettingsProvider;
        this.favoriteFromProductEntityMapperProvider = favoriteFromProductEntityMapperProvider;
    }

    /** Proxies {@link ProductPagerActivityModule#provideProductTileFromEntityMapper(Formatter, CostFormatter, ResourceProvider, ProductEntityMetaMapper, VhSettings, FavoriteFromProductEntityMapper)}. */
    public static ProductTileFromEntityMapper provideProductTileFromEntityMapper(
            ProductPagerActivityModule instance,
            Formatter formatter,
            CostFormatter costFormatter,
            ResourceProvider resourceProvider,
            ProductEntityMetaMapper productEntityMetaMapper,
            VhSettings vhSettings,
            FavoriteFromProductEntityMapper favoriteFromProductEntityMapper) {
        // A null from the module method makes checkNotNull throw a NullPointerException with this
        // message, so callers of get() never receive null.
        return Preconditions.checkNotNull(
                instance.provideProductTileFromEntityMapper(formatter, costFormatter, resourceProvider, productEntityMetaMapper, vhSettings, favoriteFromProductEntityMapper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
