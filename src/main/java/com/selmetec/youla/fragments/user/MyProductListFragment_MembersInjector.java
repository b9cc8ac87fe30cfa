/*
 * Static setters that fill MyProductListFragment's four package-visible @Inject fields. All of
 * them must run before onActivityCreated: schedulersFactory and productsRepository drive loading,
 * imageLoaderProvider goes into the adapter in prepareInterface, and cr is used by clearIfFailed.
 */
package com.selmetec.youla.fragments.user;

import com.selmetec.youla.providers.ImageLoaderProvider;
import android.content.ContentResolver;

import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class MyProductListFragment_MembersInjector {
    public static void injectSchedulersFactory(MyProductListFragment fragment, SchedulersFactory schedulersFactory) {
        fragment.schedulersFactory = schedulersFactory;
    }

    public static void injectProductsRepository(MyProductListFragment fragment, ProductsRepository productsRepository) {
        fragment.productsRepository = productsRepository;
    }

    public static void injectCr(MyProductListFragment fragment, ContentResolver cr) {
        fragment.cr = cr;
    }

  public static void injectImageLoaderProvider(MyProductListFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }
}
