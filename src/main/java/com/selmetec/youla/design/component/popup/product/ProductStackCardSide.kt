/*
 * Names the two card sides, each with a numeric attribute value.
 */
package com.selmetec.youla.design.component.popup.product

enum class ProductStackCardSide(val attrId: Int) {

    LEFT(0),
    RIGHT(1)

}
