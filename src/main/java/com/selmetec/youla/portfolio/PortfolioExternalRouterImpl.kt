/*
 * Opens the photo viewer on a list of images, starting at the given index. It marks the viewer
 * with the PORTFOLIO type and passes null for every other optional argument.
 */
package com.selmetec.youla.portfolio

import android.content.Context
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity
import com.selmetec.youla.features.photo_watch.PhotoWatchType
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.portfolio.domain.provider.PortfolioExternalRouter
import javax.inject.Inject

class PortfolioExternalRouterImpl @Inject constructor() : PortfolioExternalRouter {

    override fun showPhotoWatchActivity(
        context: Context,
        images: List<FeatureImage>,
        index: Int
    ) {
        PhotoWatchActivity.showPhotos(
            context,
            images,
            index,
            null,
            null,
            null,
            PhotoWatchType.PORTFOLIO,
            null
        )
    }
}
