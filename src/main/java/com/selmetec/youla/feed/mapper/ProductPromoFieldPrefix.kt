package com.selmetec.youla.feed.mapper

// Qualifies a column name with the Product table name
internal object ProductPromoFieldPrefix : (String) -> String {
    /**
     * Turns "name" into "Product.name"; it is applied to every projected column.
     */
    override fun invoke(field: String): String = "Product.$field"
}
