/*
 * Dialog that asks for a star rating and forwards user actions to a view model obtained against
 * the hosting activity. In onCreate it gets the view model and attaches the router. onCreateDialog
 * builds the rounded dialog and wires the rating bar and the "not now" button to post events. In
 * onActivityCreated it subscribes service events, route events and its own UI events to the view
 * model, then posts Init with the fragment arguments. onDestroy detaches the router.
 */
package com.selmetec.youla.p2prate.presentation.stars

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.layoutInflater
import com.selmetec.youla.design.legacy.RoundedDialog
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.p2prate.R
import com.selmetec.youla.p2prate.presentation.P2pRateRouter
import com.selmetec.youla.p2prate.presentation.P2pRateViewModel
import com.selmetec.youla.presentation.delegate.ToastDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseDialogFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import javax.inject.Inject

class P2pRateStarsDialogFragment : BaseDialogFragment(), Injectable {

    private lateinit var viewModel: P2pRateViewModel

    private lateinit var titleTextView: TextView
    private lateinit var startRatingBar: RatingBar

    @Inject lateinit var router: P2pRateRouter
    @Inject lateinit var viewModelFactory: ViewModelFactory<P2pRateViewModel>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each subscription is passed to plusAssign, the same way for all three streams.
        plusAssign(
            viewModel
                .serviceEvents
                .subscribe(::handleServiceEvent)
        )
        plusAssign(
            viewModel
                .routeEvents
                .subscribe(router)
        )

        plusAssign(
            uiEvents
                .subscribe(viewModel)
        )

        // Init is posted only after uiEvents is subscribed to the view model, so the view model is
        // connected when the arguments arrive. requireArguments throws when no bundle was set.
        postEvent(BaseUiEvent.Init(requireArguments()))
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Only Toast is handled, and it is shown only if the activity is a ToastDelegate. Other
        // events are ignored.
        when (event) {
            is Toast -> {
                (activity as? ToastDelegate)?.showToast(event.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is requested with the activity, not the fragment, so it is scoped to the
        // activity.
        viewModel = ViewModelRequest(viewModelFactory, P2pRateViewModel::class.java).of(requireActivity())
        router.attachToDialog(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val initialContext = requireContext()
        // The view is inflated with no parent because it goes to the dialog builder as the header
        // view.
        val view = initialContext.layoutInflater.inflate(R.layout.dialog_p2p_rate_stars, null)

        val dialog = RoundedDialog.Builder(initialContext)
            .setHeaderView(view)
            .setButtonsOrientation(LinearLayout.VERTICAL)
            .setPositiveButton(R.string.p2p_not_now, ::onNotNowClicked, false)
            .create()

        // The views are found on the built dialog, so this must run after create().
        titleTextView = dialog.findViewById(R.id.p2p_rate_title_text_view)
        startRatingBar = dialog.findViewById(R.id.p2p_rate_bar)

        titleTextView.text = getString(R.string.p2p_rate_quality)
        startRatingBar.setOnRatingBarChangeListener(::onRatingChanged)

        return dialog
    }

    private fun onNotNowClicked(view: View) {
        postEvent(P2pRateStarsUiEvents.Close())
    }

    /**
     * Every change posts SetRating, whether fromUser is true or false.
     */
    private fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        postEvent(P2pRateStarsUiEvents.SetRating(rating))
    }

    override fun onDestroy() {
        // This pairs with attachToDialog in onCreate and runs before the fragment's own teardown.
        router.detach()
        super.onDestroy()
    }
}
