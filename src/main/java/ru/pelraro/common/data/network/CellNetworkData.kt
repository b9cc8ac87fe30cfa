/*
 * Carries a mobile operator name, three signal strength readings and a network type string, which
 * defaults to GSM.
 */
package ru.pelraro.common.data.network

data class CellNetworkData(
    val mobileOperatorName: String = "",
    val strengthLvl: Int = 0,
    val strengthLvlRssi: Int = 0,
    val strengthLvlDbm: Int = 0,
    val type: String = GSM
) {

    companion object {
        const val GSM = "GSM"
        const val CDMA = "CDMA"
        const val LTE = "LTE"
    }
}
