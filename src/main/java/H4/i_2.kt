package H4

/** Obfuscated name of kotlin.text's StringsKt: C = isBlank, s = contains, O = split. */
object i_2 {
    @JvmStatic
    fun C(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun s(text: CharSequence, other: CharSequence): Boolean = text.contains(other)

    @JvmStatic
    fun O(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
}
