/*
 * Declares the bundles tab subcomponent, whose scope ties one FeedContainer and its cached objects
 * to the component's lifetime.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.di.subcomponent.CustomComponent
import com.selmetec.youla.features.feed.di.scope.BundlesTabScope
import dagger.Subcomponent

@BundlesTabScope
@Subcomponent(
    modules = [
        BundlesModule::class,
        BundlesTabBuildersModule::class
    ]
)
interface BundlesTabComponent : CustomComponent
