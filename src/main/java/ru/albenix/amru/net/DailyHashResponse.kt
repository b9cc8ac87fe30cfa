/*
 * Holds a single mutable daily hash string.
 */
package ru.albenix.amru.net

data class DailyHashResponse(var dailyHash: String)
