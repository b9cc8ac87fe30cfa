/*
 * Creates `PortfolioProductViewModelImpl` for the given activity through
 * `AssistedViewModelRequest`, using the assisted factory whose only assisted argument is the
 * `SavedStateHandle`.
 */
package com.selmetec.youla.portfolio.presentation.product

import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import javax.inject.Inject

class PortfolioProductViewModelProvider @Inject constructor(
    private val portfolioViewModelFactory: PortfolioProductViewModelImpl.Factory,
) {

    fun provide(activity: FragmentActivity): PortfolioProductViewModel {
        return AssistedViewModelRequest(
            assistedFactory = portfolioViewModelFactory,
            viewModelClass = PortfolioProductViewModelImpl::class.java,
        ).of(activity)
    }
}
