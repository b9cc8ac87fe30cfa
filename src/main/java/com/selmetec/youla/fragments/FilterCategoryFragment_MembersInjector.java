/*
 * Assigns the ImageLoaderProvider field that FilterCategoryFragment passes to its CategoryAdapter.
 */
package com.selmetec.youla.fragments;

import com.selmetec.youla.providers.ImageLoaderProvider;

public final class FilterCategoryFragment_MembersInjector {
  public static void injectImageLoader(FilterCategoryFragment instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
