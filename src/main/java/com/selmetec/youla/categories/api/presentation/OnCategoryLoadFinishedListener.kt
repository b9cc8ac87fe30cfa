/*
 * Callback invoked once category loading has finished.
 */
package com.selmetec.youla.categories.api.presentation

interface OnCategoryLoadFinishedListener {

    fun onCategoryLoadFinished()

}
