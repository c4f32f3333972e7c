package app.dialogs

import data.BloodSugarRepository
import filter.FilterItem
import result.Success

/**
 * The filter popup's type grid: the blood sugar status bands (/bloodSugar/statusList), each chosen
 * when the popup's selectedValues holds its value. A failed call leaves the grid as it was.
 */
class FilterTypesLoader(private val popup: FilterPopup) {
    suspend fun load() {
        val result = popup.getKoin().get<BloodSugarRepository>().statusList()
        if (result is Success) {
            popup.typeAdapter.setItems(result.data?.list.orEmpty().map { FilterItem(it.desc, it.value, it.value in popup.selectedValues) })
        }
    }
}
