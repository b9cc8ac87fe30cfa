/*
 * Joins the adapter-item, favorite-info, viewed-state and product contracts into one type for feed
 * product cards.
 */
package com.selmetec.youla.presentation.adapters.product.model

import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.model.YProduct
import com.selmetec.youla.presentation.model.AdapterItem

interface FeedProduct : AdapterItem, FavInfoModel, ViewedProductItem, YProduct
