/*
 * Produces NationalityViewModel objects from four providers: a resume repository, a schedulers
 * factory, a resume data store and an adapter item factory. create stores the providers without
 * calling them. get asks each provider for one value and passes all four to newInstance, which
 * calls the view-model constructor. Nothing is cached here, so every call to get yields a new view
 * model, and the providers passed to create decide whether those instances share their four
 * dependencies.
 */
package com.selmetec.youla.resume.presentation.nationality;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.resume.data.ResumeRepository;
import com.selmetec.youla.resume.domain.ResumeDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NationalityViewModel_Factory implements Factory<NationalityViewModel> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResumeDataStore> dataStoreProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  // Private, so the providers can arrive only through create, in the same order as the constructor
  // parameters.
  private NationalityViewModel_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResumeDataStore> dataStoreProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
  }

  @Override
  public NationalityViewModel get() {
    // Providers are called left to right, and an exception from any of them aborts construction
    // before the later providers are asked.
    return newInstance(repositoryProvider.get(), schedulersFactoryProvider.get(), dataStoreProvider.get(), adapterItemFactoryProvider.get());
  }

  public static NationalityViewModel_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResumeDataStore> dataStoreProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    return new NationalityViewModel_Factory(repositoryProvider, schedulersFactoryProvider, dataStoreProvider, adapterItemFactoryProvider);
  }

  // Static, so callers that already hold the four dependencies can build the view model directly.
  public static NationalityViewModel newInstance(ResumeRepository repository,
      SchedulersFactory schedulersFactory, ResumeDataStore dataStore,
      YAdapterItemFactory adapterItemFactory) {
    return new NationalityViewModel(repository, schedulersFactory, dataStore, adapterItemFactory);
  }
}
