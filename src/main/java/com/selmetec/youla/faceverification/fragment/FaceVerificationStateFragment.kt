/*
 * Shows the result screen for one face verification state. The factory function at the bottom
 * stores the state in the arguments, onViewCreated reads it back, and buildStateContent turns it
 * into an icon, title, description and one action button. Every user action, whether from the
 * button, the toolbar, the back key or the support link inside the description, becomes a
 * FaceVerificationUiEvent passed to the view model obtained in onCreate. The view model must
 * therefore be set in onCreate before any of these handlers run.
 */
package com.selmetec.youla.faceverification.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.faceverification.FaceVerificationViewModel
import com.selmetec.youla.faceverification.R
import com.selmetec.youla.faceverification.domain.model.FaceVerificationState
import com.selmetec.youla.faceverification.event.FaceVerificationUiEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.utils.ktx.createClickableText
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.selmetec.youla.views.TintToolbar
import io.reactivex.functions.Consumer
import javax.inject.Inject
import com.selmetec.youla.base.colors.R as ColorsR
import com.selmetec.youla.base.resources.R as ResourcesR

class FaceVerificationStateFragment : BaseFragment(R.layout.fragment_face_verification_state), Injectable {

    private lateinit var viewModel: FaceVerificationViewModel

    /**
     * Must be injected before onCreate, which hands it to ViewModelRequest.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FaceVerificationViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity is passed as the owner rather than this fragment, so the view model
        // lookup is tied to the activity.
        viewModel = ViewModelRequest(viewModelFactory, FaceVerificationViewModel::class.java).of(requireActivity())

        // The callback is registered with this fragment as lifecycle owner, so it goes away with
        // the fragment. It is enabled from the start, so it consumes every back press and sends
        // Close, the same event as the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.accept(FaceVerificationUiEvent.Close())
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was created without arguments, unlike when it is
        // built through createFaceVerificationStateFragment.
        val bundle = requireArguments()
        // The key is the init data class's simple name, matching the one used when writing the
        // bundle. From API 33 the typed getParcelable is used; older versions use the untyped call
        // and rely on the cast, which throws if nothing is stored under the key.
        val initData = (if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(
                FaceVerificationStateInitData::class.simpleName,
                FaceVerificationStateInitData::class.java
            )
        } else {
            bundle.getParcelable<Parcelable>(FaceVerificationStateInitData::class.simpleName)
        }) as FaceVerificationStateInitData

        // Throws for NOT_STARTED, the one state buildStateContent has no screen for.
        val content = buildStateContent(initData.state)

        view.findViewById<TintToolbar>(R.id.toolbar)
            .setNavigationOnClickListener(::onCloseClicked)

        view.findViewById<ImageView>(R.id.image_iv)
            .setImageResource(content.iconRes)

        view.findViewById<TextView>(R.id.title_tc)
            .setText(content.titleRes)

        view.findViewById<TextView>(R.id.description_tc).apply {
            // Needed so the clickable support span inside the description responds to taps;
            // without it the link text would show but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
            text = content.desc
        }

        val button = view.findViewById<Button>(R.id.button)
        button.setText(content.buttonRes)
        // createButtonEvent builds a new event instance on every click.
        button.setOnClickListener { onActionClicked(content, it) }
    }

    /**
     * The View argument is unused; it lets the method serve as a click listener reference.
     */
    private fun onCloseClicked(view: View) {
        viewModel.accept(FaceVerificationUiEvent.Close())
    }

    private fun onActionClicked(content: StateContent, view: View) {
        viewModel.accept(content.createButtonEvent())
    }

    /**
     * Reached from the support span; the tapped text is ignored, and every tap sends CallSupport.
     */
    private fun onCallSupportClicked(text: String) {
        viewModel.accept(FaceVerificationUiEvent.CallSupport())
    }

    /**
     * Picks the screen for each state. For example, ERROR_RETRY gets the retry label and sends
     * Retry, while VERIFIED shows the got-it label but sends Apply. States that share a branch get
     * identical screens, and NOT_STARTED reaches else and throws.
     */
    private fun buildStateContent(state: FaceVerificationState): StateContent {
        return when (state) {
            FaceVerificationState.PENDING -> StateContent(
                iconRes = ResourcesR.drawable.pic_waiting_144,
                titleRes = R.string.face_verification_state_pending_title,
                desc = getString(R.string.face_verification_state_pending_desc),
                buttonRes = R.string.face_verification_state_got_it_btn,
                createButtonEvent = { FaceVerificationUiEvent.GotIt() }
            )
            // Differs from PENDING only in its description text.
            FaceVerificationState.PENDING_REBIND -> StateContent(
                iconRes = ResourcesR.drawable.pic_waiting_144,
                titleRes = R.string.face_verification_state_pending_title,
                desc = getString(R.string.face_verification_state_pending_rebind_desc),
                buttonRes = R.string.face_verification_state_got_it_btn,
                createButtonEvent = { FaceVerificationUiEvent.GotIt() }
            )
            FaceVerificationState.VERIFIED -> StateContent(
                iconRes = ResourcesR.drawable.pic_done_144,
                titleRes = R.string.face_verification_state_verified_title,
                desc = getString(R.string.face_verification_state_verified_desc),
                buttonRes = R.string.face_verification_state_got_it_btn,
                createButtonEvent = { FaceVerificationUiEvent.Apply() }
            )
            FaceVerificationState.ERROR_RETRY -> StateContent(
                iconRes = ResourcesR.drawable.pic_error_144,
                titleRes = R.string.face_verification_state_not_verified_title,
                desc = getString(R.string.face_verification_state_some_error_desc),
                buttonRes = R.string.face_verification_state_retry_btn,
                createButtonEvent = { FaceVerificationUiEvent.Retry() }
            )
            // These three states, and the used-face branches below, wrap the description with the
            // call-support link.
            FaceVerificationState.ERROR,
            FaceVerificationState.ERROR_NO_RETRY,
            FaceVerificationState.FACE_BANNED -> StateContent(
                iconRes = ResourcesR.drawable.pic_error_144,
                titleRes = R.string.face_verification_state_not_verified_title,
                desc = createSupportText(
                    getString(R.string.face_verification_state_some_error_no_retry_desc)
                ),
                buttonRes = R.string.face_verification_state_got_it_btn,
                createButtonEvent = { FaceVerificationUiEvent.GotIt() }
            )
            // Only these two states offer Rebind; the banned-account variant below gets GotIt
            // instead.
            FaceVerificationState.FACE_IS_ALREADY_USED,
            FaceVerificationState.FACE_IS_ALREADY_USED_BY_ACTIVE_ACCOUNT -> StateContent(
                iconRes = ResourcesR.drawable.pic_error_144,
                titleRes = R.string.face_verification_state_face_is_already_used_title,
                desc = createSupportText(
                    getString(R.string.face_verification_state_face_is_already_used_desc)
                ),
                buttonRes = R.string.face_verification_state_rebind_btn,
                createButtonEvent = { FaceVerificationUiEvent.Rebind() }
            )
            FaceVerificationState.FACE_IS_ALREADY_USED_BY_BANNED_ACCOUNT -> StateContent(
                iconRes = ResourcesR.drawable.pic_error_144,
                titleRes = R.string.face_verification_state_not_verified_title,
                desc = createSupportText(
                    getString(R.string.face_verification_state_face_banned_desc)
                ),
                buttonRes = R.string.face_verification_state_got_it_btn,
                createButtonEvent = { FaceVerificationUiEvent.GotIt() }
            )
            else -> throw IllegalArgumentException("Unsupported state: $state")
        }
    }

    /**
     * Builds the description with the call-support label as a clickable part, coloured with
     * text_link, and routes taps on it to onCallSupportClicked. It uses getString and
     * requireContext, so it must only be called while the fragment is attached, as it is from
     * onViewCreated.
     */
    private fun createSupportText(rawText: String): SpannableStringBuilder {
        val clickText = getString(R.string.face_verification_state_call_support)
        val clickTag = ""
        return createClickableText(
            false,
            ContextCompat.getColor(requireContext(), ColorsR.color.text_link),
            Consumer<String> { onCallSupportClicked(it) },
            listOf(rawText),
            listOf(clickText to clickTag)
        )
    }

    /**
     * desc is a CharSequence so it can hold either a plain string or the spannable support text,
     * and createButtonEvent is a factory rather than a single event instance.
     */
    private class StateContent(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val desc: CharSequence,
        @StringRes val buttonRes: Int,
        val createButtonEvent: () -> UIEvent
    )
}

/**
 * Stores the state under the same simple-name key that onViewCreated reads; the state must be one
 * that buildStateContent handles, or the view creation throws.
 */
fun createFaceVerificationStateFragment(state: FaceVerificationState) =
    FaceVerificationStateFragment().apply {
        arguments = Bundle().apply {
            putParcelable(
                FaceVerificationStateInitData::class.simpleName,
                FaceVerificationStateInitData(state)
            )
        }
    }
