/*
 * Declares one operation that returns an updated UserEntity from an old user and a JSONObject.
 */
package com.selmetec.youla.domain.interactor

import com.selmetec.youla.data.model.user.UserEntity

import org.json.JSONObject

interface UpdateUserFromJsonInteractor {
    fun update(oldUser: UserEntity, newUserJsonObject: JSONObject): UserEntity
}
