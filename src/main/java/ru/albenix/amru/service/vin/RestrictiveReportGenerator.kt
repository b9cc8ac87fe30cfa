/*
 * Turns VIN counters into report lines. Each registered key yields exactly one item: positive when
 * the count is zero or less, and negative with a pluralised count otherwise.
 */
package ru.albenix.amru.service.vin

import ru.albenix.amru.service.StringProvider

class RestrictiveReportGenerator(stringProvider: StringProvider)
    : ReportGenerator<RestrictiveFieldInfo>(stringProvider) {

    fun generateReportList(vinProps: Map<String, Int>): List<VinReportProvider.VinReportItem> {
        val listReport = mutableListOf<VinReportProvider.VinReportItem>()

        vinProps.entries.forEach { vinPropsEntry ->
            val isRestrictiveRuleFailed = (vinPropsEntry.value > 0)

            val resultString: String
            val resultCheckStatus: VinReportProvider.CheckStatus

            val resultInfo = getFieldInfo(vinPropsEntry.key)

            if (resultInfo != null) {
                if (!isRestrictiveRuleFailed) {
                    resultString = stringProvider.getString(resultInfo.positiveTextId)
                    resultCheckStatus = VinReportProvider.CheckStatus.CHECKED
                } else {
                    // For a value of 2 the plural is getPlural(pluralId, 2, 2), inserted into the
                    // negative text; the status comes from the info, while a pass is always
                    // CHECKED.
                    val plural = stringProvider.getPlural(resultInfo.pluralId, vinPropsEntry.value, vinPropsEntry.value)
                    resultString = stringProvider.getString(resultInfo.negativeTextId, plural)
                    resultCheckStatus = resultInfo.checkStatus
                }
                listReport.add(VinReportProvider.VinReportItem(resultString, resultCheckStatus))
            }
        }
        return listReport
    }
}
