/*
 * Pairs an account Request with the callback that receives its asynchronous result from
 * HttpClient.execute.
 */
package account.http

import com.obnotro.libs.account.http.Request

class RequestTask(val request: Request?, val callback: ResponseCallback) {

}
