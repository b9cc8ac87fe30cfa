/*
 * Dagger factory for ActionParamsFactoryImpl, built from providers for a ShortUrlApi and a
 * MyUserIdProvider. Unlike the other factories here, it hands the providers themselves to the
 * constructor rather than their resolved values.
 */
package com.selmetec.youla.base.action.impl;

import com.selmetec.youla.data.api.ShortUrlApi;
import com.selmetec.youla.domain.provider.MyUserIdProvider;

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
public final class ActionParamsFactoryImpl_Factory implements Factory<ActionParamsFactoryImpl> {
  private final Provider<ShortUrlApi> shortUrlApiProvider;

  private final Provider<MyUserIdProvider> myUserIdProvider;

  private ActionParamsFactoryImpl_Factory(Provider<ShortUrlApi> shortUrlApiProvider,
      Provider<MyUserIdProvider> myUserIdProvider) {
    this.shortUrlApiProvider = shortUrlApiProvider;
    this.myUserIdProvider = myUserIdProvider;
  }

  @Override
  public ActionParamsFactoryImpl get() {
    // Neither provider's get() is called here. The provider objects go straight into newInstance,
    // so resolving a ShortUrlApi or a MyUserIdProvider is left to ActionParamsFactoryImpl.
    return newInstance(shortUrlApiProvider, myUserIdProvider);
  }

  public static ActionParamsFactoryImpl_Factory create(Provider<ShortUrlApi> shortUrlApiProvider,
      Provider<MyUserIdProvider> myUserIdProvider) {
    return new ActionParamsFactoryImpl_Factory(shortUrlApiProvider, myUserIdProvider);
  }

  // The parameters are typed as javax.inject.Provider, so a caller can pass any standard provider,
  // not only the Dagger internal type held in the fields.
  public static ActionParamsFactoryImpl newInstance(
      javax.inject.Provider<ShortUrlApi> shortUrlApiProvider,
      javax.inject.Provider<MyUserIdProvider> myUserIdProvider) {
    return new ActionParamsFactoryImpl(shortUrlApiProvider, myUserIdProvider);
  }
}
