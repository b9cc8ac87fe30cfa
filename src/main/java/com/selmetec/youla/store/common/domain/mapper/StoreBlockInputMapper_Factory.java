/*
 * Builds StoreBlockInputMapper instances for the Dagger graph by taking one mapper from each of
 * five providers and passing them to the mapper's constructor. The graph gets the factory through
 * create, which only stores the providers. Each get call then asks every provider for a value at
 * that moment and hands the results to newInstance. No mapper is kept between calls, so whether
 * get returns a shared or a fresh mapper depends only on what the injected providers return.
 */
package com.selmetec.youla.store.common.domain.mapper;

import com.selmetec.youla.store.edit.carousel_block.domain.mapper.StoreCarouselBlockInputMapper;
import com.selmetec.youla.store.edit.contact_info_block.domain.mapper.StoreContactBlockInputMapper;
import com.selmetec.youla.store.edit.gallery_text_block.domain.mapper.StoreGalleryTextInputMapper;
import com.selmetec.youla.store.edit.single_product_block.domain.mapper.StoreSingleProductBlockInputMapper;
import com.selmetec.youla.store.edit.text_block.domain.mapper.StoreTextBlockInputMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreBlockInputMapper_Factory implements Factory<StoreBlockInputMapper> {
  /**
   * Source of the contact block mapper. Like the other four provider fields, it is fixed at
   * construction and read again on every get call.
   */
  private final Provider<StoreContactBlockInputMapper> contactMapperProvider;

  private final Provider<StoreTextBlockInputMapper> textMapperProvider;

  private final Provider<StoreCarouselBlockInputMapper> carouselMapperProvider;

  private final Provider<StoreSingleProductBlockInputMapper> singleProductMapperProvider;

  private final Provider<StoreGalleryTextInputMapper> galleryTextMapperProvider;

  /**
   * Private, so instances come only from create. It stores the providers without calling them, so
   * a failure inside a provider shows up on get, not here.
   */
  private StoreBlockInputMapper_Factory(
      Provider<StoreContactBlockInputMapper> contactMapperProvider,
      Provider<StoreTextBlockInputMapper> textMapperProvider,
      Provider<StoreCarouselBlockInputMapper> carouselMapperProvider,
      Provider<StoreSingleProductBlockInputMapper> singleProductMapperProvider,
      Provider<StoreGalleryTextInputMapper> galleryTextMapperProvider) {
    this.contactMapperProvider = contactMapperProvider;
    this.textMapperProvider = textMapperProvider;
    this.carouselMapperProvider = carouselMapperProvider;
    this.singleProductMapperProvider = singleProductMapperProvider;
    this.galleryTextMapperProvider = galleryTextMapperProvider;
  }

  @Override
  public StoreBlockInputMapper get() {
    // Providers are queried in the order contact, text, carousel, single product, gallery text.
    // This matches the parameter order of newInstance and of the StoreBlockInputMapper
    // constructor.
    return newInstance(contactMapperProvider.get(), textMapperProvider.get(), carouselMapperProvider.get(), singleProductMapperProvider.get(), galleryTextMapperProvider.get());
  }

  public static StoreBlockInputMapper_Factory create(
      Provider<StoreContactBlockInputMapper> contactMapperProvider,
      Provider<StoreTextBlockInputMapper> textMapperProvider,
      Provider<StoreCarouselBlockInputMapper> carouselMapperProvider,
      Provider<StoreSingleProductBlockInputMapper> singleProductMapperProvider,
      Provider<StoreGalleryTextInputMapper> galleryTextMapperProvider) {
    return new StoreBlockInputMapper_Factory(contactMapperProvider, textMapperProvider, carouselMapperProvider, singleProductMapperProvider, galleryTextMapperProvider);
  }

  /**
   * Static path that skips the providers entirely. Callers that already hold the five mappers can
   * build the mapper directly.
   */
  public static StoreBlockInputMapper newInstance(
      StoreContactBlockInputMapper contactMapper, StoreTextBlockInputMapper textMapper,
      StoreCarouselBlockInputMapper carouselMapper,
      StoreSingleProductBlockInputMapper singleProductMapper,
      StoreGalleryTextInputMapper galleryTextMapper) {
    return new StoreBlockInputMapper(contactMapper, textMapper, carouselMapper, singleProductMapper, galleryTextMapper);
  }
}
