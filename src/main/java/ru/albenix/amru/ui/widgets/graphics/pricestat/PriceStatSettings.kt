/*
 * Shows a bottom sheet where the user switches region and modification filters for one advert's
 * price statistics, and asks the server again for the statistics after setup and after each
 * switch. Args moves the advert id, region name and filter flags in and out of Bundles. State is
 * an observable model bound to the layout for the progress spinner and the apply button. Results
 * go straight to the target fragment's onActivityResult under REQUEST_CODE. setupDialog must run
 * before requestPriceStat, because it initialises args, state and binder.
 */
package ru.albenix.amru.ui.widgets.graphics.pricestat

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import clearnet.error.ClearNetworkException
import ru.am.kutils.intentOf
import ru.am.kutils.keyvalue.BundleScope
import ru.am.kutils.keyvalue.bundleTo
import ru.am.kutils.sugar.Action
import ru.albenix.amru.R
import ru.albenix.amru.databinding.BottompickerPricestatSettingsBinding
import ru.albenix.amru.model.PriceStat
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.service.Log
import ru.albenix.amru.ui.fragments.BaseBottomSheetDialogFragment
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.ObservableProperty

class PriceStatSettings : BaseBottomSheetDialogFragment() {
    companion object {
        val log: Log = Registry.registry().provideDebugLog("PriceStatSettings")

        const val REQUEST_CODE = 1
        const val PRICE_STAT_EXTRA = "PRICE_STAT_EXTRA"
        const val ARGS_EXTRA = "ARGS_EXTRA"

        @JvmStatic
        fun newInstance(args: Args): PriceStatSettings {
            val statSettings = PriceStatSettings()
            statSettings.arguments = args.toBundle()
            return statSettings
        }
    }

    /**
     * Requests are registered through callbackHolder, inherited from the base fragment.
     */
    private val serverApi: ServerApi = Registry.registry().provideServerApi(callbackHolder)
    private lateinit var binder: BottompickerPricestatSettingsBinding
    private lateinit var args: Args
    private lateinit var state: State
    /**
     * Holds the latest server response. It stays null until the first response arrives, and Apply
     * forwards a result only when it is set.
     */
    var priceStat: PriceStat? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // When arguments are null, the defaults stay: an empty advertId and both flags false.
        args = Args(arguments)
        state = State()

        binder = BottompickerPricestatSettingsBinding.inflate(LayoutInflater.from(dialog?.context))
        binder.pbProgress.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        binder.swRegionFilter.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            binder.args!!.isRegionChecked = isChecked
            requestPriceStat()
        }
        binder.swModificationFilter.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            binder.args!!.isModificationChecked = isChecked
            requestPriceStat()
        }
        binder.bApply.setOnClickListener {
            // Because dismiss() follows, onDismiss also runs, so the target receives this
            // RESULT_OK intent and then a RESULT_CANCELED one carrying the same Args.
            if (priceStat != null) setResult(Activity.RESULT_OK, intentOf(PRICE_STAT_EXTRA bundleTo priceStat, ARGS_EXTRA bundleTo binder.args!!.toBundle()))
            dismiss()
        }
        dialog?.setContentView(binder.root)

        binder.args = args
        binder.state = state

        // The first fetch uses the flags taken from the arguments.
        requestPriceStat()
    }

    fun requestPriceStat() {
        // Only the spinner changes here. The button keeps its previous state until the callback
        // picks success or failure.
        state.isProgress = true
        val count = resources.getInteger(R.integer.price_stat_count)
        serverApi.getPriceStat(args.advertId, count, args.isRegionChecked, args.isModificationChecked, ExtendedRequestCallback.callback(Action { result: PriceStat? ->
            priceStat = result
            // The response replaces priceStat even when its price list is empty. A non-empty list
            // enables Apply and an empty one disables it.
            if (!priceStat!!.prices.isEmpty()) showSuccessfulState() else showFailedState()
        }, Action { exception: ClearNetworkException? -> showFailedState() }))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends the current filter flags back on every dismissal, so the target can keep the
        // user's switch choices.
        setResult(Activity.RESULT_CANCELED, intentOf(ARGS_EXTRA bundleTo args.toBundle()))
    }

    private fun showSuccessfulState() {
        state.isProgress = false
        state.buttonState = State.ButtonState.ENABLED
    }

    private fun showFailedState() {
        state.isProgress = false
        state.buttonState = State.ButtonState.DISABLED
    }

    fun setResult(resultCode: Int, data: Intent?) {
        // Delivers the result directly rather than through an activity. It throws if no target
        // fragment is set.
        targetFragment!!.onActivityResult(REQUEST_CODE, resultCode, data)
    }

    /**
     * Carries the filter settings between the caller, this dialog and the result intents. toBundle
     * and fromBundle use the same keys, so a bundle round-trip restores all four fields.
     */
    class Args {
        var advertId: String = ""
        var regionName: String? = null
        var isModificationChecked = false
        var isRegionChecked = false

        constructor()

        constructor(bundle: Bundle?) : this() {
            fromBundle(bundle)
        }

        val isRegionNameAllowed: Boolean
            get() = !TextUtils.isEmpty(regionName)

        fun getRegionNameWithText(): String {
            return Registry.registry().stringProvider.getString(R.string.price_stat_settings_switch_region, regionName)
        }

        fun toBundle(): Bundle {
            return with(BundleScope) {
                new(
                        ADVERT_ID_EXTRA - advertId,
                        REGION_NAME_EXTRA - regionName,
                        IS_MODIFICATION_CHECKED_EXTRA - isModificationChecked,
                        IS_REGION_CHECKED_EXTRA - isRegionChecked
                )
            }
        }

        fun fromBundle(bundle: Bundle?) {
            // A null bundle leaves the current values unchanged.
            if (bundle != null) {
                advertId = bundle.getString(ADVERT_ID_EXTRA, "")
                regionName = bundle.getString(REGION_NAME_EXTRA)
                isModificationChecked = bundle.getBoolean(IS_MODIFICATION_CHECKED_EXTRA, false)
                isRegionChecked = bundle.getBoolean(IS_REGION_CHECKED_EXTRA, false)
            }
        }

        companion object {
            const val ADVERT_ID_EXTRA = "advert_id"
            const val REGION_NAME_EXTRA = "region_name_extra"
            const val IS_MODIFICATION_CHECKED_EXTRA = "is_modifcation_checked"
            const val IS_REGION_CHECKED_EXTRA = "is_region_checked"
        }
    }

    /**
     * Notifies the data binding when isProgress or buttonState changes. isProgress starts as null,
     * and buttonState starts as DISABLED.
     */
    class State: BaseObservable() {
        var isProgress: Boolean? by ObservableProperty<Boolean?>()
        var buttonState by ObservableProperty(ButtonState.DISABLED)

        /**
         * Each state pairs the apply button's label resource with whether the button is enabled.
         */
        enum class ButtonState (@StringRes val text: Int, val enabled: Boolean) {
            ENABLED(R.string.price_stat_settings_button_apply, true),
            DISABLED(R.string.price_stat_settings_button_empty, false)
        }
    }
}
