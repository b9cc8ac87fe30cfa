/*
 * Drives the first step of creating an advert: a form of car fields, each opening a picker, dialog
 * or activity whose answer is written into the shared advertOptions. Any change to advertOptions
 * comes back through onAdvertOptionChanged, which redraws every field. It also enables each field
 * only once the one before it is filled (brand, model, year, body type, doors, modification,
 * engine details). It then asks the server for the next field's choices through
 * executeAdvertIfNeeded. Subclasses supply afterView and createNextStepFragment. The continue menu
 * item checks the required fields before adding the next step.
 */
package ru.albenix.amru.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import java.util.ArrayList
import java.util.Collections

import ru.am.design.ErrorableView
import ru.am.design.fieldviews.FieldView
import ru.am.kutils.isNetworkAvailable
import ru.am.kutils.withCheckNet
import ru.am.kutils.keyvalue.bundleOf
import ru.am.kutils.keyvalue.bundleTo
import ru.am.kutils.sugar.Action
import ru.am.kutils.sugar.BaseTextWatcher
import ru.am.kutils.sugar.OnFocusChangeCompositor
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentFirstStepAdvertCreationBinding
import ru.albenix.amru.model.Brand
import ru.albenix.amru.model.ConcreteModel
import ru.albenix.amru.model.Dictionaries
import ru.albenix.amru.model.HardCodeDictionary
import ru.albenix.amru.model.Item
import ru.albenix.amru.model.Modification
import ru.albenix.amru.model.QueryAdvertInfo
import ru.albenix.amru.model.advertOptions.AdvertOptions
import ru.albenix.amru.model.infotypes.ItemInfoTypes
import ru.albenix.amru.model.infotypes.ModificationInfoTypes
import ru.albenix.amru.net.clear.Registry.Companion.registry
import ru.albenix.amru.ui.activities.ModificationActivity
import ru.albenix.amru.ui.activities.NavigationActivity
import ru.albenix.amru.ui.dialog.InputCustomYearDialog
import ru.albenix.amru.ui.dialog.OneNumberPickerDialog
import ru.albenix.amru.ui.fragments.filtering.BrandFragment
import ru.albenix.amru.ui.fragments.filtering.ModelFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ClearHintFocusChangeListener
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.KeyboardFocusListener
import ru.albenix.amru.utils.NumberFocusChangeListener
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.showToast

abstract class BaseFirstStepAdvertCreationFragment : ParameterListFragment<FragmentFirstStepAdvertCreationBinding>(),
    AdvertOptions.AdvertOptionsListener {

    /**
     * Each *_EXTRA key is passed to a picker and later matched in onFragmentResult or
     * onActivityResult to tell which field an answer belongs to; the three request codes tell the
     * activity results apart.
     */
    companion object {
        private const val BRAND_EXTRA = "brand_first_step"
        private const val MODEL_EXTRA = "model_first_step"
        private const val YEARS_REQUEST_CODE = 127
        private const val YEARS_EXTRA = "years_first_step"
        private const val BODY_TYPES_REQUEST_CODE = 128
        private const val BODY_TYPE_EXTRA = "body_type_first_step"
        private const val SEATS_COUNT_EXTRA = "seats_count_first_step"
        private const val DOORS_NUM_EXTRA = "doors_num_first_step"
        private const val MODIFICATION_REQUEST_CODE = 133
        private const val MODIFICATION_EXTRA = "modification_first_step"
        private const val ENGINE_TYPE_EXTRA = "engine_type_first_step"
        private const val GEAR_TYPES_EXTRA = "gear_types_first_step"
        private const val DRIVE_TYPES_EXTRA = "drive_types_first_step"
        private const val CAR_STATE_EXTRA = "car_state_first_step"
        private const val PTS_EXTRA = "pts_first_step"
        private const val WHEEL_TYPE_EXTRA = "wheel_type_first_step"
        private const val COLOR_EXTRA = "color_first_step"
        private const val EFFECT_EXTRA = "effect_first_step"
    }

    /**
     * Read by init, blankMandatoryParams and every listener, so it must hold a value before the
     * view is created.
     */
    var advertOptions by lateinitInstanceState<AdvertOptions>()
    /**
     * Guards the requestModifications call in init so it is not repeated; both places that call
     * requestModifications set it to true.
     */
    var isModificationRequested by instanceState(false)
    /**
     * True only when onCreate received a saved state bundle.
     */
    internal var isRestoreState = false

    /**
     * Passed to the VIN check and the step-one completeness check, so both use the same server
     * settings.
     */
    protected var serverConfig by instanceState(registry().appSettings.serverConfig)

    /**
     * Built in screen order on each read. Engine volume, engine power and mileage are listed when
     * either advertOptions flags them invalid or their view is empty. VIN is listed only when
     * isVinNotValid says so. Seats, wheel and effect are never listed.
     */
    private val blankMandatoryParams: List<View>
        get() {
            val result = ArrayList<View>()
            result.addIfBlankMandatory(binding.brandView, advertOptions.brand)
            result.addIfBlankMandatory(binding.modelView, advertOptions.concreteModel)
            result.addIfBlankMandatory(binding.yearsView, advertOptions.year)
            result.addIfBlankMandatory(binding.bodyTypesView, advertOptions.bodyType)
            result.addIfBlankMandatory(binding.doorsNumView, advertOptions.doorsNum)
            result.addIfBlankMandatory(binding.modificationView, advertOptions.modification)
            result.addIfBlankMandatory(binding.engineTypeView, advertOptions.engineType)

            // Either condition is enough: an empty view counts as missing even if the model's flag
            // is clear.
            if (advertOptions.isEngineVolumeNotValid || binding.engineVolView.value.isNullOrEmpty()) {
                result.add(binding.engineVolView)
            }

            if (advertOptions.isEnginePowerNotValid || binding.enginePowerView.value.isNullOrEmpty()) {
                result.add(binding.enginePowerView)
            }

            result.addIfBlankMandatory(binding.gearTypesView, advertOptions.gearType)
            result.addIfBlankMandatory(binding.driveTypesView, advertOptions.driveType)
            result.addIfBlankMandatory(binding.carStateView, advertOptions.carStateVal)
            result.addIfBlankMandatory(binding.carColorsView, advertOptions.colorVal)
            if (advertOptions.isMileageNotValid || binding.mileageView.value.isNullOrEmpty()) {
                result.add(binding.mileageView)
            }
            result.addIfBlankMandatory(binding.ptsView, advertOptions.ptsVal)
            if (advertOptions.isVinNotValid(serverConfig)) {
                result.add(binding.vinCodeView)
            }
            return result
        }

    /**
     * The sixteen views that can show an error; every view that blankMandatoryParams can return is
     * in this list.
     */
    private val errorableParams: List<ErrorableView>
        get() = listOf(
            binding.brandView,
            binding.modelView,
            binding.yearsView,
            binding.bodyTypesView,
            binding.doorsNumView,
            binding.modificationView,
            binding.engineTypeView,
            binding.engineVolView,
            binding.enginePowerView,
            binding.gearTypesView,
            binding.driveTypesView,
            binding.carStateView,
            binding.carColorsView,
            binding.mileageView,
            binding.ptsView,
            binding.vinCodeView
        )

    /**
     * layoutId is set here, before the returned builder is used, so the layout is known when the
     * view is inflated.
     */
    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_first_step_advert_creation

        return navigation(lf)
            .toolbarTitleRes(R.string.title_advert_creation_step1)
            .menuRes(
                R.menu.menu_item_continue,
                MenuActions.MenuActionItem.item(
                    R.id.continueMenuItem,
                    MenuAction { proceedToNextStep() })
            )
    }

    /**
     * Called as the last step of init, after every listener is attached and dictionaries are
     * requested.
     */
    protected abstract fun afterView()

    /**
     * A missing network only shows a toast; creation goes on, and the profile check in
     * authorizationHook still runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            isRestoreState = true
        }
        if (!registry().context.isNetworkAvailable()) {
            showToast(R.string.error_network_not_available)
        }

        authorizationHook()
    }

    /**
     * init runs before setUpdateListener, so change notifications only reach this fragment once
     * all views are configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setUpdateListener()
    }

    /**
     * Redraws the form on every start, so values picked while another screen was shown appear when
     * this one returns.
     */
    override fun onStart() {
        super.onStart()
        advertOptions.notifyAboutChanges()
    }

    protected fun setUpdateListener() {
        advertOptions.setAdvertOptionListener(
            callbackHolder.wrap(this, AdvertOptions.AdvertOptionsListener::class.java))
    }

    /**
     * Configures the view created in onViewCreated; because it reads advertOptions and calls
     * requestDictionaries, it must run after advertOptions is set.
     */
    protected fun init() {
        // Engine volume accepts decimals; power is whole numbers only; VIN is typed in capitals.
        binding.engineVolView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.enginePowerView.inputType = InputType.TYPE_CLASS_NUMBER
        binding.vinCodeView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

        // Each filters array replaces any filter already set on the view. Ranges: volume 0–999,
        // power 1–9999, mileage 1–999999, VIN at most 17 characters.
        binding.engineVolView.filters = arrayOf<InputFilter>(InputFilterMinMax(0, 999))
        binding.enginePowerView.filters = arrayOf<InputFilter>(InputFilterMinMax(1, 9999))
        binding.vinCodeView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(17))
        binding.mileageView.filters = arrayOf<InputFilter>(InputFilterMinMax(1, 999999))

        // Each compositor combines the keyboard listener with one that swaps the field's hint on
        // focus.
        binding.engineVolView.onFocusChangeListener = OnFocusChangeCompositor(
            KeyboardFocusListener(),
            ClearHintFocusChangeListener(binding.engineVolView, getString(R.string.engine_volume_advert_creation_hint))
        )
        binding.vinCodeView.onFocusChangeListener = OnFocusChangeCompositor(
            KeyboardFocusListener(),
            ClearHintFocusChangeListener(binding.vinCodeView, getString(R.string.advert_creation_no_value))
        )

        // All four watchers are removed again in onDestroyView.
        binding.engineVolView.addTextWatcher(EngineVolumeTextWatcher())
        binding.enginePowerView.addTextWatcher(EnginePowerTextWatcher())
        binding.mileageView.addTextWatcher(MileageTextWatcher())
        binding.vinCodeView.addTextWatcher(VinCodeTextWatcher())

        // Fields set with setCheckNetworkClick only open when the network is available; the
        // setOnClick fields below open their pickers without that check.
        binding.brandView.setCheckNetworkClick {
            addFragment(
                BrandFragment.create(
                    advertOptions.brand,
                    BRAND_EXTRA,
                    "",
                    false
                )
            )
        }
        // Passes the current brand with the current model, so the picker shows that brand's
        // models.
        binding.modelView.setCheckNetworkClick {
            addFragment(
                ModelFragment.create(
                    advertOptions.brand,
                    advertOptions.concreteModel,
                    MODEL_EXTRA, "", false
                )
            )
        }
        // The years dialog answers through onActivityResult with YEARS_REQUEST_CODE, not through
        // onFragmentResult.
        binding.yearsView.setCheckNetworkClick {
            showOneNumberDialog(advertOptions, R.string.year, YEARS_EXTRA, YEARS_REQUEST_CODE)
        }
        binding.bodyTypesView.setCheckNetworkClick {
            openSingleChoice(
                advertOptions.bodyTypeList,
                advertOptions.bodyType,
                R.string.body_types,
                BODY_TYPE_EXTRA
            )
        }
        // dictionaries is force-unwrapped, so a tap before dictionaries are loaded throws. The
        // full dictionary list is passed together with the ids in advertOptions.doorsNumList.
        binding.doorsNumView.setCheckNetworkClick {
            openSingleChoice(
                dictionaries!!.doorsNumList,
                advertOptions.doorsNumList,
                advertOptions.doorsNum,
                R.string.doors,
                DOORS_NUM_EXTRA
            )
        }
        binding.seatsCountView.setCheckNetworkClick {
            openSingleChoice(
                includeNoValue(dictionaries!!.seatsCountList),
                advertOptions.seatsNumList,
                advertOptions.seatsNum,
                R.string.seats,
                SEATS_COUNT_EXTRA
            )
        }
        // Does nothing until requestModifications has filled modificationList. NAME_EXTRA carries
        // MODIFICATION_EXTRA, the key onResultModification reads the chosen Modification from.
        binding.modificationView.setCheckNetworkClick {
            if (advertOptions.modificationList != null) {
                val intent = Intent(context!!, ModificationActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "MODIFICATION_LIST_EXTRA" bundleTo advertOptions.modificationList,
                        "SELECTED_MODIFICATION_EXTRA" bundleTo advertOptions.modification,
                        "NAME_EXTRA" bundleTo MODIFICATION_EXTRA
                    )
                )
                startActivityForResult(intent, MODIFICATION_REQUEST_CODE)
            }
        }
        binding.engineTypeView.setOnClick {
            openSingleChoice(
                dictionaries!!.engineTypes,
                advertOptions.engineType,
                R.string.engine_type,
                ENGINE_TYPE_EXTRA
            )
        }
        binding.gearTypesView.setOnClick {
            openSingleChoice(
                dictionaries!!.gearTypes,
                advertOptions.gearType,
                R.string.gear_type,
                GEAR_TYPES_EXTRA
            )
        }
        binding.driveTypesView.setOnClick {
            openSingleChoice(
                dictionaries!!.driveTypes,
                advertOptions.driveType,
                R.string.drive_type,
                DRIVE_TYPES_EXTRA
            )
        }
        binding.wheelTypeView.setOnClick {
            openSingleChoice(
                dictionaries!!.wheelTypes,
                advertOptions.wheelVal,
                R.string.wheel,
                WHEEL_TYPE_EXTRA
            )
        }
        // Colors are mapped again on every tap, falling back to the registry context when the
        // fragment has none.
        binding.carColorsView.setOnClick {
            val carColors = HardCodeDictionary.mapColorItems(
                context ?: registry().context,
                dictionaries!!.carColorsList
            )
            openSingleChoice(
                carColors,
                advertOptions.colorVal,
                R.string.color,
                COLOR_EXTRA
            )
        }
        binding.carStateView.setOnClick {
            openSingleChoice(
                dictionaries!!.carStateList,
                advertOptions.carStateVal,
                R.string.state,
                CAR_STATE_EXTRA
            )
        }
        // The only cancelable picker here; its answer is passed through transformItem in
        // onFragmentResult.
        binding.carColorEffectView.setOnClick {
            openCancelableSingleChoice(
                dictionaries!!.effects,
                advertOptions.effectVal,
                R.string.effect,
                EFFECT_EXTRA
            )
        }
        binding.ptsView.setOnClick {
            openSingleChoice(
                ptsList(),
                advertOptions.ptsVal,
                R.string.owners,
                PTS_EXTRA
            )
        }

        // Each switch writes its flag straight into advertOptions; onAdvertOptionChanged writes
        // the flag back into isChecked.
        binding.aerographyView.checkedValueStateListener = wrapHideKeyboard { status -> advertOptions.isAerography = status }
        binding.unRunningView.checkedValueStateListener = wrapHideKeyboard { status -> advertOptions.isUnRunning = status }
        binding.onGuaranteeView.checkedValueStateListener = wrapHideKeyboard { status ->
            advertOptions.isOnGuarantee = status
        }
        binding.customsClearedView.checkedValueStateListener = wrapHideKeyboard { status ->
            advertOptions.isCustomsCleared = status
        }

        // Tapping a field that the cascade in onAdvertOptionChanged has disabled marks every blank
        // mandatory field, not only the tapped one.
        val showError = { showNotFilledError() }

        listOf<FieldView>(
            binding.brandView,
            binding.modelView,
            binding.yearsView,
            binding.bodyTypesView,
            binding.doorsNumView,
            binding.seatsCountView,
            binding.modificationView,
            binding.engineTypeView,
            binding.gearTypesView,
            binding.driveTypesView
        ).forEach { view -> view.onTouchWhenDisabledListener = showError }

        binding.engineVolView.onTouchWhenDisabledListener = showError
        binding.enginePowerView.onTouchWhenDisabledListener = showError

        // Mileage and power also commit their numbers through NumberFocusChangeListener when focus
        // changes, in addition to their text watchers.
        binding.mileageView.onFocusChangeListener =
            OnFocusChangeCompositor(
                NumberFocusChangeListener(binding.mileageView) { advertOptions.mileage = it },
                ClearHintFocusChangeListener(binding.mileageView, getString(R.string.advert_creation_no_value))
            )
        binding.enginePowerView.onFocusChangeListener = OnFocusChangeCompositor(
            NumberFocusChangeListener(binding.enginePowerView) { advertOptions.enginePower = it },
            ClearHintFocusChangeListener(binding.enginePowerView, getString(R.string.engine_power_advert_creation_hint))
        )

        // Fetches modifications if no server query is pending, seats data is already present and
        // no fetch has been made yet.
        if (advertOptions.infoType == null
            && (!TextUtils.isEmpty(advertOptions.seatsNum) || advertOptions.seatsNumList != null)
            && !isModificationRequested
        ) {
            requestModifications()
            isModificationRequested = true
        }

        // Logs the analytics event before opening the VIN help page.
        binding.tvVinHint.setOnClick {

            registry().analytics.addingForm.whatIsVin()
            val fragment = VinHelpFragment().also {
                it.url = getString(R.string.url_vin_help)
            }
            addFragment(fragment)
        }

        // Loaded dictionaries arrive through putDictionaries, which also applies advertOptions
        // defaults.
        requestDictionaries()

        afterView()
    }

    /**
     * Watchers and the mileage focus listener are detached before super, while binding is still
     * usable; they hold references to this fragment.
     */
    override fun onDestroyView() {
        binding.engineVolView.clearWatchers()
        binding.enginePowerView.clearWatchers()
        binding.vinCodeView.clearWatchers()

        binding.mileageView.clearWatchers()
        binding.mileageView.onFocusChangeListener = null
        super.onDestroyView()
    }

    protected abstract fun createNextStepFragment(): Fragment

    /**
     * Passes both lists so the marked views are the blank subset of all errorable ones.
     */
    private fun showNotFilledError() {
        ParameterListFragment.showNotFilledError(binding.scrollView, blankMandatoryParams, errorableParams)
    }

    /**
     * Builds one Item from each string of the pts_list array, in array order.
     */
    private fun ptsList(): ArrayList<Item> {
        val ctx = context ?: registry().context
        return ctx.resources.getStringArray(R.array.pts_list)
            .map { Item.item(it) }
            .toCollection(ArrayList())
    }

    /**
     * Only RESULT_OK answers with one of the three request codes are handled here; cancellations
     * and other codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == YEARS_REQUEST_CODE) {
                onResultYearsView(data)
            } else if (requestCode == BODY_TYPES_REQUEST_CODE) {
                onResultBodyTypes(data)
            } else if (requestCode == MODIFICATION_REQUEST_CODE) {
                onResultModification(data)
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Exactly one branch runs, the first whose key is present. Doors and seats store only the
     * picked item's id. The model cast is non-null and throws if the picker returned null; the
     * brand cast is nullable.
     */
    override fun onFragmentResult(args: Bundle) {
        if (args.containsKey(BRAND_EXTRA)) {
            advertOptions.brand = args.getTyped(BRAND_EXTRA) as Brand?
        } else if (args.containsKey(MODEL_EXTRA)) {
            advertOptions.concreteModel = args.getTyped(MODEL_EXTRA) as ConcreteModel
        } else if (args.containsKey(BODY_TYPE_EXTRA)) {
            advertOptions.bodyType = args.getItem(BODY_TYPE_EXTRA)
        } else if (args.containsKey(DOORS_NUM_EXTRA)) {
            advertOptions.doorsNum = args.getItem(DOORS_NUM_EXTRA).id
        } else if (args.containsKey(SEATS_COUNT_EXTRA)) {
            advertOptions.seatsNum = args.getItem(SEATS_COUNT_EXTRA).id
        } else if (args.containsKey(ENGINE_TYPE_EXTRA)) {
            advertOptions.engineType = args.getItem(ENGINE_TYPE_EXTRA)
        } else if (args.containsKey(GEAR_TYPES_EXTRA)) {
            advertOptions.gearType = args.getItem(GEAR_TYPES_EXTRA)
        } else if (args.containsKey(DRIVE_TYPES_EXTRA)) {
            advertOptions.driveType = args.getItem(DRIVE_TYPES_EXTRA)
        } else if (args.containsKey(WHEEL_TYPE_EXTRA)) {
            advertOptions.wheelVal = args.getItem(WHEEL_TYPE_EXTRA)
        } else if (args.containsKey(EFFECT_EXTRA)) {
            advertOptions.effectVal = transformItem(args.getItem(EFFECT_EXTRA))
        } else if (args.containsKey(COLOR_EXTRA)) {
            advertOptions.colorVal = args.getItem(COLOR_EXTRA)
        } else if (args.containsKey(CAR_STATE_EXTRA)) {
            advertOptions.carStateVal = args.getItem(CAR_STATE_EXTRA)
        } else if (args.containsKey(PTS_EXTRA)) {
            advertOptions.ptsVal = args.getItem(PTS_EXTRA)
        }
    }

    /**
     * Picking the "other year" entry opens InputCustomYearDialog under the same request code, so
     * the typed year comes back through this method. A year not yet in yearsList is appended
     * before being selected: with ["2020", "2019"] and 2005 typed, the list becomes ["2020",
     * "2019", "2005"] and year becomes "2005".
     */
    private fun onResultYearsView(data: Intent?) {
        if (data != null) {
            val yearsItem = data.getStringExtra(YEARS_EXTRA)
            if (yearsItem == getString(R.string.years_list_item_other_year)) {
                val dialog = InputCustomYearDialog.newInstance(YEARS_EXTRA)
                showDialog(dialog, YEARS_REQUEST_CODE)
            } else {
                val yearsList = advertOptions.yearsList
                // yearsList is non-null here because showOneNumberDialog only opens when it is
                // set.
                if (!yearsList!!.contains(yearsItem)) {
                    yearsList.add(yearsItem)
                }
                advertOptions.year = yearsItem
            }
        }
    }

    private fun onResultBodyTypes(data: Intent?) {
        if (data != null) {
            val bodyType = data.getSerializableExtra(BODY_TYPE_EXTRA) as Item
            advertOptions.bodyType = bodyType
        }
    }

    /**
     * setModification receives the dictionaries too, unlike the plain setters used for the other
     * fields.
     */
    private fun onResultModification(data: Intent?) {
        if (data != null) {
            val modification = data.getSerializableExtra(MODIFICATION_EXTRA) as Modification
            advertOptions.setModification(modification, dictionaries)
        }
    }

    //<editor-fold desc="Listener">
    override fun onAdvertOptionChanged(advertOptions: AdvertOptions) {
        // Each filled value enables the next field. Brand enables model, model enables years, year
        // enables body types, body type enables doors, and doors enables seats and modification. A
        // chosen modification enables engine type, volume, power, gear and drive.
        val brand = advertOptions.brand?.name
        binding.modelView.setEnabled(brand != null)
        binding.brandView.value = brand

        val model = advertOptions.concreteModel?.fullName
        binding.yearsView.setEnabled(model != null)
        binding.modelView.value = model

        val year = advertOptions.year
        binding.bodyTypesView.setEnabled(year != null)
        binding.yearsView.value = year

        val bodyType = advertOptions.bodyType?.name
        binding.doorsNumView.setEnabled(bodyType != null)
        binding.bodyTypesView.value = bodyType

        val doorsNum = advertOptions.doorsNum != null
        binding.seatsCountView.setEnabled(doorsNum)
        binding.modificationView.setEnabled(doorsNum)

        // Doors and seats are stored as ids. When dictionaries are loaded and hold the id, its
        // name is shown. Otherwise the raw id is shown.
        var seatsNum = advertOptions.seatsNum
        var doorsNumValue = advertOptions.doorsNum

        if (dictionaries != null) {
            val seatsNumType = dictionaries!!.getSeatsNumTypeById(advertOptions.seatsNum)
            if (seatsNumType != null) {
                seatsNum = seatsNumType.name
            }
            val doorsNumType = dictionaries!!.getDoorsNumTypeById(advertOptions.doorsNum)
            if (doorsNumType != null) {
                doorsNumValue = doorsNumType.name
            }
        }

        binding.doorsNumView.value = doorsNumValue
        binding?.seatsCountView?.value = seatsNum

        val modification = advertOptions.modification?.title
        val hasModification = modification != null
        binding.engineTypeView.setEnabled(hasModification)
        binding.engineVolView.setEnabled(hasModification)
        binding.enginePowerView.setEnabled(hasModification)
        binding.gearTypesView.setEnabled(hasModification)
        binding.driveTypesView.setEnabled(hasModification)

        binding.modificationView.value = modification
        binding.engineTypeView.value = advertOptions.engineType?.name
        binding.gearTypesView.value = advertOptions.gearType?.name
        binding.driveTypesView.value = advertOptions.driveType?.name

        binding.engineVolView.value = advertOptions.engineVolume
        binding.enginePowerView.value = advertOptions.enginePower
        // Mileage is shown split with spaces, while the watcher stores whatever text the field
        // holds.
        binding.mileageView.value = Convert.splitWithSpace(advertOptions.mileage)
        binding.vinCodeView.value = advertOptions.vinCode

        binding.wheelTypeView.value = advertOptions.wheelVal?.name
        binding.carStateView.value = advertOptions.carStateVal?.name
        binding.ptsView.value = advertOptions.ptsVal?.name
        binding.carColorEffectView.value = advertOptions.effectVal?.name
        binding.carColorsView.value = advertOptions.colorVal?.name

        binding.aerographyView.isChecked = advertOptions.isAerography
        binding.unRunningView.isChecked = advertOptions.isUnRunning
        binding.onGuaranteeView.isChecked = advertOptions.isOnGuarantee
        binding.customsClearedView.isChecked = advertOptions.isCustomsCleared

        // Runs last, after the views show the new state.
        executeAdvertIfNeeded(advertOptions)
    }

    /**
     * Fetches the choices for the field named by advertOptions.infoType. When exactly one choice
     * comes back, it is selected at once: a doors answer of ["5"] sets doorsNum to "5". An
     * infoType outside the four handled strings throws.
     */
    fun executeAdvertIfNeeded(advertOptions: AdvertOptions) {
        val infoType = advertOptions.infoType ?: return
        if (advertOptions.infoType == null) {
            return
        }

        when (infoType) {
            "doorsNum" -> {
                executeQuery(advertOptions, infoType) { infoTypes ->
                    var doorsNumList = infoTypes.keyList
                    // An empty server answer falls back to every doors id in the dictionary, when
                    // dictionaries are loaded.
                    if (doorsNumList.isEmpty() && dictionaries != null) {
                        doorsNumList = dictionaries!!.getIdsListFromItemsList(dictionaries!!.doorsNumList)
                    }
                    advertOptions.doorsNumList = doorsNumList
                    if (doorsNumList != null && doorsNumList.size == 1) {
                        advertOptions.doorsNum = doorsNumList[0]
                    }
                }
            }
            "seatsNum" -> {
                executeQuery(advertOptions, infoType) { infoTypes ->
                    var seatsNumList = infoTypes.keyList!!
                    if (seatsNumList.isEmpty() && dictionaries != null) {
                        seatsNumList = dictionaries!!.getIdsListFromItemsList(dictionaries!!.seatsCountList)
                    }
                    advertOptions.seatsNumList = seatsNumList
                    if (seatsNumList.size == 1) {
                        // if there is only one seats num then it would be set it
                        // as a selected value
                        advertOptions.seatsNum = seatsNumList[0]
                    }
                }
                // The modification request is sent right away with the current options; it does
                // not wait for the seats answer.
                isModificationRequested = true
                requestModifications()
            }
            "bodytypes" -> {
                executeQuery(advertOptions, infoType) { infoTypes ->
                    var bodyTypeList = infoTypes.toItemList()
                    // Falls back to the dictionary's full body type list when the server returns
                    // none.
                    if (bodyTypeList.isEmpty() && dictionaries != null) {
                        bodyTypeList = dictionaries!!.fullBodyTypesList
                    }
                    advertOptions.bodyTypeList = bodyTypeList
                    if (bodyTypeList != null && bodyTypeList.size == 1) {
                        advertOptions.bodyType = bodyTypeList[0]
                    }
                }
            }
            "years" -> executeQuery(advertOptions, infoType) { infoTypes ->
                advertOptions.yearsList = infoTypes.itemStringList

                if (advertOptions.yearsList!!.size == 1) {
                    advertOptions.year = advertOptions.yearsList!![0]
                }
            }
            else -> throw NullPointerException("InfoType not found")
        }
    }

    /**
     * The query is built from advertOptions at call time. The answer is grouped into sections with
     * the registry's gson. A single result is selected through setModification, the same path a
     * picked modification takes.
     */
    private fun requestModifications() {
        serverApi.getModifications(QueryAdvertInfo(advertOptions), ExtendedRequestCallback.callback { modificationInfoTypes: ModificationInfoTypes ->
            val ctx = context ?: registry().context
            val modificationList = modificationInfoTypes.getWithSection(ctx, registry().gson)

            advertOptions.modificationList = modificationList

            if (modificationList != null && modificationList.size == 1) {
                // if there is only one modification then it would be set it
                // as a selected value
                advertOptions.setModification(modificationList[0], dictionaries)
            }
        })
    }

    //</editor-fold>

    private fun executeQuery(advertOptions: AdvertOptions, infoType: String, successCallback: (ItemInfoTypes) -> Unit) {
        // The Kotlin lambda is wrapped in an Action for the callback; failures are left to
        // ExtendedRequestCallback.
        serverApi.getAdvertInfo(QueryAdvertInfo(advertOptions), infoType, ExtendedRequestCallback.callback(Action(successCallback)))
    }

    /**
     * On failure the blank mandatory fields are marked and nothing is added. On success the
     * keyboard is hidden and focus is cleared, which fires the focused field's focus listeners,
     * before the subclass's next-step fragment is added.
     */
    private fun proceedToNextStep() {
        if (!advertOptions.isCompleteAllRequiredFieldsStep1(serverConfig)) {
            showNotFilledError()
            return
        }

        Util.hideKeyboard(activity)
        val activity = activity
        activity?.currentFocus?.clearFocus()

        val fragment = createNextStepFragment()
        addFragment(fragment)
    }

    /**
     * Does nothing while yearsList is null. The list is sorted descending in place, so
     * advertOptions sees the new order. Then a copy gets the "other year" entry appended last:
     * ["2018", "2020", "2019"] becomes ["2020", "2019", "2018", other]. The strings are compared
     * as text, which matches numeric order for four-digit years.
     */
    private fun showOneNumberDialog(advertOptions: AdvertOptions, resId: Int, extraKey: String, requestCode: Int) {
        val yearsList = advertOptions.yearsList

        if (yearsList != null) {
            Collections.sort(yearsList, Collections.reverseOrder())

            val list = ArrayList(yearsList)
            list.add(getString(R.string.years_list_item_other_year))

            val dialog = OneNumberPickerDialog.newInstance(list, advertOptions.year, getString(resId), extraKey)

            showDialog(dialog, requestCode)
        }
    }

    /**
     * Defaults are applied only after the base class has stored the dictionaries.
     */
    override fun putDictionaries(dictionaries: Dictionaries) {
        super.putDictionaries(dictionaries)
        advertOptions.setDefaults(dictionaries)
    }

    /**
     * A successful profile fetch does nothing. A failure shows a toast and closes the host, which
     * is cast to NavigationActivity and throws if the host is another activity. The third callback
     * hides the progress view.
     */
    private fun authorizationHook() {
        progressView?.show()

        serverApi.getProfile(ExtendedRequestCallback.callback(Action { },
            Action { e ->
                showToast(R.string.error_auth_problem_try_later)
                (activity as NavigationActivity).notifyAboutClosingAndFinish()
            },
            Runnable { progressView?.hide() }))
    }

    //<editor-fold text-watchers>
    private inner class EngineVolumeTextWatcher : BaseTextWatcher() {

        /**
         * Typing stores the raw text through avoidNotify. If this write reached
         * onAdvertOptionChanged, engineVolView.value would be set while the user is typing in it.
         */
        override fun afterTextChanged(editable: Editable) {
            advertOptions.avoidNotify { it.engineVolume = editable.toString() }
        }

        /**
         * Any edit clears the field's title error, so an error marked by showNotFilledError
         * disappears once the user starts fixing it.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            binding.engineVolView.setTitleErrorEnabled(false)
        }
    }

    private inner class EnginePowerTextWatcher : BaseTextWatcher() {

        override fun afterTextChanged(editable: Editable) {
            // Same pattern as engine volume: store through avoidNotify, clear the error before
            // each edit.
            advertOptions.avoidNotify { it.enginePower = editable.toString() }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            binding.enginePowerView.setTitleErrorEnabled(false)
        }
    }

    private inner class VinCodeTextWatcher : BaseTextWatcher() {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            binding.vinCodeView.setTitleErrorEnabled(false)
        }

        override fun afterTextChanged(editable: Editable) {
            // VIN text is stored as typed; the 17-character limit comes from its LengthFilter.
            advertOptions.avoidNotify { it.vinCode = editable.toString() }
        }
    }

    private inner class MileageTextWatcher : BaseTextWatcher() {

        override fun afterTextChanged(editable: Editable) {
            // Stores the field text as it stands, including any spaces that splitWithSpace put
            // there.
            advertOptions.avoidNotify { it.mileage = editable.toString() }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            binding.mileageView.setTitleErrorEnabled(false)
        }
    }

    //</editor-fold>
    private fun View.setCheckNetworkClick(successFun: () -> Unit) {
        // Without network the click shows a toast instead of running successFun.
        val listener = clickListener(successFun)
        setOnClickListener(listener.withCheckNet(context, { showToast(R.string.error_network_not_available) }))
    }

    // Rejects edits whose resulting number falls outside [min, max]
    private class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {

        /**
         * Builds the text the edit would produce: the kept part before dstart, the new source, and
         * the rest after dend. It then keeps only the digits and parses them. Returning null
         * accepts the edit; returning "" drops the inserted text. With 1–9999 and "999" in the
         * field, typing "9" gives 9999 and is accepted, and one more digit gives 99999 and is
         * dropped. A number too long for Int throws NumberFormatException and is also dropped.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            try {
                val input = StringBuilder()
                    .append(dest.subSequence(0, dstart).toString())
                    .append(source)
                    .append(dest.subSequence(dend, dest.length)).toString()

                // An empty result falls through to return "", which for a deletion is the same
                // empty replacement, so clearing the field still works.
                if (input.isNotEmpty()) {
                    val value = Integer.parseInt(Convert.cutAllButDigits(input))

                    if (min <= value && max >= value) {
                        return null
                    }
                }
            } catch (nfe: NumberFormatException) {
            }

            return ""
        }
    }
}
