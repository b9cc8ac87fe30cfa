package com.selmetec.youla.feed.mapper

// Qualifies a column name with the Product table name
internal object ProductVacancyFieldPrefix : (String) -> String {
    override fun invoke(field: String): String = "Product.$field"
}
