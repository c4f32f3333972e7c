package callback

/** Receives the pressure filter dialog's choice on confirm: period type (-1 none) and the chosen status values. */
interface PressureFilterCallback : (Int, List<*>) -> Unit
