/*
 * Subcomponent scoped to AppStartScope that combines the app-start builders, app-start and
 * navigator modules. It opens the four feed tab subcomponents, which inherit its bindings and its
 * scoped instances.
 */
package com.selmetec.youla.di.component

import com.selmetec.youla.di.modules.appstart.AppStartBuildersModule
import com.selmetec.youla.di.modules.appstart.AppStartModule
import com.selmetec.youla.di.scope.AppStartScope
import com.selmetec.youla.di.subcomponent.CustomComponent
import com.selmetec.youla.features.feed.di.BundlesTabComponent
import com.selmetec.youla.features.feed.di.CategorySearchTabComponent
import com.selmetec.youla.features.feed.di.CategoryTabComponent
import com.selmetec.youla.features.feed.di.HomeTabComponent
import com.selmetec.youla.main.navigation.NavigatorModule
import dagger.Subcomponent

@AppStartScope
@Subcomponent(
    modules = [
        AppStartBuildersModule::class,
        AppStartModule::class,
        NavigatorModule::class]
)
interface AppStartComponent : CustomComponent {
    /**
     * Each plus method returns a new child component on every call, and that child can use
     * anything this component or its parents provide.
     */
    fun plusBundlesTabComponent(): BundlesTabComponent
    fun plusCategorySearchTabComponent(): CategorySearchTabComponent
    fun plusCategoryTabComponent(): CategoryTabComponent
    fun plusHomeTabComponent(): HomeTabComponent
}
