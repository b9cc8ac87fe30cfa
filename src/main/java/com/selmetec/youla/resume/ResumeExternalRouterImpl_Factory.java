/*
 * Builds ResumeExternalRouterImpl around a ChooseLocationDelegate obtained from a provider. The
 * create method stores the provider, get resolves the delegate and forwards it to newInstance, and
 * newInstance is where the router constructor is called.
 */
package com.selmetec.youla.resume;

import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResumeExternalRouterImpl_Factory implements Factory<ResumeExternalRouterImpl> {
  private final Provider<ChooseLocationDelegate> chooseLocationDelegateProvider;

  public ResumeExternalRouterImpl_Factory(
      Provider<ChooseLocationDelegate> chooseLocationDelegateProvider) {
    this.chooseLocationDelegateProvider = chooseLocationDelegateProvider;
  }

  @Override
  public ResumeExternalRouterImpl get() {
    // Every call repeats the provider lookup, so whether two routers share one delegate depends on
    // that provider, not on this factory.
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
