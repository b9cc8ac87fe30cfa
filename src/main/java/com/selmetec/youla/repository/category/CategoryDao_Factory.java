/*
 * Supplies CategoryDao objects for Dagger from six providers: a content resolver, a
 * CategoryToContentValuesMapper, a CursorToCategoryMapper, a load-date manager, a schedulers
 * factory and executors. The constructor and create() only store the providers, so nothing is
 * resolved until get() runs. get() pulls one value from each provider and hands them to
 * newInstance, which calls the CategoryDao constructor. Code that already holds the dependencies
 * can call newInstance directly and skip the providers.
 */
package com.selmetec.youla.repository.category;

import android.content.ContentResolver;

import com.selmetec.youla.models.category.CategoryToContentValuesMapper;
import com.selmetec.youla.models.category.CursorToCategoryMapper;
import com.selmetec.youla.utils.LoadDateManager;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryDao_Factory implements Factory<CategoryDao> {
  private final Provider<ContentResolver> crProvider;

  private final Provider<CategoryToContentValuesMapper> toContentValuesMapperProvider;

  private final Provider<CursorToCategoryMapper> cursorToCategoryMapperProvider;

  private final Provider<LoadDateManager> loadDateManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  public CategoryDao_Factory(Provider<ContentResolver> crProvider,
      Provider<CategoryToContentValuesMapper> toContentValuesMapperProvider,
      Provider<CursorToCategoryMapper> cursorToCategoryMapperProvider,
      Provider<LoadDateManager> loadDateManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider) {
    this.crProvider = crProvider;
    this.toContentValuesMapperProvider = toContentValuesMapperProvider;
    this.cursorToCategoryMapperProvider = cursorToCategoryMapperProvider;
    this.loadDateManagerProvider = loadDateManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override 
  public CategoryDao get() {
    // Each call resolves all six providers again and builds a new CategoryDao; whether the
    // dependencies themselves are shared depends on how each provider is bound.
    return newInstance(crProvider.get(), toContentValuesMapperProvider.get(), cursorToCategoryMapperProvider.get(), loadDateManagerProvider.get(), schedulersFactoryProvider.get(), executorsProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on every call.
   */
  public static CategoryDao_Factory create(Provider<ContentResolver> crProvider,
      Provider<CategoryToContentValuesMapper> toContentValuesMapperProvider,
      Provider<CursorToCategoryMapper> cursorToCategoryMapperProvider,
      Provider<LoadDateManager> loadDateManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider) {
    return new CategoryDao_Factory(crProvider, toContentValuesMapperProvider, cursorToCategoryMapperProvider, loadDateManagerProvider, schedulersFactoryProvider, executorsProvider);
  }

  /**
   * Argument order must match the CategoryDao constructor. Every parameter has a distinct type, so
   * swapping two of them fails to compile instead of silently passing a value to the wrong
   * parameter.
   */
  public static CategoryDao newInstance(ContentResolver cr,
      CategoryToContentValuesMapper toContentValuesMapper,
      CursorToCategoryMapper cursorToCategoryMapper, LoadDateManager loadDateManager,
      SchedulersFactory schedulersFactory, YExecutors executors) {
    return new CategoryDao(cr, toContentValuesMapper, cursorToCategoryMapper, loadDateManager, schedulersFactory, executors);
  }
}
