/*
 * Internal portfolio actions, grouped by concern: Data tracks loading a portfolio, Gallery tracks
 * photo changes and upload progress, UpdatePortfolio tracks saving, and MediaUpload wraps an
 * upload-manager action. Unlike the other action hierarchies, it implements no event interface.
 * Because it is sealed, a when over these types can be exhaustive. All members are plain classes,
 * so two instances with equal fields are still unequal.
 */
package com.selmetec.youla.portfolio.domain.action

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider
import com.selmetec.youla.portfolio.domain.model.Portfolio
import com.selmetec.youla.portfolio.domain.model.PortfolioInitialParams

sealed class PortfolioInternalAction : PortfolioAction() {

    sealed class Data : PortfolioInternalAction() {

        class Loading : Data()

        /**
         * Optional lets a finished load report that no portfolio exists without using null.
         */
        class Loaded(val portfolio: Optional<Portfolio>) : Data()

        class Error(val throwable: Throwable) : Data()

        class LoadingProductPortfolio(val initialParams: PortfolioInitialParams) : Data()

        class EmptyProductPortfolio(
                val showAddPortfolioButton: Boolean,
                val initialParams: PortfolioInitialParams
        ) : Data()
    }

    sealed class Gallery : PortfolioInternalAction() {
        class SetPhoto(val photos: List<Pair<FeatureImage, Int>>) : Gallery()

        /**
         * progressInfo and image default to null, so a progress update may carry only the id.
         */
        class LoadingProgress(
            val id: String,
            val progressInfo: ProgressInfo? = null,
            val image: FeatureImage? = null
        ) : Gallery()

        class DeletePhoto(val index: Int) : Gallery()

        class PhotoDeleted(val index: Int) : Gallery()
    }

    sealed class UpdatePortfolio : PortfolioInternalAction() {
        class Start : UpdatePortfolio()

        class Success(val portfolio: Portfolio) : UpdatePortfolio()

        class Error(val throwable: Throwable) : UpdatePortfolio()
    }

    class MediaUpload(val action: MediaUploadManagerProvider.Action) : PortfolioInternalAction()
}
