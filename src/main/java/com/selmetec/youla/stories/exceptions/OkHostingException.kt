/*
 * Exception that exposes an OkErrorResponseDto through its error property.
 */
package com.selmetec.youla.stories.exceptions

import com.selmetec.youla.stories.models.dto.OkErrorResponseDto

class OkHostingException(val error: OkErrorResponseDto) : Exception()
