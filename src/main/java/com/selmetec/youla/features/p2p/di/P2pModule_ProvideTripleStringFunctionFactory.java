/*
 * Dagger factory for the TripleStringFunction that P2pModule builds from a RequestParamsBuilder
 * and a Base64Encoder. create stores the module and both providers, and each get() pulls fresh
 * dependencies and passes them to the module method. The static method lets callers that already
 * hold the values skip the providers.
 */
package com.selmetec.youla.features.p2p.di;

import com.selmetec.youla.features.p2p.delegate.Base64Encoder;
import com.selmetec.youla.features.p2p.delegate.RequestParamsBuilder;
import com.selmetec.youla.p2p.delegate.TripleStringFunction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class P2pModule_ProvideTripleStringFunctionFactory implements Factory<TripleStringFunction> {
  /**
   * The module whose provideTripleStringFunction does the actual construction.
   */
  private final P2pModule module;

  private final Provider<RequestParamsBuilder> paramsBuilderProvider;

  private final Provider<Base64Encoder> encoderProvider;

  private P2pModule_ProvideTripleStringFunctionFactory(P2pModule module,
      Provider<RequestParamsBuilder> paramsBuilderProvider, Provider<Base64Encoder> encoderProvider) {
    this.module = module;
    this.paramsBuilderProvider = paramsBuilderProvider;
    this.encoderProvider = encoderProvider;
  }

  @Override
  public TripleStringFunction get() {
    // No scope is declared, so every call runs the module method again. The builder provider is
    // asked before the encoder provider.
    return provideTripleStringFunction(module, paramsBuilderProvider.get(), encoderProvider.get());
  }

  public static P2pModule_ProvideTripleStringFunctionFactory create(P2pModule module,
      Provider<RequestParamsBuilder> paramsBuilderProvider, Provider<Base64Encoder> encoderProvider) {
    return new P2pModule_ProvideTripleStringFunctionFactory(module, paramsBuilderProvider, encoderProvider);
  }

  public static TripleStringFunction provideTripleStringFunction(P2pModule instance,
      RequestParamsBuilder paramsBuilder, Base64Encoder encoder) {
    // checkNotNullFromProvides throws if the module method returns null, so this binding never
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTripleStringFunction(paramsBuilder, encoder));
  }
}
