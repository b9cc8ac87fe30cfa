/*
 * Hosts the delivery confirmation Compose screen and passes it delivery points chosen elsewhere.
 * onCreate builds the view model, and onCreateView renders the screen with the injected image
 * loader. While the fragment is started, a listener on the activity's fragment manager turns each
 * ChooseLocationResult into a ChooseDeliveryPointResult action on that same view model.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowUiAction
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.screen.DeliveryConfirmationScreen
import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseLocationResult
import com.selmetec.youla.design_compose.component.image.LocalImageLoader
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.contentView
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import javax.inject.Inject

class DeliveryConfirmationFragment : BaseFragment(), Injectable {
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var viewModelFactory: DeliveryConfirmationViewModel.Factory

    /**
     * Assigned in onCreate, so both onCreateView and the result listener can read it; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DeliveryConfirmationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = AssistedViewModelRequest(
            viewModelFactory,
            DeliveryConfirmationViewModel::class.java
        ).of(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = contentView {
        AppTheme {
            CompositionLocalProvider(
                LocalImageLoader provides imageLoader,
            ) {
                DeliveryConfirmationScreen(viewModel)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The listener is registered on the activity's manager rather than the child manager,
        // under the class's simple name, so the result must be set with that key on that same
        // manager.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            ChooseLocationResult::class.simpleName.orEmpty(),
            this,
        ) { requestKey, result ->
            // The typed getParcelable overload exists only from API 33
            val parcelable: Parcelable = if (Build.VERSION.SDK_INT >= 33) {
                // The bundle entry is read under the request key itself; if that entry is missing,
                // the non-null assertion throws.
                result.getParcelable(requestKey, ChooseLocationResult::class.java)!!
            } else {
                result.getParcelable<Parcelable>(requestKey)!!
            }
            // A bundle that holds a different Parcelable type fails here with ClassCastException.
            val chooseLocationResult = parcelable as ChooseLocationResult

            // A result with no chosen point sends nothing to the view model.
            chooseLocationResult.chosenPoint?.let {
                viewModel.accept(
                    DeliveryFlowUiAction.ChooseDeliveryPointResult(it)
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // The key must match the one used in onStart; once the listener is removed, results no
        // longer reach this fragment while it is stopped.
        requireActivity().supportFragmentManager.clearFragmentResultListener(
            ChooseLocationResult::class.simpleName.orEmpty()
        )
    }
}
