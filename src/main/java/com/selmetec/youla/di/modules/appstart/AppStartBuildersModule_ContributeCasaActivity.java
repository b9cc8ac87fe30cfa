/*
 * Registers CasaActivity in the class-keyed injector map through a subcomponent factory. The
 * subcomponent is ActivityScope and combines three modules: fragment builders, activity bindings
 * and init bindings. Scoped bindings are therefore shared within one activity's subcomponent.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.di.CasaActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = AppStartBuildersModule_ContributeCasaActivity.CasaActivitySubcomponent.class
)
public abstract class AppStartBuildersModule_ContributeCasaActivity {
  private AppStartBuildersModule_ContributeCasaActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(CasaActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CasaActivitySubcomponent.Factory builder);

  /**
   * Because the subcomponent is ActivityScope, its scoped bindings live as long as this
   * subcomponent; a parent with the same scope would be rejected by Dagger.
   */
  @ActivityScope
  @Subcomponent(modules = {
      CasaActivityFragmentBuildersModule.class,
      CasaActivityModule.class,
      InitActivityModule.class
  })
  public interface CasaActivitySubcomponent extends AndroidInjector<CasaActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CasaActivity> {}
  }
}
