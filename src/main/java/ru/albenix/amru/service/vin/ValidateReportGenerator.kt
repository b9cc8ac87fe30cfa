/*
 * Builds report items from boolean VIN flags: a true flag with registered info adds its fixed
 * description and status, while false flags and unregistered keys add nothing.
 */
package ru.albenix.amru.service.vin

import ru.albenix.amru.service.StringProvider

class ValidateReportGenerator(stringProvider: StringProvider) : ReportGenerator<ValidateFieldInfo>(stringProvider){
    fun generateReportList(vinProps: Map<String, Boolean>): List<VinReportProvider.VinReportItem> {
        val listReport = mutableListOf<VinReportProvider.VinReportItem>()
        vinProps.entries.forEach { vinPropsEntry ->
            val isRestrictiveRuleFailed = vinPropsEntry.value
            val resultString: String
            val resultCheckStatus: VinReportProvider.CheckStatus
            val resultInfo = getFieldInfo(vinPropsEntry.key)
            // Unlike the restrictive generator, a passing flag produces no item, so an empty list
            // means no registered flag was true.
            if (resultInfo != null && isRestrictiveRuleFailed) {
                resultString = resultInfo.description
                resultCheckStatus = resultInfo.checkStatus
                listReport.add(VinReportProvider.VinReportItem(resultString, resultCheckStatus))
            }
        }
        return listReport
    }
}
