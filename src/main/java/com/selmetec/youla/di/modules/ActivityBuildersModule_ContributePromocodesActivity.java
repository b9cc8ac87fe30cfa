/*
 * Registers PromocodesActivity for Dagger Android injection. Its Factory is bound under that
 * class, which is a separate key from PromocodeActivity in another package. The subcomponent adds
 * no modules, so its dependencies come from the parent component.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.promocodes.presentation.PromocodesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributePromocodesActivity.PromocodesActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributePromocodesActivity {

    private ActivityBuildersModule_ContributePromocodesActivity() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PromocodesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromocodesActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface PromocodesActivitySubcomponent extends AndroidInjector<PromocodesActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PromocodesActivity> {
        }
    }

}
