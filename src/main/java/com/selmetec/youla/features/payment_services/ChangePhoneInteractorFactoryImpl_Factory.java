/*
 * Supplies ChangePhoneInteractorFactoryImpl objects to Dagger from a VasFlowInteractor provider
 * and a LimitsFlowInteractor provider. create() stores both once. Each get() passes the stored
 * providers themselves to newInstance, so every call yields a new object, and how the two
 * interactors are resolved is left to the built object.
 */
package com.selmetec.youla.features.payment_services;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangePhoneInteractorFactoryImpl_Factory implements Factory<ChangePhoneInteractorFactoryImpl> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private ChangePhoneInteractorFactoryImpl_Factory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
  }

  @Override
  public ChangePhoneInteractorFactoryImpl get() {
    // The scope metadata is empty and nothing here keeps the result, so two get() calls return two
    // distinct instances that share the same two providers.
    return newInstance(vasFlowInteractorProvider, limitsFlowInteractorProvider);
  }

  public static ChangePhoneInteractorFactoryImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider) {
    return new ChangePhoneInteractorFactoryImpl_Factory(vasFlowInteractorProvider, limitsFlowInteractorProvider);
  }

  /**
   * Because this is static, code holding plain javax.inject providers can build the target without
   * a factory instance. Arguments go in vas, then limits order.
   */
  public static ChangePhoneInteractorFactoryImpl newInstance(
      javax.inject.Provider<VasFlowInteractor> vasFlowInteractorProvider,
      javax.inject.Provider<LimitsFlowInteractor> limitsFlowInteractorProvider) {
    return new ChangePhoneInteractorFactoryImpl(vasFlowInteractorProvider, limitsFlowInteractorProvider);
  }
}
