/*
 * Assembles a CompositeLocationVmFactory from five factories: the assisted factory for
 * CompositeChooseLocationViewModel, and ViewModelFactory instances for the search-count,
 * suggestions, select-radius and map-states view models. get fetches each factory from its
 * provider and passes them to newInstance, which calls the constructor. Its result has the type
 * that ChooseLocationFragment_MembersInjector writes into the fragment's
 * compositeLocationVmFactory field.
 */
package com.selmetec.youla.choose_location.presentation.view_model;

import com.selmetec.youla.choose_location.presentation.view_model.delegates.MapStatesViewModel;
import com.selmetec.youla.choose_location.presentation.view_model.delegates.SearchCountResultsViewModel;
import com.selmetec.youla.choose_location.presentation.view_model.delegates.SelectRadiusViewModel;
import com.selmetec.youla.choose_location.presentation.view_model.delegates.SuggestionsViewModel;
import com.selmetec.youla.di.factory.ViewModelFactory;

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
public final class CompositeLocationVmFactory_Factory implements Factory<CompositeLocationVmFactory> {
  // Fits the provider returned by
  // CompositeChooseLocationViewModel_Factory_Impl.createFactoryProvider. That provider returns one
  // shared adapter, so every CompositeLocationVmFactory built from it would get the same adapter.
  private final Provider<CompositeChooseLocationViewModel.Factory> factoryProvider;

  // Each of the four ViewModelFactory providers below is typed to one delegate view model, so a
  // provider bound for the wrong view model type will not compile here.
  private final Provider<ViewModelFactory<SearchCountResultsViewModel>> searchCountResultsVmFactoryProvider;

  private final Provider<ViewModelFactory<SuggestionsViewModel>> suggestionsVmFactoryProvider;

  private final Provider<ViewModelFactory<SelectRadiusViewModel>> selectRadiusVmFactoryProvider;

  private final Provider<ViewModelFactory<MapStatesViewModel>> mapStatesVmFactoryProvider;

  private CompositeLocationVmFactory_Factory(
      Provider<CompositeChooseLocationViewModel.Factory> factoryProvider,
      Provider<ViewModelFactory<SearchCountResultsViewModel>> searchCountResultsVmFactoryProvider,
      Provider<ViewModelFactory<SuggestionsViewModel>> suggestionsVmFactoryProvider,
      Provider<ViewModelFactory<SelectRadiusViewModel>> selectRadiusVmFactoryProvider,
      Provider<ViewModelFactory<MapStatesViewModel>> mapStatesVmFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.searchCountResultsVmFactoryProvider = searchCountResultsVmFactoryProvider;
    this.suggestionsVmFactoryProvider = suggestionsVmFactoryProvider;
    this.selectRadiusVmFactoryProvider = selectRadiusVmFactoryProvider;
    this.mapStatesVmFactoryProvider = mapStatesVmFactoryProvider;
  }

  // All five providers are read on each call, in constructor order, and a new
  // CompositeLocationVmFactory is built each time. Whether anything is shared across calls depends
  // only on how the providers themselves are bound.
  @Override
  public CompositeLocationVmFactory get() {
    return newInstance(factoryProvider.get(), searchCountResultsVmFactoryProvider.get(), suggestionsVmFactoryProvider.get(), selectRadiusVmFactoryProvider.get(), mapStatesVmFactoryProvider.get());
  }

  public static CompositeLocationVmFactory_Factory create(
      Provider<CompositeChooseLocationViewModel.Factory> factoryProvider,
      Provider<ViewModelFactory<SearchCountResultsViewModel>> searchCountResultsVmFactoryProvider,
      Provider<ViewModelFactory<SuggestionsViewModel>> suggestionsVmFactoryProvider,
      Provider<ViewModelFactory<SelectRadiusViewModel>> selectRadiusVmFactoryProvider,
      Provider<ViewModelFactory<MapStatesViewModel>> mapStatesVmFactoryProvider) {
    return new CompositeLocationVmFactory_Factory(factoryProvider, searchCountResultsVmFactoryProvider, suggestionsVmFactoryProvider, selectRadiusVmFactoryProvider, mapStatesVmFactoryProvider);
  }

  // Takes ready factories instead of providers, so a CompositeLocationVmFactory can be built
  // directly, for example in tests, with arguments in the same order as the constructor.
  public static CompositeLocationVmFactory newInstance(
      CompositeChooseLocationViewModel.Factory factory,
      ViewModelFactory<SearchCountResultsViewModel> searchCountResultsVmFactory,
      ViewModelFactory<SuggestionsViewModel> suggestionsVmFactory,
      ViewModelFactory<SelectRadiusViewModel> selectRadiusVmFactory,
      ViewModelFactory<MapStatesViewModel> mapStatesVmFactory) {
    return new CompositeLocationVmFactory(factory, searchCountResultsVmFactory, suggestionsVmFactory, selectRadiusVmFactory, mapStatesVmFactory);
  }
}
