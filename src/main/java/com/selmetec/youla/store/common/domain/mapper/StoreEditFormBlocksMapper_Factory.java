/*
 * Supplies StoreEditFormBlocksMapper to the Dagger graph from four block mappers: contact, text,
 * carousel and gallery text. create captures the providers. Each get call resolves all four at
 * that moment and forwards them to newInstance, which calls the mapper's constructor. The factory
 * keeps no mapper between calls, so sharing depends only on how the injected providers behave.
 */
package com.selmetec.youla.store.common.domain.mapper;

import com.selmetec.youla.store.edit.carousel_block.domain.mapper.StoreEditFormBlockCarouselMapper;
import com.selmetec.youla.store.edit.contact_info_block.domain.mapper.StoreEditFormBlockContactMapper;
import com.selmetec.youla.store.edit.gallery_text_block.domain.mapper.StoreEditFormBlockGalleryTextMapper;
import com.selmetec.youla.store.edit.text_block.domain.mapper.StoreEditFormBlockTextMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreEditFormBlocksMapper_Factory implements Factory<StoreEditFormBlocksMapper> {
  private final Provider<StoreEditFormBlockContactMapper> contactMapperProvider;

  private final Provider<StoreEditFormBlockTextMapper> textMapperProvider;

  private final Provider<StoreEditFormBlockCarouselMapper> carouselMapperProvider;

  private final Provider<StoreEditFormBlockGalleryTextMapper> galleryTextMapperProvider;

  /**
   * Reachable only through create. Storing the providers here does not resolve them, so any
   * failure in a provider appears on get rather than at construction.
   */
  private StoreEditFormBlocksMapper_Factory(
      Provider<StoreEditFormBlockContactMapper> contactMapperProvider,
      Provider<StoreEditFormBlockTextMapper> textMapperProvider,
      Provider<StoreEditFormBlockCarouselMapper> carouselMapperProvider,
      Provider<StoreEditFormBlockGalleryTextMapper> galleryTextMapperProvider) {
    this.contactMapperProvider = contactMapperProvider;
    this.textMapperProvider = textMapperProvider;
    this.carouselMapperProvider = carouselMapperProvider;
    this.galleryTextMapperProvider = galleryTextMapperProvider;
  }

  @Override
  public StoreEditFormBlocksMapper get() {
    // The argument order must match newInstance: contact, text, carousel, then gallery text. The
    // parameter types differ, so a swapped order would not compile.
    return newInstance(contactMapperProvider.get(), textMapperProvider.get(), carouselMapperProvider.get(), galleryTextMapperProvider.get());
  }

  public static StoreEditFormBlocksMapper_Factory create(
      Provider<StoreEditFormBlockContactMapper> contactMapperProvider,
      Provider<StoreEditFormBlockTextMapper> textMapperProvider,
      Provider<StoreEditFormBlockCarouselMapper> carouselMapperProvider,
      Provider<StoreEditFormBlockGalleryTextMapper> galleryTextMapperProvider) {
    return new StoreEditFormBlocksMapper_Factory(contactMapperProvider, textMapperProvider, carouselMapperProvider, galleryTextMapperProvider);
  }

  /**
   * The carousel parameter is named productsCarouselMapper, but it receives the same
   * StoreEditFormBlockCarouselMapper that get pulls from carouselMapperProvider.
   */
  public static StoreEditFormBlocksMapper newInstance(StoreEditFormBlockContactMapper contactMapper,
      StoreEditFormBlockTextMapper textMapper,
      StoreEditFormBlockCarouselMapper productsCarouselMapper,
      StoreEditFormBlockGalleryTextMapper galleryTextMapper) {
    return new StoreEditFormBlocksMapper(contactMapper, textMapper, productsCarouselMapper, galleryTextMapper);
  }
}
