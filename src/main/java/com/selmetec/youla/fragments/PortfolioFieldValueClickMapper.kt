/*
 * Wraps a Portfolio.Value chosen in a selector bottom sheet into a PortfolioFieldValueClick event,
 * used as an Rx map step before the view model.
 */
package com.selmetec.youla.fragments

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.models.Portfolio
import io.reactivex.functions.Function

class PortfolioFieldValueClickMapper : Function<Portfolio.Value, YUIEvent.Click.PortfolioFieldValueClick> {

    override fun apply(it: Portfolio.Value): YUIEvent.Click.PortfolioFieldValueClick {
        return YUIEvent.Click.PortfolioFieldValueClick(it)
    }
}
