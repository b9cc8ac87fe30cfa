/*
 * Groups four interactors that are injected together, so FeedDIContainerImpl takes them as one
 * argument; HomeFavoriteInteractor is returned there as a FavoriteClickInteractor.
 */
package com.selmetec.youla.feed.impl

import com.selmetec.youla.interactor.favorite.HomeFavoriteInteractor
import com.selmetec.youla.interactor.product.HomeProductClickInteractor
import com.selmetec.youla.interactor.subscriptions.SubscribeInteractor
import com.selmetec.youla.interactor.user.LoadUserInteractor

import javax.inject.Inject

class FeedInteractorsContainer @Inject constructor(
    val productClickInteractor: HomeProductClickInteractor,
    val favoriteClickInteractor: HomeFavoriteInteractor,
    val loadUserInteractor: LoadUserInteractor,
    val subscribeInteractor: SubscribeInteractor
)
