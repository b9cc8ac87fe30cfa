/*
 * Supplies FilterValidationInteractor, which has no dependencies, so get simply calls newInstance
 * and returns a new object each time, while create hands out one shared factory.
 */
package com.selmetec.youla.filters.domain.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterValidationInteractor_Factory implements Factory<FilterValidationInteractor> {
  @Override
  public FilterValidationInteractor get() {
    return newInstance();
  }

  public static FilterValidationInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterValidationInteractor newInstance() {
    return new FilterValidationInteractor();
  }

  /**
   * The holder class delays building the shared factory until create first touches it, and JVM
   * class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final FilterValidationInteractor_Factory INSTANCE = new FilterValidationInteractor_Factory();
  }
}
