/*
 * Assembles EditProductRepository for Dagger from six held providers covering networking, JSON,
 * account, content access and category dependencies. Every get() reads each provider once and
 * passes the results, in constructor order, through newInstance, returning a new repository.
 * create() is the static entry point for building the factory from the same six providers.
 */
package com.selmetec.youla.repository;

import android.content.ContentResolver;

import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProductRepository_Factory implements Factory<EditProductRepository> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  /**
   * Unlike the other five dependencies, this one is an Android platform type rather than an app
   * class, so the graph that uses this factory must bind a ContentResolver.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  public EditProductRepository_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<Gson> gsonProvider,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.gsonProvider = gsonProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  @Override
  public EditProductRepository get() {
    // One call per provider in a fixed order that matches the six constructor parameters. If any
    // provider throws, no repository is built and the exception propagates out of get().
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get(), gsonProvider.get(), yAccountManagerProvider.get(), contentResolverProvider.get(), categoryInteractorProvider.get());
  }

  public static EditProductRepository_Factory create(
      Provider<RequestManager> requestManagerProvider, Provider<ApiUrlProvider> apiUrlProvider,
      Provider<Gson> gsonProvider, Provider<YAccountManager> yAccountManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    return new EditProductRepository_Factory(requestManagerProvider, apiUrlProvider, gsonProvider, yAccountManagerProvider, contentResolverProvider, categoryInteractorProvider);
  }

  public static EditProductRepository newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider, Gson gson, YAccountManager yAccountManager,
      ContentResolver contentResolver, CategoryInteractor categoryInteractor) {
    // Arguments are forwarded as they are. The apiUrlProvider parameter here is the resolved
    // ApiUrlProvider object, not the javax.inject Provider field that has the same name.
    return new EditProductRepository(requestManager, apiUrlProvider, gson, yAccountManager, contentResolver, categoryInteractor);
  }
}
