/*
 * Supplies BlackListScreenConfig objects built from a black-list initializer and a black-list side
 * effect. get requests one of each from the stored providers and hands them to newInstance. Each
 * get call therefore returns a new config. The private constructor means instances come only from
 * create.
 */
package com.selmetec.youla.user_list;

import com.selmetec.youla.user_list.domain.initializer.BlackListLogicInitializer;
import com.selmetec.youla.user_list.domain.sideffect.BlackListLogicSideEffect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlackListScreenConfig_Factory implements Factory<BlackListScreenConfig> {
  private final Provider<BlackListLogicInitializer> blackListInitializerProvider;

  private final Provider<BlackListLogicSideEffect> blackListSideEffectProvider;

  private BlackListScreenConfig_Factory(
      Provider<BlackListLogicInitializer> blackListInitializerProvider,
      Provider<BlackListLogicSideEffect> blackListSideEffectProvider) {
    this.blackListInitializerProvider = blackListInitializerProvider;
    this.blackListSideEffectProvider = blackListSideEffectProvider;
  }

  @Override
  public BlackListScreenConfig get() {
    return newInstance(blackListInitializerProvider.get(), blackListSideEffectProvider.get());
  }

  /**
   * Only stores the two providers, so building the factory costs nothing until get is called.
   */
  public static BlackListScreenConfig_Factory create(
      Provider<BlackListLogicInitializer> blackListInitializerProvider,
      Provider<BlackListLogicSideEffect> blackListSideEffectProvider) {
    return new BlackListScreenConfig_Factory(blackListInitializerProvider, blackListSideEffectProvider);
  }

  /**
   * Direct construction path for callers that already have both collaborators; it passes them
   * through unchanged and checks nothing.
   */
  public static BlackListScreenConfig newInstance(BlackListLogicInitializer blackListInitializer,
      BlackListLogicSideEffect blackListSideEffect) {
    return new BlackListScreenConfig(blackListInitializer, blackListSideEffect);
  }
}
