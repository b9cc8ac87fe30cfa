/*
 * Declares a subcomponent that injects an EditUserNameActivity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.user.EditUserNameActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = HomeStartBuildersModule_ContributeEditUserActivity.EditUserNameActivitySubcomponent.class
)
public abstract class HomeStartBuildersModule_ContributeEditUserActivity {
  private HomeStartBuildersModule_ContributeEditUserActivity() {}

  /**
   * EditUserNameActivityModule is installed here, so its bindings exist in this subcomponent but
   * not in the parent component.
   */
  @Subcomponent(
    modules = EditUserNameActivityModule.class
  )
  public interface EditUserNameActivitySubcomponent extends AndroidInjector<EditUserNameActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditUserNameActivity> {}
  }
}
