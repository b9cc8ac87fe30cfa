/*
 * Supplies CalendarInteractor objects with no dependencies. create hands out one shared factory,
 * while each get call builds a new interactor through newInstance.
 */
package com.selmetec.youla.wallet.calendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarInteractor_Factory implements Factory<CalendarInteractor> {
  @Override
  public CalendarInteractor get() {
    return newInstance();
  }

  public static CalendarInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarInteractor newInstance() {
    return new CalendarInteractor();
  }

  // The holder class delays building the shared factory until create first reads INSTANCE. Class
  // initialization makes that happen once.
  private static final class InstanceHolder {
    static final CalendarInteractor_Factory INSTANCE = new CalendarInteractor_Factory();
  }
}
