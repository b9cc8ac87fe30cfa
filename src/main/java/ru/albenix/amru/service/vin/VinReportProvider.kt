/*
 * Builds a short VIN check report for an advert. The constructor tells each of the three
 * generators which response keys to check, and with which message, plural and severity.
 * requestVinFreeReport fetches the free report by advert id and passes its comparable, restrictive
 * and validation maps to the matching generators. It then returns the merged items. Advert values
 * are normalised before comparison so their text matches the server values, and CheckStatus sets
 * both the severity order of the items and their icons.
 */
package ru.albenix.amru.service.vin

import android.content.Context
import android.graphics.drawable.Drawable
import clearnet.error.ClearNetworkException
import clearnet.interfaces.RequestCallback
import ru.am.kutils.getColorCompat
import ru.am.kutils.getDrawableCompat
import ru.am.kutils.sugar.Action
import ru.am.kutils.tintCompat
import ru.albenix.amru.R
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.vin.VinResponse
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.service.StringProvider
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.notEmptyStringOrNull

/**
 * The generators are created and filled once, during construction, so one instance can serve many
 * requests.
 */
class VinReportProvider(stringProvider: StringProvider, private val serverApi: ServerApi) {

    private val compareGenerator: CompareReportGenerator = CompareReportGenerator(stringProvider)
    private val restrictiveGenerator: RestrictiveReportGenerator = RestrictiveReportGenerator(stringProvider)
    private val validationGenerator: ValidateReportGenerator = ValidateReportGenerator(stringProvider)

    init {
        // These keys must match the ones that getComparableProps and VinResponseAdapter put into
        // their maps. Only a mismatched year counts as critical; power, volume and owners are
        // warnings.
        with(compareGenerator) {
            registerFieldInfo("power", CompareFieldInfo(R.string.vin_rule_compare_negative_power, checkStatus = VinReportProvider.CheckStatus.WARNING))
            registerFieldInfo("volume", CompareFieldInfo(R.string.vin_rule_compare_negative_volume, checkStatus = VinReportProvider.CheckStatus.WARNING))
            registerFieldInfo("ownersCount", CompareFieldInfo(R.string.vin_rule_compare_negative_owners, R.plurals.owners_count, VinReportProvider.CheckStatus.WARNING))
            registerFieldInfo("year", CompareFieldInfo(R.string.vin_rule_compare_negative_year, checkStatus = VinReportProvider.CheckStatus.CRITICAL_ERROR))
        }
        with(restrictiveGenerator) {
            // Restrictions are critical, accidents only a warning; each info carries a positive
            // and a negative message plus a plural for the count.
            registerFieldInfo("restrictionsCount", RestrictiveFieldInfo(R.string.vin_rule_restrictive_positive_restrictions, R.string.vin_rule_restrictive_negative_restrictions, R.plurals.restrictions_count, VinReportProvider.CheckStatus.CRITICAL_ERROR))
            registerFieldInfo("dtpCount", RestrictiveFieldInfo(R.string.vin_rule_restrictive_positive_dtp, R.string.vin_rule_restrictive_negative_dtp, R.plurals.records_count, VinReportProvider.CheckStatus.WARNING))
        }
        with(validationGenerator) {
            // Validation messages are resolved to strings here, whereas the compare and
            // restrictive infos keep resource ids.
            registerFieldInfo("isPledge", ValidateFieldInfo(stringProvider.getString(R.string.vin_rule_validation_pledge), CheckStatus.CRITICAL_ERROR))
            registerFieldInfo("isStealing", ValidateFieldInfo(stringProvider.getString(R.string.vin_rule_validation_stealing), CheckStatus.CRITICAL_ERROR))
        }
    }

    fun requestVinFreeReport(advert: Advert, origin: RequestCallback<List<VinReportItem>>) {
        // The success branch builds the item list; the failure branch logs the network error and
        // passes it to origin unchanged.
        serverApi.getVinFreeReport(advert.id, ExtendedRequestCallback.callback(
            Action<VinResponse> { response ->
                val result = mutableListOf<VinReportItem>()
                // Server values are compared with the advert's own values stored under the same
                // keys.
                result += compareGenerator.generateReportList(response.comparableProps, getComparableProps(advert))
                result += restrictiveGenerator.generateReportList(response.restrictiveProps)
                result += validationGenerator.generateReportList(response.validationProps)
                // Most severe statuses first, at most three items
                origin.onSuccess(result.sortedBy { it.checkStatus }.take(3))
            },
            Action<ClearNetworkException> {
                it.printStackTrace()
                origin.onFailure(it)
            }
        ))
    }

    /**
     * Keys mirror the compare registrations in init; any value may be null when the advert lacks
     * it.
     */
    private fun getComparableProps(advert: Advert): Map<String, String?> {
        return mapOf(
            "power" to advert.enginePower,
            "volume" to getPropAsFloat(advert.engineVol),
            "year" to advert.year,
            "ownersCount" to advert.owners
        )
    }

    /**
     * Rewrites a number string in Float form so it matches the adapter's volume text, e.g. "2"
     * becomes "2.0" and "1.6" stays "1.6". A null from notEmptyStringOrNull gives null, and
     * non-numeric text makes toFloat throw NumberFormatException.
     */
    private fun getPropAsFloat(value: String?): String? {
        return value.notEmptyStringOrNull()?.toFloat()?.toString()
    }

    /**
     * checkStatus alone decides where an item lands when requestVinFreeReport sorts the list.
     */
    data class VinReportItem(
        var description: String = "",
        var checkStatus: CheckStatus = CheckStatus.CHECKED
    )

    /**
     * Declaration order sets the ordinal used by sortedBy, so CRITICAL_ERROR comes before WARNING
     * and CHECKED. Reordering the constants changes which three items are shown.
     */
    enum class CheckStatus(private val iconResId: Int) {
        CRITICAL_ERROR(R.drawable.ic_alert),
        WARNING(R.drawable.ic_alert),
        CHECKED(R.drawable.ic_check_round);

        fun getIcon(context: Context): Drawable? {
            return if (name == WARNING.name) {
                // mutate gives this drawable its own state, so the yellow tint does not spread to
                // other users of ic_alert, such as CRITICAL_ERROR.
                context.getDrawableCompat(iconResId)?.mutate()?.apply {
                    tintCompat(
                        context.getColorCompat(
                            R.color.yellow
                        )
                    )
                }
            } else {
                // CRITICAL_ERROR and CHECKED get their icons untinted.
                context.getDrawableCompat(iconResId)
            }
        }
    }
}
