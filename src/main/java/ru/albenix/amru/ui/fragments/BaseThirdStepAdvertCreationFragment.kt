/*
 * Drives the third step of the advert creation form, where equipment options are edited in one
 * shared advertOptions object. Switch rows write their boolean straight into advertOptions. Picker
 * rows open a single-choice or multi-choice dialog tagged with one of the companion keys, and
 * onFragmentResult writes the returned value back into advertOptions. The fragment registers
 * itself as the options listener, and onAdvertOptionChanged copies every field into the views.
 * Calls run in order: onCreate sets isRestoreState, onViewCreated registers the listener and then
 * runs init, and onStart calls notifyAboutChanges; subclasses supply afterView and
 * createNextStepFragment.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.databinding.FragmentThirdStepAdvertCreationBinding
import ru.albenix.amru.model.advertOptions.AdvertOptions
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.Util

/**
 * Subclasses must implement afterView, run at the end of init, and createNextStepFragment, which
 * decides the screen opened by the continue menu item.
 */
abstract class BaseThirdStepAdvertCreationFragment : ParameterListFragment<FragmentThirdStepAdvertCreationBinding>(), AdvertOptions.AdvertOptionsListener {

    /**
     * Must be assigned before the view is created, because onViewCreated, init, onStart and
     * onFragmentResult all read it without a null check.
     */
    var advertOptions: AdvertOptions by lateinitInstanceState()

    /**
     * Read once when the instance is built. It backs the climate, assistants, sensors, exterior,
     * heating, security systems, others and active safety pickers; every other picker reads the
     * inherited dictionaries instead.
     */
    private val hardCodeDictionary = Registry.registry().hardCodeDictionary


    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        // Sets layoutId while the navigation is built. The continue menu item below is the only
        // caller of proceedToNextStep.
        layoutId = ru.albenix.amru.R.layout.fragment_third_step_advert_creation
        return navigation(lf)
                .toolbarTitleRes(ru.albenix.amru.R.string.title_advert_creation_step3)
                .menuRes(ru.albenix.amru.R.menu.menu_item_continue,
                        MenuActions.MenuActionItem.item(ru.albenix.amru.R.id.continueMenuItem) { this.proceedToNextStep() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null bundle means the fragment is being recreated. The flag then stops init from
        // pushing advertOptions into the views, while onStart still calls notifyAboutChanges.
        savedInstanceState?.let {
            isRestoreState = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered before init, so it is already in place for the
        // onAdvertOptionChanged call at the end of init.
        setUpdateListener()
        init()
    }

    override fun onStart() {
        super.onStart()
        Util.hideKeyboard(activity)
        // After the keyboard is hidden, any focused view in the activity loses focus; no focused
        // view means nothing to clear.
        activity?.currentFocus?.let {
            it.clearFocus()
        }
        // Runs on every start, not only the first, including a return from the next step.
        advertOptions.notifyAboutChanges()
    }

    /**
     * Called last in init, after all rows are wired and, on first creation, filled from
     * advertOptions.
     */
    protected abstract fun afterView()

    protected fun setUpdateListener() {
        advertOptions.setAdvertOptionListener(
                callbackHolder.wrap(this, AdvertOptions.AdvertOptionsListener::class.java)
        )
    }

    /**
     * Sets up the rows in three groups: switches that write a boolean, single-choice pickers and
     * multi-choice pickers. The initial fill and the afterView hook come after them.
     */
    protected fun init() {
        binding.apply {
            // The pickers backed by dictionaries read that property only when tapped, not here, so
            // it is requested before any row is wired.
            requestDictionaries()
            // Each switch writes its new checked state into the flag of the same name. For
            // example, turning on gpsView sets advertOptions.isGps to true.
            fogLightView.checkedValueStateListener = wrapHideKeyboard { advertOptions.isFogLight=it }
            lampWasherView.checkedValueStateListener = wrapHideKeyboard { advertOptions.isLampWasher=it }
            leatherWheelView.checkedValueStateListener = wrapHideKeyboard { advertOptions.isLeatherWheel=it }
            sunRoofView.checkedValueStateListener = wrapHideKeyboard { advertOptions.isSunRoof=it }
            panoramicRoofView.checkedValueStateListener = wrapHideKeyboard { advertOptions.isPanoramicRoof=it }
            computerView.checkedValueStateListener = wrapHideKeyboard { advertOptions.isComputer=it }
            handsFreeView.checkedValueStateListener = wrapHideKeyboard { advertOptions.isHandsFree=it }
            electricMirrorView.checkedValueStateListener = wrapHideKeyboard { advertOptions.isElectricMirror=it }
            gpsView.checkedValueStateListener = wrapHideKeyboard { advertOptions.isGps=it }
            // Each single-choice picker passes its list, the current selection, a title and its
            // own key. The same key comes back in the result bundle and picks the branch in
            // onFragmentResult that stores the choice.
            climateView.setOnClick {
                openCancelableSingleChoice(
                        hardCodeDictionary.climate,
                        advertOptions.climate,
                        ru.albenix.amru.R.string.label_climate,
                        CLIMATE_EXTRA)
            }
            lightTypeView.setOnClick {
                openCancelableSingleChoice(
                        dictionaries!!.lightTypeList,
                        advertOptions.lightType,
                        ru.albenix.amru.R.string.lightType,
                        LIGHT_TYPE_EXTRA)
            }
            heatSeatView.setOnClick {
                openCancelableSingleChoice(
                        dictionaries!!.heatSeatList,
                        advertOptions.heatSeatVal,
                        ru.albenix.amru.R.string.heatSeat,
                        HEAT_SEAT_EXTRA)
            }
            salonView.setOnClick {
                openCancelableSingleChoice(
                        dictionaries!!.salonList,
                        advertOptions.salonVal,
                        ru.albenix.amru.R.string.salon_param,
                        SALON_EXTRA)
            }
            electricWindowView.setOnClick {
                openCancelableSingleChoice(
                        dictionaries!!.electricWindowList,
                        advertOptions.electricWindow,
                        ru.albenix.amru.R.string.electricWindow,
                        ELECTRIC_WINDOW_EXTRA)
            }
            powerStreeringView.setOnClick {
                openCancelableSingleChoice(
                        dictionaries!!.powerStreeringList,
                        advertOptions.powerStreering,
                        ru.albenix.amru.R.string.powerStreering,
                        POWER_STREERING_EXTRA)
            }
            wheelAdjustView.setOnClick {
                openCancelableSingleChoice(
                        dictionaries!!.wheelAdjustList,
                        advertOptions.wheelAdjust,
                        ru.albenix.amru.R.string.wheelAdjust,
                        WHEEL_ADJUST_EXTRA)
            }
            // Multi-choice pickers follow the same pattern but pass the current list of chosen
            // items. The result is stored with getTyped rather than transformItem.
            assistantsView.setOnClick {
                openMultiChoice(
                        hardCodeDictionary.assistants,
                        advertOptions.assistants,
                        ru.albenix.amru.R.string.label_assistants,
                        ASSISTANTS_EXTRA)
            }
            propCarAudioMediaView.setOnClick {
                openMultiChoice(
                        dictionaries!!.propCarAudioMediaList,
                        advertOptions.propCarAudioMedia,
                        ru.albenix.amru.R.string.propCarAudioMedia,
                        PROP_AUDIO_MEDIA_EXTRA)
            }
            propCarAudioFormatView.setOnClick {
                openMultiChoice(
                        dictionaries!!.propCarAudioFormatList,
                        advertOptions.propCarAudioFormat,
                        ru.albenix.amru.R.string.propCarAudioFormat,
                        PROP_AUDIO_FORMAT_EXTRA)
            }
            sensorsView.setOnClick {
                openMultiChoice(
                        hardCodeDictionary.sensors,
                        advertOptions.sensors,
                        ru.albenix.amru.R.string.label_rain_light_sensor,
                        SENSORS_EXTRA)
            }
            exteriorView.setOnClick {
                openMultiChoice(
                        hardCodeDictionary.exterior,
                        advertOptions.exterior,
                        ru.albenix.amru.R.string.label_exterior,
                        EXTERIOR_EXTRA)
            }
            heatingView.setOnClick {
                openMultiChoice(
                        hardCodeDictionary.heating,
                        advertOptions.heating,
                        ru.albenix.amru.R.string.label_heating,
                        HEATING_EXTRA)
            }
            securitySystemsView.setOnClick {
                openMultiChoice(
                        hardCodeDictionary.securitySystems,
                        advertOptions.securitySystems,
                        ru.albenix.amru.R.string.label_security_systems,
                        SECURITY_SYSTEMS_EXTRA)
            }
            othersView.setOnClick {
                openMultiChoice(
                        hardCodeDictionary.others,
                        advertOptions.others,
                        ru.albenix.amru.R.string.label_other,
                        OTHERS_EXTRA)
            }
            driverSeatAdjustingView.setOnClick{
                openMultiChoice(
                        dictionaries!!.driverSeatAdjustingList,
                        advertOptions.driverSeatAdjusting,
                        ru.albenix.amru.R.string.driver_seat_adjusting,
                        DRIVER_SEAT_EXTRA)
            }
            passengerSeatAdjustingView.setOnClick{
                openMultiChoice(
                        dictionaries!!.passengerSeatAdjustingList,
                        advertOptions.passengerSeatAdjusting,
                        ru.albenix.amru.R.string.passenger_seat_adjusting,
                        PASSENGER_SEAT_EXTRA)
            }
            airbagsView.setOnClick {
                openMultiChoice(
                        dictionaries!!.airbagTypeList,
                        advertOptions.airbags,
                        ru.albenix.amru.R.string.airbags,
                        AIRBAGS_EXTRA
                )
            }
            activeSafetyView.setOnClick {
                openMultiChoice(
                        hardCodeDictionary.activeSafety,
                        advertOptions.activeSafety,
                        ru.albenix.amru.R.string.label_active_safety,
                        ACTIVE_SAFETY_EXTRA)
            }
        }

        // Only on first creation is the model pushed into the views here. On recreation the flag
        // is true, so this call is skipped.
        if (!isRestoreState) {
            onAdvertOptionChanged(advertOptions)
        }
        // Runs in both cases, after the listeners are set.
        afterView()
    }

    /**
     * Hides the keyboard and clears focus before the next step opens, as onStart does.
     */
    private fun proceedToNextStep() {
        Util.hideKeyboard(activity)
        activity?.currentFocus?.let {
            it.clearFocus()
        }
        // The next screen comes from the subclass, so this base class does not fix which step
        // follows.
        addFragment(createNextStepFragment())
    }

    protected abstract fun createNextStepFragment(): Fragment

    /**
     * The when branches are tried top to bottom and only the first key found runs, so one bundle
     * updates at most one field. A bundle with none of the keys changes nothing. For example, a
     * bundle holding "salon_third_step" sets salonVal to the transformed item.
     */
    override fun onFragmentResult(args: Bundle) {
        when {
            // The seven single-choice keys store their item through transformItem.
            args.containsKey(CLIMATE_EXTRA) -> {
                advertOptions.climate=transformItem(args.getItem(CLIMATE_EXTRA))
            }
            args.containsKey(LIGHT_TYPE_EXTRA) -> {
                advertOptions.lightType=transformItem(args.getItem(LIGHT_TYPE_EXTRA))
            }
            args.containsKey(HEAT_SEAT_EXTRA) -> {
                advertOptions.heatSeatVal=transformItem(args.getItem(HEAT_SEAT_EXTRA))
            }
            args.containsKey(SALON_EXTRA) -> {
                advertOptions.salonVal=transformItem(args.getItem(SALON_EXTRA))
            }
            args.containsKey(ELECTRIC_WINDOW_EXTRA) -> {
                advertOptions.electricWindow=transformItem(args.getItem(ELECTRIC_WINDOW_EXTRA))
            }
            args.containsKey(POWER_STREERING_EXTRA) -> {
                advertOptions.powerStreering=transformItem(args.getItem(POWER_STREERING_EXTRA))
            }
            args.containsKey(WHEEL_ADJUST_EXTRA) -> {
                advertOptions.wheelAdjust=transformItem(args.getItem(WHEEL_ADJUST_EXTRA))
            }
            // The multi-choice keys store the bundle value as given, through getTyped.
            args.containsKey(ASSISTANTS_EXTRA) -> {
                advertOptions.assistants=args.getTyped(ASSISTANTS_EXTRA)
            }
            args.containsKey(PROP_AUDIO_MEDIA_EXTRA) -> {
                advertOptions.propCarAudioMedia=args.getTyped(PROP_AUDIO_MEDIA_EXTRA)
            }
            args.containsKey(PROP_AUDIO_FORMAT_EXTRA) -> {
                advertOptions.propCarAudioFormat=args.getTyped(PROP_AUDIO_FORMAT_EXTRA)
            }
            args.containsKey(SENSORS_EXTRA) -> {
                advertOptions.sensors=args.getTyped(SENSORS_EXTRA)
            }
            args.containsKey(EXTERIOR_EXTRA) -> {
                advertOptions.exterior=args.getTyped(EXTERIOR_EXTRA)
            }
            args.containsKey(HEATING_EXTRA) -> {
                advertOptions.heating=args.getTyped(HEATING_EXTRA)
            }
            args.containsKey(DRIVER_SEAT_EXTRA) -> {
                advertOptions.driverSeatAdjusting=args.getTyped(DRIVER_SEAT_EXTRA)
            }
            args.containsKey(PASSENGER_SEAT_EXTRA) -> {
                advertOptions.passengerSeatAdjusting=args.getTyped(PASSENGER_SEAT_EXTRA)
            }
            // This is the same AIRBAGS_EXTRA constant as below, written with its full class path.
            args.containsKey(ru.albenix.amru.ui.fragments.BaseThirdStepAdvertCreationFragment.Companion.AIRBAGS_EXTRA) -> {
                advertOptions.airbags=args.getTyped(AIRBAGS_EXTRA)
            }
            args.containsKey(SECURITY_SYSTEMS_EXTRA) -> {
                advertOptions.securitySystems=args.getTyped(SECURITY_SYSTEMS_EXTRA)
            }
            args.containsKey(OTHERS_EXTRA) -> {
                advertOptions.others=args.getTyped(OTHERS_EXTRA)
            }
            args.containsKey(ACTIVE_SAFETY_EXTRA) -> {
                advertOptions.activeSafety=args.getTyped(ACTIVE_SAFETY_EXTRA)
            }
        }
    }

    /**
     * Uses the advertOptions parameter, which hides the field of the same name. Switches take the
     * boolean flags. Single-choice rows show the selected item's name, or null when nothing is
     * chosen. Multi-choice rows show the text that getStringFromItemsList builds from the chosen
     * list.
     */
    override fun onAdvertOptionChanged(advertOptions: AdvertOptions) {
        binding.apply {
            fogLightView.isChecked = advertOptions.isFogLight
            lampWasherView.isChecked = advertOptions.isLampWasher
            lightTypeView.value = advertOptions.lightType?.name
            heatSeatView.value = advertOptions.heatSeatVal?.name
            leatherWheelView.isChecked = advertOptions.isLeatherWheel
            sunRoofView.isChecked = advertOptions.isSunRoof
            panoramicRoofView.isChecked = advertOptions.isPanoramicRoof
            salonView.value = advertOptions.salonVal?.name
            computerView.isChecked = advertOptions.isComputer
            handsFreeView.isChecked = advertOptions.isHandsFree
            electricMirrorView.isChecked = advertOptions.isElectricMirror
            wheelAdjustView.value = advertOptions.wheelAdjust?.name
            powerStreeringView.value = advertOptions.powerStreering?.name
            electricWindowView.value = advertOptions.electricWindow?.name
            gpsView.isChecked = advertOptions.isGps
            assistantsView.value = advertOptions.getStringFromItemsList(advertOptions.assistants)
            propCarAudioFormatView.value = advertOptions.getStringFromItemsList(advertOptions.propCarAudioFormat)
            propCarAudioMediaView.value = advertOptions.getStringFromItemsList(advertOptions.propCarAudioMedia)
            sensorsView.value = advertOptions.getStringFromItemsList(advertOptions.sensors)
            exteriorView.value = advertOptions.getStringFromItemsList(advertOptions.exterior)
            heatingView.value = advertOptions.getStringFromItemsList(advertOptions.heating)
            driverSeatAdjustingView.value = advertOptions.getStringFromItemsList(advertOptions.driverSeatAdjusting)
            passengerSeatAdjustingView.value = advertOptions.getStringFromItemsList(advertOptions.passengerSeatAdjusting)
            airbagsView.value = advertOptions.getStringFromItemsList(advertOptions.airbags)
            securitySystemsView.value = advertOptions.getStringFromItemsList(advertOptions.securitySystems)
            othersView.value = advertOptions.getStringFromItemsList(advertOptions.others)
            activeSafetyView.value = advertOptions.getStringFromItemsList(advertOptions.activeSafety)

            // Climate is set last, apart from the other single-choice rows, but the same way.
            climateView.value = advertOptions.climate?.name
        }

    }

    /**
     * Every key is unique and ends in "_third_step". Each key both tags a picker request in init
     * and selects its branch in onFragmentResult, so renaming one needs no change elsewhere, but
     * two equal keys would send one result into the other field.
     */
    companion object {

        private const val CLIMATE_EXTRA="climate_third_step"
        private const val SALON_EXTRA="salon_third_step"
        private const val HEAT_SEAT_EXTRA="heat_seat_third_step"
        private const val LIGHT_TYPE_EXTRA="light_type_third_step"
        private const val ELECTRIC_WINDOW_EXTRA="electric_window_third_step"
        private const val POWER_STREERING_EXTRA="power_streering_third_step"
        private const val WHEEL_ADJUST_EXTRA="wheel_adjust_third_step"
        private const val ASSISTANTS_EXTRA="assistants_third_step"
        private const val PROP_AUDIO_MEDIA_EXTRA="prop_audio_media_third_step"
        private const val PROP_AUDIO_FORMAT_EXTRA="prop_audio_format_third_step"
        private const val SENSORS_EXTRA="sensors_third_step"
        private const val EXTERIOR_EXTRA="exterior_third_step"
        private const val HEATING_EXTRA="heating_third_step"
        private const val DRIVER_SEAT_EXTRA="driver_seat_third_step"
        private const val PASSENGER_SEAT_EXTRA="passenger_seat_third_step"
        private const val SECURITY_SYSTEMS_EXTRA="security_systems_third_step"
        private const val AIRBAGS_EXTRA="airbags_third_step"
        private const val OTHERS_EXTRA="others_third_step"
        private const val ACTIVE_SAFETY_EXTRA="active_safety_third_step"
    }
    /**
     * False by default and set to true only in onCreate when a saved bundle is present. It is read
     * only in init, to decide whether to fill the views from advertOptions.
     */
    internal var isRestoreState: Boolean = false
}
