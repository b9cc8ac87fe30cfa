/*
 * Carries a new Message to a bound holder under handler id 344.
 */
package com.selmetec.youla.autoanswers.ui.createscreen.adapter

import com.selmetec.youla.presentation.adapters.Payload

class CreateAutoAnswerMessagePayload(
    val item : CreateAutoAnswerItem.Message,
    override val id : Int = 344
) : Payload
