/*
 * Builds DirectoryManagerImpl objects from the Application and an ErrorReportHolder, resolving
 * both through providers. create stores the providers, get calls them, and newInstance runs the
 * constructor.
 */
package com.selmetec.youla.core.impl.presentation;

import android.app.Application;

import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so each get produces a separate manager, using whatever holder the
 * provider returns at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectoryManagerImpl_Factory implements Factory<DirectoryManagerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<ErrorReportHolder> errorReportHolderProvider;

  private DirectoryManagerImpl_Factory(Provider<Application> applicationProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    this.applicationProvider = applicationProvider;
    this.errorReportHolderProvider = errorReportHolderProvider;
  }

  @Override
  public DirectoryManagerImpl get() {
    return newInstance(applicationProvider.get(), errorReportHolderProvider.get());
  }

  public static DirectoryManagerImpl_Factory create(Provider<Application> applicationProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    return new DirectoryManagerImpl_Factory(applicationProvider, errorReportHolderProvider);
  }

  public static DirectoryManagerImpl newInstance(Application application,
      ErrorReportHolder errorReportHolder) {
    // Arguments pass through unchanged; the factory adds no null checks of its own.
    return new DirectoryManagerImpl(application, errorReportHolder);
  }
}
