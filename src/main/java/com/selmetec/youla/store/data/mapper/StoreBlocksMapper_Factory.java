/*
 * Provides StoreBlocksMapper built from two domain mappers, one for edit-field errors and one that
 * turns block warnings into field warning entities. create stores both providers. Each get()
 * resolves them in that order and newInstance passes them to the mapper's constructor, returning a
 * new StoreBlocksMapper.
 */
package com.selmetec.youla.store.data.mapper;

import com.selmetec.youla.store.domain.mapper.StoreBlockWarningToStoreFieldWarningEntityMapper;
import com.selmetec.youla.store.domain.mapper.StoreEditFieldErrorMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreBlocksMapper_Factory implements Factory<StoreBlocksMapper> {
  private final Provider<StoreEditFieldErrorMapper> editFieldErrorMapper;

  private final Provider<StoreBlockWarningToStoreFieldWarningEntityMapper> blockWarningMapper;

  /**
   * Private, reached only through create.
   */
  private StoreBlocksMapper_Factory(Provider<StoreEditFieldErrorMapper> editFieldErrorMapper, Provider<StoreBlockWarningToStoreFieldWarningEntityMapper> blockWarningMapper) {
    this.editFieldErrorMapper = editFieldErrorMapper;
    this.blockWarningMapper = blockWarningMapper;
  }

  @Override
  public StoreBlocksMapper get() {
    // The error mapper is resolved first and the warning mapper second; if the first provider
    // throws, the second is never asked.
    return newInstance(editFieldErrorMapper.get(), blockWarningMapper.get());
  }

  public static StoreBlocksMapper_Factory create(Provider<StoreEditFieldErrorMapper> editFieldErrorMapper, Provider<StoreBlockWarningToStoreFieldWarningEntityMapper> blockWarningMapper) {
    return new StoreBlocksMapper_Factory(editFieldErrorMapper, blockWarningMapper);
  }

  /**
   * Forwards two ready instances in constructor order.
   */
  public static StoreBlocksMapper newInstance(StoreEditFieldErrorMapper editFieldErrorMapper, StoreBlockWarningToStoreFieldWarningEntityMapper blockWarningMapper) {
    return new StoreBlocksMapper(editFieldErrorMapper, blockWarningMapper);
  }
}
