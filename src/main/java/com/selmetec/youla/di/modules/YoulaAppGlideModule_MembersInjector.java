/*
 * Fills the client field of a YoulaAppGlideModule with the OkHttpClient qualified by
 * ImagesOkHttpClient. injectMembers takes one client from the provider per call and hands it to
 * the static injectClient, which assigns the field directly. The field must therefore be reachable
 * from this package.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.di.dualifier.ImagesOkHttpClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.network.di.dualifier.ImagesOkHttpClient")
public final class YoulaAppGlideModule_MembersInjector implements MembersInjector<YoulaAppGlideModule> {
  /**
   * Holds the provider rather than a client, so each injection asks for the client anew.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private YoulaAppGlideModule_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<YoulaAppGlideModule> create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new YoulaAppGlideModule_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(YoulaAppGlideModule instance) {
    // Nothing is injected until this runs, so client stays unset on a module that was never passed
    // through here.
    injectClient(instance, okHttpClientProvider.get());
  }

  /**
   * The qualifier marks which OkHttpClient binding belongs in this field; an unqualified client
   * would not match.
   */
  @ImagesOkHttpClient
  @InjectedFieldSignature("com.selmetec.youla.di.modules.YoulaAppGlideModule.client")
  public static void injectClient(YoulaAppGlideModule instance, OkHttpClient client) {
    // No null check happens, so the field holds exactly what the provider returned.
    instance.client = client;
  }
}
