package callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.ralterix.android.health.veiwmodel.LoginViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The login view model from Koin, kept in the owner that [ownerProducer] gives. */
class ViewModelSupplier(
    private val fragment: Fragment,
    private val ownerProducer: () -> Any,
    private val code: Int
) : () -> Any {
    override fun invoke(): Any = when (code) {
        else -> fragment.getViewModel<LoginViewModel>(
            owner = { ViewModelOwner.from(ownerProducer() as ViewModelStoreOwner) })
    }
}
