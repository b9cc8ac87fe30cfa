/*
 * Keeps the List<PromocionesDto> generic type at runtime for Gson deserialization.
 */
package com.selmetec.youla.promociones.api

import com.selmetec.youla.promociones.model.PromocionesDto
import com.google.gson.reflect.TypeToken

class PromocionesDtoListType : TypeToken<List<PromocionesDto>>()
