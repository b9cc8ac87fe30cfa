/*
 * Carries a single Action as a result value and holds nothing else.
 */
package com.selmetec.youla.loader.main

import com.selmetec.youla.actions.Action

class AdditionalServicesResult (
        val action: Action
)
