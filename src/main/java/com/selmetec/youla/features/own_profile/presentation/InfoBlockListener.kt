/*
 * Callbacks through which an info block view reports clicks, closes, shows and ad choice clicks,
 * each with its InfoBlockEntity.
 */
package com.selmetec.youla.features.own_profile.presentation

import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity

interface InfoBlockListener {
    fun onViewClick(infoBlock: InfoBlockEntity)
    fun onClose(infoBlock: InfoBlockEntity)
    fun onShow(infoBlock: InfoBlockEntity)
    fun onAdChoiceClick(infoBlock: InfoBlockEntity)
}
