/*
 * Creates SoldRepository objects from four dependencies: a SoldApi, a ContentResolver, a Gson
 * instance and a YAccountManager. The factory keeps one Provider for each and resolves them only
 * inside get(), then passes them to newInstance(), which calls the repository constructor. No
 * instance is kept, so each get() produces a separate repository.
 */
package com.selmetec.youla.repository.sold;

import android.content.ContentResolver;

import com.selmetec.youla.api.SoldApi;
import com.selmetec.youla.network.YAccountManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoldRepository_Factory implements Factory<SoldRepository> {
  private final Provider<SoldApi> soldApiProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  public SoldRepository_Factory(
      Provider<SoldApi> soldApiProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider, Provider<YAccountManager> yAccountManagerProvider) {
    this.soldApiProvider = soldApiProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.gsonProvider = gsonProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
  }

  @Override
  public SoldRepository get() {
    // Providers are called in constructor order, from sold API to account manager. If
    // one throws, the later ones are not called and no repository is returned.
    return newInstance(soldApiProvider.get(), contentResolverProvider.get(), gsonProvider.get(), yAccountManagerProvider.get());
  }

  /**
   * This static entry point takes the same argument order as the constructor and adds no checks,
   * so a null provider fails only later, when get() dereferences it.
   */
  public static SoldRepository_Factory create(
      Provider<SoldApi> soldApiProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Gson> gsonProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    return new SoldRepository_Factory(soldApiProvider, contentResolverProvider, gsonProvider, yAccountManagerProvider);
  }

  /**
   * Callers that already hold all four objects can use this to bypass the providers; the arguments
   * go straight to the SoldRepository constructor in the same order.
   */
  public static SoldRepository newInstance(SoldApi soldApi,
      ContentResolver contentResolver, Gson gson, YAccountManager yAccountManager) {
    return new SoldRepository(soldApi, contentResolver, gson, yAccountManager);
  }
}
