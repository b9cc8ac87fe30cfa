/*
 * Supplies ActionButtonMetaProvider objects, which need no constructor arguments. create returns
 * the one shared factory; get() delegates to newInstance and so produces a separate provider
 * object per call.
 */
package com.selmetec.youla.store.common.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActionButtonMetaProvider_Factory implements Factory<ActionButtonMetaProvider> {
  @Override
  public ActionButtonMetaProvider get() {
    return newInstance();
  }

  public static ActionButtonMetaProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionButtonMetaProvider newInstance() {
    return new ActionButtonMetaProvider();
  }

  /**
   * The holder's one-time class initialization makes every create() return the same factory
   * object.
   */
  private static final class InstanceHolder {
    private static final ActionButtonMetaProvider_Factory INSTANCE = new ActionButtonMetaProvider_Factory();
  }
}
