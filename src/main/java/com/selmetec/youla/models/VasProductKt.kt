/*
 * Returns true when the category passes isSpecialEquipment or isVacancy. A null category gives
 * false.
 */
package com.selmetec.youla.models

import com.selmetec.youla.utils.ktx.isSpecialEquipment
import com.selmetec.youla.utils.ktx.isVacancy

fun VasProduct.isPriceFreeStringFormatted(): Boolean = category?.isSpecialEquipment() == true || category?.isVacancy() == true
