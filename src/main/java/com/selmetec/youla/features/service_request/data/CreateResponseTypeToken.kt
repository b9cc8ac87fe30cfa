/*
 * A named Gson TypeToken subclass that keeps ServiceRequestPopupDto available at runtime.
 */
package com.selmetec.youla.features.service_request.data

import com.selmetec.youla.features.service_request.domain.ServiceRequestPopupDto
import com.google.gson.reflect.TypeToken

class CreateResponseTypeToken : TypeToken<ServiceRequestPopupDto>()
