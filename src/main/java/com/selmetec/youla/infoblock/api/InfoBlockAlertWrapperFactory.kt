/*
 * Turns a shown info block into an AlertWrapper for presentation.
 */
package com.selmetec.youla.infoblock.api

import com.selmetec.youla.presentation.model.AlertWrapper

interface InfoBlockAlertWrapperFactory {

    fun createAlertWrapper(
        banner: InfoBlock.Showed
    ): AlertWrapper
}
