/*
 * Supplies CalendarMapper objects. The factory has no state, so create returns one shared
 * instance, yet each get call still constructs a fresh mapper via newInstance.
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
public final class CalendarMapper_Factory implements Factory<CalendarMapper> {
  @Override
  public CalendarMapper get() {
    return newInstance();
  }

  public static CalendarMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarMapper newInstance() {
    return new CalendarMapper();
  }

  // INSTANCE is created on the first call to create and then reused by every later call.
  private static final class InstanceHolder {
    static final CalendarMapper_Factory INSTANCE = new CalendarMapper_Factory();
  }
}
