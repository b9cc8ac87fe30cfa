/*
 * Holds a single Action, handed on as a result value.
 */
package com.selmetec.youla.features.own_profile.presentation

import com.selmetec.youla.base.action.api.model.base.Action

class AdditionalServicesResult(val action: Action)
