/*
 * Shows the face-verification terms screen and turns user actions into events on a
 * FaceVerificationViewModel scoped to the host activity. The back button and toolbar navigation
 * send Cancel, and the continue button sends Start. Tapped links in the licence text post WebView
 * route events with the agreement or privacy-policy link. onCreate must run before onViewCreated
 * because the view listeners use viewModel.
 */
package com.selmetec.youla.faceverification.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.faceverification.FaceVerificationViewModel
import com.selmetec.youla.faceverification.R
import com.selmetec.youla.faceverification.event.FaceVerificationUiEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.utils.ktx.withLinks
import com.selmetec.youla.utils.support.SupportLinkProvider
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.selmetec.youla.views.TintToolbar
import javax.inject.Inject

class PoliticsFragment : BaseFragment(R.layout.fragment_face_verification_politics), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FaceVerificationViewModel>

    @Inject
    lateinit var supportLinkProvider: SupportLinkProvider

    private lateinit var viewModel: FaceVerificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity rather than this fragment, so events land in the ViewModel that
        // the activity holds.
        viewModel = ViewModelRequest(viewModelFactory, FaceVerificationViewModel::class.java)
            .of(requireActivity())

        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed. Because it is enabled from the start, it
        // replaces the default back behaviour with a Cancel event.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.accept(FaceVerificationUiEvent.Cancel())
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TintToolbar>(R.id.toolbar).setNavigationOnClickListener(::onCancelClicked)

        view.findViewById<TextView>(R.id.licenses_tc).apply {
            // Without LinkMovementMethod, the clickable spans built by withLinks would not receive
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
            // Each tag in the string resource gets this callback. Tags other than "agreement" and
            // "politics" fall through the when and do nothing.
            text =
                resources.getText(R.string.face_verification_politics_licences).withLinks { tag ->
                    when (tag) {
                        "agreement" -> {
                            viewModel.postEvent(
                                BaseRouteEvent.WebView(supportLinkProvider.getSumsubUserAgreement().link)
                            )
                        }
                        "politics" -> {
                            viewModel.postEvent(
                                BaseRouteEvent.WebView(supportLinkProvider.getSumsubPrivacyPolicy().link)
                            )
                        }
                    }
                }
        }

        view.findViewById<Button>(R.id.continue_btn).setOnClickListener(::onStartClicked)
    }

    private fun onCancelClicked(view: View) {
        viewModel.accept(FaceVerificationUiEvent.Cancel())
    }

    private fun onStartClicked(view: View) {
        viewModel.accept(FaceVerificationUiEvent.Start())
    }
}

/**
 * Needs no arguments, since the fragment reads nothing from its arguments.
 */
fun createPoliticsFragment() = PoliticsFragment()
