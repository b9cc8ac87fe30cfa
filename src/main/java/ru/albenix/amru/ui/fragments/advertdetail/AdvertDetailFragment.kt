/*
 * Extends the base advert detail screen with favorites, notes, complaints and the call button.
 * Favorite toggles update the heart and counter at once, then settle on the server result.
 * Complaints need the dictionaries loaded at view creation plus a daily hash that is fetched
 * lazily before the complaint is sent. Notes are edited in InputNoteDialog, whose result comes
 * back through onActivityResult. For auto salon sellers, the call button waits for the dealer sale
 * point and, outside working hours, offers a feedback call dialog whose result is handled in
 * onDialogResult.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.error.ClearNetworkException
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.am.design.fieldviews.EditFieldView
import ru.am.kutils.DialogResultListener
import ru.am.kutils.getColorCompat
import ru.am.kutils.getDrawableCompat
import ru.am.kutils.setVisible
import ru.am.kutils.sugar.Action
import ru.am.kutils.tintCompat
import ru.albenix.amru.R
import ru.albenix.amru.db.repositories.models.CallRecord
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.AdvertDetailResponse
import ru.albenix.amru.model.Complaint
import ru.albenix.amru.model.Dictionaries
import ru.albenix.amru.model.Note
import ru.albenix.amru.model.SalePoint
import ru.albenix.amru.net.DailyHashResponse
import ru.albenix.amru.net.clear.Registry.Companion.registry
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.net.response.ErrorHandler
import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.ui.dialog.InputNoteDialog
import ru.albenix.amru.ui.fragments.ComplaintFragment
import ru.albenix.amru.ui.fragments.FeedbackCallFragment
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModel
import ru.albenix.amru.ui.listener.OnPhoneActionListener
import ru.albenix.amru.ui.listener.ViewHandlers
import ru.albenix.amru.ui.widgets.AddNoteView
import ru.albenix.amru.ui.widgets.NoteView
import ru.albenix.amru.ui.widgets.sellers.SellerDealerView
import ru.albenix.amru.utils.AndroidUtils
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.initStatusChildren
import ru.albenix.amru.utils.showFavoritesCountStatus
import ru.albenix.amru.utils.tryChangeFavoritesCountBy
import ru.albenix.amru.utils.ScrollViewHelper
import ru.albenix.amru.utils.showToast
import ru.albenix.amru.utils.analytics.AnalyticsListings
import ru.albenix.amru.utils.contains
import ru.albenix.amru.utils.layoutInflater
import ru.albenix.amru.utils.locationOnScreen
import ru.albenix.amru.utils.getSize
import ru.albenix.amru.utils.setNegativeButton
import ru.albenix.amru.utils.startCallIntent

/**
 * Implements DialogResultListener so that the feedback call dialog's outcome reaches
 * onDialogResult rather than onActivityResult.
 */
class AdvertDetailFragment : BaseAdvertDetailFragment(), DialogResultListener {

    companion object {

        /**
         * Request code for InputNoteDialog; onActivityResult checks for it and routes the result
         * to onAddNoteResult.
         */
        private const val NOTE_REQUEST_CODE = 222

        /**
         * Request code for FeedbackCallFragment; onDialogResult only acts on results that carry
         * this code.
         */
        private const val FEEDBACK_CALL_CODE = 333

        /**
         * Extra key handed to InputNoteDialog.newInstance and read back in onAddNoteResult to get
         * the serialized Note.
         */
        private const val NOTE_EXTRA = "note_extra"
    }

    /**
     * Builds a mutated copy on each access so the blue tint does not spread to other users of the
     * shared heart drawable. Needs an attached context, otherwise the !! throws.
     */
    private val blueHeart: Drawable
        get() {
            val drawable = context!!.getDrawableCompat(R.drawable.ic_heart)!!.mutate()
            drawable.tintCompat(context!!.getColorCompat(R.color.blue))
            return drawable
        }

    /**
     * Hash that createComplaint requires; null until requestDailyHash succeeds, then reused for
     * later complaints. Backed by the instanceState delegate.
     */
    private var dailyHashForComplaint: String? by instanceState()

    /**
     * Source of complaint types; complaint() does nothing while this is still null.
     */
    private var dictionaries: Dictionaries? = null

    private val notesProvider = registry().notesProvider

    private val favoritesProvider = registry().favoritesProvider

    /**
     * Display size in pixels; only valid while the fragment is attached to an activity.
     */
    private val screenSize: Point
        get() {
            val display = activity!!.windowManager.defaultDisplay
            return display.getSize()
        }

    /**
     * Checks youlaId first and falls back to advertId. Example: youlaId null and advertId "42"
     * stored in the provider gives true.
     */
    private val isInFavorites: Boolean
        get() {
            if (youlaId != null && favoritesProvider.contains(youlaId!!)) {
                return true
            }

            return advertId != null && favoritesProvider.contains(advertId!!)
        }

    /**
     * Shows the heart from the provider's current contents right away, then reloads favorites and
     * reapplies the state on the UI scheduler; the subscription goes to hold.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bComplaint.binding.clickListener = View.OnClickListener { complaint() }
        showFab()
        initDictionaries()
        val disposable = favoritesProvider
                .reload()
                .observeOn(uiScheduler)
                .subscribe { change -> setFavoriteState(isInFavorites) }
        hold(disposable)
    }

    /**
     * Clicks on the surrounding frame are forwarded to the like button, so both areas toggle
     * through changeFavoriteState.
     */
    private fun showFab() {
        setFavoriteState(isInFavorites)
        binding.flFavorite.setOnClickListener { binding.lbFavorite.performClick() }
        binding.lbFavorite.setOnClickListener { changeFavoriteState() }
        binding.lbFavorite.setUnlikeDrawable(blueHeart)
    }

    /**
     * Requests dictionaries only while none are stored; a failed request leaves the field null and
     * keeps complaints unavailable.
     */
    private fun initDictionaries() {
        if (dictionaries == null) {
            serverApi.getDictionaries(ExtendedRequestCallback.callback(Action<Dictionaries> { dictionaries = it }))
        }
    }

    override fun init() {
        super.init()

        // The favorite frame appears early when advertId is known; otherwise
        // onAdvertDetailResponseLoaded shows it.
        if (!TextUtils.isEmpty(advertId)) {
            binding.flFavorite.setVisible(true)
        }
    }

    override fun onAdvertDetailResponseLoaded(response: AdvertDetailResponse) {
        super.onAdvertDetailResponseLoaded(response)
        binding.flFavorite.setVisible(true)
    }

    override fun retrieveAdditionalData(advert: Advert) {
        super.retrieveAdditionalData(advert)

        val sentComplainsHolder = registry().sentComplainsHolder
        // Restores the complaint button's sent look from the locally kept record of complained
        // advert ids; advertId must be non-null here.
        binding.bComplaint.setSent(sentComplainsHolder.isSent(advertId!!))
    }

    /**
     * Toggling is keyed on youlaId only; without it the click does nothing.
     */
    private fun changeFavoriteState() {
        if (youlaId == null) {
            return
        }

        if (favoritesProvider.contains(youlaId!!)) {
            deleteFavorite(youlaId)
        } else {
            addFavorite(youlaId)
            if (needToShowHelpPopupWindow()) {
                scrollToNotesAndShowHelpPopupWindow()
                // Clearing the setting means the help is offered only once.
                registry().appSettings.setShowNoteHelp(false)
            }
        }
    }

    /**
     * Analytics are sent only once the advert is loaded; the add itself proceeds with youlaId
     * regardless.
     */
    private fun addFavorite(youlaId: String?) {
        if (advert != null) {
            AnalyticsListings.addToFavoriteAction(advert!!, analytics)
        }
        hold(subscribeToFavorites(favoritesProvider.add(youlaId!!), false))
    }

    private fun deleteFavorite(youlaId: String?) {
        analytics.favorites.delete()
        hold(subscribeToFavorites(favoritesProvider.remove(youlaId!!), true))
    }

    /**
     * Optimistic update: clicks are disabled, the heart flips to !beforeWas and the counter moves
     * by one before the request runs on the io scheduler. On success the heart takes the server's
     * value; on error it returns to beforeWas. doAfterTerminate re-enables clicks in both cases.
     * Example: beforeWas true turns the heart off and the count goes down by 1; if removal fails
     * the heart turns back on.
     */
    private fun subscribeToFavorites(favAction: Single<Boolean>, beforeWas: Boolean): Disposable {
        setLoadingState()

        setFavoriteState(!beforeWas)
        tryChangeFavoritesCountBy(binding.statusLayout, if (beforeWas) -1 else 1)

        return favAction
                .subscribeOn(registry().ioScheduler)
                .observeOn(uiScheduler)
                .doAfterTerminate { this.setIdleState() }
                .subscribe(
                        { change -> setFavoriteState(change) },
                        {
                            // The error text is shown only in debug builds; otherwise the user
                            // only sees the heart revert.
                            if (registry().isDebugMode) {
                                val message = ExtendedRequestCallback.getDefaultMessage(it)
                                showToast(message)
                            }
                            setFavoriteState(beforeWas)
                        }
                )
    }

    /**
     * Both clickable views are locked so a second toggle cannot start while a request is pending.
     */
    private fun setLoadingState() {
        binding.flFavorite.isClickable = false
        binding.lbFavorite.isClickable = false
    }

    private fun setIdleState() {
        binding.flFavorite.isClickable = true
        binding.lbFavorite.isClickable = true
    }

    private fun setFavoriteState(isFavorite: Boolean) {
        binding.lbFavorite.setLiked(isFavorite)
    }

    override fun sendDorsalinOpenAdvertAnalytics() {
        if (advert != null) {
            AnalyticsListings.openAdvertAction(advert!!)
        }
    }

    /**
     * Chat visibility follows advert.isChatEnabled. The favorites count is requested only for
     * authorized users and falls back to 0 on a network error.
     */
    override fun showAdvertStatus(advert: Advert) {
        initStatusChildren(binding.statusLayout, advert)

        binding.bWriteAction.setVisible(advert.isChatEnabled)
        binding.bCallAction.setOnClickListener(CallButtonListener(this))
        binding.bWriteAction.setOnClickListener(wrapToSingleClick {
            // Sends OPEN_CHAT with product_id set to advert.youlaId, which must be non-null.
            registry().eventsListener.onNewEvent(EventsListener.EventType.OPEN_CHAT, mapOf("product_id" to advert.youlaId!!))
            AnalyticsListings.clickToChatAction(youlaId!!, true, advert)
        })

        if (authorizer.isAuthorized) {
            serverApi.getAddedToFavoritesCount(
                    advert.id,
                    ExtendedRequestCallback.callback<Int>(
                            Action { integer -> showFavoritesCountStatus(binding.statusLayout, integer!!) },
                            Action<ClearNetworkException> {
                                showFavoritesCountStatus(binding.statusLayout, 0)
                            }
                    )
            )
        }
    }

    /**
     * Clears the slot first so repeated calls, for example after a note is saved, replace the view
     * instead of stacking views. Without a stored note it offers AddNoteView, which opens the
     * dialog with a new Note bound to advert.id. Otherwise NoteView shows the note, and a click
     * edits the stored one.
     */
    override fun showNoteIfNeeded(advert: Advert) {
        binding.noteLayout.removeAllViews()
        if (!notesProvider.contains(advert.id)) {
            binding.noteLayout
                    .addView(
                            AddNoteView(context).apply {
                                setOnClickListener {
                                    analytics.notes.start()
                                    showInputNoteDialog(Note().apply { advertId = advert.id })
                                }
                            }
                    )
        } else {
            binding.noteLayout
                    .addView(
                            NoteView(context).apply {
                                setData(advert) {
                                    showInputNoteDialog(notesProvider[advert.id])
                                }
                            }
                    )
        }
    }

    /**
     * Handles only RESULT_OK from the feedback call dialog, and data must then be non-null. For
     * SENDING_CALL it registers the call; success tells the open dialog to process it, errors go
     * to ErrorHandler, and the final Runnable hides the dialog's progress.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FEEDBACK_CALL_CODE && resultCode == Activity.RESULT_OK) {
            if (data!!.hasExtra("state_extra")) {
                // The extra is cast to FeedbackCallFragment.State, so a value of another type
                // throws here.
                val state = data.extras!!["state_extra"] as FeedbackCallFragment.State
                if (state == FeedbackCallFragment.State.SENDING_CALL) {
                    serverApi.registerCall(
                            advertId,
                            data.getStringExtra("phone_extra"),
                            SellerDealerView.generateUserNameForFeedbackCall(context!!, registry().userSettings),
                            generateUrlByYoulaId(),
                            advert!!.kladdrId,
                            ExtendedRequestCallback.callback(
                                    { getDialog(FeedbackCallFragment::class.java)?.processSuccessFeedbackCall() },
                                    { ErrorHandler.handleRegisterCall(it) },
                                    Runnable { getDialog(FeedbackCallFragment::class.java)?.hideProgress() }
                            )
                    )
                }
            }
            // Runs whether or not a call was registered, copying the phone into the seller view's
            // feedback field so it is prefilled next time.
            if (data.hasExtra("phone_extra")) {
                val phone = data.getStringExtra("phone_extra")
                val sellerDealerView = sellerDealerHolder.inflatedView as SellerDealerView?
                if (sellerDealerView != null && !TextUtils.isEmpty(phone)) {
                    sellerDealerView.findViewById<EditFieldView>(R.id.efv_feedback_call).value = phone
                }
            }
        }
    }

    private fun needToShowHelpPopupWindow(): Boolean {
        // The note help popup is currently disabled
        return false
    }

    /**
     * Returns silently while dictionaries are missing or when a complaint was already sent for
     * this advert.
     */
    internal fun complaint() {
        if (dictionaries == null) {
            return
        }

        val sentComplainsHolder = registry().sentComplainsHolder
        if (sentComplainsHolder.isSent(advertId!!)) {
            return
        }

        // A LinkedHashMap keyed by name keeps dictionary order in the dialog. With a duplicate
        // name the later complaint wins but keeps the first position: types A, B, A' give names
        // [A, B], with A mapped to A'.
        val types = linkedMapOf<String, Complaint>()
        for (complaint in dictionaries!!.complaintTypes) {
            types[complaint.name] = complaint
        }
        val names = ArrayList(types.keys)

        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(getString(R.string.complaint_complaint_reason))
        // which is an index into names, mapped back to its Complaint.
        builder.setItems(names.toTypedArray<CharSequence>(), DialogInterface.OnClickListener { dialog, which ->
            val complaint = types[names[which]]!!
            // Duplicates and types without a message are sent at once with no comment; others open
            // ComplaintFragment to collect text first.
            if ("advertDuplicate" == complaint.key || TextUtils.isEmpty(complaint.message)) {
                sendComplaint(complaint, null)
            } else {
                addFragment(ComplaintFragment().apply { this.complaint = complaint })
            }
        })
        builder.setNegativeButton(R.string.complaint_dialog_cancel).create().show()
    }

    /**
     * A bundle holding "complaint" is treated as a complaint result with an optional "message"
     * comment; anything else goes to the base class.
     */
    override fun onFragmentResult(args: Bundle) {
        if (args.contains("complaint")) {
            val complaint = args.get("complaint") as Complaint
            val comment = args.getString("message")
            sendComplaint(complaint, comment)
        } else {
            super.onFragmentResult(args)
        }
    }

    /**
     * Without a hash, it fetches one and calls itself again; the hash is stored before the retry
     * runs, so the retry sends. If the hash request fails, nothing is sent. On success the advert
     * id is recorded locally and the button is marked as sent.
     */
    private fun sendComplaint(item: Complaint, message: String?) {
        if (dailyHashForComplaint == null) {
            requestDailyHash(Runnable { sendComplaint(item, message) })
            return
        }
        serverApi.createComplaint(
                ServerApi.ComplaintParams(advertId, item.id, dailyHashForComplaint, message),
                ExtendedRequestCallback.callback<Void>({
                    registry().sentComplainsHolder.save(advertId!!)
                    binding.bComplaint.setSent(true)
                    showToast(R.string.complaint_your_complaint_sent)
                })
        )
    }

    private fun requestDailyHash(onSuccess: Runnable) {
        serverApi.getDailyHashForComplaint(
                advertId,
                ExtendedRequestCallback.callback(Action<DailyHashResponse> { response ->
                    dailyHashForComplaint = response.dailyHash
                    // Runs after the hash is assigned, so a re-entered sendComplaint takes the
                    // send path.
                    onSuccess.run()
                })
        )
    }

    /**
     * note is null for a new note or the stored one for editing; the result is matched by
     * NOTE_REQUEST_CODE in onActivityResult.
     */
    private fun showInputNoteDialog(note: Note?) {
        val dialog = InputNoteDialog.newInstance(note, NOTE_EXTRA)
        showDialog(dialog, NOTE_REQUEST_CODE)
    }

    private fun showHelpPopupWindow() {
        // Width is the screen width minus 8dp on each side. Example: 1080px at density 3 gives
        // 1080 - 48 = 1032.
        val popupMargins = screenSize.x - (AndroidUtils.dp(context!!, 8f) * 2).toInt()
        val popupWindow = PopupWindow(context!!.layoutInflater.inflate(R.layout.view_popup_window_note_help, null)
                ,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.width = popupMargins
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context!!, R.drawable.rectangle_bubble))


        val point = Point()
        ScrollViewHelper.getDeepChildOffset(binding.rsvScroll, binding.noteLayout.parent, binding.noteLayout, point)

        val location = binding.noteLayout.locationOnScreen
        // Places the bubble near the note block: y is its top on screen minus its height plus
        // 24dp.
        popupWindow.showAtLocation(
                binding.generalLayout,
                Gravity.TOP,
                0,
                location[1] - (binding.noteLayout.height - AndroidUtils.dp(context!!, 24f).toInt())
        )
    }

    /**
     * The scroll is posted so it runs after pending layout. The popup is delayed 200ms so the
     * note's position on screen is read after the scroll.
     */
    private fun scrollToNotesAndShowHelpPopupWindow() {
        val screenHeight = screenSize.y
        binding.rsvScroll.post(Runnable {
            ScrollViewHelper.scrollToDeepChild(binding.rsvScroll, binding.noteLayout, screenHeight / 2)
        })
        binding.noteLayout.postDelayed(Runnable { showHelpPopupWindow() }, 200)
    }

    /**
     * Note results are handled whatever the resultCode; only missing data stops them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == NOTE_REQUEST_CODE) {
            onAddNoteResult(data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * An empty note text deletes the note, otherwise it is saved; the slot is then rebuilt. The
     * extra must hold a Note or the cast throws.
     */
    private fun onAddNoteResult(data: Intent?) {
        if (data == null) {
            return
        }

        val note = data.getSerializableExtra(NOTE_EXTRA) as Note
        if (TextUtils.isEmpty(note.text)) {
            notesProvider.remove(note)
        } else {
            notesProvider.save(note)
        }

        showNoteIfNeeded(advert!!)
    }

    /**
     * Inner class so it can reach the fragment's advert, widgets and sellerDealerHolder; fragment
     * is passed explicitly for startCallIntent.
     */
    inner class CallButtonListener(val fragment: AdvertDetailFragment) : View.OnClickListener {

        /**
         * Returns the phone already typed in the seller view's feedback field, or null if that
         * view is not inflated or has no such field.
         */
        private fun getAlreadyWrittenPhone(): String? {
            val sellerDealerView = sellerDealerHolder.inflatedView as SellerDealerView?
            if (sellerDealerView != null) {
                val feedbackCallView = sellerDealerView!!.findViewById<EditFieldView>(R.id.efv_feedback_call)
                if (feedbackCallView != null) {
                    return feedbackCallView.value
                }
            }

            return null
        }

        /**
         * Auto salon sellers go through the sale point check; other sellers get contacts directly.
         */
        override fun onClick(v: View) {
            if (advert!!.isSellerAutoSalon()) {
                checkSalePointExistence(v, widgets!!.dealer)
            } else {
                showContacts(v)
            }
        }

        /**
         * exists == null means the dealer widget has not resolved yet.
         */
        private fun checkSalePointExistence(v: View, widgetModel: WidgetModel<SalePoint>) {
            if (widgetModel.exists == null) {
                waitForSalePoint(v)
            } else {
                checkWorkTime(v, widgetModel)
            }
        }

        /**
         * Shows progress and takes the first model the dealer widget emits, or the default
         * WidgetModel if the stream ends empty, then hides progress.
         */
        private fun waitForSalePoint(v: View) {
            if (progressView != null) {
                progressView!!.show()
            }
            val disposable = widgets!!.dealer
                    .observeUpdates()
                    .first(WidgetModel(null, false))
                    .subscribe { model ->
                        checkWorkTime(v, model)
                        if (progressView != null) {
                            progressView!!.hide()
                        }
                    }

            hold(disposable)
        }

        /**
         * A known sale point goes on to the working hours check; with no sale point, contacts are
         * shown.
         */
        private fun checkWorkTime(v: View, widgetModel: WidgetModel<SalePoint>) {
            if (widgetModel.exists!!) {
                checkWorkTime(v, widgetModel.model!!)
            } else {
                showContacts(v)
            }
        }

        /**
         * The feedback call dialog appears only outside working hours and when the sale point has
         * a feedback block, prefilled with any phone already typed.
         */
        private fun checkWorkTime(v: View, salePoint: SalePoint) {
            if (!salePoint.isWorkTime && salePoint.withFeedbackCallBlock) {
                val dialog = FeedbackCallFragment().apply {
                    this.salePoint = salePoint
                    phone = getAlreadyWrittenPhone()
                }
                showDialog(dialog, FEEDBACK_CALL_CODE)
            } else {
                showContacts(v)
            }
        }

        /**
         * A phone click first saves a call record, then starts the call intent with a Runnable
         * that sends the click statistic, when present, and call analytics.
         */
        private fun showContacts(v: View) {
            ViewHandlers.showContacts(v.context, advert!!, object : OnPhoneActionListener {
                override fun onPhoneClick(phone: String) {

                    registry().callHistoryService.saveRecord(
                            CallRecord(advert!!, phone)
                    )

                    val callAction = Runnable {
                        if (statisticClickPhone != null) {
                            registry().statisticSender.send(statisticClickPhone!!)
                        }
                        AnalyticsListings.clickToCallAction(advert!!)
                    }
                    startCallIntent(phone, callAction, fragment, fragment.activity!!)
                }
            })
        }
    }
}
