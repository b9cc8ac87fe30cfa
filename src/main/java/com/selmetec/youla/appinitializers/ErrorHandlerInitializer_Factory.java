/*
 * Builds ErrorHandlerInitializer objects for Dagger from two stored providers. Each get wraps the
 * ErrorReportHolder provider in a Lazy and resolves the SchedulersFactory at once, so the holder
 * is created only when the initializer first reads it. newInstance takes both values ready-made.
 */
package com.selmetec.youla.appinitializers;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorHandlerInitializer_Factory implements Factory<ErrorHandlerInitializer> {
  private final Provider<ErrorReportHolder> errorReportHolderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ErrorHandlerInitializer_Factory(
      Provider<ErrorReportHolder> errorReportHolderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.errorReportHolderProvider = errorReportHolderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ErrorHandlerInitializer get() {
    // A new Lazy is made per call, so two ErrorHandlerInitializer objects each obtain the holder
    // separately on first read. Whether they then share one ErrorReportHolder depends on the bound
    // provider.
    return new ErrorHandlerInitializer(
        DoubleCheck.lazy(errorReportHolderProvider),
        schedulersFactoryProvider.get());
  }

  public static ErrorHandlerInitializer_Factory create(
      Provider<ErrorReportHolder> errorReportHolderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    // Stores the two providers as given; nothing is resolved until get.
    return new ErrorHandlerInitializer_Factory(errorReportHolderProvider, schedulersFactoryProvider);
  }

  /** Proxies {@link ErrorHandlerInitializer#ErrorHandlerInitializer(Lazy, SchedulersFactory)}. */
  public static ErrorHandlerInitializer newInstance(
      Lazy<ErrorReportHolder> errorReportHolder,
      SchedulersFactory schedulersFactory) {
    return new ErrorHandlerInitializer(errorReportHolder, schedulersFactory);
  }
}
