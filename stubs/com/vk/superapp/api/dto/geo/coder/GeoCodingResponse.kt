// Stand-in for the maker's SuperApp SDK geocoder answer base (com.vk.superapp.api.dto.geo.coder.GeoCodingResponse): one subclass per
// answer version (GeoCodingResponseV1).
package com.vk.superapp.api.dto.geo.coder

abstract class GeoCodingResponse
