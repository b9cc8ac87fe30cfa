package com.selmetec.youla.viewedproduct.data

/**
 * Проверяет просмотрен ли продукт
 */
class ViewedProductChecker(val isViewed: (productId: String) -> Boolean)
