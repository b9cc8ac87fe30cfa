package com.selmetec.youla.tariff.domain.statemachine.tariff

/** Показ страници превью .*/
internal const val TARGET_PACKAGE_PREVIEW = "target_package_preview"

/** Кнопка "Далее". Если выбор гео типа отсутствует, то переход на источник геотайп, иначе переход на страницу выбора */
internal const val TARGET_PACKAGE_SETTINGS = "target_package_settings"
