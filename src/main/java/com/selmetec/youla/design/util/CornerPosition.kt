package com.selmetec.youla.design.util

 /**
  * The id is given explicitly, so reordering entries keeps each id.
  */
 enum class CornerPosition(val id: Int) {
     TOP_START(0),
     TOP_END(1),
     BOTTOM_START(2),
     BOTTOM_END(3)
 }
