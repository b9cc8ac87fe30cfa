/*
 * Bridges AnalyticModule.provideAnalyticsSender into the injection graph. The factory keeps the
 * module and four providers: request manager, tracker, content resolver and executors. get()
 * resolves each provider in that order and passes the values, with the module, to the static
 * provideAnalyticsSender. That method calls the module and rejects a null result, while create and
 * the constructor only store their arguments.
 */
package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.amru.AnalyticsSender;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticModule_ProvideAnalyticsSenderFactory implements Factory<AnalyticsSender> {
  private final AnalyticModule module;

  private final Provider<YRequestManager> requestMangerProvider;

  private final Provider<YTracker> trackerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  public AnalyticModule_ProvideAnalyticsSenderFactory(AnalyticModule module,
      Provider<YRequestManager> requestMangerProvider, Provider<YTracker> trackerProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider) {
    this.module = module;
    this.requestMangerProvider = requestMangerProvider;
    this.trackerProvider = trackerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public AnalyticsSender get() {
    // The providers are read again on every call, and nothing is cached in this factory between
    // calls.
    return provideAnalyticsSender(module, requestMangerProvider.get(), trackerProvider.get(), contentResolverProvider.get(), executorsProvider.get());
  }

  public static AnalyticModule_ProvideAnalyticsSenderFactory create(AnalyticModule module,
      Provider<YRequestManager> requestMangerProvider, Provider<YTracker> trackerProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider) {
    return new AnalyticModule_ProvideAnalyticsSenderFactory(module, requestMangerProvider, trackerProvider, contentResolverProvider, executorsProvider);
  }

  /**
   * Direct entry for callers that already hold the module and all four values, and get() reaches
   * the module only through this method.
   */
  public static AnalyticsSender provideAnalyticsSender(AnalyticModule instance,
      YRequestManager requestManger, YTracker tracker, ContentResolver contentResolver,
      YExecutors executors) {
    // A null from the module fails here with a NullPointerException carrying this message, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideAnalyticsSender(requestManger, tracker, contentResolver, executors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
