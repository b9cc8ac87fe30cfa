/*
 * Runs the last step of creating an advert. It binds the price, comment, description, haggle,
 * car-price-check, region and contact-phone views to a shared AdvertOptions, then publishes
 * through a subclass hook. View edits reach advertOptions through text watchers and switch
 * listeners, and onAdvertOptionChanged copies model changes back into the views. The region comes
 * from an external map activity, whose coordinates a server lookup resolves to a region, or from
 * RegionFragment when no such activity exists. A server average price is kept in PriceInfo and
 * compared with the user's price at publish time, while missing or invalid fields are highlighted
 * instead of publishing.
 */
package ru.albenix.amru.ui.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import clearnet.error.ClearNetworkException
import clearnet.interfaces.RequestCallback
import java.math.BigInteger
import java.util.Arrays
import ru.am.design.ErrorableView
import ru.am.design.fieldviews.SwitchFieldView
import ru.am.imageviewer.util.addRoubleEnd
import ru.am.kutils.Objects
import ru.am.kutils.getText
import ru.am.kutils.hideKeyboard
import ru.am.kutils.set
import ru.am.kutils.setVisible
import ru.am.kutils.showSnackbar
import ru.am.kutils.sugar.Action
import ru.am.kutils.sugar.BaseTextWatcher
import ru.am.kutils.sugar.OnFocusChangeCompositor
import ru.am.kutils.sugar.textWatcher
import ru.am.kutils.toBigInteger
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentLastStepAdvertCreationBinding
import ru.albenix.amru.model.Region
import ru.albenix.amru.model.advert.AdvertParameters
import ru.albenix.amru.model.advertOptions.AdvertOptions
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.fragments.filtering.RegionFragment
import ru.albenix.amru.ui.fragments.profile.BaseChangePhoneFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ClearHintFocusChangeListener
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.KeyboardFocusListener
import ru.albenix.amru.utils.ScrollViewHelper
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.Validator
import ru.albenix.amru.utils.setupAsPhoneEdit
import ru.albenix.amru.utils.showToast

/**
 * Subclasses supply afterViews, called at the end of view setup, and runPublishRequest, which does
 * the actual publishing.
 */
abstract class BaseLastStepAdvertCreationFragment : BaseChangePhoneFragment<FragmentLastStepAdvertCreationBinding>(), AdvertOptions.AdvertOptionsListener {
    /**
     * Set to true in onCreate whenever a saved state bundle is present, so subclasses can tell a
     * restore from a fresh start.
     */
    internal var isRestoreState = false
    /**
     * onCreate reads this straight away, so it must be assigned before the fragment is created.
     */
    var advertOptions: AdvertOptions by lateinitInstanceState()
    /**
     * Created in onCreate; the later non-null assertions depend on that having run.
     */
    private var priceInfo: PriceInfo? = null
    /**
     * True from publish() until the error callback runs; while true, back presses are consumed.
     */
    private var isPublishingAdvert = false
    private val userSettings = Registry.registry().userSettings

    /**
     * Both bounds are parsed from string resources when the fragment is constructed, using the
     * registry context rather than the fragment's context, which is not yet attached.
     */
    private val minPrice = BigInteger(Registry.registry().context.getString(R.string.min_price))
    private val maxPrice = BigInteger(Registry.registry().context.getString(R.string.max_price))

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        // layoutId is set here, before the view is inflated, and the publish menu item runs the
        // validation in proceedToNextStep.
        layoutId = R.layout.fragment_last_step_advert_creation
        return navigation(lf)
            .toolbarTitleRes(R.string.title_advert_creation_step_last)
            .menuRes(R.menu.menu_item_publish, MenuActions.MenuActionItem.item(R.id.publishMenuItem, MenuAction {
                proceedToNextStep()
            }))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            isRestoreState = true
        }
        // An empty contact name or phone on the advert falls back to the values in the user's
        // settings.
        val contactsName = if (TextUtils.isEmpty(advertOptions.contactPerson)) userSettings.name else advertOptions.contactPerson
        val contactsPhone = if (TextUtils.isEmpty(advertOptions.phoneContact)) userSettings.phone else advertOptions.phoneContact
        advertOptions.setPersonalData(contactsName, contactsPhone)
        priceInfo = PriceInfo()
        // If coordinates are known but no region is set yet, the region is resolved from the
        // coordinates right away.
        if (advertOptions.region == null && advertOptions.coord != null) {
            checkLocation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are configured before the model listener is attached, so the first model
        // notification finds the watchers and formats already in place.
        init()
        setUpdateListener()
    }

    override fun onStart() {
        super.onStart()
        activity?.hideKeyboard()
    }

    override fun onStop() {
        activity?.hideKeyboard()
        super.onStop()
    }

    override fun onBackPressed(): Boolean {
        // Returning true while a publish request is running blocks leaving the screen.
        return isPublishingAdvert || super.onBackPressed()
    }

    private fun setUpdateListener() {
        // The listener registered is the wrapper returned by callbackHolder, not the fragment
        // itself.
        advertOptions.setAdvertOptionListener(
            callbackHolder.wrap(
                this,
                AdvertOptions.AdvertOptionsListener::class.java
            )
        )
    }

    private fun init() {
        binding.priceView.hint = addRoubleEnd(context!!, "${getString(R.string.advert_creation_price)}, ")
        binding.commentView.inputType = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_FLAG_MULTI_LINE or
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        binding.commentView.setHorizontallyScroll(false)
        // Comments are limited to 25 characters at input time.
        binding.commentView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(25))
        binding.commentView
            .setOnFocusChangeListener(
                OnFocusChangeCompositor(
                    KeyboardFocusListener(),
                    ClearHintFocusChangeListener(binding.commentView, getString(R.string.advert_creation_hint_comment))
                )
            )
        binding.commentView.addTextWatcher(CommentTextWatcher())
        binding.priceView.addTextWatcher(PriceTextWatcher())
        // Switch changes are passed through wrapHideKeyboard before the flag is stored on
        // advertOptions.
        binding.haggleView.checkedValueStateListener = wrapHideKeyboard { isChecked ->
            advertOptions.isHaggle = isChecked
        }
        binding.regionView.setOnClickListener { openMap() }

        binding.descriptionView.addTextChangedListener(DescriptionTextWatcher())

        binding.pwcbvCarPriceTitle.checkedValueStateListener = wrapHideKeyboard {
            advertOptions.isWithCarPriceCheck = it
        }
        // Falls back to the registry context when the fragment has no context.
        binding.tvCarPriceDescription.text = (if (context != null) context else Registry.registry().context)!!
            .resources.getString(R.string.advert_creation_car_price_descr)

        // On focus gain the price shows digits only, and on focus loss it is regrouped with
        // spaces; the hint listener runs after that.
        binding.priceView.setOnFocusChangeListener(
            OnFocusChangeCompositor(
                View.OnFocusChangeListener { _, hasFocus -> updatePrice(hasFocus, true) },
                ClearHintFocusChangeListener(binding.priceView, "${addRoubleEnd(context!!, "${getString(R.string.advert_creation_price)}, ")}")))
        binding.priceView.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Used to report once that the average-price block was seen; it is removed again in
        // onDestroyView.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)

        // The average price is requested as soon as the views exist, and a successful result
        // reveals the average-cost block.
        requestAvgPrice(DEFAULT_KLADDR_ID)
        binding.averageCostLayout?.ivInfo?.setOnClickListener { onInfoClick() }
        // Tapping the average-cost block adopts the server average as the advert's price.
        binding.averageCostLayout!!.root.setOnClickListener {
            val info = priceInfo!!
            // The exact whole-number average is copied into the price and shown reformatted.
            advertOptions.price = info.averagePriceExact.toString()
            updatePrice(isFocused = false, needChangeText = true)
        }

        afterViews()

        setupAsPhoneEdit(binding.phoneContactView)
        val watcher = textWatcher()
        watcher.afterTextChangedAction {
            // Stores the phone as "+" followed by its digits, so "+7 (912) 345-67-89" is saved as
            // "+79123456789".
            advertOptions.avoidNotify { advertOptions: AdvertOptions ->
                advertOptions.phoneContact = "+" + Convert.cutAllButDigits(binding.phoneContactView.value)
            }
        }
        binding.phoneContactView.addTextWatcher(watcher)

        // Initial display uses the unfocused format, so a stored "1500000" appears split with
        // spaces.
        updatePrice(isFocused = false, needChangeText = true)
    }

    abstract fun afterViews()

    private fun openMap() {
        // If no activity handles the map action, the app's own RegionFragment is opened, and its
        // result arrives in onFragmentResult.
        try {
            activity?.startActivityForResult(createMapIntent(), LOCATION_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            addFragment(RegionFragment.create(advertOptions.region, REGION_EXTRA, null, false))
        }
    }

    private fun createMapIntent(): Intent {
        // Latitude and longitude extras are added only when coordinates are already known, so the
        // map can open at the previous point.
        val intent = Intent("com.selmetec.youla.action_get_location")
        val coord = advertOptions.coord
        if (coord != null) {
            intent["com.selmetec.youla.key_location_lat"] = coord.lat
            intent["com.selmetec.youla.key_location_lng"] = coord.lng
        }
        return intent
    }

    override fun onDestroyView() {
        // Listeners that capture the binding are detached before the view goes away.
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        binding.phoneContactView.onFocusChangeListener = null
        binding.priceView.onFocusChangeListener = null
        super.onDestroyView()
    }

    override fun onFragmentResult(args: Bundle) {
        // The cast throws if the result bundle has no region under REGION_EXTRA.
        val region = args.getSerializable(REGION_EXTRA) as Region
        advertOptions.region = region
        requestAvgPrice(region.id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A Location parcel is preferred; without one, separate latitude and longitude
                // doubles are read, defaulting to 0.0. The assertions throw if data is null.
                val location = data?.getParcelableExtra<Location>("com.selmetec.youla.key_location")
                val lat = location?.latitude ?: data!!.getDoubleExtra("com.selmetec.youla.key_location_lat", 0.0)
                val lng = location?.longitude ?: data!!.getDoubleExtra("com.selmetec.youla.key_location_lng", 0.0)
                val description = data!!.getStringExtra("com.selmetec.youla.key_location_description")
                val coord = AdvertOptions.Coord(lat, lng, description)
                advertOptions.coord = coord
                binding.regionView.value = coord.address
                // The region is not taken from the map result itself; it is looked up from the new
                // coordinates.
                checkLocation()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Requires advertOptions.coord to be non-null, because the assertion below throws otherwise.
     */
    private fun checkLocation() {
        val coord = advertOptions.coord
        val kladdrByCoordinates = getKladdrByCoordinates(coord!!)
        // Shows the progress view while the region lookup is running
        val requestWithProgress = { callback: RequestCallback<Region> ->
            progressView?.show()
            kladdrByCoordinates(ExtendedRequestCallback.callback(callback, Runnable { progressView?.hide() }))
        }
        // A region whose id equals DEFAULT_KLADDR_ID is treated as an unusable location, the same
        // way as a network failure.
        val callback = ExtendedRequestCallback.callback(
            Action<Region> { region ->
                if (Objects.equal(region.id, DEFAULT_KLADDR_ID)) {
                    handleWrongCoordinate()
                } else {
                    advertOptions.region = region
                    requestAvgPrice(region.id)
                }
            },
            Action<ClearNetworkException> { handleWrongCoordinate() })
        requestWithProgress(callback)
    }

    private fun handleWrongCoordinate() {
        // Clears both coordinates and region, so the region field is blank again and counts as
        // missing at validation.
        advertOptions.coord = null
        advertOptions.region = null
        view?.showSnackbar(R.string.advert_creation_wrong_location)
    }

    override fun onAdvertOptionChanged(advertOptions: AdvertOptions) {
        // The description is rewritten only when it differs, so text the user is typing is not
        // replaced by the same value.
        if (advertOptions.description != binding.descriptionView.text.toString()) {
            binding.descriptionView.setText(advertOptions.description)
        }
        // The contact phone is editable only while the user's settings hold no phone.
        binding.phoneContactView.isEnabled = TextUtils.isEmpty(userSettings.phone)
        binding.phoneContactView.value = Convert.getFormattedPhone(advertOptions.phoneContact)
        binding.commentView.value = advertOptions.comment
        binding.haggleView.isChecked = advertOptions.isHaggle
        // A coordinate address, when present, wins over the region's full name.
        binding.regionView.value = if (advertOptions.coord != null && advertOptions.coord!!.address != null) advertOptions.coord!!.address else advertOptions.region?.fullName
        binding.pwcbvCarPriceTitle.isChecked = advertOptions.isWithCarPriceCheck
    }

    /*** @param needChangeText  if true the price text is rewritten: digits only when the view is focused<br></br>
     * and split with spaces when the view is not focused
     */
    private fun updatePrice(isFocused: Boolean, needChangeText: Boolean) {
        val priceView = binding.priceView
        if (needChangeText) {
            priceView.value = if (isFocused) Convert.cutAllButDigits(advertOptions.price) else {
                    Convert.splitWithSpace(advertOptions.price)
            }
        }
        // Spaces are stripped before parsing, with ZERO given as the fallback, so "1 500 000"
        // becomes 1500000. Only prices above maxPrice flag an error here; too-low prices are
        // caught at publish.
        val price: BigInteger = advertOptions.price.replace(" ", "").toBigInteger(BigInteger.ZERO)
        priceView.setTitleErrorEnabled(price > maxPrice)
    }

    internal fun onInfoClick() {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(R.string.avg_price_info_title)
        builder.setMessage(R.string.avg_price_info_description)
        builder.setPositiveButton(R.string.action_ok, null)
        builder.show()
    }

    private fun proceedToNextStep() {
        // Publishing needs the last-step fields reported complete, using isValidPrice for the
        // price, and a valid phone checked on its digits only.
        if (advertOptions.isCompleteAllRequiredFieldsLastStep(this::isValidPrice)
            && Validator.isValidPhoneNumber(Convert.cutAllButDigits(advertOptions.phoneContact))) {
            finishWorkWithAdvert()
        } else {
            // An out-of-range price also gets a toast naming both bounds, taken from the same
            // resources as minPrice and maxPrice.
            if (!isValidPrice(advertOptions.price)) {
                showToast((context ?: Registry.registry().context)
                    .getText(R.string.min_price_notice,
                            Convert.stringWithRoubleTypeface(context, getString(R.string.min_price).toLong()),
                            Convert.stringWithRoubleTypeface(context, getString(R.string.max_price).toLong())))
            }
            showNotFilledError()
        }
    }

    /**
     * Holds the server average and the user's price, so the user's price can be rated against the
     * average for analytics.
     */
    private inner class PriceInfo {
        var averagePrice: Float = 0f
        var averagePriceExact: Long = 0
        var userPrice: Long = 0
        internal var isSuccessful: Boolean = false
        /**
         * Relative shortfall of the user's price against the average: average 1000 and price 900
         * give 0.1, and price 1100 gives -0.1. With an average of 0 the float division yields
         * infinity or NaN instead of throwing.
         */
        val error: Float
            get() {
                return 1 - userPrice.toFloat() / averagePrice
            }

        internal fun setAveragePrice(averagePrice: Long) {
            this.averagePrice = averagePrice.toFloat()
            // The float copy feeds the error ratio, and the exact long is what a tap on the
            // average block copies into the price.
            this.averagePriceExact = averagePrice
        }

        internal fun setUserPrice(price: String) {
            try {
                // Only digits are kept before parsing as decimal. On NumberFormatException, for
                // example with an empty price, userPrice keeps its previous value, which starts
                // at 0.
                userPrice = java.lang.Long.parseLong(Convert.cutAllButDigits(price))
            } catch (ex: NumberFormatException) {
                ex.printStackTrace()
            }

        }
    }

    private fun finishWorkWithAdvert() {
        // Rating only happens once an average has loaded. With average 1000, a price of 950 gives
        // 0.05 and counts as good, 800 gives 0.2 and counts as bad, and any price above the
        // average is negative and counts as good.
        if (priceInfo!!.isSuccessful) {
            priceInfo!!.setUserPrice(advertOptions.price)
            val analyticsPriceAdd = analytics.liquidityAdd
            if (priceInfo!!.error <= 0.1f) {
                analyticsPriceAdd.good()
            } else {
                analyticsPriceAdd.bad()
            }
        }

        val phone = Registry.registry().userSettings.phone
        // With no phone in the settings or on the advert, the phone-entry flow runs first; its
        // success callback in messageCallback then publishes.
        if (phone.isEmpty() && advertOptions.phoneContact.isEmpty()) {
            addOrEditPhone()
        } else {
            publish()
        }
    }

    private fun addOrEditPhone() {
        // Passes the currently typed phone to the base class's phone-change flow.
        onSetNewPhoneClicked(binding.phoneContactView.value)
    }

    override fun onAuthRequestCompletedSuccessfully() {}

    private fun publish() {
        // The flag and the progress view are cleared here only through the error callback given to
        // runPublishRequest.
        isPublishingAdvert = true
        Util.hideKeyboard(activity)
        progressView!!.show()
        runPublishRequest(Action<Exception?> {
            progressView!!.hide()
            isPublishingAdvert = false
        })
    }

    protected abstract fun runPublishRequest(errorCallback: Action<Exception?>)

    private fun requestAvgPrice(kladdrId: String) {
        // Request parameters are built from the current advertOptions. On success the average
        // block and its divider are shown and PriceInfo is marked successful; on failure only the
        // flag is cleared, and the block keeps its current visibility.
        serverApi
            .getAvgPrice(
                AdvertParameters(advertOptions),
                ExtendedRequestCallback.callback(
                    Action<Long> { averagePrice ->
                        binding.averageCostLayout!!.root.setVisible(true)
                        binding.averageCostLayoutDivider.setVisible(true)
                        binding.averageCostLayout!!.tvAverageCost.text = Convert.stringWithRoubleTypeface(context, averagePrice).toString()
                        priceInfo!!.setAveragePrice(averagePrice)
                        priceInfo!!.isSuccessful = true
                    },
                    Action<ClearNetworkException> { priceInfo!!.isSuccessful = false }))
    }

    private fun showNotFilledError() {
        // Highlights the views from blankMandatoryParams among the three required views.
        ParameterListFragment.showNotFilledError(binding.scrollView, blankMandatoryParams, requiredParams)
    }

    /**
     * The price view is listed when the price is out of range or the field is empty, and the phone
     * view when the phone number is invalid or empty. The region is checked through
     * ParameterListFragment.
     */
    private val blankMandatoryParams: List<View>
        get() {
            val blankMandatoryParams: MutableList<View> = ArrayList()
            val priceView = binding.priceView
            if (!isValidPrice(advertOptions.price) || TextUtils.isEmpty(priceView.value)) {
                blankMandatoryParams.add(priceView)
            }
            with(ParameterListFragment) { blankMandatoryParams.addIfBlankMandatory(binding.regionView, advertOptions.region) }
            val phoneContactView = binding.phoneContactView
            if (!Validator.isValidPhoneNumber(advertOptions.phoneContact) || TextUtils.isEmpty(phoneContactView.value)) {
                blankMandatoryParams.add(phoneContactView)
            }
            return blankMandatoryParams
        }

    /**
     * The fixed set of views that can carry a missing-field error on this screen.
     */
    private val requiredParams: List<ErrorableView>
        get() = Arrays.asList<ErrorableView>(binding.priceView, binding.regionView, binding.phoneContactView)

    override fun updateViewByModel() {
        // Keeps the phone field's enabled state in step with whether the settings hold a phone,
        // just as onAdvertOptionChanged does.
        binding.phoneContactView.isEnabled = TextUtils.isEmpty(userSettings.phone)
    }

    /**
     * After a successful phone change, the origin callback runs first; the phone field then shows
     * the new phone from settings and the advert is published.
     */
    override fun <T> messageCallback(message: Int, origin: RequestCallback<T>): RequestCallback<T> {
        return ExtendedRequestCallback.callback(
            Action<T> { t ->
                origin.onSuccess(t)
                binding.phoneContactView.value = Registry.registry().userSettings.phone
                publish()
            },
            Action<ClearNetworkException> { origin.onFailure(it) })
    }

    protected fun wrapHideKeyboard(origin: (Boolean) -> Unit): (Boolean) -> Unit {
        return SwitchFieldView.wrapHideKeyboard(activity, origin)
    }

    /**
     * Sends the liquidity "visible" event the first time the average block is both on screen and
     * shown, then unregisters itself so it fires only once.
     */
    private val scrollChangedListener = object : ViewTreeObserver.OnScrollChangedListener {

        override fun onScrollChanged() {
            if (ScrollViewHelper.isViewGenerallyOnAScreen(
                    binding.scrollView,
                    binding.averageCostLayout!!.root
                ) && binding.averageCostLayout!!.root.isShown
            ) {
                analytics
                    .liquidityAdd
                    .visible()
                binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(this)
            }
        }
    }

    private inner class PriceTextWatcher : BaseTextWatcher() {

        /**
         * Passes needChangeText as false, so only the error state is refreshed; the price text is
         * not rewritten from inside its own watcher.
         */
        override fun afterTextChanged(s: Editable) {
            advertOptions.avoidNotify { advertOptions: AdvertOptions ->
                advertOptions.price = s.toString()
            }
            updatePrice(true, false)
        }
    }

    private inner class CommentTextWatcher : BaseTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            advertOptions.avoidNotify { advertOptions: AdvertOptions ->
                advertOptions.comment = binding.commentView.value
            }
        }
    }

    private inner class DescriptionTextWatcher : BaseTextWatcher() {

        override fun afterTextChanged(s: Editable) {
            advertOptions.avoidNotify { advertOptions: AdvertOptions ->
                advertOptions.description = binding.descriptionView.text.toString()
            }
        }
    }

    /**
     * Keeps digits only, then checks the value against an inclusive minPrice to maxPrice range;
     * any NumberFormatException leaves the result false.
     */
    private fun isValidPrice(current: String): Boolean {
        var result = false
        try {
            val cIntPrice = Convert.cutAllButDigits(current).toBigInteger(BigInteger.ZERO)
            result = cIntPrice >= minPrice && cIntPrice <= maxPrice
        } catch (ignore: NumberFormatException) {
        }
        return result
    }

    /**
     * Returns a function rather than running the request, so checkLocation can attach the progress
     * handling first. Coordinates are sent as their string forms.
     */
    private fun getKladdrByCoordinates(coordinates: AdvertOptions.Coord) =
        { callback: RequestCallback<Region> ->
            serverApi.getKladdrByCoordinates(
                arrayOf(coordinates.lat.toString(), coordinates.lng.toString()),
                callback
            )
        }

    companion object {

        /**
         * Request code used to recognise the map result in onActivityResult.
         */
        private val LOCATION_REQUEST_CODE = 333
        /**
         * Region id used both for the first average-price request and to reject a coordinate
         * lookup.
         */
        private val DEFAULT_KLADDR_ID = "0"
        /**
         * Key under which RegionFragment returns the chosen region to onFragmentResult.
         */
        private val REGION_EXTRA = "region_fourth_step"
    }
}
