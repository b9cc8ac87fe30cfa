/*
 * Supplies PaymentEventDelegateImpl objects with no inputs, through a single shared factory
 * instance returned by create.
 */
package com.selmetec.youla.tariff.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class PaymentEventDelegateImpl_Factory implements Factory<PaymentEventDelegateImpl> {
  @Override
  public PaymentEventDelegateImpl get() {
    // Each call yields a new delegate; despite the recorded scope, this method itself keeps no
    // previous result.
    return newInstance();
  }

  public static PaymentEventDelegateImpl_Factory create() {
    // Returns the holder's instance, constructed once on first access to InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static PaymentEventDelegateImpl newInstance() {
    return new PaymentEventDelegateImpl();
  }

  private static final class InstanceHolder {
    static final PaymentEventDelegateImpl_Factory INSTANCE = new PaymentEventDelegateImpl_Factory();
  }
}
