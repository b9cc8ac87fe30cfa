/*
 * A Dagger factory that resolves SessionIdGenerator by taking a SessionIdGeneratorImpl from its
 * provider and passing it through ApplicationModule.provideSessionIdGenerator. The empty
 * ScopeMetadata marks the binding as unscoped, so Dagger calls get on each injection. Whether that
 * yields a fresh generator depends on what implProvider returns.
 */
package ru.pelraro.verify.core.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.pelraro.verify.core.utils.SessionIdGenerator;
import ru.pelraro.verify.core.utils.SessionIdGeneratorImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideSessionIdGeneratorFactory implements Factory<SessionIdGenerator> {
  private final ApplicationModule module;

  private final Provider<SessionIdGeneratorImpl> implProvider;

  private ApplicationModule_ProvideSessionIdGeneratorFactory(ApplicationModule module,
      Provider<SessionIdGeneratorImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SessionIdGenerator get() {
    // Resolves the implementation first, then lets the module pick what to expose as the
    // interface.
    return provideSessionIdGenerator(module, implProvider.get());
  }

  public static ApplicationModule_ProvideSessionIdGeneratorFactory create(ApplicationModule module,
      Provider<SessionIdGeneratorImpl> implProvider) {
    return new ApplicationModule_ProvideSessionIdGeneratorFactory(module, implProvider);
  }

  public static SessionIdGenerator provideSessionIdGenerator(ApplicationModule instance,
      SessionIdGeneratorImpl impl) {
    // A null result from the module method makes this throw instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionIdGenerator(impl));
  }
}
