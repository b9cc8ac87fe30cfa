/*
 * Supplies SuggestionPriceProvider objects, which need no dependencies, so create returns one
 * shared factory held in a nested holder class.
 */
package com.selmetec.youla.pricereduction;

import dagger.internal.Factory;

public final class SuggestionPriceProvider_Factory implements Factory<SuggestionPriceProvider> {
  @Override
  public SuggestionPriceProvider get() {
    // Each call makes a new object even though the factory itself is shared.
    return newInstance();
  }

  public static SuggestionPriceProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuggestionPriceProvider newInstance() {
    return new SuggestionPriceProvider();
  }

  private static final class InstanceHolder {
    private static final SuggestionPriceProvider_Factory INSTANCE = new SuggestionPriceProvider_Factory();
  }
}
