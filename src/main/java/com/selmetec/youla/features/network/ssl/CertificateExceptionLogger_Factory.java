/*
 * Dagger factory for CertificateExceptionLogger, whose only dependency is a Context. The qualifier
 * metadata names the ApplicationContext qualifier, so the Context it receives is the one bound
 * under that qualifier. get() reads the provider and calls newInstance, which makes a new logger
 * each time.
 */
package com.selmetec.youla.features.network.ssl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class CertificateExceptionLogger_Factory implements Factory<CertificateExceptionLogger> {
  private final Provider<Context> contextProvider;

  private CertificateExceptionLogger_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CertificateExceptionLogger get() {
    return newInstance(contextProvider.get());
  }

  public static CertificateExceptionLogger_Factory create(Provider<Context> contextProvider) {
    return new CertificateExceptionLogger_Factory(contextProvider);
  }

  public static CertificateExceptionLogger newInstance(Context context) {
    return new CertificateExceptionLogger(context);
  }
}
