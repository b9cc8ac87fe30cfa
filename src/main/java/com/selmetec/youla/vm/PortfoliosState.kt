/*
 * Closed set of portfolio list states: loaded adapter data, a loading flag, or an empty dummy
 * item.
 */
package com.selmetec.youla.vm

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.PortfolioAdapter

sealed class PortfoliosState {
    class Data(val data: PortfolioAdapter.PortfolioAdapterData) : PortfoliosState()
    class Loading(val isLoading: Boolean) : PortfoliosState()
    class Dummy(val dummy: EmptyDummyItem) : PortfoliosState()
}
