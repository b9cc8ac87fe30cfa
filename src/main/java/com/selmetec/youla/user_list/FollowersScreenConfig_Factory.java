/*
 * Supplies FollowersScreenConfig objects by pairing a followers initializer with a
 * UserSubscriptionsLogicSideEffect. get resolves both providers on each call and passes them to
 * newInstance, so every call yields a new config. The side-effect type is the same one the
 * followings config factory uses, which makes the two screens differ only in their initializer.
 */
package com.selmetec.youla.user_list;

import com.selmetec.youla.user_list.domain.initializer.FollowersLogicInitializer;
import com.selmetec.youla.user_list.domain.sideffect.UserSubscriptionsLogicSideEffect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FollowersScreenConfig_Factory implements Factory<FollowersScreenConfig> {
  private final Provider<FollowersLogicInitializer> followersInitializerProvider;

  private final Provider<UserSubscriptionsLogicSideEffect> subscriptionsSideEffectProvider;

  private FollowersScreenConfig_Factory(
      Provider<FollowersLogicInitializer> followersInitializerProvider,
      Provider<UserSubscriptionsLogicSideEffect> subscriptionsSideEffectProvider) {
    this.followersInitializerProvider = followersInitializerProvider;
    this.subscriptionsSideEffectProvider = subscriptionsSideEffectProvider;
  }

  @Override
  public FollowersScreenConfig get() {
    return newInstance(followersInitializerProvider.get(), subscriptionsSideEffectProvider.get());
  }

  /**
   * The arguments are stored in constructor order: the initializer first, then the side effect.
   */
  public static FollowersScreenConfig_Factory create(
      Provider<FollowersLogicInitializer> followersInitializerProvider,
      Provider<UserSubscriptionsLogicSideEffect> subscriptionsSideEffectProvider) {
    return new FollowersScreenConfig_Factory(followersInitializerProvider, subscriptionsSideEffectProvider);
  }

  /**
   * Builds the config straight from the given objects, which is useful where providers are not
   * involved.
   */
  public static FollowersScreenConfig newInstance(FollowersLogicInitializer followersInitializer,
      UserSubscriptionsLogicSideEffect subscriptionsSideEffect) {
    return new FollowersScreenConfig(followersInitializer, subscriptionsSideEffect);
  }
}
