/*
 * Fills the dependency fields of a GeoFragment that already exists, following Dagger's
 * MembersInjector contract. The three providers are held from creation and are only called inside
 * injectMembers, so building the injector resolves no dependencies. Each injectMembers call asks
 * every provider for a value and writes schedulersFactory, then workExecutor, then
 * viewModelFactory. The static inject methods let a caller set one field alone with a value it
 * already holds.
 */
package com.selmetec.youla.tariff.presentation.screen.geo;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@QualifierMetadata
@DaggerGenerated
public final class GeoFragment_MembersInjector implements MembersInjector<GeoFragment> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<ViewModelFactory<GeoViewModel>> viewModelFactoryProvider;

  /**
   * Private so that create is the single entry point; the providers are stored as given and none
   * is called here.
   */
  private GeoFragment_MembersInjector(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<GeoViewModel>> viewModelFactoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GeoFragment> create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<GeoViewModel>> viewModelFactoryProvider) {
    return new GeoFragment_MembersInjector(
        schedulersFactoryProvider, workExecutorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GeoFragment instance) {
    // Each get runs just before its own assignment, so if one provider throws, the fields before
    // it are already set and the ones after it keep their previous values.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field written below; the direct
   * assignment compiles only while that field is not private and is visible from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.geo.GeoFragment.schedulersFactory")
  public static void injectSchedulersFactory(GeoFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.geo.GeoFragment.workExecutor")
  public static void injectWorkExecutor(GeoFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.geo.GeoFragment.viewModelFactory")
  public static void injectViewModelFactory(GeoFragment instance,
      ViewModelFactory<GeoViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
