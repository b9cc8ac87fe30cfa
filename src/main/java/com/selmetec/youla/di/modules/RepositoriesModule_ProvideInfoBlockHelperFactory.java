/*
 * Builds the InfoBlockHelper binding from a YRequestManager. get() first resolves the request
 * manager from its provider, then passes it to RepositoriesModule.provideInfoBlockHelper through
 * the static helper. The Singleton scope is metadata only: this class holds the module and the
 * provider but never a built helper.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.InfoBlockHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoriesModule_ProvideInfoBlockHelperFactory implements Factory<InfoBlockHelper> {
  private final RepositoriesModule module;

  // Read on each get() rather than at construction, so no request manager is built until the
  // helper is first requested.
  private final Provider<YRequestManager> requestManagerProvider;

  private RepositoriesModule_ProvideInfoBlockHelperFactory(RepositoriesModule module,
      Provider<YRequestManager> requestManagerProvider) {
    this.module = module;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public InfoBlockHelper get() {
    return provideInfoBlockHelper(module, requestManagerProvider.get());
  }

  public static RepositoriesModule_ProvideInfoBlockHelperFactory create(RepositoriesModule module,
      Provider<YRequestManager> requestManagerProvider) {
    return new RepositoriesModule_ProvideInfoBlockHelperFactory(module, requestManagerProvider);
  }

  public static InfoBlockHelper provideInfoBlockHelper(RepositoriesModule instance,
      YRequestManager requestManager) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // rather than hand back a missing helper.
    return Preconditions.checkNotNullFromProvides(instance.provideInfoBlockHelper(requestManager));
  }
}
