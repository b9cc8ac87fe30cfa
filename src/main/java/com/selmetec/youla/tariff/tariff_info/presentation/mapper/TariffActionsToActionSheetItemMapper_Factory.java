/*
 * Supplies TariffActionsToActionSheetItemMapper objects, which need no dependencies, through a
 * single shared factory.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.mapper;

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
public final class TariffActionsToActionSheetItemMapper_Factory implements Factory<TariffActionsToActionSheetItemMapper> {
  @Override
  public TariffActionsToActionSheetItemMapper get() {
    // Builds a fresh mapper on each call, even though the factory itself is shared.
    return newInstance();
  }

  public static TariffActionsToActionSheetItemMapper_Factory create() {
    // Returns the same factory every time. The holder class is initialised on first access, so
    // that instance is created only when create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static TariffActionsToActionSheetItemMapper newInstance() {
    return new TariffActionsToActionSheetItemMapper();
  }

  private static final class InstanceHolder {
    static final TariffActionsToActionSheetItemMapper_Factory INSTANCE = new TariffActionsToActionSheetItemMapper_Factory();
  }
}
