/*
 * Parcelable snapshot of a portfolio screen, combining launch params, the loaded portfolio, image
 * progress keyed by string, separate load and update errors, and the current photo selection.
 */
package com.selmetec.youla.portfolio.domain.model

import android.os.Parcelable
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class PortfolioState(
    val initialParams: PortfolioInitialParams = PortfolioInitialParams(),
    val portfolio: Portfolio? = null,
    val imageProgress: Map<String, ProgressInfo> = mapOf(),
    val isLoading: Boolean = false,
    val isLoadingError: Throwable? = null,
    val isUpdatingError: Throwable? = null,
    val selectedPhoto: FeatureImage? = null,
    val selectedPhotoPosition: Int = SELECTED_PHOTO_EMPTY_POSITION,
    val showAddPortfolioButton: Boolean = false
) : Parcelable {
    /**
     * True as soon as a portfolio is present, whatever isLoading or the error fields hold.
     */
    val isInitialized: Boolean
        get() = portfolio != null
}
