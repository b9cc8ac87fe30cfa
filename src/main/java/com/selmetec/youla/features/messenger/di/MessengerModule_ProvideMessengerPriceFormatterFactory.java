/*
 * Supplies a MessengerPriceFormatter by fetching a CostFormatter and passing it to
 * MessengerModule.provideMessengerPriceFormatter. Instances come only from create. get resolves
 * the CostFormatter on each call, and the static helper adds a non-null check on the module's
 * result.
 */
package com.selmetec.youla.features.messenger.di;

import com.selmetec.youla.messenger.formatters.MessengerPriceFormatter;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerModule_ProvideMessengerPriceFormatterFactory implements Factory<MessengerPriceFormatter> {
  private final MessengerModule module;

  /**
   * Stored unresolved; it is read only inside get, never at construction.
   */
  private final Provider<CostFormatter> costFormatterProvider;

  private MessengerModule_ProvideMessengerPriceFormatterFactory(MessengerModule module,
      Provider<CostFormatter> costFormatterProvider) {
    this.module = module;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public MessengerPriceFormatter get() {
    // If the CostFormatter provider throws, the module method is never reached.
    return provideMessengerPriceFormatter(module, costFormatterProvider.get());
  }

  public static MessengerModule_ProvideMessengerPriceFormatterFactory create(
      MessengerModule module, Provider<CostFormatter> costFormatterProvider) {
    return new MessengerModule_ProvideMessengerPriceFormatterFactory(module, costFormatterProvider);
  }

  public static MessengerPriceFormatter provideMessengerPriceFormatter(MessengerModule instance,
      CostFormatter costFormatter) {
    // A null from the module is turned into a NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerPriceFormatter(costFormatter));
  }
}
