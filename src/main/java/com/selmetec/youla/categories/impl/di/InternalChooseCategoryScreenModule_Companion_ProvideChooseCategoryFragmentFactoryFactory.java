/*
 * Supplies a ChooseCategoryFragmentFactory to Dagger by calling
 * InternalChooseCategoryScreenModule's companion provider. get and the static provide method share
 * that one path. The returned value is null-checked before it reaches any consumer. Since the
 * class has no fields, a single lazily created instance from the nested holder is handed out by
 * create.
 */
package com.selmetec.youla.categories.impl.di;

import com.selmetec.youla.categories.api.presentation.ChooseCategoryFragmentFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternalChooseCategoryScreenModule_Companion_ProvideChooseCategoryFragmentFactoryFactory implements Factory<ChooseCategoryFragmentFactory> {
  @Override
  public ChooseCategoryFragmentFactory get() {
    return provideChooseCategoryFragmentFactory();
  }

  // Always returns the same instance; it is safe to share because the object holds no state.
  public static InternalChooseCategoryScreenModule_Companion_ProvideChooseCategoryFragmentFactoryFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ChooseCategoryFragmentFactory provideChooseCategoryFragmentFactory(
      ) {
    // checkNotNullFromProvides throws if the companion method returns null, so a consumer never
    // receives a null fragment factory.
    return Preconditions.checkNotNullFromProvides(InternalChooseCategoryScreenModule.Companion.provideChooseCategoryFragmentFactory());
  }

  private static final class InstanceHolder {
    private static final InternalChooseCategoryScreenModule_Companion_ProvideChooseCategoryFragmentFactoryFactory INSTANCE = new InternalChooseCategoryScreenModule_Companion_ProvideChooseCategoryFragmentFactoryFactory();
  }
}
