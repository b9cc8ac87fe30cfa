/*
 * Turns a general UI event into a portfolio action. The result is nullable, so callers must handle
 * the case where no action comes back.
 */
package com.selmetec.youla.portfolio.domain.provider

import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction
import com.selmetec.youla.presentation.events.UIEvent

interface PortfolioExternalUiEventMapper {

    fun map(externalUiEvent: UIEvent): PortfolioUiAction?
}
