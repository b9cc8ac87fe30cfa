/*
 * Builds LibverifyInitializer objects for Dagger from two stored providers, an Android Context and
 * a YVerificationController. Both are resolved on every get call before the initializer is
 * created. newInstance builds from values the caller already holds.
 */
package com.selmetec.youla.appinitializers;

import android.content.Context;

import com.selmetec.youla.auth.phone.YVerificationController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the other factories here, the qualifier metadata names the ApplicationContext qualifier,
 * recording that the constructor's dependencies include one bound under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class LibverifyInitializer_Factory implements Factory<LibverifyInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<YVerificationController> verificationControllerProvider;

  private LibverifyInitializer_Factory(
      Provider<Context> contextProvider,
      Provider<YVerificationController> verificationControllerProvider) {
    this.contextProvider = contextProvider;
    this.verificationControllerProvider = verificationControllerProvider;
  }

  @Override
  public LibverifyInitializer get() {
    return new LibverifyInitializer(contextProvider.get(), verificationControllerProvider.get());
  }

  public static LibverifyInitializer_Factory create(
      Provider<Context> contextProvider,
      Provider<YVerificationController> verificationControllerProvider) {
    return new LibverifyInitializer_Factory(contextProvider, verificationControllerProvider);
  }

  /** Proxies {@link LibverifyInitializer#LibverifyInitializer(Context, YVerificationController)}. */
  public static LibverifyInitializer newInstance(
      Context context,
      YVerificationController verificationController) {
    // The qualifier plays no part on this path; the caller chooses which Context to pass.
    return new LibverifyInitializer(context, verificationController);
  }
}
