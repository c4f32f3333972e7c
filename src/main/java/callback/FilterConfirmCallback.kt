package callback

/** Receives a filter dialog's choice on confirm: period type (-1 none), chosen status values, extra flag. */
interface FilterConfirmCallback : (Int, List<*>, Int) -> Unit
