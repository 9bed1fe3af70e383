/*
 * Receives HttpClient results: onSuccess for any HTTP response, and onFailure for transport
 * errors.
 */
package account.http

import com.obnotro.libs.account.http.Response

interface ResponseCallback {
    fun onSuccess(response: Response);
    fun onFailure(exception: Exception);
}
