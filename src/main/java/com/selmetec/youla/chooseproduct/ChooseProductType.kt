/*
 * Lists the product sets the chooser can show; only one exists.
 */
package com.selmetec.youla.chooseproduct

enum class ChooseProductType {
    MY_ACTIVE_PRODUCTS
}
