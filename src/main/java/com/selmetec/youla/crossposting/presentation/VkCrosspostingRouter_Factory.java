/*
 * Builds VkCrosspostingRouter for Dagger from the VkCrosspostingActivity it routes for.
 */
package com.selmetec.youla.crossposting.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ActivityScope is metadata only; this factory constructs a new router on every get, and reuse
 * within the scope comes from the component caching it.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class VkCrosspostingRouter_Factory implements Factory<VkCrosspostingRouter> {
  private final Provider<VkCrosspostingActivity> activityProvider;

  private VkCrosspostingRouter_Factory(Provider<VkCrosspostingActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public VkCrosspostingRouter get() {
    // The activity is resolved when get is called, so the router can be built only once the
    // activity is bound in the component.
    return newInstance(activityProvider.get());
  }

  public static VkCrosspostingRouter_Factory create(Provider<VkCrosspostingActivity> activityProvider) {
    return new VkCrosspostingRouter_Factory(activityProvider);
  }

  public static VkCrosspostingRouter newInstance(VkCrosspostingActivity activity) {
    return new VkCrosspostingRouter(activity);
  }
}
