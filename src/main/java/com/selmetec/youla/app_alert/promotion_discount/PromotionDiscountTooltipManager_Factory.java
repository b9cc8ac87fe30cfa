/*
 * Supplies PromotionDiscountTooltipManager objects to Dagger. The manager needs no dependencies,
 * so get simply constructs one through newInstance.
 */
package com.selmetec.youla.app_alert.promotion_discount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromotionDiscountTooltipManager_Factory
    implements Factory<PromotionDiscountTooltipManager> {
  @Override
  public PromotionDiscountTooltipManager get() {
    // Builds a fresh manager on every call, because this factory does no caching of its own.
    return newInstance();
  }

  public static PromotionDiscountTooltipManager_Factory create() {
    // All callers share one stateless factory instance. The JVM initializes SingletonHolder only
    // on its first access, so the instance is created lazily and exactly once.
    return SingletonHolder.INSTANCE;
  }

  public static PromotionDiscountTooltipManager newInstance() {
    return new PromotionDiscountTooltipManager();
  }

  private static final class SingletonHolder {
    private static final PromotionDiscountTooltipManager_Factory INSTANCE =
        new PromotionDiscountTooltipManager_Factory();
  }
}
