/*
 * Supplies PromotionDiscountTooltipManager objects, which need no dependencies. create hands out
 * one shared factory, and each get builds a fresh manager through newInstance.
 */
package com.selmetec.youla.features.app_alert.promotion_discount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromotionDiscountTooltipManager_Factory implements Factory<PromotionDiscountTooltipManager> {
  @Override
  public PromotionDiscountTooltipManager get() {
    return newInstance();
  }

  public static PromotionDiscountTooltipManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotionDiscountTooltipManager newInstance() {
    return new PromotionDiscountTooltipManager();
  }

  /**
   * INSTANCE is created only when create first touches this holder class, and class initialization
   * runs once, so concurrent first calls still see one factory.
   */
  private static final class InstanceHolder {
    private static final PromotionDiscountTooltipManager_Factory INSTANCE = new PromotionDiscountTooltipManager_Factory();
  }
}
