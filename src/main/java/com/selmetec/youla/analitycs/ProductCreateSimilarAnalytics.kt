/*
 * Contract for reporting a click on creating a similar product.
 */
package com.selmetec.youla.analitycs

interface ProductCreateSimilarAnalytics {

    fun createSimilarClick()
}
