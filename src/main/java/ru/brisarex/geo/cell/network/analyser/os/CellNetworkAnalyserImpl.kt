/*
 * Reads the device's cell list from TelephonyManager and turns each GSM, LTE or CDMA entry into a
 * CellNetworkData. Entries of any other type are dropped. On API levels below P it returns an
 * empty list and never queries the manager. The operator name falls back to an empty string when
 * the platform reports none.
 */
package ru.brisarex.geo.cell.network.analyser.os

import android.os.Build
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.TelephonyManager

import androidx.annotation.RequiresPermission

import ru.brisarex.geo.cell.network.analyser.CellNetworkAnalyser
import ru.brisarex.geo.data.network.CellNetworkData

class CellNetworkAnalyserImpl(private val telephonyManager: TelephonyManager) : CellNetworkAnalyser {
    /**
     * Callers must hold fine location permission, and the annotation lets lint flag calls that
     * lack it.
     */
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    override fun getCellNetworkInfo(): List<CellNetworkData> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // mapNotNull discards the null from the else branch, so other cell types such as WCDMA
        // never reach the result.
        telephonyManager.allCellInfo.mapNotNull {
            // Each branch adds one to the platform level, so level 0 (none or unknown) becomes 1
            // and level 4 becomes 5. LTE RSSI is read only on Q and later, and is 0 below that.
            when (it) {
                is CellInfoGsm -> CellNetworkData(
                    mobileOperatorName = it.cellIdentity.mobileNetworkOperator ?: "",
                    strengthLvl = it.cellSignalStrength.level + 1,
                    strengthLvlDbm = it.cellSignalStrength.dbm,
                    type = "GSM"
                )
                is CellInfoLte -> CellNetworkData(
                    mobileOperatorName = it.cellIdentity.mobileNetworkOperator ?: "",
                    strengthLvl = it.cellSignalStrength.level + 1,
                    strengthLvlRssi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.cellSignalStrength.rssi else 0,
                    strengthLvlDbm = it.cellSignalStrength.dbm,
                    type = "LTE"
                )
                is CellInfoCdma -> CellNetworkData(
                    mobileOperatorName = it.cellIdentity.operatorAlphaLong?.toString() ?: "",
                    strengthLvl = it.cellSignalStrength.cdmaLevel + 1,
                    strengthLvlDbm = it.cellSignalStrength.cdmaDbm,
                    type = "CDMA"
                )
                else -> null
            }
        }
    } else {
        emptyList()
    }
}
