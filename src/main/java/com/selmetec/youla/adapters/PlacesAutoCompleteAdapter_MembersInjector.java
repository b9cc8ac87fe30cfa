/*
 * Sets the package-visible suggestionLoader field of a PlacesAutoCompleteAdapter directly, which
 * is why that field is not private.
 */
package com.selmetec.youla.adapters;

import com.selmetec.youla.geo.data.model.Prediction;
import com.selmetec.youla.geo.domain.interactor.GeoSuggestLoadInteractor;

import java.util.List;

public final class PlacesAutoCompleteAdapter_MembersInjector {
  public static void injectSuggestionLoader(PlacesAutoCompleteAdapter instance,
      GeoSuggestLoadInteractor<List<Prediction>> suggestionLoader) {
    instance.suggestionLoader = suggestionLoader;
  }
}
