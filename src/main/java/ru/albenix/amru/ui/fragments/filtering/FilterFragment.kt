/*
 * Runs the search filter screen, where each row edits one field of a shared SearchOptions object.
 * Rows open a child picker fragment or a number dialog, and the picked value returns through
 * onFragmentResult or onActivityResult. Those handlers write it into searchOptions and log an
 * analytics event. The listener registered in onCreate redraws every row through updateUI when the
 * options change, and goes back when they are cleared. searchOptions must be assigned (for example
 * through filtrationParams) before onCreate, because nearly every handler dereferences it with !!.
 */
package ru.albenix.amru.ui.fragments.filtering

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import io.reactivex.functions.Consumer
import java.io.Serializable
import ru.am.design.ErrorableView
import ru.am.design.fieldviews.EditFieldView
import ru.am.kutils.setVisible
import ru.am.kutils.sugar.BaseTextWatcher
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentSearchOptionsBinding
import ru.albenix.amru.model.Brand
import ru.albenix.amru.model.Certificate
import ru.albenix.amru.model.ConcreteModel
import ru.albenix.amru.model.DictRange
import ru.albenix.amru.model.Generation
import ru.albenix.amru.model.HardCodeDictionary
import ru.albenix.amru.model.Item
import ru.albenix.amru.model.Price
import ru.albenix.amru.model.Range
import ru.albenix.amru.model.Region
import ru.albenix.amru.model.SearchOptions
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.ui.adapter.serp.DisplaySearchType
import ru.albenix.amru.ui.fragments.ParameterListFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ControlsVisibilityHandler
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.DistanceProgressAdjuster
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.ScrollViewHelper
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.analytics.withAnalytics

/**
 * Screen that edits a SearchOptions instance. It also exposes that instance to callers through the
 * filtrationParams property of the FilterFragment interface.
 */
open class FilterFragment : ParameterListFragment<FragmentSearchOptionsBinding>(),
    ru.albenix.amru.ui.fragments.FilterFragment {
    /**
     * Keys and request codes. Each *_EXTRA key is handed to a picker and comes back as the bundle
     * or intent key of its result, so the key alone decides which result handler runs.
     */
    companion object {
        private val MILEAGE_EXTRA = "mileage"
        private val YEARS_EXTRA = "years"
        private val BRAND_EXTRA = "brand"
        private val MODEL_EXTRA = "model"
        private val REGION_EXTRA = "region"
        private val BRAND_ANALYTICS_EXTRA = "brand_analytics"
        private val MODEL_ANALYTICS_EXTRA = "model_analytics"
        private val REGION_ANALYTICS_EXTRA = "region_analytics"
        private val GENERATION_EXTRA = "generation"
        private val GENERATION_ANALYTICS_EXTRA = "generation_analytics"
        private val ENGINE_VOL_EXTRA = "engine_vol"
        private val ENGINE_POWER_EXTRA = "engine_power"
        val CAR_COLORS_EXTRA = "car_colors"
        private val BODY_TYPES_EXTRA = "body_types"
        private val DRIVE_TYPES_EXTRA = "drive_types"
        private val ENGINE_TYPE_EXTRA = "engine_type"
        private val DOORS_NUM_EXTRA = "doors_num"
        private val GEAR_TYPES_EXTRA = "gear_types"
        private val SEATS_COUNT_EXTRA = "seats_count"
        private val CAR_STATE_EXTRA = "car_state"
        private val PTS_EXTRA = "pts"
        private val SELLERS_EXTRA = "sellers"
        private val WHEEL_TYPE_EXTRA = "wheel_type"
        private val SEARCH_ORDER_EXTRA = "search_order"
        private val PUBLICATION_EXTRA = "publication"
        /**
         * Request codes for the four number-range dialogs, matched in onActivityResult.
         */
        private val MILEAGE_REQUEST_CODE = 115
        private val YEARS_REQUEST_CODE = 116
        private val ENGINE_VOL_REQUEST_CODE = 119
        private val ENGINE_POWER_REQUEST_CODE = 120

        /**
         * Internal rather than private, so other code in the module can read the certification
         * result key.
         */
        internal val CERTIFICATION_EXTRA = "certification"

        /**
         * Sent to analytics whenever a filter value is empty or reset to its "any" choice.
         */
        private val ANALYTICS_NULL = "Not specified"
    }

    /**
     * The options being edited; stays null until setSearchOptions or filtrationParams assigns it.
     */
    internal var searchOptions: SearchOptions? = null

    /**
     * Converts between seek-bar progress and a distance taken from the filter_distances integer
     * array. Being lazy, it is first built from init, when the fragment already has a context;
     * context!! throws if no context is attached at that point.
     */
    val distanceAdjuster: DistanceProgressAdjuster by lazy {
        val ctx = context!!
        DistanceProgressAdjuster(
            ctx.resources.getIntArray(R.array.filter_distances)
        )
    }

    /**
     * Reading returns the current options, or a fresh empty SearchOptions if none is set. Writing
     * any value that is not a SearchOptions stores null, because of the safe cast.
     */
    override var filtrationParams: Serializable
        get() = getSearchOptions()
        set(value) {
            setSearchOptions(value as? SearchOptions)
        }

    /**
     * Sets layoutId as a side effect before building the toolbar. The apply menu item runs the
     * same handler as the search-results action.
     */
    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_search_options
        return navigation(lf).toolbarTitleRes(R.string.title_filter_screen)
            .toolbarNavigationIcon(1)
            .menuRes(
                R.menu.menu_general_search,
                MenuActions.MenuActionItem.item(R.id.applyMenuItem, object : MenuAction {
                    override fun execute() {
                        onBtnSearchResultsClick()
                    }
                })
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Precondition: searchOptions is already assigned at this point. A change redraws the
        // screen from the fragment's field, and clearing the options leaves the screen.
        searchOptions!!.setSearchOptionsListener(callbackHolder, object : SearchOptions.SearchOptionsListener {
            override fun onSearchOptionsChanged(options: SearchOptions) {
                updateUI(searchOptions)
            }

            override fun onSearchOptionsCleared() {
                back()
            }
        })

        // Connects the options to the shared subject in Registry, so other subscribers of that
        // subject can observe this filter.
        searchOptions?.setSubject(Registry.registry().searchOptionsSubject)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners need the binding, so all wiring happens here rather than in onCreate.
        init()
    }

    override fun onStart() {
        super.onStart()

        // The network-state subscription is handed to hold and delivered on uiScheduler. The
        // handler body is empty.
        hold(Registry.registry().networkSubject
            .observeOn(uiScheduler)
            .subscribe(Consumer<Boolean> { this.onNetworkConnectionChanged(it) }))
    }

    override fun onStop() {
        super.onStop()
        // Keeps the soft keyboard from staying open after the screen leaves the foreground.
        Util.hideKeyboard(activity)
    }

    /**
     * Falls back to a new instance that is not stored in the field, so edits made to that fallback
     * are not kept.
     */
    fun getSearchOptions(): SearchOptions {
        return searchOptions ?: SearchOptions()
    }

    fun setSearchOptions(searchOptions: SearchOptions?) {
        this.searchOptions = searchOptions
    }

    /**
     * Wires every control on the screen. It then requests dictionaries, draws the current options
     * and loads certificates. Most row handlers read dictionaries!!, so tapping a row before
     * dictionaries arrive throws.
     */
    private fun init() {
        // Tab position maps to a search type string through getSearchTypeByTabIndex: tab 0 gives
        // "", tab 1 gives "1", tab 2 gives "0".
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    searchOptions!!.setSearchType(getSearchTypeByTabIndex(tab.position))
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

        val focusMaxPriceChangeListener = FocusMaxPriceChangeListener()
        val focusMinPriceChangeListener = FocusMinPriceChangeListener()
        // A single instance is shared by both price fields. It hides the reset button while a
        // price is being edited and shows it again afterwards.
        val focusHideControlsWhenEditing =
            ControlsVisibilityHandler({ this.showControlsWhenEditIsFinished() }, { this.hideControlsWhenEdit() })
        // Each price field needs two focus reactions: toggling the reset button and logging the
        // price. A view holds only one OnFocusChangeListener, so a compositor chains them.
        val maxPriceFocusCompositor = FocusChangeCompositor(
            focusHideControlsWhenEditing,
            focusMaxPriceChangeListener
        )
        binding.priceMaxView.onFocusChangeListener = maxPriceFocusCompositor
        val minPriceFocusCompositor = FocusChangeCompositor(
            focusHideControlsWhenEditing,
            focusMinPriceChangeListener
        )
        binding.priceMinView.onFocusChangeListener = minPriceFocusCompositor
        // Each field gets its own editor-action listener, which closes the keyboard on Done.
        binding.priceMaxView.setOnEditorActionListener(OnEditCompletedListener())
        binding.priceMinView.setOnEditorActionListener(OnEditCompletedListener())
        // Reformats the typed digits as a grouped currency string after each edit.
        binding.priceMinView.addTextWatcher(FormatCurrencyTextWatcher(binding.priceMinView))
        binding.priceMaxView.addTextWatcher(FormatCurrencyTextWatcher(binding.priceMaxView))
        // Each checkbox handler is wrapped by wrapHideKeyboard. It logs the new state to analytics
        // and then writes it into the matching SearchOptions flag.
        binding.onlyDealerHasCarView
            .checkedValueStateListener = wrapHideKeyboard({ isChecked ->
                analytics.filter.inStock(isChecked)
                searchOptions!!.isDealerHasCar = isChecked
            })
        binding.onlyCustomsView
            .checkedValueStateListener = wrapHideKeyboard({ isChecked ->
                analytics.filter.onlyRast(isChecked)
                searchOptions!!.isCustoms = isChecked
            })
        binding.onlyWithPhotoView
            .checkedValueStateListener = wrapHideKeyboard({ isChecked ->
                analytics.filter.withPhoto(isChecked)
                searchOptions!!.setPhoto(isChecked)
            })
        binding.onlyWithVinChecked
            .checkedValueStateListener = wrapHideKeyboard({ isChecked ->
                analytics.filter.checkVin(isChecked)
                searchOptions!!.isVinChecked = isChecked
            })
        binding.sfvCreditable
            .checkedValueStateListener = wrapHideKeyboard({ isChecked ->
                analytics.filter.onCredit(isChecked)
                searchOptions!!.isCreditable = isChecked
            })
        // The seek bar runs from 0 to maxProgress - 1, the full index range the adjuster converts.
        binding.sbfvDistance.maxValue = distanceAdjuster.maxProgress - 1

        // The analytics wrapper reports the distance converted from progress, not the raw progress
        // index.
        val distanceListener = DistanceChangeListener().withAnalytics { progress ->
            analytics.filter.radiusSelect(distanceAdjuster.progressToDistance(progress))
        }

        binding.sbfvDistance.setOnSeekBarChangeListener(distanceListener)

        // Opens the region picker with the current regions. The result comes back under
        // REGION_EXTRA, along with a flag under REGION_ANALYTICS_EXTRA.
        binding.regionView!!.root.setOnClickListener(
            { addFragment(RegionsChoiceFragment.create(searchOptions!!.regions, REGION_EXTRA, REGION_ANALYTICS_EXTRA)) })

        binding.brandView.setOnClick { addFragment(BrandFragment.create(searchOptions!!.brand, BRAND_EXTRA, BRAND_ANALYTICS_EXTRA)) }
        // The model picker needs the current brand so it can list that brand's models.
        binding.modelView.setOnClick {
            addFragment(
                ModelFragment.create(
                    searchOptions!!.brand,
                    searchOptions!!.model,
                    MODEL_EXTRA,
                    MODEL_ANALYTICS_EXTRA
                )
            )
        }
        binding.generationView.setOnClick { addFragment(createGenerationFragment()) }
        // Multi-choice rows all follow one pattern: a dictionary list, the current selection, a
        // title, and the key under which onFragmentResult receives the new list.
        binding.bodyTypesView.setOnClick {
            openMultiChoice(
                HardCodeDictionary.mapBodyTypeItems(dictionaries!!.fullBodyTypesList),
                searchOptions!!.bodyTypes,
                R.string.body_types,
                BODY_TYPES_EXTRA
            )
        }
        binding.driveTypesView.setOnClick {
            openMultiChoice(
                dictionaries!!.driveTypes,
                searchOptions!!.driveTypes,
                R.string.drive_type,
                DRIVE_TYPES_EXTRA
            )
        }
        binding.doorsNumView.setOnClick {
            openMultiChoice(
                // Remove 0 doors
                dictionaries!!.doorsNumList.filterTo(ArrayList()) { item -> item.id != "0" },
                searchOptions!!.doorsNum, R.string.doors, DOORS_NUM_EXTRA
            )
        }
        binding.seatsCountView.setOnClick {
            openMultiChoice(
                // Remove 0 seats
                dictionaries!!.seatsCountList.filterTo(ArrayList()) { item -> item.id != "0" },
                searchOptions!!.seatsCount, R.string.seats, SEATS_COUNT_EXTRA
            )
        }
        // The color list is built with the fragment context when one is attached, and with the
        // Registry context otherwise.
        binding.carColorsView.setOnClick {
            openMultiChoiceColor(
                HardCodeDictionary.mapColorItems(context ?: Registry.registry().context, dictionaries!!.carColorsList),
                searchOptions!!.carColors, R.string.color, CAR_COLORS_EXTRA
            )
        }
        binding.engineTypeView.setOnClick {
            openMultiChoice(
                dictionaries!!.engineTypes,
                searchOptions!!.engineTypes,
                R.string.engine_type,
                ENGINE_TYPE_EXTRA
            )
        }
        binding.gearTypesView.setOnClick {
            openMultiChoice(
                dictionaries!!.gearTypes,
                searchOptions!!.gearTypes,
                R.string.gear_type,
                GEAR_TYPES_EXTRA
            )
        }
        binding.carStateView.setOnClick {
            openMultiChoice(
                dictionaries!!.carStateList,
                searchOptions!!.carStates,
                R.string.state,
                CAR_STATE_EXTRA
            )
        }
        // Single-choice rows return one Item, or a sentinel "any" item that the result handler
        // turns back into null.
        binding.ptsView.setOnClick {
            openSingleChoice(
                dictionaries!!.getPtsListForSearchOptions(),
                searchOptions!!.pts,
                R.string.owner,
                PTS_EXTRA
            )
        }
        binding.sellersView.setOnClick {
            openSingleChoice(
                dictionaries!!.getSellersWithAll(context),
                searchOptions!!.seller,
                R.string.seller,
                SELLERS_EXTRA
            )
        }
        binding.searchOrderView.setOnClick {
            openSingleChoice(
                dictionaries!!.getSearchOrderList(),
                searchOptions!!.searchOrder,
                R.string.sorting,
                SEARCH_ORDER_EXTRA
            )
        }
        binding.publicationView.setOnClick {
            openSingleChoice(
                dictionaries!!.getPublicationList(),
                searchOptions!!.publication,
                R.string.publication_date,
                PUBLICATION_EXTRA
            )
        }
        binding.wheelTypeView.setOnClick {
            openSingleChoice(
                dictionaries!!.getWheelTypesWithAnyItem(),
                searchOptions!!.wheelType,
                R.string.wheel,
                WHEEL_TYPE_EXTRA
            )
        }
        // The two boolean arguments differ between the mileage and year dialogs. Results arrive in
        // onActivityResult under the request code given here.
        binding.mileageView.setOnClick {
            showNumberDialog(
                dictionaries!!.getMileage(), searchOptions!!.mileage,
                true, false, R.string.mileage, MILEAGE_EXTRA, MILEAGE_REQUEST_CODE
            )
        }
        binding.yearsView.setOnClick {
            // Year choices are built by DictRange.createYearsFrom starting at 1900, not taken from
            // the server dictionaries.
            showNumberDialog(
                DictRange.createYearsFrom(1900), searchOptions!!.years,
                false, true, R.string.year, YEARS_EXTRA, YEARS_REQUEST_CODE
            )
        }
        binding.enginePowerView.setOnClick {
            showNumberDialog(
                dictionaries!!.getEnginePowerList(), searchOptions!!.enginePower, R.string.power,
                ENGINE_POWER_EXTRA, ENGINE_POWER_REQUEST_CODE
            )
        }
        binding.engineVolView.setOnClick {
            showNumberDialog(
                dictionaries!!.getEngineVolList(), searchOptions!!.engineVol,
                R.string.volume, ENGINE_VOL_EXTRA, ENGINE_VOL_REQUEST_CODE
            )
        }
        // Tapping the category block only reports an event. The sub-category is derived from the
        // current search type.
        binding.flAdvertCategory.setOnClickListener {
            Registry.registry().eventsListener.onNewEvent(
                EventsListener.EventType.CHANGE_CATEGORY_CALLED,
                mapOf(
                    "category" to "am",
                    "sub_category" to SearchOptions.getSubcategoryBySearchType(searchOptions!!.currentSearchType)
                )
            )
        }

        // Dictionaries are requested before the first draw. Pickers opened later read them through
        // dictionaries!!.
        requestDictionaries()
        // The first draw happens before the radio-group listener is attached below, so checking
        // the stored display type here does not write it back.
        updateUI(searchOptions)

        // Touching a disabled model row highlights and scrolls to the brand row, since a brand
        // must be picked first. The generation row points to the model row the same way.
        binding.modelView.onTouchWhenDisabledListener = {
            tryFocusOnView(binding.brandView)
        }
        binding.generationView.onTouchWhenDisabledListener = {
            tryFocusOnView(binding.modelView)
        }
        binding.flResetFilter.setOnClickListener {
            clearFilter()
        }
        // Changing the result layout takes effect at once and is stored in app settings. It does
        // not wait for the apply button.
        binding.displayType!!.rgDisplayType.setOnCheckedChangeListener { _, checkedId ->
            val result = getDisplaySearchTypeFrom(checkedId)
            setDisplaySearchType(result)
        }
        // The certification row gets its click handler only after the certificates request
        // succeeds. Until then, tapping it does nothing here.
        setUpCertificationDictionary()
    }

    /**
     * Maps a radio id to a layout type; any id other than the three known buttons throws.
     */
    private fun getDisplaySearchTypeFrom(checkedId: Int): DisplaySearchType =
        when (checkedId) {
            R.id.rbDisplayCards -> DisplaySearchType.CARD
            R.id.rbDisplayList -> DisplaySearchType.LIST
            R.id.rbDisplayGrid -> DisplaySearchType.GRID
            else -> throw IllegalArgumentException("There are only 3 types of serp, but your was none of them")
        }

    private fun setDisplaySearchType(type: DisplaySearchType) {
        // Persisted globally in app settings, so other screens read the same layout type.
        Registry.registry().appSettings.displaySearchResultType = type
        analytics.searchResult.viewSearch(type)
    }

    /**
     * After clean, the listener set in onCreate receives onSearchOptionsCleared if SearchOptions
     * reports it, and the screen goes back. The reset event is logged afterwards.
     */
    private fun clearFilter() {
        searchOptions!!.clean()
        Registry.registry().eventsListener.onNewEvent(EventsListener.EventType.FILTER_SETTINGS_RESET)
    }

    /**
     * Unlike the other pickers, the generation picker is set up through properties, not a create
     * factory. It receives brand, model, current generation and both result keys.
     */
    private fun createGenerationFragment(): GenerationFragment {
        val generationFragment = GenerationFragment()
        generationFragment.brand = searchOptions!!.brand
        generationFragment.model = searchOptions!!.model
        generationFragment.selectedGeneration = searchOptions!!.generation
        generationFragment.nameExtra = GENERATION_EXTRA
        generationFragment.analyticsFromSearchExtra = GENERATION_ANALYTICS_EXTRA
        return generationFragment
    }

    private fun setUpCertificationDictionary() {
        // The certificates are captured by the click lambda. Each tap maps them to dictionary
        // items again and opens a single-choice picker.
        serverApi.getCertificates(ExtendedRequestCallback.callback { certificates: List<Certificate> ->
            binding.certificationView.setOnClick {
                openSingleChoice(
                    Certificate.mapToDictionaryItems(certificates, Registry.registry().stringProvider, true),
                    searchOptions!!.certificateId,
                    R.string.certification,
                    CERTIFICATION_EXTRA
                )
            }
        })
    }

    /**
     * Inverse of getSearchTypeByTabIndex: "" goes to 0, "1" to 1, "0" to 2. Any other search type
     * throws, which also makes updateUI throw.
     */
    private fun getTabIndexBySearchType(searchType: String): Int {
        return when (searchType) {
            "" -> 0
            "1" -> 1
            "0" -> 2
            else -> throw IllegalArgumentException("There is no index for search type = $searchType")
        }
    }

    private fun getSearchTypeByTabIndex(tabIndex: Int): String {
        return when (tabIndex) {
            0 -> ""
            1 -> "1"
            2 -> "0"
            else -> throw IllegalArgumentException("There is no search type for tab index = $tabIndex")
        }
    }

    /**
     * Only a successful result with one of the four range request codes is handled here. Anything
     * else, including cancellation, is passed to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                MILEAGE_REQUEST_CODE -> onResultMileageView(data)
                YEARS_REQUEST_CODE -> onResultYearsView(data)
                ENGINE_POWER_REQUEST_CODE -> onResultEnginePowerView(data)
                ENGINE_VOL_REQUEST_CODE -> onResultEngineVolView(data)
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The result intent must carry a Range under MILEAGE_EXTRA. An empty bound is logged as
     * ANALYTICS_NULL; for example min "" and max "50000" log "Not specified" and "50000".
     */
    private fun onResultMileageView(data: Intent?) {
        data?.let {
            val range = it.getSerializableExtra(MILEAGE_EXTRA) as Range
            searchOptions!!.mileage = range
            analytics.filter.kmFrom(if (TextUtils.isEmpty(range.min)) ANALYTICS_NULL else range.min!!)
            analytics.filter.kmTo(if (TextUtils.isEmpty(range.max)) ANALYTICS_NULL else range.max!!)
        }
    }

    /**
     * Same pattern as mileage, for the year range.
     */
    private fun onResultYearsView(data: Intent?) {
        data?.let {
            val range = it.getSerializableExtra(YEARS_EXTRA) as Range
            searchOptions!!.years = range
            analytics.filter.yearFrom(if (TextUtils.isEmpty(range.min)) ANALYTICS_NULL else range.min!!)
            analytics.filter.yearTo(if (TextUtils.isEmpty(range.max)) ANALYTICS_NULL else range.max!!)
        }
    }

    /**
     * Same pattern as mileage, for engine power.
     */
    private fun onResultEnginePowerView(data: Intent?) {
        data?.let {
            val range = it.getSerializableExtra(ENGINE_POWER_EXTRA) as Range
            searchOptions!!.enginePower = range
            analytics.filter.powerFrom(if (TextUtils.isEmpty(range.min)) ANALYTICS_NULL else range.min!!)
            analytics.filter.powerTo(if (TextUtils.isEmpty(range.max)) ANALYTICS_NULL else range.max!!)
        }
    }

    /**
     * Same pattern as mileage, for engine volume.
     */
    private fun onResultEngineVolView(data: Intent?) {
        data?.let {
            val range = it.getSerializableExtra(ENGINE_VOL_EXTRA) as Range
            searchOptions!!.engineVol = range
            analytics.filter.volumeFrom(if (TextUtils.isEmpty(range.min)) ANALYTICS_NULL else range.min!!)
            analytics.filter.volumeTo(if (TextUtils.isEmpty(range.max)) ANALYTICS_NULL else range.max!!)
        }
    }

    /**
     * Dispatches on the first key found, checked in this order. A bundle carrying more than one
     * known key is handled only for the earliest key in the chain.
     */
    override fun onFragmentResult(args: Bundle) {
        if (args.containsKey(REGION_EXTRA)) {
            onResultRegion(args)
        } else if (args.containsKey(BRAND_EXTRA)) {
            onResultBrand(args)
        } else if (args.containsKey(MODEL_EXTRA)) {
            onResultModel(args)
        } else if (args.containsKey(GENERATION_EXTRA)) {
            onResultGeneration(args)
        } else if (args.containsKey(BODY_TYPES_EXTRA)) {
            onResultBodyTypes(args)
        } else if (args.containsKey(DRIVE_TYPES_EXTRA)) {
            onResultDriveTypes(args)
        } else if (args.containsKey(DOORS_NUM_EXTRA)) {
            onResultDoorsNum(args)
        } else if (args.containsKey(SEATS_COUNT_EXTRA)) {
            onResultSeatsCount(args)
        } else if (args.containsKey(CAR_COLORS_EXTRA)) {
            onResultCarColors(args)
        } else if (args.containsKey(ENGINE_TYPE_EXTRA)) {
            onResultEngineType(args)
        } else if (args.containsKey(GEAR_TYPES_EXTRA)) {
            onResultGearTypesView(args)
        } else if (args.containsKey(CAR_STATE_EXTRA)) {
            onResultCarStateView(args)
        } else if (args.containsKey(PTS_EXTRA)) {
            onResultPtsView(args)
        } else if (args.containsKey(SELLERS_EXTRA)) {
            onResultSellersView(args)
        } else if (args.containsKey(SEARCH_ORDER_EXTRA)) {
            onResultSearchOrder(args)
        } else if (args.containsKey(PUBLICATION_EXTRA)) {
            onResultPublicationView(args)
        } else if (args.containsKey(WHEEL_TYPE_EXTRA)) {
            onResultWheelTypeView(args)
        } else if (args.containsKey(CERTIFICATION_EXTRA)) {
            // The "_no" item chosen in the picker means no certification filter, so it is stored
            // as null.
            var certificationItem = args.getSerializable(CERTIFICATION_EXTRA) as Item?
            if (certificationItem != null && certificationItem.id == "_no") {
                certificationItem = null
            }
            searchOptions!!.certificateId = certificationItem
        }
    }

    /**
     * Sets all regions at once. Analytics receives one event per region, and the flag picks
     * between the search-form event and the plain selection event.
     */
    private fun onResultRegion(args: Bundle) {
        val regions = args.getSerializable(REGION_EXTRA) as ArrayList<Region>
        val isFromSearchRow = args.getBoolean(REGION_ANALYTICS_EXTRA, false)
        searchOptions!!.regions = regions
        if (regions.isNotEmpty()) {
            for (r in regions) {
                if (isFromSearchRow) {
                    analytics.filter.regionSearchform(r.name)
                } else {
                    analytics.filter.regionSelect(r.name)
                }
            }
        }
    }

    /**
     * Uses setBrandNullIdAllowed rather than a plain assignment. Analytics falls back to a fixed
     * literal when the brand has no name.
     */
    private fun onResultBrand(args: Bundle) {
        val brand = args.getSerializable(BRAND_EXTRA) as Brand
        val isFromSearchRow = args.getBoolean(BRAND_ANALYTICS_EXTRA, false)
        searchOptions!!.setBrandNullIdAllowed(brand)
        if (isFromSearchRow) {
            analytics.filter.markSearchform(brand.name ?: "Любая")
        } else {
            analytics.filter.markSelect(brand.name ?: "Любая")
        }
    }

    /**
     * The model is stored as returned. Analytics logs its fullName, the same text updateUI shows
     * in the model row.
     */
    private fun onResultModel(args: Bundle) {
        val model = args.getSerializable(MODEL_EXTRA) as ConcreteModel
        val isFromSearchRow = args.getBoolean(MODEL_ANALYTICS_EXTRA, false)
        searchOptions!!.model = model
        if (isFromSearchRow) {
            analytics.filter.modelSearchform(model.fullName)
        } else {
            analytics.filter.modelSelect(model.fullName)
        }
    }

    /**
     * Stores the picked generation and logs its name through one of two analytics events, chosen
     * by the search-form flag.
     */
    private fun onResultGeneration(args: Bundle) {
        val generationItem = args.getSerializable(GENERATION_EXTRA) as Generation
        val isFromSearchRow = args.getBoolean(GENERATION_ANALYTICS_EXTRA, false)
        searchOptions!!.generation = generationItem
        if (isFromSearchRow) {
            analytics.filter.generationSearchform(generationItem.name)
        } else {
            analytics.filter.generationSelect(generationItem.name)
        }
    }

    /**
     * Internal so other code in the module can call it. It replaces the whole body-type list. An
     * empty list logs ANALYTICS_NULL once; otherwise one event is logged per item, so two picked
     * types give two typeBody calls.
     */
    internal fun onResultBodyTypes(args: Bundle?) {
        args?.let {
            val bodyTypes = it.getSerializable(BODY_TYPES_EXTRA) as ArrayList<Item>
            searchOptions!!.bodyTypes = bodyTypes
            if (bodyTypes.isEmpty()) {
                analytics.filter.typeBody(ANALYTICS_NULL)
            } else {
                for (bodyType in bodyTypes) {
                    analytics.filter.typeBody(bodyType.name)
                }
            }
        }
    }

    /**
     * Same list-result pattern as body types, for drive types.
     */
    private fun onResultDriveTypes(args: Bundle?) {
        args?.let {
            val driveType = it.getSerializable(DRIVE_TYPES_EXTRA) as ArrayList<Item>
            searchOptions!!.driveTypes = driveType
            if (driveType.isEmpty()) {
                analytics.filter.driveUnit(ANALYTICS_NULL)
            } else {
                for (d in driveType) {
                    analytics.filter.driveUnit(d.name)
                }
            }
        }
    }

    /**
     * Same list-result pattern, for door counts.
     */
    private fun onResultDoorsNum(args: Bundle?) {
        args?.let {
            val doorsNum = it.getSerializable(DOORS_NUM_EXTRA) as ArrayList<Item>
            searchOptions!!.doorsNum = doorsNum
            if (doorsNum.isEmpty()) {
                analytics.filter.countDoor(ANALYTICS_NULL)
            } else {
                for (doorCount in doorsNum) {
                    analytics.filter.countDoor(doorCount.name)
                }
            }
        }
    }

    /**
     * Same list-result pattern, for seat counts.
     */
    private fun onResultSeatsCount(args: Bundle?) {
        args?.let {
            val seatsCounts = it.getSerializable(SEATS_COUNT_EXTRA) as ArrayList<Item>
            searchOptions!!.seatsCount = seatsCounts
            if (seatsCounts.isEmpty()) {
                analytics.filter.countSeat(ANALYTICS_NULL)
            } else {
                for (seatsCount in seatsCounts) {
                    analytics.filter.countSeat(seatsCount.name)
                }
            }
        }
    }

    /**
     * Same list-result pattern, for colors.
     */
    private fun onResultCarColors(args: Bundle?) {
        args?.let {
            val carColor = it.getSerializable(CAR_COLORS_EXTRA) as ArrayList<Item>
            searchOptions!!.carColors = carColor
            if (carColor.isEmpty()) {
                analytics.filter.color(ANALYTICS_NULL)
            } else {
                for (color in carColor) {
                    analytics.filter.color(color.name)
                }
            }
        }
    }

    /**
     * Same list-result pattern, for engine types. The loop variable shadows the list name.
     */
    private fun onResultEngineType(args: Bundle?) {
        args?.let {
            val engineType = it.getSerializable(ENGINE_TYPE_EXTRA) as ArrayList<Item>
            searchOptions!!.engineTypes = engineType
            if (engineType.isEmpty()) {
                analytics.filter.engine(ANALYTICS_NULL)
            } else {
                for (engineType in engineType) {
                    analytics.filter.engine(engineType.name)
                }
            }
        }
    }

    /**
     * Same list-result pattern, for gear types.
     */
    private fun onResultGearTypesView(args: Bundle?) {
        args?.let {
            val gearType = it.getSerializable(GEAR_TYPES_EXTRA) as ArrayList<Item>
            searchOptions!!.gearTypes = gearType
            if (gearType.isEmpty()) {
                analytics.filter.kpp(ANALYTICS_NULL)
            } else {
                for (gear in gearType) {
                    analytics.filter.kpp(gear.name)
                }
            }
        }
    }

    /**
     * Same list-result pattern, for car states.
     */
    private fun onResultCarStateView(args: Bundle?) {
        args?.let {
            val carState = it.getSerializable(CAR_STATE_EXTRA) as ArrayList<Item>
            searchOptions!!.carStates = carState
            if (carState.isEmpty()) {
                analytics.filter.state(ANALYTICS_NULL)
            } else {
                for (state: Item in carState) {
                    analytics.filter.state(state.name)
                }
            }
        }
    }

    private fun onResultPtsView(args: Bundle) {
        // The "_any_pts" item stands for no restriction and is stored as null, which updateUI
        // shows as an empty row.
        var pts = args.getSerializable(PTS_EXTRA) as Item?
        if (pts != null && pts.id == "_any_pts") {
            pts = null
        }
        searchOptions!!.pts = pts
        analytics.filter.pts(if (pts == null) ANALYTICS_NULL else pts.name)
    }

    private fun onResultSellersView(args: Bundle?) {
        args?.let {
            // The "_all_sellers" item from getSellersWithAll is stored as null, in the same way.
            var seller = it.getSerializable(SELLERS_EXTRA) as Item?
            if (seller != null && seller.id == "_all_sellers") {
                seller = null
            }
            searchOptions!!.seller = seller
            analytics.filter.seller(if (seller == null) ANALYTICS_NULL else seller.name)
        }
    }

    private fun onResultSearchOrder(args: Bundle?) {
        args?.let {
            // Stored as returned, with no sentinel check. A null item logs ANALYTICS_NULL.
            val searchOrder = it.getSerializable(SEARCH_ORDER_EXTRA) as Item?
            searchOptions!!.searchOrder = searchOrder
            analytics.filter.displaySort(searchOrder?.name ?: ANALYTICS_NULL)
        }
    }

    private fun onResultPublicationView(args: Bundle?) {
        args?.let {
            // Stored as returned, like the search order.
            val publication = it.getSerializable(PUBLICATION_EXTRA) as Item?
            searchOptions!!.publication = publication
            analytics.filter.displayDate(publication?.name ?: ANALYTICS_NULL)
        }
    }

    private fun onResultWheelTypeView(args: Bundle?) {
        args?.let {
            // The "_any_wheel" item from getWheelTypesWithAnyItem is stored as null.
            var wheelType = it.getSerializable(WHEEL_TYPE_EXTRA) as Item?
            if (wheelType != null && wheelType.id == "_any_wheel") {
                wheelType = null
            }
            searchOptions!!.wheelType = wheelType
            analytics.filter.rule(if (wheelType == null) ANALYTICS_NULL else wheelType.name)
        }
    }

    /**
     * Validates the price typed in the two fields and stores it. Only when dictionaries are loaded
     * does it clear the used-car fields and report the apply event.
     */
    protected fun onBtnSearchResultsClick() {
        // The price is read from the text fields here rather than on each edit, so typed prices
        // reach searchOptions only through this method.
        val price = Price(binding.priceMinView.valueDigitsOnly, binding.priceMaxView.valueDigitsOnly)
        // An invalid range shows an error dialog and returns before anything is stored, which
        // leaves the previous price in place.
        if (!price.isRangeCorrect) {
            Util.showErrorDialog(context, getString(R.string.dialog_filter_incorrect_price))
            return
        }
        searchOptions!!.price = price
        if (dictionaries != null) {
            // When only new cars are shown, mileage and years are cleared, matching the rows
            // updateUI hides for that mode.
            if (searchOptions!!.showOnlyNew()) {
                searchOptions!!.mileage = null
                searchOptions!!.years = null
            }
            Registry.registry().eventsListener.onNewEvent(
                EventsListener.EventType.FILTER_SETTINGS_APPLIED, mapOf(
                    "category" to "am",
                    "sub_category" to SearchOptions.getSubcategoryBySearchType(
                        searchOptions!!.currentSearchType
                    )
                )
            )
        }
    }

    /**
     * Redraws every control from the given options, which must be non-null. It is called from init
     * and from the change listener.
     */
    private fun updateUI(searchOptions: SearchOptions?) {
        val b = binding
        val tab = b.tabLayout.getTabAt(getTabIndexBySearchType(searchOptions!!.currentSearchType))
        // Selecting a tab fires onTabSelected, which writes the search type back. Skipping an
        // already selected tab avoids that redundant write.
        if (tab != null && !tab.isSelected) {
            tab.select()
        }

        // Rows that apply only to used cars, hidden when showOnlyNew is true.
        val fieldsForUsed = arrayOf<View>(
            b.yearsView,
            b.yearsViewDivider,
            b.mileageView,
            b.ptsView
        )

        for (view in fieldsForUsed) {
            view.setVisible(!searchOptions.showOnlyNew())
        }

        // Region names are joined with the default ", " separator. With no region list, the hint
        // string is shown instead.
        val regName = searchOptions.regions?.joinToString { it.name }

        b.regionView!!.apply {
            tvRegionValue.text = regName ?: getString(R.string.luboj_hint)
        }

        // The distance slider and its divider appear only when exactly one region is selected. No
        // regions, or several, hide them.
        b.sbfvDistance.setVisible(searchOptions.regions?.size == 1)
        b.vDistanceDivider.setVisible(searchOptions.regions?.size == 1)
        b.sbfvDistance.value = distanceAdjuster.distanceToProgress(searchOptions.distance)
        // A distance of 0 shows the in-town title. Any other value is formatted into the
        // out-of-town title, for example 50 with the out-of-town string.
        b.sbfvDistance.title = if (searchOptions.distance == 0)
            getString(R.string.filter_field_distance_in_town)
        else
            getString(R.string.filter_field_distance_out_town, searchOptions.distance)
        b.brandView.value = searchOptions.brand?.name
        // The model row is disabled without a brand, and also for the three placeholder brand ids
        // checked here, since they name no single brand's models.
        b.modelView.isEnabled = searchOptions.brand != null
                && searchOptions.brand.id != "FAKE_ID_ALL"
                && searchOptions.brand.id != "FAKE_ID_FOREIGN"
                && searchOptions.brand.id != "FAKE_ID_DOMESTIC"
        val modelName = searchOptions.model?.fullName
        // Generation depends on the model, so it is enabled only when a model with a fullName is
        // set.
        b.generationView.isEnabled = modelName != null
        b.modelView.value = modelName
        b.generationView.value = searchOptions.generation?.name
        // Multi-choice rows show the list text built by SearchOptions.getStringFromItemsList. A
        // null list leaves the row value null.
        b.bodyTypesView.value = searchOptions.bodyTypes?.let(SearchOptions::getStringFromItemsList)
        b.driveTypesView.value = searchOptions.driveTypes?.let(SearchOptions::getStringFromItemsList)
        b.doorsNumView.value = searchOptions.doorsNum?.let(SearchOptions::getStringFromItemsList)
        b.seatsCountView.value = searchOptions.seatsCount?.let(SearchOptions::getStringFromItemsList)
        b.carColorsView.value = searchOptions.carColors?.let(SearchOptions::getStringFromItemsList)
        b.engineTypeView.value = searchOptions.engineTypes?.let(SearchOptions::getStringFromItemsList)
        b.gearTypesView.value = searchOptions.gearTypes?.let(SearchOptions::getStringFromItemsList)
        b.carStateView.value = searchOptions.carStates?.let(SearchOptions::getStringFromItemsList)
        b.ptsView.value = searchOptions.pts?.name
        b.sellersView.value = searchOptions.seller?.name
        b.wheelTypeView.value = searchOptions.wheelType?.name
        b.searchOrderView.value = searchOptions.searchOrder?.name
        b.onlyWithPhotoView.isChecked = searchOptions.hasPhoto()
        b.onlyCustomsView.isChecked = searchOptions.isCustoms
        b.onlyDealerHasCarView.isChecked = searchOptions.isDealerHasCar
        b.onlyWithVinChecked.isChecked = searchOptions.isVinChecked
        b.priceMinView.value = searchOptions.price?.min
        b.priceMaxView.value = searchOptions.price?.max
        b.publicationView.value = searchOptions.publication?.name
        // Range rows show the formatted text from SearchOptions only when the range is set, and
        // null otherwise.
        b.mileageView.value = searchOptions.mileage?.let { searchOptions.getMileageString(activity) }
        b.yearsView.value = searchOptions.years?.let { searchOptions.getYearsString(activity) }
        b.enginePowerView.value = searchOptions.enginePower?.let { searchOptions.getEnginePowerString(activity) }
        b.engineVolView.value = searchOptions.engineVol?.let { searchOptions.getEngineVolString(activity) }
        b.certificationView.value = searchOptions.certificateId?.name
        initDisplayType()
    }

    /**
     * Checks the radio button that matches the stored layout type. The when covers the three
     * DisplaySearchType cases used here.
     */
    private fun initDisplayType() {
        val binding = binding
        when (Registry.registry().appSettings.displaySearchResultType) {
            DisplaySearchType.GRID -> binding.displayType!!.rbDisplayGrid.isChecked = true
            DisplaySearchType.CARD -> binding.displayType!!.rbDisplayCards.isChecked = true
            DisplaySearchType.LIST -> binding.displayType!!.rbDisplayList.isChecked = true
        }
    }

    /**
     * Marks the target row's title with an error state if it supports one. It then scrolls the
     * target into view when ScrollViewHelper reports it is out of view.
     */
    internal fun tryFocusOnView(targetView: View?) {
        if (targetView == null) {
            return
        }

        if (targetView is ErrorableView) {
            targetView.setTitleErrorEnabled(true)
        }

        if (ScrollViewHelper.needToScroll(binding.scrollView, targetView)) {
            // Posting defers the scroll until after pending layout on the scroll view.
            binding.scrollView.post { ScrollViewHelper.scrollToDeepChild(binding.scrollView, targetView) }
        }
    }

    /**
     * Hides the reset button while a price field has focus.
     */
    private fun hideControlsWhenEdit() {
        binding.flResetFilter.setVisible(false)
    }

    private fun showControlsWhenEditIsFinished() {
        binding.flResetFilter.setVisible(true)
    }

    private fun onNetworkConnectionChanged(isNetworkAvailable: Boolean?) {
    }

    /**
     * On losing focus, logs the digits of the max price, or ANALYTICS_NULL when the field is
     * empty.
     */
    private inner class FocusMaxPriceChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (!hasFocus) {
                analytics.filter.priceTo(binding.priceMaxView.valueDigitsOnly.takeUnless { it.isNullOrEmpty() }
                    ?: ANALYTICS_NULL)
            }
        }

    }

    /**
     * Same as the max listener, for the min price field.
     */
    private inner class FocusMinPriceChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (!hasFocus) {
                analytics.filter.priceFrom(
                    binding.priceMinView.valueDigitsOnly.takeUnless { it.isNullOrEmpty() }
                        ?: ANALYTICS_NULL
                )
            }
        }
    }

    /**
     * Consumes only the Done action, to close the keyboard. Returning false for other actions
     * leaves them to the default handling.
     */
    private inner class OnEditCompletedListener : TextView.OnEditorActionListener {
        override fun onEditorAction(tv: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Util.hideKeyboard(activity)
                return true
            }
            return false
        }
    }

    /**
     * Writes distance only for user drags. The value set by updateUI is not written back into the
     * options.
     */
    private inner class DistanceChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                searchOptions!!.distance = distanceAdjuster.progressToDistance(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // do nothing
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // do nothing
        }
    }

    /**
     * Keeps a price field formatted as digit groups followed by the rouble string. currentPrice
     * holds the last accepted number and is used when input exceeds the bound.
     */
    private class FormatCurrencyTextWatcher(val view: EditFieldView) : BaseTextWatcher() {
        var currentPrice: Long = 0

        override fun afterTextChanged(s: Editable) {
            // An empty field is left empty instead of being formatted.
            if (TextUtils.isEmpty(s)) {
                return
            }
            val rouble = view.context.getString(R.string.rouble)
            try {
                // Non-digits are stripped before parsing. A result with no digits, or too many for
                // a Long, throws NumberFormatException and clears the field.
                var parsed = s.toString().replace("\\D".toRegex(), "").toLong()
                // Input above the bound is rejected by restoring the previous value. For example,
                // an eleventh digit typed after 9999999999 brings back 9999999999.
                if (parsed > MAX_VALUE_BOUND) {
                    parsed = currentPrice
                }

                currentPrice = parsed
                // Setting the value changes the text again, so afterTextChanged runs again on the
                // already formatted string.
                view.value = Convert.splitWithSpace(parsed) + rouble
                val value = view.value
                // Keep the cursor before the trailing rouble sign
                val endSelection = if (value != null) value.length - if (value.endsWith(rouble)) 1 else 0 else 0
                // For a formatted value of length 8 ending in the rouble string, the selection is
                // set to 7.
                view.setSelection(endSelection)
            } catch (nfe: NumberFormatException) {
                view.value = ""
            }

        }

        companion object {

            /**
             * Largest price the watcher accepts.
             */
            private const val MAX_VALUE_BOUND = 9_999_999_999L
        }
    }

    /**
     * Forwards each focus change to all given listeners, in the order they were passed.
     */
    private class FocusChangeCompositor(vararg listeners: View.OnFocusChangeListener) :
        View.OnFocusChangeListener {
        /**
         * Copies the vararg array, so later changes to the caller's array do not affect this
         * compositor.
         */
        private val listeners: Array<out View.OnFocusChangeListener> = listeners.copyOf()

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            for (l in listeners) {
                l.onFocusChange(v, hasFocus)
            }
        }
    }
}
