/*
 * Supplies the AuthActionFilter binding by calling UtilModule.provideLegacyAuthActionFilter on the
 * module stored by create. get() and the static helper share one path and one null check. No
 * instance is kept here despite the Singleton metadata.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.utils.AuthActionFilter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideLegacyAuthActionFilterFactory implements Factory<AuthActionFilter> {
  private final UtilModule module;

  private UtilModule_ProvideLegacyAuthActionFilterFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public AuthActionFilter get() {
    return provideLegacyAuthActionFilter(module);
  }

  public static UtilModule_ProvideLegacyAuthActionFilterFactory create(UtilModule module) {
    return new UtilModule_ProvideLegacyAuthActionFilterFactory(module);
  }

  public static AuthActionFilter provideLegacyAuthActionFilter(UtilModule instance) {
    // A null result from the module throws NullPointerException instead of reaching code that
    // injects the filter.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyAuthActionFilter());
  }
}
