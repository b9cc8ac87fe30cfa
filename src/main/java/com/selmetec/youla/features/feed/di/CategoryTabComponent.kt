/*
 * Declares the category tab subcomponent, whose scope keeps one FeedContainer and the objects
 * cached in it for the component's lifetime.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.di.subcomponent.CustomComponent
import com.selmetec.youla.features.feed.di.scope.CategoryTabScope
import dagger.Subcomponent

@CategoryTabScope
@Subcomponent(
    modules = [
        CategoryModule::class,
        CategoryTabBuildersModule::class
    ]
)
interface CategoryTabComponent : CustomComponent
