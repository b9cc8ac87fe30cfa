/*
 * Builds the explicit intent that opens FavoritesActivity, storing InitData under its simple class
 * name, which is the key the activity reads back.
 */
@file:JvmName("FavoritesActivityKt")

package com.selmetec.youla.favorites

import android.content.Context
import android.content.Intent

fun createFavoritesIntent(context: Context, initData: FavoritesActivity.InitData) =
        Intent(context, FavoritesActivity::class.java)
                .apply { putExtra(FavoritesActivity.InitData::class.simpleName, initData) }
