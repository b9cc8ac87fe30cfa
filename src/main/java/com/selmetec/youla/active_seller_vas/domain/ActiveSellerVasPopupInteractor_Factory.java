/*
 * Provides ActiveSellerVasPopupInteractor, which needs no dependencies, through one shared factory
 * held in InstanceHolder. create() returns that same factory on every call, while get() builds a
 * new interactor each time.
 */
package com.selmetec.youla.active_seller_vas.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerVasPopupInteractor_Factory implements Factory<ActiveSellerVasPopupInteractor> {
  @Override
  public ActiveSellerVasPopupInteractor get() {
    return newInstance();
  }

  public static ActiveSellerVasPopupInteractor_Factory create() {
    return ActiveSellerVasPopupInteractor_Factory.InstanceHolder.INSTANCE;
  }

  public static ActiveSellerVasPopupInteractor newInstance() {
    return new ActiveSellerVasPopupInteractor();
  }

  /**
   * The holder class is initialised on first access to INSTANCE, so the factory is created lazily
   * and once, with class initialisation guarding concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final ActiveSellerVasPopupInteractor_Factory INSTANCE = new ActiveSellerVasPopupInteractor_Factory();
  }
}
