/*
 * Parses a JSON string into the content creation settings: an optional button style, an ordered
 * menu of creation options and a sitposting flag. Each nested enum maps exact lowercase strings to
 * its values and returns null for anything else. The outer parse combines those results, keeping a
 * null style but dropping unknown menu entries.
 */
package com.vk.toggle.data

import androidx.annotation.CheckResult
import org.json.JSONObject

class ContentCreationStyle(
    val style: Style?,
    val menu: List<MenuItem>,
    val sitposting: Boolean
) {
    enum class MenuItem {
        Post,
        Story,
        Clip,
        Photo,
        Live,
        Video,
        TextLive,
        Narrative;

        companion object {
            /**
             * Matching is exact and case-sensitive, so "Post" gives null just as an unknown item
             * does.
             */
            @CheckResult
            fun parse(menuItem: String): MenuItem? {
                return when (menuItem) {
                    "post" -> Post
                    "story" -> Story
                    "clip" -> Clip
                    "photo" -> Photo
                    "live" -> Live
                    "video" -> Video
                    "textlive" -> TextLive
                    "narrative" -> Narrative
                    else -> null
                }
            }
        }
    }

    enum class Style {
        Filled,
        Contur,
        FilledLabeled,
        ConturLabeled;

        companion object {
            /**
             * Matching is exact, so "filled" without the "_plus" suffix gives null.
             */
            @CheckResult
            fun parse(style: String): Style? {
                return when (style) {
                    "filled_plus" -> Filled
                    "contur_plus" -> Contur
                    "filled_plus_labeled" -> FilledLabeled
                    "contur_plus_labeled" -> ConturLabeled
                    else -> null
                }
            }
        }
    }

    companion object {
        @CheckResult
        fun parse(jsonString: String): ContentCreationStyle {
            val json = JSONObject(jsonString)
            // A missing "style" key throws JSONException, while an unrecognised value only leaves
            // style null.
            val style = json.getString("style").let { Style.parse(it) }
            val menuArray = json.getJSONArray("menu")
            val parsedMenu = ArrayList<MenuItem?>(menuArray.length())
            for (i in 0 until menuArray.length()) {
                parsedMenu.add(MenuItem.parse(menuArray.getString(i)))
            }
            // Drops unknown items but keeps the order of the rest: ["post", "x", "clip"] becomes
            // [Post, Clip].
            val menu = parsedMenu.filterNotNull()
            // A missing key or a non-boolean value throws JSONException, so the whole parse fails.
            val sitposting = json.getBoolean("sitposting")
            return ContentCreationStyle(style, menu, sitposting)
        }
    }
}
