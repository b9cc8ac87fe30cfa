/*
 * Declares the category search tab subcomponent, which ties one FeedContainer to its scope and
 * installs the fragment injector module.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.di.subcomponent.CustomComponent
import com.selmetec.youla.features.feed.di.scope.CategorySearchTabScope
import dagger.Subcomponent

@CategorySearchTabScope
@Subcomponent(
    modules = [
        CategorySearchModule::class,
        CategorySearchTabBuildersModule::class
    ]
)
interface CategorySearchTabComponent : CustomComponent
