/*
 * Supplies a TextRepositoryProvider to Dagger. It passes a TextRepository, taken from its provider
 * on every get(), to the module's provideTextsCardbind and null-checks what comes back. create()
 * and the constructor build the factory in the same way.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.providers.TextRepositoryProvider;
import com.selmetec.youla.repository.text.TextRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VasModule_ProvideTextsCardbindFactory implements Factory<TextRepositoryProvider> {
  private final VasModule module;

  private final Provider<TextRepository> textRepositoryProvider;

  public VasModule_ProvideTextsCardbindFactory(VasModule module,
      Provider<TextRepository> textRepositoryProvider) {
    this.module = module;
    this.textRepositoryProvider = textRepositoryProvider;
  }

  @Override
  public TextRepositoryProvider get() {
    return provideTextsCardbind(module, textRepositoryProvider.get());
  }

  public static VasModule_ProvideTextsCardbindFactory create(VasModule module,
      Provider<TextRepository> textRepositoryProvider) {
    return new VasModule_ProvideTextsCardbindFactory(module, textRepositoryProvider);
  }

  public static TextRepositoryProvider provideTextsCardbind(VasModule module,
      TextRepository textRepository) {
    // A null from the module aborts injection with NullPointerException instead of letting null
    // reach whatever requested the TextRepositoryProvider.
    return Preconditions.checkNotNull(module.provideTextsCardbind(textRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
