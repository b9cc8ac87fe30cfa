/*
 * Feature keys as compile-time string constants. A constant's name does not always match its value
 * (CABINET is "b2b_cabinet"), so search by value as well.
 */
package com.selmetec.youla.payment_services.models.domain

object Features {
    const val OTHER_PRODUCTS = "other_products"
    const val PORTFOLIO = "portfolio"
    const val MASTER_CAROUSEL = "masters_carousel"
    const val BRANDING = "branding"
    const val FEED_AUTOLOAD = "feed_autoload"
    const val STATISTICS = "statistics"
    const val CONTACTS = "contacts"
    const val CONTACTS_GROWTH = "contacts_growth"
    const val STORE = "store"
    const val CHAT_AUTO_ANSWERS = "chat_auto_answers"
    /**
     * Holds the same string as CHAT_AUTO_ANSWERS, so comparing against either one gives the same
     * result.
     */
    const val AUTO_ANSWERS = "chat_auto_answers"
    const val EMPLOYEES = "employees"
    const val CABINET = "b2b_cabinet"
    const val SERVICE_REQUEST = "service_request"
    const val PRO_CABINET = "pro_cabinet"
    const val TASKS_SECTION = "tasks_section"
    const val TASK_SCHEDULER = "tasks_scheduler"
}
