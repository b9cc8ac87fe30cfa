package com.selmetec.youla.analitycs

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

class GroupUnarchiveAnalytics @Inject constructor(
        analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    /**
     * All events in this class share one category; the subcategory separates the popup, archived
     * list, success and limited stages.
     */
    private val EVENT_CATEGORY = "multiple_unarch"
    private val EVENT_SUBCATEGORY_POPUP = "popup"
    private val EVENT_SUBCATEGORY_ARCHIVE = "archived"
    private val EVENT_SUBCATEGORY_SUCCESS = "success"
    private val EVENT_SUBCATEGORY_LIMITED = "limited"

    private val ELEMENT_LATER = "later"

    /**
     * These keys go inside values; results_cnt is shared by the archived-list show, the unarchive
     * click and the success event.
     */
    private val VALUES_RESULTS = "results_cnt"
    private val VALUES_PRODUCTS = "products"
    private val VALUES_ACTIONS = "action_cnt"

    //Отображение плашки пользователю об использовании ранее данной функции
    fun showPopupGroupUnarchive() {
        // The show and the later-click use the same popup subcategory; only the action and the
        // later element distinguish them.
        queueYTrackerEvent(createYTrackerEvent(
                EVENT_CATEGORY, EVENT_SUBCATEGORY_POPUP
        ).actionShow())
    }

    //Событие возникает, когда пользователь на плашке с информационным сообщением нажимает "Напомнить позже"
    fun clickRemindLateGroupUnarchive() {
        queueYTrackerEvent(createYTrackerEvent(
                EVENT_CATEGORY, EVENT_SUBCATEGORY_POPUP
        ).actionClick().element(ELEMENT_LATER))
    }

    //Показ списка архивных объявлений с количеством найденных
    fun fetchProducts(resultCount: Int) {
        queueYTrackerEvent(createYTrackerEvent(
                EVENT_CATEGORY, EVENT_SUBCATEGORY_ARCHIVE
        ).actionShow().values(
                JSONObject().put(VALUES_RESULTS, resultCount)
        ))
    }

    //Событие возникает при клике на кнопку "Разархивировать"
    fun clickUnarchiveList(allSize: Int, list: List<String>) {
        // list is sent under products as a JSON array with one entry per string, so an empty list
        // gives an empty array next to results_cnt.
        queueYTrackerEvent(createYTrackerEvent(
                EVENT_CATEGORY, EVENT_SUBCATEGORY_ARCHIVE
        ).actionClick().values(
                JSONObject()
                        .put(VALUES_RESULTS, allSize)
                        .put(VALUES_PRODUCTS, JSONArray(list))
        ))
    }

    //Событие возникает после успешного использования функции группового разархивирования
    fun showPopupSuccessGroupUnarchive(allSize: Int, actionSize: Int) {
        // allSize 10 and actionSize 7 are sent as results_cnt 10 and action_cnt 7.
        queueYTrackerEvent(createYTrackerEvent(
                EVENT_CATEGORY, EVENT_SUBCATEGORY_SUCCESS
        ).actionShow().values(
                JSONObject()
                        .put(VALUES_RESULTS, allSize)
                        .put(VALUES_ACTIONS, actionSize)
        ))
    }

    //Событие возникает после негативного исхода использования функции в связи с исчерпанным лимитом данной функции.
    fun showPopupFailureGroupUnarchive() {
        queueYTrackerEvent(createYTrackerEvent(
                EVENT_CATEGORY, EVENT_SUBCATEGORY_LIMITED
        ).actionShow())
    }

    //Событие возникает при нажатии пользователем на плашку с сообщением об исчерпанном лимите количества использований функции.
    fun clickPopupFailureGroupUnarchive() {
        queueYTrackerEvent(createYTrackerEvent(
                EVENT_CATEGORY, EVENT_SUBCATEGORY_LIMITED
        ).actionClick())
    }

}
