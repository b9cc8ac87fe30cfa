/*
 * Plain holder of three strings; without the data modifier, it compares by identity.
 */
package com.selmetec.youla.product.island.domain.model

class CallInfo(
    val buttonTitle: String,
    val title: String,
    val description: String
)
