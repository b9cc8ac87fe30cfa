/*
 * Opens the photo viewer on the given portfolio images, starting at the given index and tagged
 * with the portfolio viewer type.
 */
package com.selmetec.youla.features.portfolio

import android.content.Context
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity
import com.selmetec.youla.features.photo_watch.PhotoWatchType
import com.selmetec.youla.portfolio.domain.provider.PortfolioExternalRouter
import javax.inject.Inject

class PortfolioExternalRouterImpl @Inject constructor() : PortfolioExternalRouter {

    override fun showPhotoWatchActivity(context: Context, images: List<FeatureImage>, index: Int) {
        // Every other viewer argument is passed as null, so only the context, images, index and
        // type shape the screen.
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
