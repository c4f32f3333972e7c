package T

import text.TextFormatter

/** Obfuscated name of the span helper: K = [TextFormatter.format] (the privacy dialog's texts). */
object b {
    @JvmStatic
    fun K(text: CharSequence, vararg spans: Any): CharSequence = TextFormatter.format(text, spans)
}
