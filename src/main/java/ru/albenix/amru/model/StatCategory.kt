/*
 * Maps each price statistic category to Android resource ids for its graph color, tab title, price
 * background and circle radii. Gson reads the categories from the JSON names current, low, good
 * and high.
 */
package ru.albenix.amru.model

import com.google.gson.annotations.SerializedName

import ru.albenix.amru.R

/**
 * The two radius parameters hold integer resource ids, not sizes. Only CURRENT replaces both
 * defaults, and it passes 0 as its tab title and background ids.
 */
enum class StatCategory (
 val colorId : Int,
 val tabTitleId : Int,
 val priceBgId : Int,
 val circleHoleRadius : Int = R.integer.price_stat_circle_hole_radius,
 val circleRadius : Int = R.integer.price_stat_circle_radius) {

 @SerializedName("current")
 CURRENT(
  colorId = R.color.graph_blue,
  tabTitleId = 0,
  priceBgId = 0,
  circleHoleRadius = R.integer.price_stat_current_circle_hole_radius,
  circleRadius = R.integer.price_stat_current_circle_radius),

 @SerializedName("low")
 LOW (
  colorId = R.color.graph_green,
  tabTitleId = R.string.toolbar_tab_low,
  priceBgId = R.drawable.price_bg_low_value),

 @SerializedName("good")
 MIDDLE (
  colorId = R.color.graph_yellow,
  tabTitleId = R.string.toolbar_tab_medium,
  priceBgId = R.drawable.price_bg_medium_value),

 @SerializedName("high")
 UP (
  colorId = R.color.red,
  tabTitleId = R.string.toolbar_tab_high,
  priceBgId = R.drawable.price_bg_high_value)
}
