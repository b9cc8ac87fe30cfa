/*
 * A product feed fragment for the home bundles tab that uses its own search filter key and takes
 * its feature components from BundlesTabFeature instead of ProductFeedFragment.
 */
package com.selmetec.youla.features.feed.presentation

import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.features.feed.di.BundlesTabFeature

class HomeTabBundlesProductFeedFragment : ProductFeedFragment(), BundlesTabFeature {
    override fun getSearchFilterKey(): String =
            "HOME_BUNDLES_FILTER_KEY"

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> = super<BundlesTabFeature>.getFeatureComponents()
}
