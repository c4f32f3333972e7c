package consent

/** What the privacy dialog's caller does once the user agrees or refuses. */
fun interface ConsentCallback {
    fun onResult()
}
