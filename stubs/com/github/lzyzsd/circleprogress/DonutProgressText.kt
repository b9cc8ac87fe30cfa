// Stand-in for the `text` property of later circleprogress releases (the served 1.1.0 draws prefixText + progress + suffixText).
package com.github.lzyzsd.circleprogress

/** Shows the given text by splitting it around the progress number into the prefix and suffix that 1.1.0 draws. */
var DonutProgress.text: String?
    get() = prefixText + progress + suffixText
    set(value) {
        val s = value.orEmpty()
        val p = progress.toString()
        val i = s.indexOf(p)
        if (i >= 0) {
            prefixText = s.substring(0, i)
            suffixText = s.substring(i + p.length)
        } else {
            prefixText = s
            suffixText = ""
        }
    }
