/*
 * Lists a subcomponent that injects ActiveSellerVasActivity on this module, so the installing
 * component can provide its Factory; dependencies come from that parent.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Including this module is the only link between the subcomponent and a parent graph.
 */
@Module(
        subcomponents = SpreadingBuildersModule_ContributeActiveSellerVasActivity.ActiveSellerVasActivitySubcomponent.class
)
public abstract class SpreadingBuildersModule_ContributeActiveSellerVasActivity {
    /**
     * Private; Dagger reads only the annotations.
     */
    private SpreadingBuildersModule_ContributeActiveSellerVasActivity() {}

    /**
     * No scope or modules are declared, so unscoped bindings are created anew for each injection.
     */
    @Subcomponent
    public interface ActiveSellerVasActivitySubcomponent extends AndroidInjector<ActiveSellerVasActivity> {
        /**
         * create takes the activity and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ActiveSellerVasActivity> {
        }
    }
}
