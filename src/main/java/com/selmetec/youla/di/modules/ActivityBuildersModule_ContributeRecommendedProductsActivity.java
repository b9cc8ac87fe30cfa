/*
 * Wires PushProductListActivity into dagger.android. Its subcomponent factory is bound under the
 * activity's class, and the subcomponent installs PushProductListModule and carries ActivityScope,
 * so scoped bindings from that module are created at most once per subcomponent.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.features.push_product_list.di.PushProductListModule;
import com.selmetec.youla.features.push_product_list.presentation.PushProductListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeRecommendedProductsActivity.PushProductListActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeRecommendedProductsActivity {
    private ActivityBuildersModule_ContributeRecommendedProductsActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PushProductListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PushProductListActivitySubcomponent.Factory builder);

    /**
     * ActivityScope lets bindings in this subcomponent's modules that carry the same scope keep
     * one instance per subcomponent. The factory creates a new subcomponent for each injection, so
     * that means one instance per injected activity.
     */
    @ActivityScope
    @Subcomponent(
            modules = PushProductListModule.class

    )
    public interface PushProductListActivitySubcomponent extends AndroidInjector<PushProductListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PushProductListActivity> {}
    }
}
