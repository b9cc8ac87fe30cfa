package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.di.modules.RecognitionFragmentBuildersModule;
import com.selmetec.youla.recognition.ui.RecognitionActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_RecognitionActivity.RecognitionActivitySubcomponent.class)
public abstract class SpreadingBuildersModule_RecognitionActivity {
  /**
   * Not instantiable. The RecognitionActivity subcomponent installs
   * RecognitionFragmentBuildersModule. Bindings from that module are visible to this subcomponent
   * and its children only, not to the parent graph.
   */
  private SpreadingBuildersModule_RecognitionActivity() {}

  /**
   * This is the declaration of a subcomponent of {@link RecognitionActivity}.
   */
  @Subcomponent(modules = {RecognitionFragmentBuildersModule.class})
  public interface RecognitionActivitySubcomponent
      extends AndroidInjector<RecognitionActivity> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecognitionActivity> {}
  }
}
