/*
 * Hosts the Compose address screen. viewModelFactory has to be injected before onCreate, which
 * builds the view model from it. onCreateView then reads that view model, and the Fragment
 * lifecycle always runs onCreate first, so it is set by then.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.contentView
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import javax.inject.Inject

/**
 * The address step of the delivery flow. Its arguments (DeliveryAddressArgs under the class's
 * simple name) become the view model's saved state.
 */
class DeliveryAddressFragment : Fragment(), Injectable {

    @Inject
    internal lateinit var viewModelFactory: DeliveryAddressViewModel.Factory

    private lateinit var viewModel: DeliveryAddressViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requested against this fragment rather than its activity, so the view model's scope is
        // the fragment's own.
        viewModel = AssistedViewModelRequest(
            viewModelFactory,
            DeliveryAddressViewModel::class.java
        ).of(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = contentView {
        AppTheme {
            DeliveryAddressScreen(viewModel)
        }
    }
}
