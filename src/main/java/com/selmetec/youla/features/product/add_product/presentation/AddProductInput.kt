/*
 * Holds one AddProductInitData as a single input value and adds no logic.
 */
package com.selmetec.youla.features.product.add_product.presentation

class AddProductInput(
     val init: AddProductInitData,
)
