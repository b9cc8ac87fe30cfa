/*
 * Defines one yes-or-no check that decides whether a given push is valid.
 */
package com.selmetec.youla.base.push.domain.interactor

import com.selmetec.youla.models.Push

interface ValidateInteractor {
    fun isValid(push: Push): Boolean
}
