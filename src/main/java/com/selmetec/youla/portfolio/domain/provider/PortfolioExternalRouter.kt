/*
 * Defines one hook that opens a photo viewer over a list of images, starting at a given position.
 */
package com.selmetec.youla.portfolio.domain.provider

import android.content.Context
import com.selmetec.youla.data.model.FeatureImage

interface PortfolioExternalRouter {

    fun showPhotoWatchActivity(context: Context, images: List<FeatureImage>, index: Int)
}
