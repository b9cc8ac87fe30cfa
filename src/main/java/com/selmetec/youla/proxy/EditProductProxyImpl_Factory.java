/*
 * Builds EditProductProxyImpl objects for the dependency graph from five providers: a
 * RequestManager, a UserService, a CategoryInteractor, a SchedulersFactory and an ApiUrlProvider.
 * The providers are stored once, through the constructor or the static create method. Each call to
 * get then pulls a value from every provider and passes all five to newInstance, which calls the
 * EditProductProxyImpl constructor. Nothing is cached here, so every get yields a new proxy.
 * Whether the dependencies themselves are shared between proxies depends only on how their
 * providers are scoped.
 */
package com.selmetec.youla.proxy;

import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata record that this binding has no scope and that none of
 * the constructor's parameters is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditProductProxyImpl_Factory implements Factory<EditProductProxyImpl> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  public EditProductProxyImpl_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<UserService> userServiceProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.userServiceProvider = userServiceProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public EditProductProxyImpl get() {
    // Each provider is resolved at call time rather than at factory creation, so a provider whose
    // value changes is seen afresh by each new proxy.
    return newInstance(requestManagerProvider.get(), userServiceProvider.get(), categoryInteractorProvider.get(), schedulersFactoryProvider.get(), apiUrlProvider.get());
  }

  public static EditProductProxyImpl_Factory create(
      Provider<RequestManager> requestManagerProvider,
      Provider<UserService> userServiceProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new EditProductProxyImpl_Factory(requestManagerProvider, userServiceProvider, categoryInteractorProvider, schedulersFactoryProvider, apiUrlProvider);
  }

  /**
   * The parameter order mirrors the EditProductProxyImpl constructor, so the arguments must stay
   * in the same order if that constructor changes.
   */
  public static EditProductProxyImpl newInstance(RequestManager requestManager,
      UserService userService, CategoryInteractor categoryInteractor,
      SchedulersFactory schedulersFactory, ApiUrlProvider apiUrlProvider) {
    return new EditProductProxyImpl(requestManager, userService, categoryInteractor, schedulersFactory, apiUrlProvider);
  }
}
