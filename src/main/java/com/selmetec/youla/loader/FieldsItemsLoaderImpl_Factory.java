/*
 * Dagger factory for FieldsItemsLoaderImpl. It keeps providers for the Application, the category
 * manager and the category repository; each get() resolves all three and constructs a new loader
 * through newInstance in that argument order.
 */
package com.selmetec.youla.loader;

import android.app.Application;

import com.selmetec.youla.category.YCategoryManager;
import com.selmetec.youla.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldsItemsLoaderImpl_Factory implements Factory<FieldsItemsLoaderImpl> {
  private final Provider<Application> appProvider;

  private final Provider<YCategoryManager> categoryManagerProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public FieldsItemsLoaderImpl_Factory(Provider<Application> appProvider,
      Provider<YCategoryManager> categoryManagerProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.appProvider = appProvider;
    this.categoryManagerProvider = categoryManagerProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  /**
   * Returns a new loader on each call; the providers alone decide whether the Application, manager
   * and repository instances are shared.
   */
  @Override
  public FieldsItemsLoaderImpl get() {
    return newInstance(appProvider.get(), categoryManagerProvider.get(), categoryRepositoryProvider.get());
  }

  /**
   * Stores the providers without resolving them; nothing is built until get() is called.
   */
  public static FieldsItemsLoaderImpl_Factory create(Provider<Application> appProvider,
      Provider<YCategoryManager> categoryManagerProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new FieldsItemsLoaderImpl_Factory(appProvider, categoryManagerProvider, categoryRepositoryProvider);
  }

  public static FieldsItemsLoaderImpl newInstance(Application app,
      YCategoryManager categoryManager, CategoryRepository categoryRepository) {
    return new FieldsItemsLoaderImpl(app, categoryManager, categoryRepository);
  }
}
