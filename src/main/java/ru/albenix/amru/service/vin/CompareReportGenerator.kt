/*
 * Compares advert field values with VIN-derived values stored under the same keys, and emits a
 * report item for each registered mismatch. Fields are registered through the base class;
 * unregistered keys and keys missing from the VIN map are skipped, and items follow the advert
 * map's iteration order.
 */
package ru.albenix.amru.service.vin

import ru.albenix.amru.R
import ru.albenix.amru.service.StringProvider

class CompareReportGenerator(stringProvider: StringProvider) : ReportGenerator<CompareFieldInfo>(stringProvider) {

    fun generateReportList(
        vinProps: Map<String, String>,
        advertProps: Map<String, String?>
    ): List<VinReportProvider.VinReportItem> {
        val listReport = mutableListOf<VinReportProvider.VinReportItem>()

        advertProps.entries.forEach { advertFieldEntry ->
            val vinPropField = vinProps[advertFieldEntry.key]
            // Null-aware equality: an advert null against VIN "5" counts as a mismatch, while "5"
            // against "5" yields no item.
            val isCompareFailed = (advertFieldEntry.value != vinPropField)
            val compareResultInfo = getFieldInfo(advertFieldEntry.key)

            if (compareResultInfo != null && vinPropField != null && isCompareFailed) {
                val resultString =
                    getSecondPartOfString(advertFieldEntry.value).let { secondPartOfString ->
                        if (compareResultInfo.pluralId != -1) {
                            val resultString =
                                stringProvider.getPlural(
                                    compareResultInfo.pluralId,
                                    vinPropField.toInt(),
                                    vinPropField.toInt()
                                )
                            stringProvider.getString(
                                compareResultInfo.descriptionId,
                                resultString,
                                secondPartOfString
                            )
                        } else stringProvider.getString(
                            compareResultInfo.descriptionId,
                            vinPropField,
                            secondPartOfString
                        )
                    }
                listReport.add(VinReportProvider.VinReportItem(resultString, compareResultInfo.checkStatus))
            }
        }
        return listReport
    }


    /**
     * A null or empty advert value is shown as the empty-value resource text instead.
     */
    private fun getSecondPartOfString(advertVal: String?): String {
        return if (advertVal == null || advertVal.isEmpty()) {
            stringProvider.getString(R.string.vin_rule_compare_negative_empty)
        } else {
            advertVal
        }
    }
}
