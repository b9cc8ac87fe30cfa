/*
 * Gson shape of the restrictions response: the "restrictions" JSON array read as UserRestriction
 * constants.
 */
package com.selmetec.youla.dome.data.dto

import com.selmetec.youla.dome.domain.model.UserRestriction
import com.google.gson.annotations.SerializedName

class UserRestrictionsDto(
	@SerializedName("restrictions")
	val restrictions: List<UserRestriction>
)
