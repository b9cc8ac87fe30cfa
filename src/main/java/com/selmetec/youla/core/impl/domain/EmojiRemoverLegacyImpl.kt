/*
 * Strips every emoji from a string by delegating to the emoji-java EmojiParser.
 */
package com.selmetec.youla.core.impl.domain

import com.selmetec.youla.domain.feed.EmojiRemover
import com.vdurmont.emoji.EmojiParser
import javax.inject.Inject

class EmojiRemoverLegacyImpl @Inject constructor() : EmojiRemover {

    override fun apply(emojiStr: String): String {
        return EmojiParser.removeAllEmojis(emojiStr)
    }
}
