/*
 * Supplies SuggestionPriceProvider, which needs no dependencies, through one shared factory; get
 * builds a new SuggestionPriceProvider on each call.
 */
package com.selmetec.youla.features.pricereduction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionPriceProvider_Factory implements Factory<SuggestionPriceProvider> {
  @Override
  public SuggestionPriceProvider get() {
    return newInstance();
  }

  public static SuggestionPriceProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuggestionPriceProvider newInstance() {
    return new SuggestionPriceProvider();
  }

  /**
   * Holds the single factory instance, which the JVM creates on the first read of INSTANCE.
   */
  private static final class InstanceHolder {
    static final SuggestionPriceProvider_Factory INSTANCE = new SuggestionPriceProvider_Factory();
  }
}
