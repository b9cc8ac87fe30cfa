/*
 * Injectable holder that hands out the Search and MainPage analytics objects through dagger.Lazy,
 * so each is built on its first get and the same instance is returned afterwards.
 */
package com.selmetec.youla.analitycs.helper

import com.selmetec.youla.analitycs.Filter
import com.selmetec.youla.analitycs.MainPage
import com.selmetec.youla.analitycs.Search

import dagger.Lazy

import javax.inject.Inject

class AnalyticsHolder @Inject constructor(
    private val search: Lazy<Search>,
    filter: Lazy<Filter>,
    private val mainPage: Lazy<MainPage>
) {
    fun search(): Search = search.get()
    fun mainPage(): MainPage = mainPage.get()
}
