/*
 * A base class for loaders. loadData fetches through getDataFromNet, logs the result code under
 * key, and on success passes the data to handlerData. The default handlerData forwards that data
 * to handleData, marked as not from memory.
 */
package com.lorrebex.qb.manager

import com.lorrebex.libs.net.ApiResult
import logging.AppLogger2

/** A manager that loads one kind of data from the server and hands it to [handlerData]; [key] names it in the log. */
abstract class BaseNetManager<T>(private val key: String) {

    protected open fun handlerData(resObj: T?, isSuccess: Boolean) = handleData(resObj, false)

    /** The data loaded ([isMemory]: from the cache rather than the server). */
    protected open fun handleData(response: T?, isMemory: Boolean) {}

    /** Drops what the manager holds for the signed-out user. */
    open fun onCleared() {}

    suspend fun refreshData() = loadData()

    protected abstract suspend fun getDataFromNet(): ApiResult<T>

    open suspend fun refresh() = loadData()

    /** Fetches the data; a success is handed on, a failure keeps what the manager holds. */
    suspend fun loadData() {
        // Exceptions from getDataFromNet are not caught here, so they reach whoever called
        // loadData, refresh or refreshData.
        val result = getDataFromNet()
        AppLogger2.log(this, key, "loaded ${result.code}")
        if (result.isSuccess) handlerData(result.data, true)
    }
}
