package com.selmetec.youla.feed.contract

import com.selmetec.youla.feed.model.FeedModel
import com.selmetec.youla.features.feed.presentation.model.FeedState
import com.selmetec.youla.models.AdapterItem

import io.reactivex.functions.Function

/**
 * Стратегия построения данных для списка.
 * От нее зависит, какие данные попадут в адаптер.
 */
interface FeedComposeStrategy : Function<FeedModel, FeedState.FeedResult<AdapterItem>>
