/*
 * Describes one cellular connection reading: operator name, three signal-strength values and a
 * radio-type string.
 */
package ru.brisarex.geo.data.network

data class CellNetworkData(
        val mobileOperatorName: String = "",
        val strengthLvl: Int = 0,
        val strengthLvlRssi: Int = 0,
        val strengthLvlDbm: Int = 0,
        val type: String = GSM
) {
       /**
        * Allowed values for type; GSM is the default.
        */
       companion object {
            const val CDMA = "CDMA"
            const val GSM = "GSM"
            const val LTE = "LTE"
       }
}
