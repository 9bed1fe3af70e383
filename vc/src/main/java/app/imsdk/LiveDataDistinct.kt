/*
 * Compares with equals, so a new but equal list is skipped as well.
 */
package app.imsdk

import androidx.lifecycle.MutableLiveData

/** Posts value only when it differs from the value the LiveData holds now. */
fun <T> MutableLiveData<T>.postValueDistinct(value: T) {
    if (this.value != value) postValue(value)
}
