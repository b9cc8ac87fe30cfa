/*
 * Carries the RbAdvertisementDto type so JSON parsing can resolve it at runtime.
 */
package com.selmetec.youla.nativead.data.api

import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisementDto
import com.google.gson.reflect.TypeToken

class RbAdvertisementDtoTypeToken : TypeToken<RbAdvertisementDto>()
