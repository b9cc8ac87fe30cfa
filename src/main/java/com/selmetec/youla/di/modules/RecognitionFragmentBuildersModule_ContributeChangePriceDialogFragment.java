/*
 * Registers an injector subcomponent for ChangePriceDialog and binds its factory into a
 * class-keyed map of AndroidInjector factories.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.recognition.ui.views.ChangePriceDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = RecognitionFragmentBuildersModule_ContributeChangePriceDialogFragment.ChangePriceDialogSubcomponent.class
)
public abstract class RecognitionFragmentBuildersModule_ContributeChangePriceDialogFragment {
  /**
   * Private constructor, because the module is only read for its annotations and is never
   * instantiated.
   */
  private RecognitionFragmentBuildersModule_ContributeChangePriceDialogFragment() {}

  /**
   * Adds the subcomponent factory to the map under the ChangePriceDialog class key. A second
   * binding with the same key would be a duplicate map key error.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangePriceDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePriceDialogSubcomponent.Factory builder);

  /**
   * Dagger generates this subcomponent to perform member injection into a ChangePriceDialog
   * instance.
   */
  @Subcomponent
  public interface ChangePriceDialogSubcomponent extends AndroidInjector<ChangePriceDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePriceDialog> {}
  }
}
