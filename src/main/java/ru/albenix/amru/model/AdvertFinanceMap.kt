/*
 * Sorted map of finance entries, kept in string key order.
 */
package ru.albenix.amru.model

import java.util.TreeMap

class AdvertFinanceMap : TreeMap<String, AdvertFinance>()
