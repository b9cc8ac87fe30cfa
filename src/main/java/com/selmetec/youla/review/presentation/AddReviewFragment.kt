/*
 * Screen where the user writes a review: it shows the reviewed user's name and avatar, a list of
 * rating rows, a comment field and a send button. Clicks, text edits and adapter events are merged
 * into one stream that the view model consumes, and the view model answers with view states,
 * service events and route events, each rendered or handled here. Service events can show loading,
 * errors or toasts, or hand selling and chat updates to the injected interactor. The fragment also
 * keeps the comment field usable above the keyboard by taking window insets and scrolling to the
 * bottom when the keyboard opens.
 */
package com.selmetec.youla.review.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.activities.email.TextWatcherAdapter
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.review.R
import com.selmetec.youla.review.ReviewExternalInteractor
import com.selmetec.youla.review.presentation.adapter.RatingsAdapter
import com.selmetec.youla.review.presentation.events.AddReviewServiceEvent
import com.selmetec.youla.review.presentation.events.AddReviewUiEvent
import javax.inject.Inject

class AddReviewFragment : BaseFragment(R.layout.review_fragment_review), Injectable {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<AddReviewViewModel>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var reviewExternalInteractor: ReviewExternalInteractor

    /**
     * Created with the fragment, so it outlives each view; renderState replaces its items on every
     * state.
     */
    private val ratingsAdapter = RatingsAdapter()

    private lateinit var viewModel: AddReviewViewModel

    private lateinit var nameTc: TextComponent
    internal lateinit var avatar: ImageView
    private lateinit var reviewEditText: EditTextComponent
    private lateinit var sendButton: ButtonComponent
    private lateinit var toolbar: Toolbar
    private lateinit var scrollContainer: NestedScrollView

    /**
     * Kept in a field so onDestroyView can remove the same instance it added; the lambda holds the
     * fragment's view.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        // Runs before super so the view is still reachable; without this the listener would keep
        // firing into a destroyed view.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle goes to the view model, which writes its own state into it; RestoreState
        // later hands the same bundle back.
        postEvent(BaseUiEvent.SaveState(outState))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelRequest(viewModelFactory, AddReviewViewModel::class.java).of(this)

        nameTc = view.findViewById(R.id.name_tc)
        avatar = view.findViewById(R.id.avatar_iv)
        reviewEditText = view.findViewById(R.id.input_edc)
        sendButton = view.findViewById(R.id.send_bc)
        toolbar = view.findViewById(R.id.toolbar_view)
        scrollContainer = view.findViewById(R.id.scroll_vg)

        // Each divider is inset 16 dp from the start, and that inset is painted transparent.
        view.findViewById<RecyclerView>(R.id.ratings_rv).run {
            adapter = ratingsAdapter
            addItemDecoration(
                DividerItemDecoration.Builder()
                    .setDividerColor(context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.background_page))
                    .setStartPadding(16.dpToPx, context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.transparent))
                    .build()
            )
        }

        toolbar.setNavigationOnClickListener(::onNavigationClick)
        sendButton.setOnClickListener(::onSendClick)

        reviewEditText.addTextChangedListener(object : TextWatcherAdapter() {

            override fun afterTextChanged(s: Editable) {
                postEvent(AddReviewUiEvent.ChangeComment(s.toString()))
            }
        })
        // Only observes the touch; onScrollTouch returns false, so the field still handles it.
        reviewEditText.setOnTouchListener(::onScrollTouch)

        layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout(view) }
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(
            WindowInsetsCompat.Type.systemBars()
                .or(WindowInsetsCompat.Type.displayCutout())
                .or(WindowInsetsCompat.Type.ime()),
            sides = InsetsSides.BOTTOM_ONLY
        )

        // Subscribing comes first, so the view model is already connected to uiEvents when Init or
        // RestoreState is posted.
        subscribe()
        // restore saved state if present, otherwise start from the arguments
        if (savedInstanceState != null) {
            postEvent(BaseUiEvent.RestoreState(savedInstanceState))
        } else {
            postEvent(BaseUiEvent.Init(requireArguments()))
        }
    }

    private fun subscribe() {
        // distinctUntilChanged skips a state equal to the previous one, so an unchanged state is
        // not rendered again.
        disposables += viewModel.viewStates.distinctUntilChanged().subscribe(::renderState)
        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)
        disposables += viewModel.getRouteEvents().subscribe(::handleRouteEvent)

        // The view model is the observer of both UI and rating-adapter events, so every user
        // action reaches it through this one subscription.
        disposables += uiEvents.mergeWith(ratingsAdapter.events).subscribe(viewModel)
    }

    private fun handleRouteEvent(routeEvent: RouteEvent) {
        when (routeEvent) {
            is BaseRouteEvent.Back -> requireActivity().finish()
            else -> {
            }
        }
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is Error -> displayLoadingError(event.throwable)
            is Loading -> if (event.isLoading) showFullScreenLoading() else hideFullScreenLoading()
            is AddReviewServiceEvent.SendSoldRequest -> reviewExternalInteractor.sendSoldRequest(
                requireActivity() as BaseActivity,
                event.product,
                event.sellBody
            )
            is AddReviewServiceEvent.UpdateReviewMessageInChat -> {
                reviewExternalInteractor.updateReviewMessageInChat(event.chatId, event.messageId, event.rating)
            }
            is Toast -> showToast(event.message, Gravity.CENTER, 0)
        }
    }

    private fun renderState(state: AddReviewViewState) {
        nameTc.updateText(state.userName)

        // load the avatar once its size is known
        val avatarView: View = avatar
        // A view with a positive size but not yet flagged as laid out is loaded at once with that
        // size; if it is unlaid out or has a layout pending, loading waits for the next layout;
        // otherwise the current size is used.
        if (!ViewCompat.isLaidOut(avatarView) && avatarView.width > 0 && avatarView.height > 0) {
            loadAvatar(state, avatarView.width, avatarView.height)
        } else if (!avatarView.isLaidOut || avatarView.isLayoutRequested) {
            avatarView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself first, so it loads once, using the state captured when it was
                    // added.
                    view.removeOnLayoutChangeListener(this)
                    loadAvatar(state, view.width, view.height)
                }
            })
        } else {
            loadAvatar(state, avatarView.width, avatarView.height)
        }

        reviewEditText.updateText(state.comment)
        reviewEditText.hint = state.commentHint

        ratingsAdapter.items = state.ratings
        // Every row is rebound on each render, since no item diff is computed.
        ratingsAdapter.notifyDataSetChanged()

        toolbar.title = state.pageTitle

        updateSkipMenu(state.skipButtonVisible)
    }

    /**
     * The image is resized to the view's measured pixels and cropped to a circle, showing an oval
     * placeholder until it loads.
     */
    private fun loadAvatar(state: AddReviewViewState, width: Int, height: Int) {
        imageLoader.load(
            state.userAvatar,
            ImageLoader.LoadTarget.ImageView(avatar),
            imageLoader.makeRequest().apply {
                resize(width, height)
                circleCrop()
                placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card_stroke_ui_stroke)
            }
        )
    }

    private fun onNavigationClick(v: View) {
        postEvent(BaseUiEvent.Back())
    }

    private fun onSendClick(v: View) {
        postEvent(AddReviewUiEvent.SendReview())
    }

    private fun onScrollTouch(view: View, event: MotionEvent): Boolean {
        // ACTION_MASK drops the pointer index bits, so only the action type is compared.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                // On DOWN the scroll container stops intercepting, letting a drag inside the
                // comment field scroll its text; on UP interception is allowed again.
                scrollContainer.requestDisallowInterceptTouchEvent(event.action == MotionEvent.ACTION_DOWN)
            }
        }
        return false
    }

    private fun onGlobalLayout(rootView: View) {
        // A gap between the window root and this view larger than 200 dp is treated as an open
        // keyboard; for example, on a 2x screen with root height 2000 px and view height 1400 px,
        // 600 px exceeds 400 px, so the page scrolls to the bottom.
        if (rootView.rootView.height - rootView.height > 200.dpToPx) {
            scrollContainer.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun updateSkipMenu(showMenu: Boolean) {
        // The menu is inflated only while it is empty, so repeated renders never add a second skip
        // item. Hiding and showing again only change the item's visibility.
        if (toolbar.menu.size() == 0 && showMenu) {
            // The click listener is set only here, together with the first inflation; while the
            // menu is empty and showMenu is false, nothing happens.
            toolbar.inflateMenu(R.menu.menu_skip)
            toolbar.setOnMenuItemClickListener(::onMenuItemClick)
        } else if (toolbar.menu.size() != 0) {
            toolbar.menu.findItem(R.id.skip_review)?.isVisible = showMenu
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // True tells the toolbar the click was consumed; other items return false.
        if (item.itemId == R.id.skip_review) {
            postEvent(AddReviewUiEvent.SkipReview())
            return true
        }

        return false
    }
}
