package com.selmetec.youla.models.presentation

/**
 * Тип вью элемента "Выберите способ оплаты".
 */

const val META_PAYMENT_TYPE_ITEM = -6098

/**
 * Тип вью элемента - Регион / Местоположение / Адрес
 */

const val META_REGION_ITEM = -6099
