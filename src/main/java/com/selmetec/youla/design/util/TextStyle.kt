/*
 * Text styles with the integer values used by the yds_text_style attribute; TextDelegate looks a
 * style up by its value.
 */
package com.selmetec.youla.design.util

enum class TextStyle(val value: Int) {
    BODY_1(1),
    BODY_2(2),
    BODY_3(3),
    BODY_4(4),
    CAPTION_1(5),
    CAPTION_2(6),
    CAPTION_3(7),
    CAPTION_4(8),
    HEADER_1(9),
    HEADLINE_1(10),
    TITLE_1(11),
    TITLE_2(12),
    SMALL_COUNTER(13),
    TINY_1(14),
    PROMOTION_BADGE(15)
}
