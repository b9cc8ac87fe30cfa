/*
 * Supplies FollowingsScreenConfig objects by pairing a followings initializer with a
 * UserSubscriptionsLogicSideEffect. get resolves both providers each time and forwards them to
 * newInstance, so repeated calls produce separate configs. It mirrors the followers factory, and
 * the only difference in type is the initializer, while the subscriptions side effect is the same
 * type in both.
 */
package com.selmetec.youla.user_list;

import com.selmetec.youla.user_list.domain.initializer.FollowingsLogicInitializer;
import com.selmetec.youla.user_list.domain.sideffect.UserSubscriptionsLogicSideEffect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FollowingsScreenConfig_Factory implements Factory<FollowingsScreenConfig> {
  private final Provider<FollowingsLogicInitializer> followingsInitializerProvider;

  private final Provider<UserSubscriptionsLogicSideEffect> subscriptionsSideEffectProvider;

  private FollowingsScreenConfig_Factory(
      Provider<FollowingsLogicInitializer> followingsInitializerProvider,
      Provider<UserSubscriptionsLogicSideEffect> subscriptionsSideEffectProvider) {
    this.followingsInitializerProvider = followingsInitializerProvider;
    this.subscriptionsSideEffectProvider = subscriptionsSideEffectProvider;
  }

  @Override
  public FollowingsScreenConfig get() {
    return newInstance(followingsInitializerProvider.get(), subscriptionsSideEffectProvider.get());
  }

  /**
   * Stores the providers without resolving them; the first dependency work happens in get.
   */
  public static FollowingsScreenConfig_Factory create(
      Provider<FollowingsLogicInitializer> followingsInitializerProvider,
      Provider<UserSubscriptionsLogicSideEffect> subscriptionsSideEffectProvider) {
    return new FollowingsScreenConfig_Factory(followingsInitializerProvider, subscriptionsSideEffectProvider);
  }

  /**
   * Gives code that holds both dependencies a way to build the config without creating a factory.
   */
  public static FollowingsScreenConfig newInstance(FollowingsLogicInitializer followingsInitializer,
      UserSubscriptionsLogicSideEffect subscriptionsSideEffect) {
    return new FollowingsScreenConfig(followingsInitializer, subscriptionsSideEffect);
  }
}
