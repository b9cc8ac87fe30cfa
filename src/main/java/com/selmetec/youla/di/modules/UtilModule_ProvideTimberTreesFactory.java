/*
 * Supplies the list of Timber trees that UtilModule builds from an ErrorReportHolder and a
 * Context. The class records the ApplicationContext qualifier and no scope, so each get() resolves
 * both inputs and asks the module for the list again.
 */
package com.selmetec.youla.di.modules;

import android.content.Context;

import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import timber.log.Timber;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@ScopeMetadata
public final class UtilModule_ProvideTimberTreesFactory implements Factory<List<Timber.Tree>> {
  private final UtilModule module;

  private final Provider<ErrorReportHolder> holderProvider;

  private final Provider<Context> contextProvider;

  private UtilModule_ProvideTimberTreesFactory(
      UtilModule module,
      Provider<ErrorReportHolder> holderProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<Timber.Tree> get() {
    // The holder is resolved before the context, matching the argument order of
    // provideTimberTrees.
    return provideTimberTrees(module, holderProvider.get(), contextProvider.get());
  }

  public static UtilModule_ProvideTimberTreesFactory create(
      UtilModule module,
      Provider<ErrorReportHolder> holderProvider,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvideTimberTreesFactory(module, holderProvider, contextProvider);
  }

  /**
   * Only a null list is rejected; an empty list passes checkNotNullFromProvides and is returned as
   * is.
   */
  public static List<Timber.Tree> provideTimberTrees(
      UtilModule instance, ErrorReportHolder holder, Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTimberTrees(holder, context));
  }
}
