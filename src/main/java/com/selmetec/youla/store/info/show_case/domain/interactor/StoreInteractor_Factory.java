/*
 * Builds StoreInteractor objects from ten collaborators: three store mappers, the store and
 * store-block repositories, current-user info, a tariff-notice mapper, a viewed-products filter, a
 * block-to-adapter-item mapper and a store update notifier. create() only captures one Provider
 * per collaborator. get() pulls a value from each provider at the moment of the call and hands
 * them all to newInstance(), which passes them by position to the StoreInteractor constructor.
 * Nothing is cached here, so each get() returns a fresh interactor; any sharing within the store
 * scope named in the metadata has to be arranged by whatever holds this factory.
 */
package com.selmetec.youla.store.info.show_case.domain.interactor;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier;
import com.selmetec.youla.store.data.mapper.StoreBlockToAdapterItemMapper;
import com.selmetec.youla.store.data.mapper.TariffNoticesToStoreTariffNotificationDataMapper;
import com.selmetec.youla.store.data.repository.StoreBlockRepository;
import com.selmetec.youla.store.data.repository.StoreRepository;
import com.selmetec.youla.store.info.show_case.domain.mapper.StoreHeaderMapper;
import com.selmetec.youla.store.info.show_case.domain.mapper.StoreModerationMapper;
import com.selmetec.youla.store.info.show_case.domain.mapper.StoreTabsMapper;
import com.selmetec.youla.viewedproduct.data.ViewedProductsFilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records that the binding belongs to StoreScope, but no code in this class enforces that scope;
 * the class only constructs.
 */
@ScopeMetadata("com.selmetec.youla.di.scope.payments.StoreScope")
@QualifierMetadata
@DaggerGenerated
public final class StoreInteractor_Factory implements Factory<StoreInteractor> {
  /**
   * Each of the ten provider fields is assigned once in the constructor and read only in get().
   * Holding providers rather than values defers resolving every dependency until an interactor is
   * actually requested.
   */
  private final Provider<StoreHeaderMapper> headerMapperProvider;

  private final Provider<StoreModerationMapper> moderationMapperProvider;

  private final Provider<StoreTabsMapper> tabsMapperProvider;

  private final Provider<StoreRepository> repositoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<TariffNoticesToStoreTariffNotificationDataMapper> tariffNoticesMapperProvider;

  private final Provider<StoreBlockRepository> blockRepositoryProvider;

  private final Provider<ViewedProductsFilter> viewedProductsFilterProvider;

  private final Provider<StoreBlockToAdapterItemMapper> blockToAdapterItemMapperProvider;

  private final Provider<StoreUpdateNotifier> updateNotifierProvider;

  /**
   * The constructor is private, so the only way to obtain this factory is through create().
   */
  private StoreInteractor_Factory(Provider<StoreHeaderMapper> headerMapperProvider,
      Provider<StoreModerationMapper> moderationMapperProvider,
      Provider<StoreTabsMapper> tabsMapperProvider, Provider<StoreRepository> repositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<TariffNoticesToStoreTariffNotificationDataMapper> tariffNoticesMapperProvider,
      Provider<StoreBlockRepository> blockRepositoryProvider,
      Provider<ViewedProductsFilter> viewedProductsFilterProvider,
      Provider<StoreBlockToAdapterItemMapper> blockToAdapterItemMapperProvider,
      Provider<StoreUpdateNotifier> updateNotifierProvider) {
    this.headerMapperProvider = headerMapperProvider;
    this.moderationMapperProvider = moderationMapperProvider;
    this.tabsMapperProvider = tabsMapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.tariffNoticesMapperProvider = tariffNoticesMapperProvider;
    this.blockRepositoryProvider = blockRepositoryProvider;
    this.viewedProductsFilterProvider = viewedProductsFilterProvider;
    this.blockToAdapterItemMapperProvider = blockToAdapterItemMapperProvider;
    this.updateNotifierProvider = updateNotifierProvider;
  }

  @Override
  public StoreInteractor get() {
    // Providers are queried in the same order as the constructor parameters. Values are not
    // checked here, so whatever a provider returns reaches StoreInteractor unchanged. If a
    // provider throws, construction stops and the values already fetched are dropped.
    return newInstance(
        headerMapperProvider.get(),
        moderationMapperProvider.get(),
        tabsMapperProvider.get(),
        repositoryProvider.get(),
        currentUserInfoProvider.get(),
        tariffNoticesMapperProvider.get(),
        blockRepositoryProvider.get(),
        viewedProductsFilterProvider.get(),
        blockToAdapterItemMapperProvider.get(),
        updateNotifierProvider.get());
  }

  /**
   * No provider is invoked here. A dependency that cannot yet be resolved fails only later, when
   * get() runs.
   */
  public static StoreInteractor_Factory create(
      Provider<StoreHeaderMapper> headerMapperProvider,
      Provider<StoreModerationMapper> moderationMapperProvider,
      Provider<StoreTabsMapper> tabsMapperProvider,
      Provider<StoreRepository> repositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<TariffNoticesToStoreTariffNotificationDataMapper> tariffNoticesMapperProvider,
      Provider<StoreBlockRepository> blockRepositoryProvider,
      Provider<ViewedProductsFilter> viewedProductsFilterProvider,
      Provider<StoreBlockToAdapterItemMapper> blockToAdapterItemMapperProvider,
      Provider<StoreUpdateNotifier> updateNotifierProvider) {
    return new StoreInteractor_Factory(
        headerMapperProvider,
        moderationMapperProvider,
        tabsMapperProvider,
        repositoryProvider,
        currentUserInfoProvider,
        tariffNoticesMapperProvider,
        blockRepositoryProvider,
        viewedProductsFilterProvider,
        blockToAdapterItemMapperProvider,
        updateNotifierProvider);
  }

  /**
   * Lets callers that already hold all ten values skip the providers; get() itself goes through
   * here. Each argument is passed by position, so this parameter list must stay in the same order
   * as the StoreInteractor constructor.
   */
  public static StoreInteractor newInstance(
      StoreHeaderMapper headerMapper,
      StoreModerationMapper moderationMapper,
      StoreTabsMapper tabsMapper,
      StoreRepository repository,
      CurrentUserInfoProvider currentUserInfo,
      TariffNoticesToStoreTariffNotificationDataMapper tariffNoticesMapper,
      StoreBlockRepository blockRepository,
      ViewedProductsFilter viewedProductsFilter,
      StoreBlockToAdapterItemMapper blockToAdapterItemMapper,
      StoreUpdateNotifier updateNotifier) {
    return new StoreInteractor(
        headerMapper,
        moderationMapper,
        tabsMapper,
        repository,
        currentUserInfo,
        tariffNoticesMapper,
        blockRepository,
        viewedProductsFilter,
        blockToAdapterItemMapper,
        updateNotifier);
  }
}
