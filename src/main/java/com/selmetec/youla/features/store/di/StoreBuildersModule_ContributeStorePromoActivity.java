/*
 * Adds StorePromoActivity to the activity injector map. Its subcomponent is annotated
 * ActivityScope and installs the promo fragment builders and StoreBindModule.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.store.store_promo.presentation.activity.StorePromoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = StoreBuildersModule_ContributeStorePromoActivity.StorePromoActivitySubcomponent.class
)
public abstract class StoreBuildersModule_ContributeStorePromoActivity {
  private StoreBuildersModule_ContributeStorePromoActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(StorePromoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StorePromoActivitySubcomponent.Factory builder);

  /**
   * With ActivityScope on the subcomponent, bindings carrying that scope are built once per
   * subcomponent. Each injected activity gets its own subcomponent, so those objects are built
   * once per activity, and child fragment subcomponents reach the same objects.
   */
  @ActivityScope
  @Subcomponent(
    modules = {
        PromoStoreFragmentBuildersModule.class,
        StoreBindModule.class
    }
  )
  public interface StorePromoActivitySubcomponent extends AndroidInjector<StorePromoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StorePromoActivity> {}
  }
}
