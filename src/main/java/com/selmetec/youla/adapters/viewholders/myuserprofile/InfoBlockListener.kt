/*
 * Receives the info block bound by InfoBlockViewHolder when it is shown and when one of its three
 * tap targets is pressed.
 */
package com.selmetec.youla.adapters.viewholders.myuserprofile

import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity

interface InfoBlockListener {

    fun onShow(infoBlock: InfoBlockEntity)

    fun onViewClick(infoBlock: InfoBlockEntity)

    fun onClose(infoBlock: InfoBlockEntity)

    fun onAdChoiceClick(infoBlock: InfoBlockEntity)
}
