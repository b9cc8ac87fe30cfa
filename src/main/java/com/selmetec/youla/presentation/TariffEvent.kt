/*
 * UI events of the tariff flow. Every subclass passes the same shared ID, and StartLoadUrl also
 * carries a URL.
 */
package com.selmetec.youla.presentation

import com.selmetec.youla.adapters.UIEvent

sealed class TariffEvent(
    val id: Int
) : UIEvent {

    class EditTariff : TariffEvent(ID)
    class ActionTariff : TariffEvent(ID)
    class AcceptEdit : TariffEvent(ID)
    class StartLoadUrl(
        val url: String
    ) : TariffEvent(ID)
    class RefreshTariff : TariffEvent(ID)
}
