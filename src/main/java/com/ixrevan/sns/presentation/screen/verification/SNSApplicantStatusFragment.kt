/*
 * Shows the applicant status screen and redraws it from each state that the view model's viewState
 * emits. Each state goes through handleViewState, which rejects null, and then updateViewState,
 * which animates and fills the title, subtitle, footer, button, document list and, for a verified
 * state only, the result icon, moderation title and comment. onStart and onStop forward to the
 * view model. onViewCreated wires the observers and the view model callbacks (close, terms sheet,
 * next document) to the host activity when it is an SNSAppListener. Views are looked up on each
 * call, so the getters return null whenever the fragment has no view.
 */
package com.ixrevan.sns.presentation.screen.verification

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.ixrevan.log.L
import com.ixrevan.log.TAG
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.analytics.Control
import com.ixrevan.sns.core.common.SNSAppListener
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.getPx
import com.ixrevan.sns.core.common.goneIf
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.common.visibleIf
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.SNSBaseFragment
import com.ixrevan.sns.core.presentation.base.adapter.SNSDocumentListAdapter
import com.ixrevan.sns.core.presentation.base.adapter.decorator.VerticalSpaceItemDecoration
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.dialogs.bottomsheet.TermsAndConditionsFragment
import java.lang.ref.WeakReference

class SNSApplicantStatusFragment : SNSBaseFragment<SNSApplicantStatusViewModel>() {

    /**
     * Built by the factory with this fragment as the saved-state owner and the fragment arguments
     * as the default arguments.
     */
    override val viewModel: SNSApplicantStatusViewModel by viewModels {
        SNSApplicantStatusViewModelFactory(this, serviceLocator, arguments)
    }

    /**
     * Only views with these ids animate during beginDelayedTransition; any other view changes at
     * once.
     */
    private val transitions = TransitionSet().apply {
        addTransition(AutoTransition().apply {
            addTarget(R.id.sns_footer)
            addTarget(R.id.sns_subtitle)
            addTarget(R.id.sns_title)
            addTarget(R.id.sns_primary_button)
            addTarget(R.id.sns_status_title)
            addTarget(R.id.sns_status_comment)
            addTarget(R.id.sns_status_icon)
        })
    }

    /**
     * Rebinds every view on each emission, and the click listeners set here replace the ones set
     * by the previous call.
     */
    private fun updateViewState(state: SNSViewState) {
        (view as? ViewGroup)?.let { vg -> TransitionManager.beginDelayedTransition(vg, transitions) }

        L.v(this.TAG, javaClass.simpleName + ".updateViewState:")

        getTitleView()?.let {
            val title = state.title
            it.visibleIf(!title.isNullOrEmpty())
            it.text = title?.asMarkdown(it.context)
        }
        getSubtitleView()?.let {
            val subtitle = state.subtitle
            it.visibleIf(!subtitle.isNullOrEmpty())
            it.text = subtitle?.asMarkdown(it.context)
        }
        getFooterView()?.let {
            val footer = state.footer
            it.visibleIf(!footer.isNullOrEmpty())
            it.text = footer?.asMarkdown(it.context)
            // Link clicks inside the footer's markdown are sent to the view model instead of being
            // opened directly.
            it.handleUrlClicks { viewModel.onTermsLinksClicked(it) }
        }
        getPrimaryButton()?.let {
            it.goneIf(state.buttonText.isNullOrEmpty())
            it.text = state.buttonText
            it.setOnClickListener { view -> onContinueClick(view) }
        }
        getListView()?.let { recyclerView ->
            recyclerView.goneIf(state.documents.isEmpty())
            if (state.documents.isNotEmpty()) {
                // The adapter, layout manager and spacing decoration are created only once, so
                // later updates do not stack another decoration on the list.
                if (recyclerView.adapter == null) {
                    recyclerView.layoutManager = LinearLayoutManager(requireContext())
                    recyclerView.addItemDecoration(VerticalSpaceItemDecoration(getPx(12)))
                    recyclerView.adapter = SNSDocumentListAdapter {
                        viewModel.onDocumentClick(it)
                    }
                }
                ((recyclerView.adapter ?: error("Required value was null.")) as SNSDocumentListAdapter).apply {
                    setResources(state.documents)
                }
            }
        }

        // Only a verified state fills the status block; every other state hides all four status
        // views.
        when (state) {
            is SNSViewState.SNSVerifiedViewState -> {
                getStatusIconView()?.let { imageView ->
                    val resultImageState = state.resultImageState
                    // The icon is hidden when the state has no result image state.
                    imageView.goneIf(resultImageState == null)
                    // APPROVED resolves the SUCCESS icon and REJECTED resolves the FAILURE icon;
                    // any other step state gives a null drawable, which clears the image while the
                    // view stays visible with that step state applied.
                    val drawable = resultImageState?.let { resultState ->
                        imageView.setSnsStepState(resultState)
                        when (resultState) {
                            SNSStepState.APPROVED -> {
                                SNSMobileSDK.iconHandler.onResolveIcon(
                                    requireContext(),
                                    SNSIconHandler.SNSResultIcons.SUCCESS.imageName
                                )
                            }

                            SNSStepState.REJECTED -> {
                                SNSMobileSDK.iconHandler.onResolveIcon(
                                    requireContext(),
                                    SNSIconHandler.SNSResultIcons.FAILURE.imageName
                                )
                            }

                            else -> null
                        }
                    }
                    imageView.setImageDrawable(drawable)
                }

                getStatusTitleView()?.let {
                    val moderationTitle = state.moderationTitle
                    it.visibleIf(!moderationTitle.isNullOrEmpty())
                    it.text = moderationTitle?.asMarkdown(requireContext())
                }

                // The scroller and the comment follow the same rule, so an empty comment hides the
                // whole scrolling area.
                getScrollerView()?.visibleIf(!state.moderationComment.isNullOrEmpty())
                getStatusCommentView()?.visibleIf(!state.moderationComment.isNullOrEmpty())
                getStatusCommentView()?.text = state.moderationComment?.asMarkdown(requireContext())
                // Makes the links in the markdown comment respond to taps.
                getStatusCommentView()?.movementMethod = LinkMovementMethod.getInstance()
            }

            else -> {
                getStatusIconView()?.visibility = View.GONE
                getStatusTitleView()?.visibility = View.GONE
                getStatusCommentView()?.visibility = View.GONE
                getScrollerView()?.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart, mirroring onStop, which notifies the view model before
        // super.onStop.
        viewModel.onViewStart()
    }

    override fun onStop() {
        viewModel.onViewStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Is null when the activity does not implement SNSAppListener; the callbacks then do
        // nothing.
        val appListener = activity as? SNSAppListener
        // The lambdas stored in the view model capture only this weak reference, not the activity;
        // get() returns null once the activity has been collected or when there was no listener.
        WeakReference(appListener).apply {
            viewModel.showProgress.observe(viewLifecycleOwner) {
                get()?.onProgress(it)
            }
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and
            // resume for a newly created view.
            viewModel.viewState.observe(viewLifecycleOwner) { handleViewState(it) }

            // These callbacks are reassigned each time a view is created and replace any earlier
            // ones.
            viewModel.onClose = {
                get()?.onCancel()
            }

            // The tag check stops a second terms sheet from opening while one is already shown;
            // adding it to the back stack lets Back remove it.
            viewModel.onShowBottomSheetWithText = { text ->
                if (childFragmentManager.findFragmentByTag("TermsAndConditionsBottomSheet") == null) {
                    childFragmentManager.beginTransaction().apply {
                        TermsAndConditionsFragment.newInstance(text).let { fragment ->
                            replace(R.id.sns_container, fragment, "TermsAndConditionsBottomSheet")
                            addToBackStack(null)
                            commit()
                        }
                    }
                }
            }

            viewModel.onShowDocumentScreen = {
                get()?.onMoveToNextDocument()
            }
        }
    }

    /**
     * Returns null before the view is created or after it is destroyed, and the same holds for
     * every getter below.
     */
    private fun getStatusCommentView() = view?.findViewById<TextView>(R.id.sns_status_comment)

    private fun getStatusTitleView() = view?.findViewById<TextView>(R.id.sns_status_title)

    private fun getSubtitleView() = view?.findViewById<TextView>(R.id.sns_subtitle)

    private fun getTitleView() = view?.findViewById<TextView>(R.id.sns_title)

    private fun getPrimaryButton() = view?.findViewById<Button>(R.id.sns_primary_button)

    private fun getStatusIconView() = view?.findViewById<ImageView>(R.id.sns_status_icon)

    private fun getListView() = view?.findViewById<RecyclerView>(R.id.sns_list)

    private fun getScrollerView() = view?.findViewById<ScrollView>(R.id.sns_scroller)

    private fun getFooterView() = view?.findViewById<TextView>(R.id.sns_footer)

    override val layoutId = R.layout.sns_fragment_applicant_status

    /**
     * Back cancels the whole flow through the listener; nothing happens when the activity is not
     * an SNSAppListener.
     */
    override fun onBackPressed() {
        (activity as? SNSAppListener)?.onCancel()
    }

    companion object {
        const val TAG = "SNSApplicantStatusFragment"
        fun newInstance(): Fragment = SNSApplicantStatusFragment()

        /**
         * checkNotNull throws IllegalStateException if the LiveData emits null.
         */
        private fun SNSApplicantStatusFragment.handleViewState(state: SNSViewState?) {
            updateViewState(checkNotNull(state))
        }

        private fun SNSApplicantStatusFragment.onContinueClick(view: View) {
            // The analytics click is recorded before the view model handles the continue action.
            analyticsDelegate.clickedEvent(screen, Control.ContinueButton)
            viewModel.onContinueClicked()
        }
    }

}
