/*
 * A zero-argument factory whose fixed code picks what each call returns: a new store object for 0
 * or 1, or one of the fragment's Koin view models for 2 and above.
 */
package tasks

import com.ralterix.android.health.ui.fragment.HistoryFragment
import com.ralterix.android.repository.datastore.AppDataSourceImpl
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The History tab's lazy dependencies: the two stores and the two record view models. */
class HistoryDependencyProvider(private val fragment: HistoryFragment, private val code: Int) : () -> Any {
    /**
     * Any code other than 0, 1 or 2, negative ones included, falls to the blood sugar view model.
     */
    override fun invoke(): Any = when (code) {
        // Each call builds a fresh store rather than reusing an earlier one.
        0 -> UserDataStoreImpl()
        1 -> AppDataSourceImpl()
        2 -> fragment.getViewModel<BloodPressureViewModel>()
        else -> fragment.getViewModel<BloodSugarViewModel>()
    }
}
