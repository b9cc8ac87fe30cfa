/*
 * Reducer that computes the next PortfolioState from the current state and a portfolio action. The
 * invoke extension dispatches on the action type to private helpers and returns the state
 * unchanged for any action it does not match. Data actions handle loading and errors, and a load
 * replaces the whole state. Update results patch the identity fields of the current portfolio.
 * Gallery actions edit the image slots and the upload-progress map keyed by image hash. Helpers
 * copy maps and lists before editing them, so the previous state's collections are not changed.
 */
package com.selmetec.youla.portfolio.domain

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.portfolio.domain.action.PortfolioAction
import com.selmetec.youla.portfolio.domain.action.PortfolioInternalAction
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction
import com.selmetec.youla.portfolio.domain.model.Portfolio
import com.selmetec.youla.portfolio.domain.model.PortfolioState
import selletor.reduktor.core.Reducer
import javax.inject.Inject

class PortfolioReducer @Inject constructor() : Reducer<PortfolioAction, PortfolioState> {

    private fun reduceData(
        action: PortfolioInternalAction.Data,
        state: PortfolioState
    ): PortfolioState {
        return when (action) {
            is PortfolioInternalAction.Data.Loading -> {
                state.copy(isLoading = true)
            }
            is PortfolioInternalAction.Data.Error -> {
                // Clears isLoading and stores the error; the portfolio and all other fields keep
                // their earlier values.
                state.copy(isLoading = false, isLoadingError = action.throwable)
            }
            is PortfolioInternalAction.Data.Loaded -> {
                // A new state is built rather than copied, so earlier errors, the selection and
                // upload progress are dropped. userId is taken from the loaded portfolio's owner
                // and becomes null if no portfolio came back.
                val portfolio = action.portfolio.get()
                PortfolioState(
                    initialParams = state.initialParams.copy(userId = portfolio?.ownerId),
                    portfolio = portfolio,
                )
            }
            is PortfolioInternalAction.Data.LoadingProductPortfolio -> {
                // Resets every field to its default and keeps only the new initial params while a
                // product's portfolio loads.
                PortfolioState(initialParams = action.initialParams)
            }
            is PortfolioInternalAction.Data.EmptyProductPortfolio -> {
                PortfolioState(
                    initialParams = action.initialParams,
                    showAddPortfolioButton = action.showAddPortfolioButton
                )
            }
        }
    }

    private fun reduceUpdatePortfolio(
        action: PortfolioInternalAction.UpdatePortfolio,
        state: PortfolioState
    ): PortfolioState {
        return when (action) {
            is PortfolioInternalAction.UpdatePortfolio.Error -> {
                state.copy(isUpdatingError = action.throwable)
            }
            is PortfolioInternalAction.UpdatePortfolio.Success -> {
                // Only id, dateUpdated and isFake are taken from the result, so local edits to
                // images and values survive. When the state has no portfolio it stays null.
                state.copy(
                    portfolio = state.portfolio?.copy(
                        id = action.portfolio.id,
                        dateUpdated = action.portfolio.dateUpdated,
                        isFake = action.portfolio.isFake
                    )
                )
            }
            else -> state
        }
    }

    private fun reduceSnackBar(
        state: PortfolioState
    ): PortfolioState {
        // Any SnackBar action clears the stored update error.
        return state.copy(isUpdatingError = null)
    }

    private fun reduceFieldValueClick(
        action: PortfolioUiAction.Click.Field.FieldValueClick,
        state: PortfolioState
    ): PortfolioState {
        val portfolio = state.portfolio ?: return state
        // The map is copied so the previous state's map is left unchanged.
        val currentValuesMap = HashMap(portfolio.portfolioValues)

        // Replaces every value for that field slug with this single value; for example, a field
        // holding {a, b} becomes {c} after c is clicked.
        currentValuesMap[action.value.fieldSlug] = setOf(action.value)
        return state.copy(portfolio = portfolio.copy(portfolioValues = currentValuesMap))
    }

    private fun Portfolio.replaceImage(image: FeatureImage?, index: Int): Portfolio {
        // Images are fixed slots, with null marking an empty one, so this method never changes the
        // list size. An out-of-range index, including -1 from a failed indexOfFirst, returns the
        // portfolio unchanged.
        if (index >= 0 && index < images.size) {
            val mutableImages = images.toMutableList()
            mutableImages[index] = image
            return copy(images = mutableImages)
        }

        return this
    }

    private fun reducePhotoDeleted(
        action: PortfolioInternalAction.Gallery.PhotoDeleted,
        state: PortfolioState
    ): PortfolioState {
        val portfolio = state.portfolio ?: return state
        // Returns early when there is nothing to delete, either because the slot is empty or the
        // index is out of range.
        val photo = portfolio.images.getOrNull(action.index) ?: return state
        val imageProgress = state.imageProgress.toMutableMap()

        // Drops the progress entry keyed by the photo's hash, then empties the slot instead of
        // removing it.
        imageProgress.remove(photo.hash)

        return state.copy(
            portfolio = portfolio.replaceImage(null, action.index),
            imageProgress = imageProgress
        )
    }

    private fun reduceSetPhoto(
        action: PortfolioInternalAction.Gallery.SetPhoto,
        state: PortfolioState
    ): PortfolioState {

        val portfolio = state.portfolio ?: return state

        val photos = action.photos

        // A single ProgressInfo instance is shared by every photo placed by this action.
        val progressInfo = ProgressInfo()
        val imageProgress = state.imageProgress.toMutableMap()

        val updatedImages = portfolio.images.toMutableList()

        // Positions outside the slot list are skipped silently; for example, with 6 slots
        // positions 0 to 5 are applied, while 6 and -1 are ignored.
        photos.filter { (_, position) ->
            position > -1 && position < updatedImages.size
        }.forEach { (image, position) ->
            imageProgress[image.hash] = progressInfo
            updatedImages[position] = image
        }

        return state.copy(
            portfolio = portfolio.copy(images = updatedImages),
            imageProgress = imageProgress
        )
    }

    private fun reduceLoadingProgress(
        action: PortfolioInternalAction.Gallery.LoadingProgress,
        state: PortfolioState
    ): PortfolioState {

        val portfolio = state.portfolio ?: return state

        val image = action.image
        val imageProgress = state.imageProgress.toMutableMap()

        // Progress is keyed by action.id, which is matched against image hashes. A null
        // progressInfo keeps the previous entry.
        action.progressInfo?.let { imageProgress[action.id] = it }

        var updatedPortfolio = portfolio
        if (image != null) {

            // Yields -1 when no slot's hash equals the id. In that case replaceImage leaves the
            // images unchanged, but the progress above is still recorded.
            val index = portfolio.images.indexOfFirst { item -> item?.hash == action.id }

            // Mutates the incoming image so that it takes the upload id as its hash, which lets
            // later actions with the same id find this slot. It also keeps the uniqueId of the
            // image it replaces.
            image.hash = action.id
            image.uniqueId =
                portfolio.images.getOrNull(index)?.uniqueId ?: image.uniqueId
            updatedPortfolio = portfolio.replaceImage(image, index)
        }

        return state.copy(
            portfolio = updatedPortfolio,
            imageProgress = imageProgress
        )
    }

    private fun reduceGalleryPhotoClick(
        action: PortfolioUiAction.Click.GalleryPhotoClick,
        state: PortfolioState
    ): PortfolioState {
        // Records both the clicked photo and its position for selection.
        return state.copy(selectedPhoto = action.photo, selectedPhotoPosition = action.position)
    }

    private fun reduceGalleryClick(
        state: PortfolioState
    ): PortfolioState {
        // A null photo with position -1 means no photo is selected.
        return state.copy(selectedPhoto = null, selectedPhotoPosition = -1)
    }

    override fun PortfolioState.invoke(
        action: PortfolioAction
    ): PortfolioState {
        return when (action) {
            is PortfolioInternalAction.Data -> reduceData(action, this)
            is PortfolioInternalAction.UpdatePortfolio -> reduceUpdatePortfolio(action, this)

            is PortfolioUiAction.Click.Field.FieldValueClick -> reduceFieldValueClick(action, this)
            is PortfolioUiAction.SnackBar -> reduceSnackBar(this)
            is PortfolioUiAction.Click.GalleryPhotoClick -> reduceGalleryPhotoClick(action, this)
            is PortfolioUiAction.Click.GalleryClick -> reduceGalleryClick(this)
            is PortfolioInternalAction.Gallery.SetPhoto -> reduceSetPhoto(action, this)
            is PortfolioInternalAction.Gallery.PhotoDeleted -> reducePhotoDeleted(action, this)
            is PortfolioInternalAction.Gallery.LoadingProgress -> reduceLoadingProgress(
                action,
                this
            )
            else -> this
        }
    }
}
