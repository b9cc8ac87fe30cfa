/*
 * Builds YCategoryManager objects from a FieldSchemaNetworkProvider, a SchedulersFactory and a
 * LoadDateManager, each fetched from its stored provider when get() runs. The annotation records
 * singleton scope, but this class keeps no instance of its own. Calling get() on it directly
 * therefore constructs a new manager every time.
 */
package com.selmetec.youla.category;

import com.selmetec.youla.utils.LoadDateManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YCategoryManager_Factory implements Factory<YCategoryManager> {
  private final Provider<FieldSchemaNetworkProvider> fieldSchemaNetworkProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<LoadDateManager> loadDateManagerProvider;

  public YCategoryManager_Factory(
      Provider<FieldSchemaNetworkProvider> fieldSchemaNetworkProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LoadDateManager> loadDateManagerProvider) {
    this.fieldSchemaNetworkProvider = fieldSchemaNetworkProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.loadDateManagerProvider = loadDateManagerProvider;
  }

  @Override
  public YCategoryManager get() {
    // Argument order here is field-schema provider, schedulers, load-date manager. This differs
    // from SchemeRepository_Factory and must match newInstance's positional parameters.
    return newInstance(fieldSchemaNetworkProvider.get(), schedulersFactoryProvider.get(), loadDateManagerProvider.get());
  }

  public static YCategoryManager_Factory create(
      Provider<FieldSchemaNetworkProvider> fieldSchemaNetworkProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LoadDateManager> loadDateManagerProvider) {
    return new YCategoryManager_Factory(fieldSchemaNetworkProvider, schedulersFactoryProvider, loadDateManagerProvider);
  }

  // The first parameter is an Object cast to FieldSchemaNetworkProvider, so a wrong type fails
  // with ClassCastException only at run time. The compiler checks the other two parameters.
  public static YCategoryManager newInstance(
      Object fieldSchemaNetworkProvider, SchedulersFactory schedulersFactory,
      LoadDateManager loadDateManager) {
    return new YCategoryManager((FieldSchemaNetworkProvider) fieldSchemaNetworkProvider, schedulersFactory, loadDateManager);
  }
}
