/*
 * Lists the three screen kinds a selectable bundle can describe.
 */
package com.selmetec.youla.wallet.selectable_bottomsheet.model

enum class WalletSelectableScreenType {
    REGIONS,
    JURIDICAL_TYPE,
    EDI_OPERATORS
}
