/*
 * Builds ProfileDeleteRouter instances from an activity provider and a navigation delegate
 * provider. create only stores the two providers. get resolves both of them and passes them to
 * newInstance, which calls the router constructor.
 */
package com.selmetec.youla.profile_delete.route;

import com.selmetec.youla.profile_delete.ProfileDeleteActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileDeleteRouter_Factory implements Factory<ProfileDeleteRouter> {
  private final Provider<ProfileDeleteActivity> activityProvider;

  private final Provider<ProfileDeleteNavigationDelegate> navigationDelegateProvider;

  private ProfileDeleteRouter_Factory(Provider<ProfileDeleteActivity> activityProvider,
      Provider<ProfileDeleteNavigationDelegate> navigationDelegateProvider) {
    this.activityProvider = activityProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
  }

  /**
   * Nothing is cached here: each call resolves both providers again and constructs a new router.
   */
  @Override
  public ProfileDeleteRouter get() {
    return newInstance(activityProvider.get(), navigationDelegateProvider.get());
  }

  public static ProfileDeleteRouter_Factory create(
      Provider<ProfileDeleteActivity> activityProvider,
      Provider<ProfileDeleteNavigationDelegate> navigationDelegateProvider) {
    return new ProfileDeleteRouter_Factory(activityProvider, navigationDelegateProvider);
  }

  /**
   * Takes ready values, so code that already holds an activity and a delegate can build a router
   * without providers.
   */
  public static ProfileDeleteRouter newInstance(ProfileDeleteActivity activity,
      ProfileDeleteNavigationDelegate navigationDelegate) {
    return new ProfileDeleteRouter(activity, navigationDelegate);
  }
}
