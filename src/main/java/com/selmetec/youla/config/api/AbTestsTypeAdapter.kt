/*
 * Joins Gson's deserializer and serializer contracts for ABTests into one adapter type.
 */
package com.selmetec.youla.config.api

import com.selmetec.youla.config.api.model.ABTests
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer

interface AbTestsTypeAdapter : JsonDeserializer<ABTests>, JsonSerializer<ABTests>
