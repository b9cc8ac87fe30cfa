/*
 * Static setters that supply the six injected fields of UserProductsListFragment, each writing its
 * argument straight into the matching package-visible field with no checks and no shared state, so
 * call order does not matter. The fragment reads these fields from onActivityCreated onward, for
 * example executors, imageLoaderProvider and favoritesService when prepareInterface builds the
 * adapter, so each must be set before the path that reads it runs.
 */
package com.selmetec.youla.fragments.user;

import com.selmetec.youla.providers.ImageLoaderProvider;
import android.content.ContentResolver;

import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class UserProductsListFragment_MembersInjector {
	public static void injectSchedulersFactory(UserProductsListFragment instance, SchedulersFactory schedulersFactory) {
		instance.schedulersFactory = schedulersFactory;
	}

	public static void injectProductsRepository(UserProductsListFragment instance, ProductsRepository productsRepository) {
		instance.productsRepository = productsRepository;
	}

	public static void injectCr(UserProductsListFragment instance, ContentResolver cr) {
		instance.cr = cr;
	}

  public static void injectImageLoaderProvider(UserProductsListFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

	public static void injectFavoritesService(UserProductsListFragment instance, FavoritesService favoritesService) {
		instance.favoritesService = favoritesService;
	}

	public static void injectExecutors(UserProductsListFragment instance, YExecutors executors) {
		instance.executors = executors;
	}
}
