/*
 * Gson type token letting RequestManager parse InfoBlockDto responses.
 */
package com.selmetec.youla.infoblock.impl.internal.data

import com.google.gson.reflect.TypeToken

internal class InfoBlockDtoTypeToken : TypeToken<InfoBlockDto>()
