/*
 * Drives the chat screen by turning taps, text edits and picker results into ViewModelEvent values
 * pushed into the ChatViewModel's consumer, and applying what comes back on two observables:
 * ViewEvent for changes to the screen and RouterEvent for navigation. onCreate must run first,
 * building the view model, restoring its state and making the image placeholders; onViewCreated
 * then binds views, subscribes both streams and finally calls onAttach. An open action sheet,
 * support sheet or tracked dialog is kept in fields, and the methods that show those close the
 * others through dismissDialogs before opening their own. onDestroyView detaches the view model
 * and closes those overlays.
 */
package com.selmetec.youla.messenger.ui.chat

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.createEdgeEffectFactory
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.oneOf
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.utils.ktx.setStrikethroughText
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.base.utils.ktx.showToast
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design.legacy.RoundedDialog
import com.selmetec.youla.design.view.ErrorWithRetryPopup
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.media_picker.MediaPicker
import com.selmetec.youla.media_picker.MediaPickerErrorResponse
import com.selmetec.youla.media_picker.MediaPickerMultipleResponse
import com.selmetec.youla.media_picker.MediaPickerResponse
import com.selmetec.youla.media_picker.MediaPickerSingleResponse
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.intent.MessengerActivityRunner
import com.selmetec.youla.messenger.ui.chat.buttons.ChatButtonsAdapter
import com.selmetec.youla.messenger.ui.chat.events.RouterEvent
import com.selmetec.youla.messenger.ui.chat.events.ViewEvent
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.messenger.util.MessengerImageGenerator
import com.selmetec.youla.messenger.view.MessengerLoadMoreScrollListener
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.intent.DialerIntent
import com.selmetec.youla.support.api.SupportAnalyticsCategory
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.io.File
import javax.inject.Inject
import com.selmetec.youla.base.design.R as UiDesign
import com.selmetec.youla.base.design_resources.R as UiDesignResources
import com.selmetec.youla.core.R.string as CoreStrings

/**
 * Holds no chat data itself: everything on screen comes from ViewEvent values, and every action
 * leaves as a ViewModelEvent.
 */
class ChatFragment : BaseFragment(R.layout.messenger_chat), Injectable {
    /**
     * Injected fields are lateinit, so injection must be finished before onCreate, the first place
     * viewModelFactory and mediaPicker are read; imageLoader and settingsProvider are first read
     * in onViewCreated.
     */
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var mediaPicker: MediaPicker
    /**
     * Handed to ViewModelProvider together with this fragment's own viewModelStore, so the same
     * ChatViewModel is returned again when the fragment is recreated for a configuration change.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<ChatViewModel>
    @Inject lateinit var settingsProvider: SettingsProvider
    @Inject lateinit var costFormatter: CostFormatter
    /**
     * Target of most RouterEvent cases; every call except openUser is given the current activity.
     */
    @Inject lateinit var messengerActivityRunner: MessengerActivityRunner
    /**
     * Builds the support bottom sheet shown by showSupportMenu.
     */
    @Inject lateinit var supportBottomSheetFragmentProvider: SupportBottomSheetFragmentProvider

    /**
     * Used when the send button shrinks away, so the shrink speeds up toward zero size.
     */
    private val accelerateInterpolator: Interpolator = AccelerateInterpolator()
    /**
     * Used when the send button reappears, giving a short bounce past full size before it settles
     * at scale 1.
     */
    private val overshootInterpolator: Interpolator = OvershootInterpolator()

    /**
     * Status typefaces: medium only when the other user is online and not blocked, regular in
     * every other case.
     */
    private val mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    private val regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL)
    /**
     * One animator reused for every animated show or hide of the input bar; it runs for 200 ms and
     * is cancelled before each reuse in setEditViewVisible.
     */
    private val bottomMarginAnimator = ValueAnimator().apply { duration = 200L }
    /**
     * Converted from dp once, when the fragment object is created; used both for the product
     * placeholder corners and for rounding the loaded product picture.
     */
    private val cornerRadius = 4.dpToPx
    /**
     * Half-dp outline drawn around both the product and the user picture.
     */
    private val strokeWidth = 0.5f.dpToPx
    /**
     * Lazy because requireContext throws before the fragment is attached; it is first resolved
     * during a picture load, when the fragment is attached.
     */
    private val strokeColor by lazyNone { requireContext().getColorCompat(UiDesignResources.color.ui_stroke) }

    /**
     * Currently open action sheet; cleared by each of its listeners and by dismissActionSheet so a
     * closed sheet is not dismissed again.
     */
    private var actionSheetComponent: ActionSheetComponent? = null
    /**
     * Holds the anti-fraud sheet or the call-disabled dialog; the review popup and the master
     * popup are never stored here, so dismissDialogs cannot close them.
     */
    private var dialog: Dialog? = null
    /**
     * Set by showSupportMenu and cleared in dismissDialogs.
     */
    private var supportBottomSheet: DialogFragment? = null
    /**
     * Created in onActivityCreated and released in onDestroy; dismissDialogs does not touch it, so
     * it can outlive the view.
     */
    private var errorPopup: ErrorWithRetryPopup? = null

    /**
     * Set in onCreate; the lifecycle callbacks below forward to it.
     */
    private lateinit var chatViewModel: ChatViewModel

    /**
     * Taken from the view model in onCreate; user actions, events from both adapters and activity
     * results all enter the view model through this one consumer.
     */
    private lateinit var viewModelEventsConsumer: Consumer<ViewModelEvent>
    /**
     * Navigation requests, subscribed in onViewCreated and handled by handleRouterEvent.
     */
    private lateinit var routerEventsObservable: Observable<RouterEvent>
    /**
     * Screen updates, subscribed in onViewCreated and handled by handleViewEvent.
     */
    private lateinit var viewEventsObservable: Observable<ViewEvent>

    /**
     * These view references are assigned only in onViewCreated, so any handler touching them must
     * run after it; they are not cleared when the view is destroyed.
     */
    private lateinit var messageEditText: EditText
    private lateinit var callImageButton: ImageButton
    private lateinit var productPictureImageView: ImageView
    private lateinit var userPictureImageView: ImageView
    private lateinit var messagesRecyclerView: RecyclerView
    private lateinit var productNameTextView: TextView
    private lateinit var productPriceTextView: TextView
    private lateinit var userNameTextView: TextView
    private lateinit var userStatusTextView: TextView
    private lateinit var editView: View
    private lateinit var productDividerView: View
    private lateinit var productView: View
    private lateinit var videoImageButton: View
    private lateinit var buttonsContainer: View
    private lateinit var buttonsAdapter: ChatButtonsAdapter
    private lateinit var productBuyButtonTextView: View
    private lateinit var productDiscountTextView: TextView
    private lateinit var productStatusTextView: TextView
    /**
     * Placeholders built once in onCreate and shown while the product and user pictures load.
     */
    private lateinit var productDrawable: Drawable
    private lateinit var userDrawable: Drawable

    /**
     * Kept so the top system inset can be applied to it.
     */
    private lateinit var header: View

    /**
     * Both created in onViewCreated; layoutManager is also read by ShowMessages to find the first
     * visible row.
     */
    private lateinit var messagesAdapter: ChatAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * The retry popup needs an activity, so it is built here; until then showPhoneLoadingError
     * does nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        errorPopup = ErrorWithRetryPopup(requireActivity())
    }

    /**
     * Runs before onViewCreated, so the view model, its event channels and the placeholders all
     * exist by the time views are bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider returns the instance already in the store when there is one, so a
        // recreated fragment keeps the same view model and the state it holds.
        chatViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(ChatViewModel::class.java)

        // The three channels are read once and cached in fields; all later traffic goes through
        // these references.
        viewModelEventsConsumer = chatViewModel.viewModelEventsConsumer

        routerEventsObservable = chatViewModel.routerEventsObservable

        viewEventsObservable = chatViewModel.viewEventsObservable

        val context = requireContext()
        val messengerImageGenerator = MessengerImageGenerator()

        // Same 4 dp radius on all four corners, matching the rounding applied to the loaded
        // product picture.
        productDrawable = messengerImageGenerator.createRectDrawable(
            context,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )

        // Round placeholder to match the circle crop applied to the loaded user picture.
        userDrawable = messengerImageGenerator.createRoundDrawable(context)

        // Saved state wins when present; on a first creation the fragment arguments are used
        // instead, and requireArguments throws if the fragment was created without them.
        chatViewModel.onRestore(savedInstanceState ?: requireArguments())

        // The picker is set up here under MEDIA_PICKER_KEY, while its responses are only
        // subscribed in onViewCreated.
        initMediaPicker(mediaPicker, MEDIA_PICKER_KEY)
    }

    /**
     * Public and not a framework override, so the host has to call it itself; the result is
     * forwarded unchanged, and the view model decides what the request code means.
     */
    fun onCustomActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModelEventsConsumer.accept(ViewModelEvent.OnActivityResult(requestCode, resultCode, data))
    }

    /**
     * The error popup is dismissed here rather than in onDestroyView, matching its creation in
     * onActivityCreated.
     */
    override fun onDestroy() {
        errorPopup?.dismiss()
        errorPopup = null

        super.onDestroy()
    }

    /**
     * The view model is detached before overlays are closed and before the base class tears the
     * view down.
     */
    override fun onDestroyView() {
        chatViewModel.onDetach()

        dismissDialogs()

        super.onDestroyView()
    }

    /**
     * Pause and resume mirror each other: the view model is paused before the base class and
     * resumed after it.
     */
    override fun onPause() {
        chatViewModel.onPause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        chatViewModel.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The view model writes into the same bundle after the base class, and onCreate hands that
        // bundle back through onRestore.
        chatViewModel.onSave(outState)
    }

    /**
     * Binds every view and listener, then subscribes to the streams, and calls onAttach last so
     * the subscriptions are in place when the view model starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        messageEditText = view.findViewById(R.id.message_edit_text)
        callImageButton = view.findViewById(R.id.call_image_button)
        callImageButton.setOnClickListener { onCallClick(it) }
        productPictureImageView = view.findViewById(R.id.product_picture_image_view)
        userPictureImageView = view.findViewById(R.id.user_picture_image_view)
        messagesRecyclerView = view.findViewById(R.id.recycler_view)
        messagesRecyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        productNameTextView = view.findViewById(R.id.product_name_text_view)
        productPriceTextView = view.findViewById(R.id.product_price_text_view)
        userNameTextView = view.findViewById(R.id.user_name_text_view)
        userStatusTextView = view.findViewById(R.id.user_status_text_view)
        editView = view.findViewById(R.id.edit_view)
        productDividerView = view.findViewById(R.id.product_divider_view)
        productView = view.findViewById(R.id.product_view)
        videoImageButton = view.findViewById(R.id.video_image_button)

        // The adapter receives the consumer, so taps inside message rows go to the view model
        // without passing through this fragment.
        messagesAdapter = ChatAdapter(viewModelEventsConsumer, imageLoader)

        messagesRecyclerView.adapter = messagesAdapter
        // Tells the RecyclerView its size does not depend on adapter contents, so item changes do
        // not resize the list.
        messagesRecyclerView.setHasFixedSize(true)

        // Reverse layout: adapter position 0 is drawn at the bottom, which is why scrolling to
        // position 0 brings the list to its bottom end.
        layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, true)

        messagesRecyclerView.layoutManager = layoutManager

        val threshold = settingsProvider.getChatThreshold()
        // The listener gets the threshold from settings and the layout manager; each time it calls
        // onLoadMore a LoadMore event goes to the view model, which does the paging.
        val scrollListener = MessengerLoadMoreScrollListener(threshold, layoutManager, ::onLoadMore)
        messagesRecyclerView.addOnScrollListener(scrollListener)

        // Overscroll glow uses the accent color.
        messagesRecyclerView.createEdgeEffectFactory(UiDesignResources.color.ui_accent)

        productView.setOnClickListener(::onProductViewClick)

        buttonsAdapter = ChatButtonsAdapter(viewModelEventsConsumer)

        // The buttons adapter also sends straight into the view model consumer.
        view.findViewById<RecyclerView>(R.id.buttons_rv).adapter = buttonsAdapter

        buttonsContainer = view.findViewById(R.id.buttons_container)
        productBuyButtonTextView = view.findViewById(R.id.product_buy_button_tv)
        productDiscountTextView = view.findViewById(R.id.product_discount_text_view)
        productStatusTextView = view.findViewById(R.id.product_status_text_view)

        header = view.findViewById(R.id.header)
        // Only the header takes the top inset, so the status bar area sits above it.
        header.applyInsets(sides = InsetsSides.TOP_ONLY)
        // The root takes bottom insets from system bars, display cutout and the on-screen keyboard
        // combined, so the input bar is kept clear of them, including while the keyboard is open.
        view.applyInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime(),
            sides = InsetsSides.BOTTOM_ONLY,
        )

        val sendButton = view.findViewById<ImageButton>(R.id.send_image_button)

        view.findViewById<View>(R.id.attach_image_button).setOnClickListener(::onAttachImageClick)
        view.findViewById<View>(R.id.back_image_button).setOnClickListener(::onBackImageClick)
        view.findViewById<View>(R.id.user_view).setOnClickListener(::onUserViewClick)
        // Debounced by 400 ms so a fast double tap does not send the same message twice.
        sendButton.setDebounceClickListener(400L, ::onSendButtonClick)
        productBuyButtonTextView.setOnClickListener(::onBuyClick)
        videoImageButton.setOnClickListener(::onVideoClick)

        // Both subscriptions go into disposables together with the text and picker subscriptions
        // below.
        disposables += routerEventsObservable.subscribe { onRouterEventReceived(it) }
        disposables += viewEventsObservable.subscribe { onViewEventReceived(it) }

        // Each text change first pushes the current text to the view model, then maps to a blank
        // flag; distinctUntilChanged lets the send button animate only when that flag flips.
        // Example: typing "h" then "hi" yields false, false and a single animation; deleting back
        // to nothing yields true and one more.
        disposables += messageEditText
            .afterTextChangeEvents()
            .map {
                setMessageText(it.editable)
                isTextBlank(it.editable)
            }
            .distinctUntilChanged()
            .subscribe { bindSendButtonEnabled(sendButton, it) }

        // Picker results arrive here however the picker was opened; see onMediaPickerResponse.
        disposables += mediaPicker
            .responseObservable()
            .subscribe { onMediaPickerResponse(it) }

        // When the host activity is gone or its intent has no extras, an empty Bundle is passed
        // instead of null.
        chatViewModel.onAttach(activity?.intent?.extras ?: Bundle())
    }

    /**
     * Closes the three tracked overlays and nulls their fields; the action sheet, support menu and
     * anti-fraud show methods call it first, so only one of those is open at a time.
     */
    private fun dismissDialogs() {
        dismissActionSheet()

        supportBottomSheet?.dismiss()
        supportBottomSheet = null

        dialog?.dismiss()
        dialog = null
    }

    /**
     * Closes any tracked overlay, then shows the support sheet through the activity's fragment
     * manager without a tag, keeping a reference so dismissDialogs can close it.
     */
    private fun showSupportMenu(
        productId: String,
        chatId: String,
        profileId: String?,
        previousSource: Source?
    ) {
        dismissDialogs()

        // Argument order differs from this method's own: previousSource comes before profileId
        // here.
        supportBottomSheet = supportBottomSheetFragmentProvider.provide(
            SupportAnalyticsCategory.CHAT,
            SupportAnalyticsCategory.MENU,
            productId,
            chatId,
            previousSource,
            profileId,
        )

        supportBottomSheet?.show(requireActivity().supportFragmentManager, null)
    }

    /**
     * True for null, empty or whitespace-only text, so "   " counts as blank and keeps the send
     * button hidden.
     */
    private fun isTextBlank(editable: Editable?): Boolean {
        return editable.isNullOrBlank()
    }

    /**
     * Despite the parameter name, the flag means blank, not just empty.
     */
    private fun bindSendButtonEnabled(sendButton: ImageButton, isTextEmpty: Boolean) {
        animateSendButton(sendButton, isTextEmpty)
    }

    /**
     * Posting puts the scroll after the work already queued on the view, such as laying out newly
     * set items, and then waits 200 ms more.
     */
    private fun scrollToFirstMessageDelayed() {
        messagesRecyclerView.postDelayed({ scrollMessagesToTop() }, 200L)
    }

    /**
     * With the reversed layout, position 0 is the bottom row, so this scrolls to the bottom end of
     * the list rather than its top.
     */
    private fun scrollMessagesToTop() {
        messagesRecyclerView.smoothScrollToPosition(0)
    }

    /**
     * Each click handler below sends exactly one ViewModelEvent; the fragment decides nothing
     * itself.
     */
    private fun onAttachClick() {
        viewModelEventsConsumer.accept(ViewModelEvent.AttachClick())
    }

    /**
     * The View parameter exists only so the method reference fits View.OnClickListener; it is
     * ignored.
     */
    private fun onAttachImageClick(view: View) {
        onAttachClick()
    }

    private fun onBackImageClick(view: View) {
        onCloseClick()
    }

    /**
     * Call and video clicks carry the same source label as the retry in showPhoneLoadingError.
     */
    private fun onCallClick(v: View) {
        viewModelEventsConsumer.accept(ViewModelEvent.CallClick("chat_icon"))
    }

    private fun onCloseClick() {
        viewModelEventsConsumer.accept(ViewModelEvent.Close())
    }

    /**
     * Called by the scroll listener; this method does not de-duplicate, so each call sends a new
     * LoadMore.
     */
    private fun onLoadMore() {
        viewModelEventsConsumer.accept(ViewModelEvent.LoadMore())
    }

    private fun onMoreClick() {
        viewModelEventsConsumer.accept(ViewModelEvent.MoreClick())
    }

    private fun onProductClick() {
        viewModelEventsConsumer.accept(ViewModelEvent.ProductClick())
    }

    private fun onProductViewClick(view: View) {
        onProductClick()
    }

    private fun onSendButtonClick(v: View) {
        onSendClick()
    }

    private fun onBuyClick(v: View) {
        viewModelEventsConsumer.accept(ViewModelEvent.BuyClick())
    }

    private fun onVideoClick(v: View) {
        viewModelEventsConsumer.accept(ViewModelEvent.VideoClick("chat_icon"))
    }

    /**
     * Tapping the user header sends MoreClick rather than any user-specific event.
     */
    private fun onUserViewClick(view: View) {
        onMoreClick()
    }

    private fun onSendClick() {
        viewModelEventsConsumer.accept(ViewModelEvent.SendClick())
    }

    /**
     * Single and multiple picker results both end up here as a list.
     */
    private fun sendImages(images: List<File>) {
        viewModelEventsConsumer.accept(ViewModelEvent.SendImages(images))
    }

    /**
     * Passes the EditText's Editable itself, not a String, on every text change.
     */
    private fun setMessageText(text: Editable?) {
        viewModelEventsConsumer.accept(ViewModelEvent.SetMessageText(text))
    }

    /**
     * Closes any tracked overlay first, then builds a sheet with a cancel button; cancel, close
     * and select all null the field, and only select forwards the chosen item, ignoring its index.
     */
    private fun showActionSheet(
        items: List<ActionSheetItem>
    ) {
        dismissDialogs()

        val context = requireContext()
        val component = ActionSheetComponent.Builder(context)
            .items(items)
            .button(CoreStrings.cancel_)
            .setCancelListener {
                actionSheetComponent = null
            }
            .setCloseListener {
                actionSheetComponent = null
            }
            .setSelectListener { which, selectedItem ->
                actionSheetComponent = null
                viewModelEventsConsumer.accept(ViewModelEvent.ActionSheetComponentItemClick(selectedItem))
            }
            .build()

        // The field is set after show so a later dismissDialogs can close this sheet.
        component.show()
        actionSheetComponent = component
    }

    /**
     * Offers two fixed items, the phone number itself and a dialer entry, and maps each choice to
     * its own Menu event; only the phone-number item's event carries the phone.
     */
    private fun showCallActionSheet(
        control: Source.Control,
        phone: String,
        sourceScreen: String,
        messageId: String?,
    ) {
        dismissDialogs()

        val context = requireContext()

        val phoneItem = ActionSheetItem(UiDesignResources.drawable.ic_mobile_24_gray, phone)
        val dialerItem = ActionSheetItem(UiDesignResources.drawable.ic_call_24_gray, resources.getString(CoreStrings.p2p_menu_dialer))

        val items = listOf(phoneItem, dialerItem)

        val component = ActionSheetComponent.Builder(context)
            .items(items)
            .button(CoreStrings.cancel_)
            .setCancelListener {
                actionSheetComponent = null
            }
            .setCloseListener {
                actionSheetComponent = null
            }
            .setSelectListener { which, selectedItem ->
                actionSheetComponent = null
                // The chosen item is matched against the two local values; any other item sends
                // nothing.
                when (selectedItem) {
                    phoneItem -> viewModelEventsConsumer.accept(
                        ViewModelEvent.Menu.Dialer(
                            control = control,
                            phone = phone,
                            sourceScreen = sourceScreen,
                            messageId = messageId
                        )
                    )
                    dialerItem -> viewModelEventsConsumer.accept(
                        ViewModelEvent.Menu.Youla(
                            control = control,
                            sourceScreen = sourceScreen,
                            messageId = messageId
                        )
                    )
                }
            }
            .build()

        component.show()
        actionSheetComponent = component
    }

    /**
     * Shared by the anti-fraud, mail-warning and phone-warning sheets, which differ only in texts,
     * the events sent and the two flags. Tracked overlays are closed before the context check, so
     * they are closed even when the fragment is detached and nothing new is shown.
     */
    private fun showAntiFraudDialog(
        title: String,
        description: String,
        link: String,
        button: String,
        linkClickListenerEvent: ViewModelEvent,
        buttonClickListenerEvent: ViewModelEvent,
        closeListenerEvent: ViewModelEvent,
        isCloseIconVisible: Boolean,
        isLinkClickClosable: Boolean
    ) {
        dismissDialogs()

        val antiFraudBottomSheetDialog = AntiFraudBottomSheetDialog(context ?: return, isLinkClickClosable)
        antiFraudBottomSheetDialog.apply {
            setTitle(title)
            setDescription(description)
            setLink(link)
            setButton(button)
            setCloseIconVisibility(isCloseIconVisible)
            // The link sends its event and closes the sheet only when isLinkClickClosable; the
            // button, the close icon and a cancel by back press or outside tap always close it,
            // and cancel sends the same event as the close icon.
            onLinkClickListener = {
                viewModelEventsConsumer.accept(linkClickListenerEvent)
                if (isLinkClickClosable) dismissDialogs()
            }
            // dismissDialogs closes this sheet because it is stored in the dialog field below.
            onButtonClickListener = {
                viewModelEventsConsumer.accept(buttonClickListenerEvent)
                dismissDialogs()
            }
            onCloseClickListener = {
                viewModelEventsConsumer.accept(closeListenerEvent)
                dismissDialogs()
            }
            setOnCancelListener {
                viewModelEventsConsumer.accept(closeListenerEvent)
                dismissDialogs()
            }
        }
        // Shown before being stored, the same order the action sheets use.
        antiFraudBottomSheetDialog.show()
        dialog = antiFraudBottomSheetDialog
    }

    /**
     * With no sheet open this does nothing.
     */
    private fun dismissActionSheet() {
        actionSheetComponent?.dismiss()
        actionSheetComponent = null
    }

    /**
     * Drops the event when the fragment is no longer attached to an activity.
     */
    private fun handleRouterEvent(routerEvent: RouterEvent) {
        val activity = activity ?: return

        // AddReviewAndUnpublish and OpenSoldDialog cast the host to BaseActivity, so those two
        // require such a host; the cast throws for any other.
        when (routerEvent) {
            is RouterEvent.Buy -> messengerActivityRunner.buy(activity, routerEvent.productEntity, routerEvent.ownerId)
            is RouterEvent.CloseScreen -> activity.finish()
            is RouterEvent.OpenAdmin -> messengerActivityRunner.openAdmin(activity)
            is RouterEvent.OpenComplainUser -> messengerActivityRunner.openComplainUser(
                activity,
                routerEvent.currentSource,
                routerEvent.productId,
                routerEvent.userId,
            )
            is RouterEvent.OpenDialer -> {
                // Any throwable from building or starting the dial intent, for example when no app
                // handles it, becomes a toast instead of a crash.
                try {
                    DialerIntent(routerEvent.phone).execute(activity)
                } catch (error: Throwable) {
                    activity.showToast(CoreStrings.activity_not_found)
                }
            }
            is RouterEvent.OpenDispute -> {
                // Passes whether the current user is the seller together with the dispute and
                // order ids.
                messengerActivityRunner.openDispute(activity, routerEvent.isSeller, routerEvent.disputeId, routerEvent.orderId)
            }
            is RouterEvent.OpenMarket -> messengerActivityRunner.openMarket(activity)
            is RouterEvent.OpenPhotoWatch -> messengerActivityRunner.openPhotoWatch(activity, routerEvent.position, routerEvent.images)
            is RouterEvent.OpenProduct -> messengerActivityRunner.openProduct(activity, routerEvent.product, routerEvent.ownerId)
            is RouterEvent.OpenReview -> messengerActivityRunner.openReview(
                activity,
                routerEvent.chatId,
                routerEvent.messageId,
                routerEvent.product,
                routerEvent.user,
                routerEvent.chatOwnerId,
            )
            is RouterEvent.AddReviewAndUnpublish -> messengerActivityRunner.addReviewAndUnpublish(
                activity as BaseActivity,
                routerEvent.chatId,
                routerEvent.product,
                routerEvent.user,
                routerEvent.chatOwnerId,
                routerEvent.requestCode,
            )
            is RouterEvent.OpenSoldDialog -> messengerActivityRunner.openSoldDialog(
                activity as BaseActivity,
                routerEvent.product,
                routerEvent.chatId,
            )
            is RouterEvent.OpenUser -> messengerActivityRunner.openUser(routerEvent.userId)
            is RouterEvent.StartCall -> messengerActivityRunner.startCall(
                activity,
                routerEvent.withVideo,
                routerEvent.product,
                routerEvent.previousSource,
                routerEvent.ownerId,
                routerEvent.sourceScreen,
                routerEvent.user,
                routerEvent.messageId,
                routerEvent.phone,
            )
            is RouterEvent.OpenWebView -> messengerActivityRunner.openWebView(activity, routerEvent.url)
            is RouterEvent.ReopenScreen -> {
                // Reopens the screen by starting the same intent, finishing the current activity
                // and turning off the transition so the swap is not animated.
                activity.startActivity(activity.intent)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            is RouterEvent.OpenSupportMenu -> showSupportMenu(
                productId = routerEvent.productId,
                chatId = routerEvent.chatId,
                profileId = routerEvent.profileId,
                previousSource = routerEvent.previousSource,
            )
            is RouterEvent.OpenActionReviewPopup -> showActionReviewPopup(routerEvent)
        }
    }

    /**
     * Applies one screen update per event; ShowError and ShowLoading do nothing unless the host is
     * a ChatActivity.
     */
    private fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.BlockProduct -> {
                // Blocked products are dimmed to 40% opacity and stop reacting to taps; the buy
                // button and the status badge keep full opacity.
                val alpha = if (viewEvent.isBlocked) 0.4f else 1f

                productDiscountTextView.alpha = alpha
                productNameTextView.alpha = alpha
                productPictureImageView.alpha = alpha
                productPriceTextView.alpha = alpha
                productView.isClickable = !viewEvent.isBlocked
            }
            is ViewEvent.HideCall -> callImageButton.visibility = View.GONE
            is ViewEvent.ResetScroll -> scrollToFirstMessageDelayed()
            is ViewEvent.SetMessage -> messageEditText.setText(viewEvent.text)
            is ViewEvent.ShowActionSheetComponent -> showActionSheet(viewEvent.items)
            is ViewEvent.ShowAntiFraudBottomSheet -> {
                // Anti-fraud variant: no close icon, the link closes the sheet, and all three
                // events carry the message id.
                showAntiFraudDialog(
                    title = viewEvent.title,
                    description = viewEvent.description,
                    link = viewEvent.link,
                    button = viewEvent.button,
                    linkClickListenerEvent = ViewModelEvent.AntiFraudLinkClick(viewEvent.messageId),
                    buttonClickListenerEvent = ViewModelEvent.AntiFraudButtonClick(viewEvent.messageId),
                    closeListenerEvent = ViewModelEvent.AntiFraudClose(viewEvent.messageId),
                    isCloseIconVisible = false,
                    isLinkClickClosable = true
                )
            }
            is ViewEvent.ShowMailWarningBottomSheet -> {
                // Mail-warning variant: close icon shown, the link keeps the sheet open, and
                // closing sends Empty.
                showAntiFraudDialog(
                    title = viewEvent.title,
                    description = viewEvent.description,
                    link = viewEvent.link,
                    button = viewEvent.button,
                    linkClickListenerEvent = ViewModelEvent.MailWarningLinkClick(),
                    buttonClickListenerEvent = ViewModelEvent.MailWarningButtonClick(),
                    closeListenerEvent = ViewModelEvent.Empty(),
                    isCloseIconVisible = true,
                    isLinkClickClosable = false,
                )
            }
            is ViewEvent.ShowPhoneWarningBottomSheet -> {
                // Phone-warning variant: only the link sends a real event; button and close send
                // Empty.
                showAntiFraudDialog(
                    title = viewEvent.title,
                    description = viewEvent.description,
                    link = viewEvent.link,
                    button = viewEvent.button,
                    linkClickListenerEvent = ViewModelEvent.PhoneWarningLinkClick(),
                    buttonClickListenerEvent = ViewModelEvent.Empty(),
                    closeListenerEvent = ViewModelEvent.Empty(),
                    isCloseIconVisible = true,
                    isLinkClickClosable = false,
                )
            }
            is ViewEvent.ShowCall -> {
                callImageButton.visibility = View.VISIBLE

                // The tooltip animation plays only when requested; the button is made visible
                // either way.
                if (viewEvent.withTooltip) {
                    val animation = AnimationUtils.loadAnimation(callImageButton.context, R.anim.messenger_call)

                    callImageButton.startAnimation(animation)
                }
            }
            is ViewEvent.ShowCallActionSheetComponent -> showCallActionSheet(
                control = viewEvent.control,
                phone = viewEvent.phone,
                sourceScreen = viewEvent.sourceScreen,
                messageId = viewEvent.messageId,
            )
            is ViewEvent.ShowGetUserPhoneErrorPopup -> showPhoneLoadingError()
            is ViewEvent.ShowEdit -> setEditViewVisible(viewEvent.isVisible, viewEvent.withAnimation)
            is ViewEvent.ShowError -> (activity as? ChatActivity)?.displayError(viewEvent.throwable)
            is ViewEvent.ShowLoading -> (activity as? ChatActivity)?.apply {
                // Full-screen loading is toggled on the host activity.
                if (viewEvent.isShow) showFullScreenLoading() else hideFullScreenLoading()
            }
            is ViewEvent.ShowMessage -> context?.showToast(viewEvent.message)
            is ViewEvent.ShowMessages -> {
                // Read before the items change: if the bottom row, position 0, was the first
                // visible one, the list is scrolled back to the bottom after the update, so a user
                // reading older rows, say at position 15, is not moved.
                val first = layoutManager.findFirstVisibleItemPosition()

                messagesAdapter.setItems(viewEvent.items)

                // Full refresh, so every row rebinds.
                messagesAdapter.notifyDataSetChanged()

                if (first == 0) scrollToFirstMessageDelayed()
            }
            is ViewEvent.ShowButtons -> {
                buttonsAdapter.setItems(viewEvent.buttons)
                buttonsAdapter.notifyDataSetChanged()
                // No buttons hides the row and leaves 16 dp of bottom padding on the message list;
                // with buttons the padding is 56 dp.
                val isEmpty = viewEvent.buttons.isEmpty()
                buttonsContainer.visibility = if (isEmpty) View.GONE else View.VISIBLE
                val height = if (isEmpty) 16 else 56
                messagesRecyclerView.setPadding(0, 0, 0, height.dpToPx)
            }
            is ViewEvent.ShowProduct -> {
                // The product card and its divider are shown or hidden together.
                productDividerView.visibility = if (viewEvent.isVisible) View.VISIBLE else View.GONE

                productView.visibility = if (viewEvent.isVisible) View.VISIBLE else View.GONE
            }
            is ViewEvent.ShowProductName -> productNameTextView.text = viewEvent.name
            is ViewEvent.ShowProductPicture -> productPictureImageView.apply {
                // Load right away when the size is known, otherwise after the next layout
                if ((!isLaidOut && width > 0 && height > 0) || (isLaidOut && !isLayoutRequested)) {
                    // The size counts as known if the view has not been laid out yet but already
                    // has a nonzero size, or has been laid out with no layout pending; the current
                    // width and height then size the request.
                    val viewWidth = width
                    val viewHeight = height
                    imageLoader.load(
                        viewEvent.url ?: "",
                        ImageLoader.LoadTarget.ImageView(this),
                        imageLoader.makeRequest().apply {
                            resize(viewWidth, viewHeight)
                            resizeOriginalModel()
                            placeholder(productDrawable)
                            cornersAll(cornerRadius, strokeWidth, strokeColor)
                        }
                    )
                } else {
                    // Otherwise a one-shot listener waits for the next layout and loads with the
                    // size measured then.
                    addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first so later layouts do not start the load again.
                            v.removeOnLayoutChangeListener(this)

                            val viewWidth = v.width
                            val viewHeight = v.height
                            imageLoader.load(
                                viewEvent.url ?: "",
                                ImageLoader.LoadTarget.ImageView(productPictureImageView),
                                imageLoader.makeRequest().apply {
                                    resize(viewWidth, viewHeight)
                                    resizeOriginalModel()
                                    placeholder(productDrawable)
                                    cornersAll(cornerRadius, strokeWidth, strokeColor)
                                }
                            )
                        }
                    })
                }
            }
            is ViewEvent.ShowProductPrice -> productPriceTextView.text = viewEvent.price
            is ViewEvent.ShowUserName -> {
                // The name color comes from a resource id chosen by the view model.
                userNameTextView.text = viewEvent.name
                userNameTextView.setTextColor(requireContext().getColorCompat(viewEvent.colorRes))
            }
            is ViewEvent.ShowUserStatus -> {
                userStatusTextView.text = viewEvent.status
                // Blocked wins over online: a user who is both gets the error color and regular
                // typeface; online alone gets the success color and medium typeface, anything else
                // the secondary color.
                if (viewEvent.isBlocked) {
                    userStatusTextView.typeface = regularTypeface
                    userStatusTextView.setTextColorResource(UiDesignResources.color.text_error)
                } else if (viewEvent.isOnline) {
                    userStatusTextView.typeface = mediumTypeface
                    userStatusTextView.setTextColorResource(UiDesignResources.color.text_success)
                } else {
                    userStatusTextView.typeface = regularTypeface
                    userStatusTextView.setTextColorResource(UiDesignResources.color.text_secondary)
                }
            }
            is ViewEvent.ShowUserPicture -> userPictureImageView.apply {
                // Load right away when the size is known, otherwise after the next layout
                if ((!isLaidOut && width > 0 && height > 0) || (isLaidOut && !isLayoutRequested)) {
                    // Same size rule as for the product picture, but the image is circle-cropped
                    // over the round placeholder.
                    val viewWidth = width
                    val viewHeight = height
                    imageLoader.load(
                        viewEvent.url ?: "",
                        ImageLoader.LoadTarget.ImageView(this),
                        imageLoader.makeRequest().apply {
                            resize(viewWidth, viewHeight)
                            resizeOriginalModel()
                            placeholder(userDrawable)
                            circleCrop(strokeWidth, strokeColor)
                        }
                    )
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // One-shot, like the product picture listener.
                            v.removeOnLayoutChangeListener(this)

                            val viewWidth = v.width
                            val viewHeight = v.height
                            imageLoader.load(
                                viewEvent.url ?: "",
                                ImageLoader.LoadTarget.ImageView(userPictureImageView),
                                imageLoader.makeRequest().apply {
                                    resize(viewWidth, viewHeight)
                                    resizeOriginalModel()
                                    placeholder(userDrawable)
                                    circleCrop(strokeWidth, strokeColor)
                                }
                            )
                        }
                    })
                }
            }
            is ViewEvent.ShowVideo -> videoImageButton.visibility = if (viewEvent.isVisible) View.VISIBLE else View.GONE
            is ViewEvent.ShowCallDisabledDialog -> {
                // Skipped when detached; replaces any tracked dialog with a rounded dialog whose
                // two buttons have empty click handlers, laid out with the horizontal custom
                // buttons.
                context?.let {
                    dialog?.dismiss()
                    dialog = RoundedDialog.Builder(it)
                        .setTitle(viewEvent.title)
                        .setMessage(viewEvent.text)
                        .setNegativeButton(CoreStrings.close_, { })
                        .setPositiveButton(CoreStrings.write, { })
                        .setCustomButtons(UiDesign.layout.rounded_dialog_horizontal_buttons)
                        .gravity(Gravity.START)
                        .show()
                }
            }
            is ViewEvent.Product.Discount.Hide -> {
                productDiscountTextView.visibility = View.GONE

                productDiscountTextView.text = null
            }
            is ViewEvent.Product.Discount.Show -> {
                // An empty discount string is treated like Hide, clearing the text and hiding the
                // view.
                if (viewEvent.discount.isEmpty()) {
                    productDiscountTextView.visibility = View.GONE

                    productDiscountTextView.text = null
                } else {
                    productDiscountTextView.also {
                        it.visibility = View.VISIBLE

                        // A visible discount is drawn struck through.
                        it.setStrikethroughText(viewEvent.discount)
                    }
                }
            }
            is ViewEvent.Product.BuyButton.Hide -> productBuyButtonTextView.visibility = View.GONE
            is ViewEvent.Product.BuyButton.Show -> productBuyButtonTextView.visibility = View.VISIBLE
            is ViewEvent.Product.Status.Hide -> {
                productStatusTextView.visibility = View.GONE

                productStatusTextView.text = null
            }
            is ViewEvent.Product.Status.Show -> {
                // Shown before the badge is applied; LocalBadge carries color resource ids
                // resolved through the context, ExternalBadge carries ready color ints.
                productStatusTextView.visibility = View.VISIBLE

                when (val badge = viewEvent.badge) {
                    is ProductBadge.LocalBadge -> {
                        productStatusTextView.text = badge.title

                        productStatusTextView.setTextColor(requireContext().getColorCompat(badge.colorTextRes))

                        // Tinting keeps the existing background drawable and only changes its
                        // color.
                        ViewCompat.setBackgroundTintList(
                            productStatusTextView,
                            ColorStateList.valueOf(requireContext().getColorCompat(badge.colorBackgroundRes))
                        )
                    }
                    is ProductBadge.ExternalBadge -> {
                        productStatusTextView.text = badge.title

                        productStatusTextView.setTextColor(badge.colorText)

                        ViewCompat.setBackgroundTintList(
                            productStatusTextView,
                            ColorStateList.valueOf(badge.colorBackground)
                        )
                    }
                }
            }
            is ViewEvent.ShowMasterPopup -> {
                // Not stored in any field, so dismissDialogs does not close it; the primary button
                // sends the event's action and the secondary one gets no handler here.
                val context = requireContext()
                val popupComponent = PopupComponent.Builder(context)
                    .setTexts(
                        PopupComponent.Texts(title = viewEvent.title, description = viewEvent.message)
                    )
                    .addButton(
                        PopupComponent.Button(
                            text = viewEvent.positiveButton,
                            type = PopupComponent.Button.Type.PRIMARY
                        ) { onPopupButtonClick(viewEvent, it) }
                    )
                    .addButton(
                        PopupComponent.Button(
                            text = viewEvent.cancel,
                            type = PopupComponent.Button.Type.SECONDARY,
                        )
                    )
                    .build()
                popupComponent.show()
            }
            // The nested chat (an order's chat) opens as a chat screen of its own.
            is ViewEvent.NestedChatEvent -> messengerActivityRunner.openChat(requireContext(), viewEvent.chat)
            is ViewEvent.ShowImagePicker -> mediaPicker.requestPicker(
                config = ImagePickerConfiguration(
                    contentType = ImagePickerConfiguration.ContentType.Images,
                    maxFiles = 6
                )
            )
        }
    }

    /**
     * The only caller passes a ShowMasterPopup, so the cast holds; the button view is ignored.
     */
    private fun onPopupButtonClick(event: ViewEvent, button: View) {
        viewModelEventsConsumer.accept((event as ViewEvent.ShowMasterPopup).action)
    }

    /**
     * Posted so editView.height is measured when read. The bar is hidden by setting its bottom
     * margin to minus its height, moving it down by its own height, and shown with margin 0; for a
     * 48 px bar, hiding sets -48, and with animation the margin moves from its current value to
     * the target over 200 ms.
     */
    private fun setEditViewVisible(isVisible: Boolean, withAnimation: Boolean) {
        editView.post {
            // Cancelling first stops a running animation so two transitions do not fight over the
            // margin.
            bottomMarginAnimator.cancel()

            val layoutParams = editView.layoutParams as ViewGroup.MarginLayoutParams

            if (withAnimation) {
                if (isVisible) {
                    bottomMarginAnimator.setIntValues(layoutParams.bottomMargin, 0)
                } else {
                    bottomMarginAnimator.setIntValues(layoutParams.bottomMargin, -editView.height)
                }
                // Each frame writes the animated value through updateEditViewBottomMargin.
                bottomMarginAnimator.addUpdateListener { updateEditViewBottomMargin(layoutParams, it) }
                bottomMarginAnimator.start()
            } else {
                if (isVisible) {
                    layoutParams.bottomMargin = 0
                } else {
                    layoutParams.bottomMargin = -editView.height
                }
                // Changing layout params in place does not relayout by itself, hence the request.
                editView.requestLayout()
            }
        }
    }

    /**
     * Mutates the same params object each frame; requestLayout makes the new margin take effect.
     */
    private fun updateEditViewBottomMargin(layoutParams: ViewGroup.MarginLayoutParams, animator: ValueAnimator) {
        layoutParams.bottomMargin = animator.animatedValue as Int

        editView.requestLayout()
    }

    /**
     * Clickability changes at once while the scale animates: blank text makes the button
     * unclickable and shrinks it to nothing in 50 ms, any text makes it clickable and grows it
     * back to full size in 100 ms.
     */
    private fun animateSendButton(sendButton: ImageButton, isEmpty: Boolean) {
        sendButton.isClickable = !isEmpty

        if (isEmpty) {
            sendButton.animate()
                .setDuration(50L)
                .setInterpolator(accelerateInterpolator).scaleX(0f).scaleY(0f)
        } else {
            sendButton.animate()
                .setDuration(100L)
                .setInterpolator(overshootInterpolator).scaleX(1f).scaleY(1f)
        }
    }

    /**
     * Does nothing while the popup is null, before onActivityCreated or after onDestroy; the retry
     * sends CallTryAgainClick with the same source label as a call icon tap.
     */
    private fun showPhoneLoadingError() {
        errorPopup?.apply {
            title = getString(CoreStrings.phone_number_loading_failed)
            tryAgainClickListener = { viewModelEventsConsumer.accept(ViewModelEvent.CallTryAgainClick("chat_icon")) }
            show()
        }
    }

    /**
     * Entry points for the two subscriptions made in onViewCreated.
     */
    private fun onViewEventReceived(event: ViewEvent) {
        handleViewEvent(event)
    }

    private fun onRouterEventReceived(event: RouterEvent) {
        handleRouterEvent(event)
    }

    /**
     * Handles results of the picker opened by ShowImagePicker, which asks for images only and at
     * most 6 files. Single and multiple results are sent as lists; an error is shown only if its
     * class passes the oneOf check against OutOfMemoryError and the host implements ErrorDelegate,
     * otherwise it is dropped.
     */
    private fun onMediaPickerResponse(response: MediaPickerResponse) {
        (response as? MediaPickerSingleResponse)
            ?.also { sendImages(listOf(it.file)) }

        (response as? MediaPickerMultipleResponse)
            ?.also { sendImages(it.files) }

        (response as? MediaPickerErrorResponse)
            ?.takeIf { it.error::class.oneOf(OutOfMemoryError::class) }
            ?.error
            ?.also { error -> (activity as? ErrorDelegate)?.displayError(error) }
    }

    /**
     * Yes sends the event's positive action and no its negative; the dialog is not stored, so
     * dismissDialogs leaves it open.
     */
    private fun showActionReviewPopup(event: RouterEvent.OpenActionReviewPopup) {
        RoundedDialog.Builder(requireContext())
            .setNegativeButton(
                message = R.string.messenger_no,
                onClickListener = { viewModelEventsConsumer.accept(event.negative) }
            )
            .setPositiveButton(
                message = R.string.messenger_yes,
                onClickListener = { viewModelEventsConsumer.accept(event.positive) }
            )
            .setTitle(event.text)
            .gravity(Gravity.START)
            .setButtonsOrientation(LinearLayout.HORIZONTAL)
            .show()
    }

    companion object {
        /**
         * Key under which this screen's media picker is set up in onCreate.
         */
        private const val MEDIA_PICKER_KEY: String = "chat_photos"
    }
}
