package com.selmetec.youla.feed.mapper

// Qualifies a column name with the Product table name
internal object ProductServiceFieldPrefix : (String) -> String {
    /**
     * Turns "name" into "Product.name" by adding the table name before the column.
     */
    override fun invoke(field: String): String = "Product.$field"
}
