package callbacks

import androidx.fragment.app.Fragment

/** Supplies the fragment itself, the owner its view model is kept in. */
class FragmentSupplier(private val fragment: Fragment, private val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        else -> fragment
    }
}
