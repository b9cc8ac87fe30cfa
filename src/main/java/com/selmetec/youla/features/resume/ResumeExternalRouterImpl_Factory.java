/*
 * Supplies ResumeExternalRouterImpl objects, each built around a ChooseLocationDelegate. create
 * keeps the delegate provider, get asks it for a delegate on every call, and newInstance passes
 * that delegate straight to the router constructor.
 */
package com.selmetec.youla.features.resume;

import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResumeExternalRouterImpl_Factory implements Factory<ResumeExternalRouterImpl> {
  private final Provider<ChooseLocationDelegate> chooseLocationDelegateProvider;

  private ResumeExternalRouterImpl_Factory(
      Provider<ChooseLocationDelegate> chooseLocationDelegateProvider) {
    this.chooseLocationDelegateProvider = chooseLocationDelegateProvider;
  }

  @Override
  public ResumeExternalRouterImpl get() {
    // Whether successive routers share one delegate depends on how the provider's binding is
    // scoped, not on this factory.
    return newInstance(chooseLocationDelegateProvider.get());
  }

  public static ResumeExternalRouterImpl_Factory create(
      Provider<ChooseLocationDelegate> chooseLocationDelegateProvider) {
    return new ResumeExternalRouterImpl_Factory(chooseLocationDelegateProvider);
  }

  public static ResumeExternalRouterImpl newInstance(
      ChooseLocationDelegate chooseLocationDelegate) {
    return new ResumeExternalRouterImpl(chooseLocationDelegate);
  }
}
