/*
 * Bundles the isAvailable and isEnabled flags with an Action.
 */
package com.selmetec.youla.loader.main

import com.selmetec.youla.actions.Action

class AutoAnswerEntity(
    val isAvailable: Boolean,
    val isEnabled: Boolean,
    val action: Action
)
