/*
 * Builds StoreBlockToAdapterItemMapper, which takes the five block-specific mappers built by the
 * other factories in this package (contact, text, carousel, single product and gallery text) plus
 * a resource provider. get() resolves each of the six providers once and passes the results
 * through newInstance to the constructor. Obtaining one of these mappers therefore also triggers
 * building whatever the five mapper providers return.
 */
package com.selmetec.youla.store.data.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreBlockToAdapterItemMapper_Factory implements Factory<StoreBlockToAdapterItemMapper> {
  /**
   * Each field holds a provider, not a mapper, so the nested mappers are obtained only when get()
   * runs.
   */
  private final Provider<StoreBlockContactEntityToAdapterItemMapper> contactEntityMapper;

  private final Provider<StoreBlockTextEntityToAdapterItemMapper> textEntityMapper;

  private final Provider<StoreBlockCarouselEntityToAdapterItemMapper> carouselEntityMapper;

  private final Provider<StoreBlockSingleProductToAdapterItemMapper> singleProductMapper;

  private final Provider<StoreBlockGalleryTextEntityToAdapterItemMapper> galleryTextEntityMapper;

  /**
   * Resources are the only dependency that is not a mapper, and they are resolved last.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private StoreBlockToAdapterItemMapper_Factory(Provider<StoreBlockContactEntityToAdapterItemMapper> contactEntityMapper, Provider<StoreBlockTextEntityToAdapterItemMapper> textEntityMapper, Provider<StoreBlockCarouselEntityToAdapterItemMapper> carouselEntityMapper, Provider<StoreBlockSingleProductToAdapterItemMapper> singleProductMapper, Provider<StoreBlockGalleryTextEntityToAdapterItemMapper> galleryTextEntityMapper, Provider<ResourceProvider> resourceProvider) {
    this.contactEntityMapper = contactEntityMapper;
    this.textEntityMapper = textEntityMapper;
    this.carouselEntityMapper = carouselEntityMapper;
    this.singleProductMapper = singleProductMapper;
    this.galleryTextEntityMapper = galleryTextEntityMapper;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public StoreBlockToAdapterItemMapper get() {
    // Resolution order is contact, text, carousel, single product, gallery text, then resources.
    // The single-product mapper alone has eight dependencies, so this one call can fan out to many
    // provider lookups, and a failure in any of them stops the remaining ones.
    return newInstance(contactEntityMapper.get(), textEntityMapper.get(), carouselEntityMapper.get(), singleProductMapper.get(), galleryTextEntityMapper.get(), resourceProvider.get());
  }

  public static StoreBlockToAdapterItemMapper_Factory create(Provider<StoreBlockContactEntityToAdapterItemMapper> contactEntityMapper, Provider<StoreBlockTextEntityToAdapterItemMapper> textEntityMapper, Provider<StoreBlockCarouselEntityToAdapterItemMapper> carouselEntityMapper, Provider<StoreBlockSingleProductToAdapterItemMapper> singleProductMapper, Provider<StoreBlockGalleryTextEntityToAdapterItemMapper> galleryTextEntityMapper, Provider<ResourceProvider> resourceProvider) {
    return new StoreBlockToAdapterItemMapper_Factory(contactEntityMapper, textEntityMapper, carouselEntityMapper, singleProductMapper, galleryTextEntityMapper, resourceProvider);
  }

  /**
   * Hands over sub-mappers that are already built; nothing here checks them or calls any provider.
   */
  public static StoreBlockToAdapterItemMapper newInstance(StoreBlockContactEntityToAdapterItemMapper contactEntityMapper, StoreBlockTextEntityToAdapterItemMapper textEntityMapper, StoreBlockCarouselEntityToAdapterItemMapper carouselEntityMapper, StoreBlockSingleProductToAdapterItemMapper singleProductMapper, StoreBlockGalleryTextEntityToAdapterItemMapper galleryTextEntityMapper, ResourceProvider resourceProvider) {
    return new StoreBlockToAdapterItemMapper(contactEntityMapper, textEntityMapper, carouselEntityMapper, singleProductMapper, galleryTextEntityMapper, resourceProvider);
  }
}
