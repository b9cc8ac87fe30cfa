/*
 * Assembles a CategoryDao from seven collaborators: an AppDatabase and a ContentResolver, two
 * mappers that turn categories into ContentValues and cursors back into categories, a
 * LoadDateManager, and Rx schedulers plus executors. create() stores one provider per
 * collaborator, and get() resolves them all together and returns a new, unscoped dao on each call.
 * newInstance() takes the already-resolved objects in the same order.
 */
package com.selmetec.youla.categories.impl.internal.data;

import android.content.ContentResolver;

import com.selmetec.youla.base.database.api.AppDatabase;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.categories.impl.internal.data.mapper.CategoryToContentValuesMapper;
import com.selmetec.youla.categories.impl.internal.data.mapper.CursorToCategoryMapper;
import com.selmetec.youla.domain.interactor.LoadDateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings("nullness")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryDao_Factory implements Factory<CategoryDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * The two mapper providers work in opposite directions: one writes categories as ContentValues,
   * and the other reads them back from cursors, the same CursorToCategoryMapper type that
   * CategoryLoader applies to each row.
   */
  private final Provider<CategoryToContentValuesMapper> categoryToContentValuesMapperProvider;

  private final Provider<CursorToCategoryMapper> cursorToCategoryMapperProvider;

  private final Provider<LoadDateManager> loadDateManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  /**
   * Private, so the factory can be obtained only through create(), which takes the seven providers
   * in the same order.
   */
  private CategoryDao_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CategoryToContentValuesMapper> categoryToContentValuesMapperProvider,
      Provider<CursorToCategoryMapper> cursorToCategoryMapperProvider,
      Provider<LoadDateManager> loadDateManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> yExecutorsProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.categoryToContentValuesMapperProvider = categoryToContentValuesMapperProvider;
    this.cursorToCategoryMapperProvider = cursorToCategoryMapperProvider;
    this.loadDateManagerProvider = loadDateManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.yExecutorsProvider = yExecutorsProvider;
  }

  @Override
  public CategoryDao get() {
    // Providers are resolved left to right in the dao constructor's parameter order. All seven
    // types differ, so any reordering is rejected at compile time instead of silently mixing up
    // dependencies.
    return new CategoryDao(appDatabaseProvider.get(), contentResolverProvider.get(), categoryToContentValuesMapperProvider.get(), cursorToCategoryMapperProvider.get(), loadDateManagerProvider.get(), schedulersFactoryProvider.get(), yExecutorsProvider.get());
  }

  public static CategoryDao_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CategoryToContentValuesMapper> categoryToContentValuesMapperProvider,
      Provider<CursorToCategoryMapper> cursorToCategoryMapperProvider,
      Provider<LoadDateManager> loadDateManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> yExecutorsProvider) {
    return new CategoryDao_Factory(appDatabaseProvider, contentResolverProvider, categoryToContentValuesMapperProvider, cursorToCategoryMapperProvider, loadDateManagerProvider, schedulersFactoryProvider, yExecutorsProvider);
  }

  /**
   * Use this when the dependencies are already resolved; no provider is consulted and no instance
   * is shared.
   */
  public static CategoryDao newInstance(AppDatabase appDatabase,
      ContentResolver contentResolver, CategoryToContentValuesMapper categoryToContentValuesMapper,
      CursorToCategoryMapper cursorToCategoryMapper, LoadDateManager loadDateManager,
      SchedulersFactory schedulersFactory, YExecutors yExecutors) {
    return new CategoryDao(appDatabase, contentResolver, categoryToContentValuesMapper, cursorToCategoryMapper, loadDateManager, schedulersFactory, yExecutors);
  }
}
