/*
 * Publishes the sorted region list to observers. loadRegionList builds it on the calling thread,
 * which must be the main thread because it sets the LiveData value.
 */
package com.lorrebex.libs.tools.regioncodeselector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.base.BaseViewModel

/** The region list for the country-code picker, sorted by name. */
class RegionCodeSelectorViewModel : BaseViewModel() {
    private val regions = MutableLiveData<List<RegionCodeProvider.RegionItem>>()

    fun getRegionLiveData(): LiveData<List<RegionCodeProvider.RegionItem>> = regions

    fun loadRegionList() {
        regions.value = RegionCodeProvider().getRegionList()
    }
}
