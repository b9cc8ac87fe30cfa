/*
 * Describes one tariff action: what it does, where it is placed and how it is styled, with
 * optional popups for confirmation and success. Unlike the nested popup and button data classes,
 * the outer class compares by reference.
 */
package com.selmetec.youla.tariff.domain.model

class TariffActionEntity(
    val title: String,
    val action: ActionType,
    val place: ActionPlace,
    val style: ActionStyle,
    val confirmationPopup: PopupEntity?,
    val succesPopup: PopupEntity?
) {

    enum class ActionType {
        NOTHING,
        OPEN_TARIFF_MAIN_PAGE,
        OPEN_TARIFF_PLANS,
        PAY_TARIFF,
        CONTACT_TO_MANAGER,
        CONTACT_SUPPORT,
        CREATE_TARIFF_BY_PLAN,
        CANCEL_TARIFF_DEFER,
        CANCEL_TARIFF_PROLONGATION,
        RESTORE_TARIFF_PROLONGATION,
        DEFER_TARIFF_BY_PLAN,
        UNKNOWN
    }

    enum class ActionPlace {
        MAIN_MENU,
        DEFER_MENU,
        MAIN_BUTTON,
        DEFER_BUTTON,
        COMMON_BUTTON,
        UNKNOWN
    }

    /**
     * This is the only enum here without an UNKNOWN value.
     */
    enum class ActionStyle {
        BLUE_BUTTON,
        GREEN_BUTTON,
        GRAY_BUTTON
    }

    /**
     * Either button may be null, so a popup can show none, one or both.
     */
    data class PopupEntity(
        val title: String,
        val description: String,
        val confirmButton: ButtonEntity?,
        val cancelButton: ButtonEntity?
    ) {

        data class ButtonEntity(
            val title: String,
            val style: Style
        ) {
            enum class Style {
                PRIMARY,
                SECONDARY
            }
        }
    }
}
