// Stand-in for the maker's SDK story sticker kind (com.vk.superapp.api.dto.story.WebStickerType); the JSON name is the lower-case constant name.
package com.vk.superapp.api.dto.story

enum class WebStickerType {
    APP,
    EMOJI,
    GEO,
    HASHTAG,
    LINK,
    MARKET_ITEM,
    MENTION,
    QUESTION,
    SERVICE_YC_ITEM,
    SITUATIONAL_TEMPLATE,
    SITUATIONAL_THEME,
    STICKER,
    TEXT,
    TIME,
    ;

    val typeName: String get() = name.lowercase()

    companion object {
        /** The sticker kind named [name], or null when none is. */
        fun findByName(name: String?): WebStickerType? = entries.firstOrNull { it.typeName == name?.lowercase() }
    }
}
