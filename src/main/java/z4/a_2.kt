package z4

/** Obfuscated name of kotlin's Function0 as the privacy texts take it: an action with no arguments. */
interface a_2 : () -> Unit
