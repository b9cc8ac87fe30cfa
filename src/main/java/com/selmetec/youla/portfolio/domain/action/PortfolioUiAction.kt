/*
 * Actions raised by the portfolio screen, each also a UIEvent. Clicks are nested under Click,
 * field clicks under Click.Field, and snackbar responses under SnackBar, so a handler can match a
 * whole group by its sealed parent.
 */
package com.selmetec.youla.portfolio.domain.action

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.portfolio.domain.model.Portfolio
import com.selmetec.youla.presentation.events.UIEvent
import java.io.File

sealed class PortfolioUiAction : PortfolioAction(), UIEvent {
    class Init : PortfolioUiAction()

    /**
     * All five parameters are required and none has a default, so every caller must state
     * isMyPortfolio and forceReload explicitly.
     */
    class InitForProduct(
        val productId: String,
        val categoryId: String,
        val isMyPortfolio: Boolean,
        val ownerId: String,
        val forceReload: Boolean,
    ) : PortfolioUiAction()

    class Retry : PortfolioUiAction()

    class Back : PortfolioUiAction()

    class TariffChanged : PortfolioUiAction()

    class LocalImagesPicked(val images: List<File>) : PortfolioUiAction()

    sealed class Click : PortfolioUiAction() {

        sealed class Field : Click() {
            class FieldClick(val field: Portfolio.Field) : Field()
            class FieldValueClick(val value: Portfolio.Value) : Field()
        }

        class GalleryClick : Click()

        /**
         * photo is nullable, so a click may carry only the portfolio id and position.
         */
        class GalleryPhotoClick(
            val portfolioId: String,
            val photo: FeatureImage?,
            val position: Int
        ) : Click()

        class GalleryBottomSheetClick(val action: ActionSheetItem) : Click()

        class AddPortfolioClick : Click()

        class BlockedDialogOkClick : Click()
    }

    sealed class SnackBar : PortfolioUiAction() {
        class Retry : SnackBar()
        class Dismiss : SnackBar()
    }
}
