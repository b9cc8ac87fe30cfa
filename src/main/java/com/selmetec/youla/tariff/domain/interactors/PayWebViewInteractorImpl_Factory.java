/*
 * Supplies PayWebViewInteractorImpl objects through an input-free factory, sharing one lazily
 * created factory instance across create calls.
 */
package com.selmetec.youla.tariff.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class PayWebViewInteractorImpl_Factory implements Factory<PayWebViewInteractorImpl> {
  @Override
  public PayWebViewInteractorImpl get() {
    // A separate PayWebViewInteractorImpl is constructed for each call; the scope recorded on the
    // class is metadata only and does not make this method cache.
    return newInstance();
  }

  public static PayWebViewInteractorImpl_Factory create() {
    // Always the same object, built when InstanceHolder is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static PayWebViewInteractorImpl newInstance() {
    return new PayWebViewInteractorImpl();
  }

  private static final class InstanceHolder {
    static final PayWebViewInteractorImpl_Factory INSTANCE = new PayWebViewInteractorImpl_Factory();
  }
}
