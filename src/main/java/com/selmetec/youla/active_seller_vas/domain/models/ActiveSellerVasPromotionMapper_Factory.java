/*
 * Provides the domain-model ActiveSellerVasPromotionMapper, which takes no dependencies; create()
 * returns one shared factory held in InstanceHolder and get() builds a new mapper per call, with
 * nothing cached.
 */
package com.selmetec.youla.active_seller_vas.domain.models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerVasPromotionMapper_Factory implements Factory<ActiveSellerVasPromotionMapper> {
  @Override
  public ActiveSellerVasPromotionMapper get() {
    return newInstance();
  }

  public static ActiveSellerVasPromotionMapper_Factory create() {
    return ActiveSellerVasPromotionMapper_Factory.InstanceHolder.INSTANCE;
  }

  /**
   * Same result as get() but callable without a factory; each call returns a distinct mapper.
   */
  public static ActiveSellerVasPromotionMapper newInstance() {
    return new ActiveSellerVasPromotionMapper();
  }

  private static final class InstanceHolder {
    private static final ActiveSellerVasPromotionMapper_Factory INSTANCE = new ActiveSellerVasPromotionMapper_Factory();
  }
}
