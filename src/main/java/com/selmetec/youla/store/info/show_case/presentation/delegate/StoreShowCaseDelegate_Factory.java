/*
 * Assembles StoreShowCaseDelegate from the store interactor, a schedulers factory, the filter and
 * header-tabs delegates, a resource provider and a String store id. create() only stores the six
 * providers. Each get() calls every provider once, in constructor order, and then newInstance()
 * runs the constructor. Nothing is kept between calls, so every get() makes a new delegate, and
 * through the delegate and interactor providers it may also cause new collaborators to be built.
 */
package com.selmetec.youla.store.info.show_case.presentation.delegate;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.info.show_case.domain.interactor.StoreInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreShowCaseDelegate_Factory implements Factory<StoreShowCaseDelegate> {
  private final Provider<StoreInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreFilterDelegate> filterDelegateProvider;

  private final Provider<StoreHeaderTabsDelegate> headerTabsDelegateProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The store id arrives as a bare String. It is read anew on each get() and passed on without any
   * null or emptiness check here.
   */
  private final Provider<String> storeIdProvider;

  private StoreShowCaseDelegate_Factory(Provider<StoreInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreFilterDelegate> filterDelegateProvider,
      Provider<StoreHeaderTabsDelegate> headerTabsDelegateProvider,
      Provider<ResourceProvider> resourceProvider, Provider<String> storeIdProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.filterDelegateProvider = filterDelegateProvider;
    this.headerTabsDelegateProvider = headerTabsDelegateProvider;
    this.resourceProvider = resourceProvider;
    this.storeIdProvider = storeIdProvider;
  }

  @Override
  public StoreShowCaseDelegate get() {
    // The six values are fetched in parameter order. A provider that throws stops the call before
    // the delegate constructor runs.
    return newInstance(
        interactorProvider.get(),
        schedulersFactoryProvider.get(),
        filterDelegateProvider.get(),
        headerTabsDelegateProvider.get(),
        resourceProvider.get(),
        storeIdProvider.get());
  }

  public static StoreShowCaseDelegate_Factory create(Provider<StoreInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreFilterDelegate> filterDelegateProvider,
      Provider<StoreHeaderTabsDelegate> headerTabsDelegateProvider,
      Provider<ResourceProvider> resourceProvider, Provider<String> storeIdProvider) {
    // Only wraps the providers; none is called until get().
    return new StoreShowCaseDelegate_Factory(interactorProvider, schedulersFactoryProvider, filterDelegateProvider, headerTabsDelegateProvider, resourceProvider, storeIdProvider);
  }

  public static StoreShowCaseDelegate newInstance(StoreInteractor interactor,
      SchedulersFactory schedulersFactory,
      StoreFilterDelegate filterDelegate,
      StoreHeaderTabsDelegate headerTabsDelegate,
      ResourceProvider resources, String storeId) {
    // Arguments go by position. The single String is always taken as the store id, so this order
    // must match the StoreShowCaseDelegate constructor.
    return new StoreShowCaseDelegate(interactor, schedulersFactory, filterDelegate, headerTabsDelegate, resources, storeId);
  }
}
