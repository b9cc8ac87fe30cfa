/*
 * Strips every emoji that the emoji-java EmojiParser recognises, returning the remaining text.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.feed.contract.EmojiRemover
import com.vdurmont.emoji.EmojiParser
import javax.inject.Inject

class EmojiRemoverLegacyImpl @Inject constructor(

) : EmojiRemover {
    override fun apply(emojiStr: String): String {
        return EmojiParser.removeAllEmojis(emojiStr)
    }
}
