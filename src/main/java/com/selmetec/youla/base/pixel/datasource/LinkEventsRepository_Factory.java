/*
 * Supplies LinkEventsRepository objects through a stateless factory that is itself shared as one
 * lazily built object. The repository needs no dependencies, and get() builds a new one on every
 * call; the Singleton scope is only recorded in the annotation.
 */
package com.selmetec.youla.base.pixel.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinkEventsRepository_Factory implements Factory<LinkEventsRepository> {
  @Override
  public LinkEventsRepository get() {
    return newInstance();
  }

  public static LinkEventsRepository_Factory create() {
    // Returns the one shared factory; the holder class defers building it until first use, and JVM
    // class initialization ensures it is built only once.
    return InstanceHolder.INSTANCE;
  }

  public static LinkEventsRepository newInstance() {
    return new LinkEventsRepository();
  }

  private static final class InstanceHolder {
    static final LinkEventsRepository_Factory INSTANCE = new LinkEventsRepository_Factory();
  }
}
