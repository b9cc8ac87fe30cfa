/*
 * Pairs the search app bar type with the drawable resource for its navigation icon.
 */
package com.selmetec.youla.store.edit.product_search.presentation.view_model

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.TitleSearchAppBarType

class AppBarMode(val mode: TitleSearchAppBarType, @DrawableRes val navigationIcon: Int)
