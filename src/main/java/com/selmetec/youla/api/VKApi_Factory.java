/*
 * Supplies VKApi objects to Dagger with no dependencies; a single shared factory, held in a lazily
 * initialised nested class, returns a new VKApi from each get call.
 */
package com.selmetec.youla.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VKApi_Factory implements Factory<VKApi> {
  @Override
  public VKApi get() {
    return newInstance();
  }

  public static VKApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VKApi newInstance() {
    return new VKApi();
  }

  // Initialised by the JVM on the first create call and then reused.
  private static final class InstanceHolder {
    private static final VKApi_Factory INSTANCE = new VKApi_Factory();
  }
}
