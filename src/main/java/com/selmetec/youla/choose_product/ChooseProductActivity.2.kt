package com.selmetec.youla.choose_product

import android.content.Context
import android.content.Intent
import com.selmetec.youla.choose_product.contract.ChooseProductInputData

/**
 * The extra is keyed by the input class's simple name, so the reader must use the same key.
 */
fun Context.createChooseProductActivity(
    inputData: ChooseProductInputData?
): Intent = Intent(this, ChooseProductActivity::class.java)
    .apply { putExtra(ChooseProductInputData::class.simpleName, inputData) }
