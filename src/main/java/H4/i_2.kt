package H4

/** Obfuscated name of kotlin.text's StringsKt: C = isBlank. */
object i_2 {
    @JvmStatic
    fun C(text: CharSequence): Boolean = text.isBlank()
}
