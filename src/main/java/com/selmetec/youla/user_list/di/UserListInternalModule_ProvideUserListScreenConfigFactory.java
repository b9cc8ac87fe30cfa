/*
 * Produces the UserListScreenConfig for a UserListActivity by delegating to
 * UserListInternalModule.provideUserListScreenConfig. The activity is resolved eagerly, while the
 * black-list, followers and followings config providers are passed through unresolved. This leaves
 * the module to decide which of the three configs, if any, to create. A null result from the
 * module is rejected by Preconditions.checkNotNullFromProvides, which throws NullPointerException.
 */
package com.selmetec.youla.user_list.di;

import com.selmetec.youla.user_list.BlackListScreenConfig;
import com.selmetec.youla.user_list.FollowersScreenConfig;
import com.selmetec.youla.user_list.FollowingsScreenConfig;
import com.selmetec.youla.user_list.UserListScreenConfig;
import com.selmetec.youla.user_list.presentation.UserListActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The annotation records that the binding belongs to ActivityScope; the factory itself keeps no
 * cached instance, and each get call asks the module again.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class UserListInternalModule_ProvideUserListScreenConfigFactory implements Factory<UserListScreenConfig> {
  /**
   * The module instance is held directly, not through a provider, because its method is an
   * instance method that get has to call.
   */
  private final UserListInternalModule module;

  private final Provider<UserListActivity> activityProvider;

  private final Provider<BlackListScreenConfig> blackListConfigProvider;

  private final Provider<FollowersScreenConfig> followersConfigProvider;

  private final Provider<FollowingsScreenConfig> followingsConfigProvider;

  private UserListInternalModule_ProvideUserListScreenConfigFactory(UserListInternalModule module,
      Provider<UserListActivity> activityProvider,
      Provider<BlackListScreenConfig> blackListConfigProvider,
      Provider<FollowersScreenConfig> followersConfigProvider,
      Provider<FollowingsScreenConfig> followingsConfigProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.blackListConfigProvider = blackListConfigProvider;
    this.followersConfigProvider = followersConfigProvider;
    this.followingsConfigProvider = followingsConfigProvider;
  }

  @Override
  public UserListScreenConfig get() {
    return provideUserListScreenConfig(module, activityProvider.get(), blackListConfigProvider, followersConfigProvider, followingsConfigProvider);
  }

  /**
   * Takes the module plus four providers and stores them in the same order the constructor
   * expects.
   */
  public static UserListInternalModule_ProvideUserListScreenConfigFactory create(
      UserListInternalModule module, Provider<UserListActivity> activityProvider,
      Provider<BlackListScreenConfig> blackListConfigProvider,
      Provider<FollowersScreenConfig> followersConfigProvider,
      Provider<FollowingsScreenConfig> followingsConfigProvider) {
    return new UserListInternalModule_ProvideUserListScreenConfigFactory(module, activityProvider, blackListConfigProvider, followersConfigProvider, followingsConfigProvider);
  }

  /**
   * The config providers are typed as javax.inject.Provider to match the module method's
   * signature, and the stored dagger.internal.Provider fields are passed into these parameters. If
   * the module returns null, checkNotNullFromProvides throws instead of letting a null config
   * reach the activity.
   */
  public static UserListScreenConfig provideUserListScreenConfig(UserListInternalModule instance,
      UserListActivity activity,
      javax.inject.Provider<BlackListScreenConfig> blackListConfig,
      javax.inject.Provider<FollowersScreenConfig> followersConfig,
      javax.inject.Provider<FollowingsScreenConfig> followingsConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserListScreenConfig(activity, blackListConfig, followersConfig, followingsConfig));
  }
}
