package com.selmetec.youla.viewedproduct.data

/**
 * Позволяет по списку идентификаторов, получить только те, по которым был просмотр
 */
class ViewedProductsFilter(val apply: (productIds: Collection<String>) -> Set<String>)
