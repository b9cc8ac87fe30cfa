/*
 * Hosts the resume form screen, whose button label, title and navigation icon depend on whether
 * the init data's mode is RESPOND. createResumeFragment packs ResumeInitData into the arguments,
 * and readInitData unpacks it lazily. onCreate requests the view model with the activity as owner
 * and routes back presses into events. onViewCreated binds views, configures the list, toolbar and
 * insets, wires subscriptions and then posts Init. Fragment and adapter events merge into one
 * stream to the view model, while view states, service events and route events come back to
 * handleState, handleService and the router. Open popups live in nullable fields that
 * dismissPopups closes together.
 */
package com.selmetec.youla.resume.presentation.resume_form

import android.os.Bundle
import com.selmetec.youla.resume.domain.model.ResumeInitData
import android.app.Dialog
import android.os.Build
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.clearFocus
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.views.KeyboardVisibilityScrollListenerDelegateImpl
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetDialog
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.domain.model.Resume
import com.selmetec.youla.resume.domain.model.ResumeMode
import com.selmetec.youla.resume.domain.router.ResumeRouter
import com.selmetec.youla.resume.presentation.resume_form.adapter.AdapterItemResumeFormCallback
import com.selmetec.youla.resume.presentation.resume_form.adapter.ResumeFormAdapter
import com.selmetec.youla.resume.presentation.resume_form.event.ResumeFormServiceEvent
import com.selmetec.youla.resume.presentation.resume_form.event.ResumeFormUiEvent
import com.selmetec.youla.resume.presentation.resume_form.viewstate.ResumeFormViewState
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The key is the class's simple name, the same key readInitData reads back through
 * ResumeInitData::class.java.simpleName.
 */
fun createResumeFragment(
    resumeInitData: ResumeInitData
): ResumeFormFragment = ResumeFormFragment().apply {
    arguments = Bundle().apply {
        putParcelable(ResumeInitData::class.simpleName, resumeInitData)
    }
}

class ResumeFormFragment :
    BaseFragment(R.layout.resume_fragment_resume),
    Injectable {
    @Inject
    lateinit var viewModelFactory: ResumeFormViewModel.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var workExecutor: Executor

    @Inject
    lateinit var router: ResumeRouter

    private var bottomSheet: BottomSheetComponent? = null

    private var actionSheet: ActionSheetComponent? = null

    /**
     * Assigned after show and cleared by the dialog's dismiss listener, so dismissPopups never
     * acts on a dialog that has already closed.
     */
    private var selectorDialog: Dialog? = null

    private lateinit var viewModel: ResumeFormViewModel
    private lateinit var toolbarView: TintToolbar
    private lateinit var recyclerView: YRecyclerView
    private lateinit var root: ConstraintLayout
    private lateinit var actionBtn: ButtonComponent
    private lateinit var actionGroup: Group

    /**
     * Read on first access, which is the mode check in onViewCreated.
     */
    private val initData: ResumeInitData by lazyNone { readInitData() }

    /**
     * Lazy because the injected image loader, executor and schedulers it needs are still unset
     * when the fragment is constructed.
     */
    private val adapter: ResumeFormAdapter by lazyNone { createAdapter() }

    /**
     * Rebuilt for each view in onViewCreated and released in onDestroyView.
     */
    private lateinit var scrollDelegate: KeyboardVisibilityScrollListenerDelegateImpl


    /**
     * Item diffs run on the injected work executor through the async diff config built from the
     * item callback.
     */
    private fun createAdapter(): ResumeFormAdapter {
        return ResumeFormAdapter(
            imageLoader,
            AdapterItemResumeFormCallback().toAsyncDiffConfig(workExecutor),
            schedulersFactory
        )
    }

    /**
     * Closes each tracked popup and nulls its field, skipping any that are already null.
     */
    private fun dismissPopups() {
        bottomSheet?.back()
        bottomSheet = null

        actionSheet?.dismiss()
        actionSheet = null

        selectorDialog?.dismiss()
        selectorDialog = null
    }

    /**
     * Runs local side effects for every merged event before viewModel.accept receives it. Focus
     * gains trigger scrolling, and avatar, clickable-field and gallery-photo clicks clear focus.
     */
    private fun handleAdapterEvents(event: UIEvent) {
        when(event) {
            is ResumeFormUiEvent.EditFieldFocusChanged -> {
                if (event.hasFocus) {
                    // Scrolls only while some view under root actually holds focus.
                    if(root.findFocus() != null){
                        // Scroll the focused field into view after a short delay
                        recyclerView.postDelayed({scrollToFocusedField(event)}, 150)
                    }
                }
            }

            is ResumeFormUiEvent.ChangeAvatarClick,
            is ResumeFormUiEvent.ClickableFieldClick,
            is BaseUiEvent.GalleryPhotoClick -> activity.clearFocus()

            else -> {
                //do nothing
            }
        }
    }

    /**
     * The cast holds because the EditFieldFocusChanged branch is the only caller.
     */
    private fun scrollToFocusedField(event: UIEvent){
        recyclerView.smoothScrollToPosition(
            (event as ResumeFormUiEvent.EditFieldFocusChanged).adapterPosition
        )
    }

    private fun handleService(event: ServiceEvent) {
        // Service events of any other type fall through this when and are ignored.
        when(event) {
            is Loading -> {
                showFullScreenLoading(event.isLoading)
            }

            is Error -> {
                displayLoadingError(event.throwable)
            }

            is Toast -> {
                showToast(event.message)
            }

            is ResumeFormServiceEvent.ShowCandidateStatusBottomSheet -> {
                showCandidateStatusSheet(event.items)
            }
        }
    }

    /**
     * When a state carries both data and a dummy, the dummy block runs second, so the action group
     * ends hidden.
     */
    private fun handleState(state: ResumeFormViewState) {
        state.doIfData { items ->
            recyclerView.hideDummy()
            actionGroup.isVisible = true
            adapter.setItems(items)

        }

        state.doIfDummy { item ->
            actionGroup.isVisible = false
            recyclerView.showDummy(item)
        }
    }

    /**
     * requireArguments throws without a bundle, and the !! throws when the init data is missing.
     * Either case means the fragment was not built by createResumeFragment.
     */
    private fun readInitData(): ResumeInitData {
        val arguments = requireArguments()
        // API 33 (TIRAMISU) and up uses the typed getParcelable overload, and older versions use
        // the untyped one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(
                ResumeInitData::class.java.simpleName,
                ResumeInitData::class.java
            )!!
        } else {
            arguments.getParcelable(ResumeInitData::class.java.simpleName)!!
        }
    }

    /**
     * Needs recyclerView bound, so it is only called from onViewCreated after the findViewById
     * calls.
     */
    private fun createScrollDelegate(): KeyboardVisibilityScrollListenerDelegateImpl {
        return KeyboardVisibilityScrollListenerDelegateImpl(requireActivity(), recyclerView.recyclerView)
    }

    private fun showCandidateStatusSheet(items: List<SelectorBottomSheetItem<Resume.CandidateStatus>>) {
        // Returns without showing anything when the activity is null or isAlive() reports false.
        val activitySafe: FragmentActivity = activity?.takeIf { it.isAlive() } ?: return
        // Closes any open popup first so only the new selector remains tracked.
        dismissPopups()

        val dialog = SelectorBottomSheetDialog<Resume.CandidateStatus>(
            activitySafe
        ).apply {
            setItems(items)
            setTitle(getString(R.string.resume_candidate_status_choose))
        }

        // A selection posts SelectCandidateStatus and closes the dialog. Both subscriptions join
        // the fragment's disposables.
        disposables += dialog.selectedObservable.subscribe { status ->
            postEvent(ResumeFormUiEvent.SelectCandidateStatus(status!!))
            dialog.dismiss()
        }

        // Closing through the sheet goes via dismissPopups, which also dismisses and clears
        // selectorDialog.
        disposables += dialog.closeObservable.subscribe {
            dismissPopups()
        }

        // Runs on every dismissal, including the one that follows a selection.
        dialog.setOnDismissListener { selectorDialog = null }
        dialog.show()
        selectorDialog = dialog
    }

    private fun subscribe() {
        disposables += viewModel.getServiceEvents().subscribe(::handleService)
        disposables += viewModel.getRouteEvents().subscribe(router::accept)
        // Fragment UI events and adapter events share one stream, so handleAdapterEvents sees each
        // event before the view model gets it.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .doOnNext(::handleAdapterEvents)
            .subscribe(viewModel::accept)
        disposables += viewModel.viewStates.subscribe(::handleState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is requested with the activity as its owner rather than this fragment.
        viewModel = AssistedViewModelRequest(viewModelFactory, ResumeFormViewModel::class.java)
            .of(requireActivity())

        // With the fragment as lifecycle owner, the callback is active only while the fragment is
        // at least started and is removed when it is destroyed. Back presses become Back events
        // instead of the default behavior.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    postEvent(BaseUiEvent.Back())
                }
            })
    }

    override fun onDestroyView() {
        // Releases this view's delegate before base teardown, and the next onViewCreated builds a
        // fresh one.
        scrollDelegate.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarView = view.findViewById(R.id.toolbar_view)
        recyclerView = view.findViewById(R.id.recycler_view)
        root = view.findViewById(R.id.root_cl)
        actionBtn = view.findViewById(R.id.send_bc)
        actionGroup = view.findViewById(R.id.action_group)

        toolbarView.setNavigationOnClickListener { postEvent(BaseUiEvent.Back()) }

        actionBtn.setOnClickListener {
            // SendClick goes straight to the view model, so handleAdapterEvents never sees it.
            viewModel.accept(ResumeFormUiEvent.SendClick())
            root.hideKeyboard()
        }

        // A new scroll delegate is created here for each view, after recyclerView is set.
        scrollDelegate = createScrollDelegate()
        // The listener goes on the inner RecyclerView of the YRecyclerView wrapper, not the
        // wrapper itself.
        recyclerView.recyclerView.addOnScrollListener(scrollDelegate.scrollListener)
        recyclerView.setAdapter(adapter)
        recyclerView.setDummyButtonListener { postEvent(YUIEvent.DummyActionBtnClick()) }
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        recyclerView.setRefreshingEnabled(false)

        // This is the first read of initData, so it triggers the argument parse. RESPOND gets the
        // respond label, title and close icon, and every other mode gets the save label,
        // own-resume title and back icon.
        if (initData.mode == ResumeMode.RESPOND) {
            actionBtn.setText(R.string.resume_respond)
            toolbarView.setTitle(R.string.resume_respond_resume_title)
            toolbarView.setNavigationIcon(com.selmetec.youla.base.design_resources.R.drawable.ic_close)
        } else {
            actionBtn.setText(R.string.resume_save)
            toolbarView.setTitle(R.string.resume_my_resume_title)
            toolbarView.setNavigationIcon(com.selmetec.youla.base.design_resources.R.drawable.ic_back_24_accent)
        }

        toolbarView.applyInsets(sides = InsetsSides.TOP_ONLY)
        // The toolbar pads for the top inset only. The root pads its bottom for system bars,
        // display cutout and the IME, so the bottom action group stays above the keyboard.
        root.applyInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime(),
            sides = InsetsSides.BOTTOM_ONLY,
        )

        // Subscriptions are attached before Init is posted, so the states and events it produces
        // already have listeners.
        subscribe()
        postEvent(ResumeFormUiEvent.Init())
    }
}
