package util

import text.TextFormatter

/** The view models' name for [TextFormatter.format]. */
object Strings {
    @JvmStatic
    fun format(text: CharSequence, spans: Array<out Any>): CharSequence = TextFormatter.format(text, *spans)
}
