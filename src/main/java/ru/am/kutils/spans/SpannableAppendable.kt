package ru.am.kutils.spans

/**
 * An Appendable over a SpannableStringCreator for java.util.Formatter: a formatted argument that comes out
 * as one of spanParts' values gets that part's spans; all other text gets none.
 */
class SpannableAppendable(
    private val creator: SpannableStringCreator,
    private vararg val spanParts: Pair<Any, Iterable<Any>>
) : Appendable {

    override fun append(csq: CharSequence?): Appendable {
        val text = csq ?: "null"
        val spans = spanParts.firstOrNull { it.first.toString() == text.toString() }?.second ?: emptyList()
        creator.append(text, spans)
        return this
    }

    override fun append(csq: CharSequence?, start: Int, end: Int): Appendable =
        append((csq ?: "null").subSequence(start, end))

    override fun append(c: Char): Appendable = append(c.toString())
}
