package com.selmetec.youla.network.gq

/**
 * для работы с API-ошибками;
 *
 * @property message             - сообщение об ошибке
 * @property code                - код ошибки
 * @param path                   - путь
 * @property title               - заголовок ошибки
 */
class ApiError(val code : String? = null,
               val title: String? = null,
               val path: List<String> = emptyList(),
               override val message: String?) : Throwable()
