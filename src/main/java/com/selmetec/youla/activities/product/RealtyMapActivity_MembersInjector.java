/*
 * Writes the activity's two injected dependencies, the filter params mapper and favorite manager,
 * straight into its fields, which therefore cannot be private.
 */
package com.selmetec.youla.activities.product;

import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.favorites.api.FavoriteManager;

public final class RealtyMapActivity_MembersInjector {
  public static void injectFilterParamsMapper(RealtyMapActivity instance,
      FilterParamsMapper filterParamsMapper) {
    instance.filterParamsMapper = filterParamsMapper;
  }

  public static void injectFavoriteManager(RealtyMapActivity instance,
      FavoriteManager favoriteManager) {
    instance.favoriteManager = favoriteManager;
  }
}
