/*
 * Dagger module that adds the external router binding to the internal choose-category screen
 * module.
 */
package com.selmetec.youla.features.categories

import com.selmetec.youla.categories.impl.dependencies.ChooseCategoryExternalRouter
import com.selmetec.youla.categories.impl.di.InternalChooseCategoryScreenModule
import dagger.Binds
import dagger.Module

@Module(includes = [InternalChooseCategoryScreenModule::class])
interface ChooseCategoryScreenModule {
    /**
     * Supplies the injectable implementation wherever the router interface is requested.
     */
    @Binds
    fun bindChooseCategoryExternalRouter(router: ChooseCategoryExternalRouterImpl): ChooseCategoryExternalRouter
}
