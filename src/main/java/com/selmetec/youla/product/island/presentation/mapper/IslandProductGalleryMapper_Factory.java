/*
 * Supplies IslandProductGalleryMapper instances, which need no dependencies, so one shared factory
 * object serves every create call.
 */
package com.selmetec.youla.product.island.presentation.mapper;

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
public final class IslandProductGalleryMapper_Factory implements Factory<IslandProductGalleryMapper> {
  @Override
  public IslandProductGalleryMapper get() {
    return newInstance();
  }

  public static IslandProductGalleryMapper_Factory create() {
    return GalleryFactoryInstanceHolder.INSTANCE;
  }

  public static IslandProductGalleryMapper newInstance() {
    return new IslandProductGalleryMapper();
  }

  // The static field is set when this holder class is first loaded, on the first create call, and
  // the JVM runs that setup once; get still builds a fresh mapper each time.
  private static final class GalleryFactoryInstanceHolder {
    static final IslandProductGalleryMapper_Factory INSTANCE = new IslandProductGalleryMapper_Factory();
  }
}
