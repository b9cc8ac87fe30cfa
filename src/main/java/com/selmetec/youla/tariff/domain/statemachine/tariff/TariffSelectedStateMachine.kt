package com.selmetec.youla.tariff.domain.statemachine.tariff

/** Выбор лимитов. */
internal const val TARGET_LIMITS = "target_limits"

/** Выбор категорий. */
internal const val TARGET_CATEGORY = "target_category"

/** Выбор гео. */
internal const val TARGET_GEO_TYPE = "target_geo_type"

/** Выбор Турбо. */
internal const val TARGET_TURBO = "target_turbo"

/** Выбор Бустов. */
internal const val TARGET_BOOST = "target_boost"

/** Выбор Суперов. */
internal const val TARGET_SUPER = "target_super"

/** Выбор Преимумов. */
internal const val TARGET_PREMIUM = "target_premium"
