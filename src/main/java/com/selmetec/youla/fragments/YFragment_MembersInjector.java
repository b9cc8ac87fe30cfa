/*
 * Fills the currentUserInfoProvider field of an already constructed YFragment from a Provider kept
 * since construction. injectMembers asks that provider for one value per call and passes it to the
 * static injectCurrentUserInfoProvider. The injectors for SuggestsFragment and
 * PaymentWebViewFragment also call that static setter to fill the same inherited field.
 */
package com.selmetec.youla.fragments;

import com.selmetec.youla.providers.CurrentUserInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class YFragment_MembersInjector implements MembersInjector<YFragment> {
  /**
   * Kept unresolved until injection. Every injectMembers call runs get() again, so a second call
   * overwrites the field with whatever the provider returns at that moment.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  public YFragment_MembersInjector(Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  public static MembersInjector<YFragment> create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new YFragment_MembersInjector(currentUserInfoProvider);
  }

  @Override
  public void injectMembers(YFragment instance) {
    injectCurrentUserInfoProvider(instance, currentUserInfoProvider.get());
  }

  @InjectedFieldSignature(
      "com.selmetec.youla.fragments.YFragment.currentUserInfoProvider")
  public static void injectCurrentUserInfoProvider(
      YFragment instance, CurrentUserInfoProvider currentUserInfoProvider) {
    // Direct field write, so the field cannot be private in YFragment; a null argument is stored
    // as is.
    instance.currentUserInfoProvider = currentUserInfoProvider;
  }
}
