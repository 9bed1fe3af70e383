/*
 * Rewrites requests whose WEB_REQUEST header parses as true, removing that header before they
 * proceed. The JSON after WEB_REQUEST_QUERY= in the decoded query supplies the new address as
 * domain + url and extra query parameters from params. When type is exactly "POST", the JSON
 * object in data becomes the body. Requests without the flag, or without a query, pass through
 * unchanged.
 */
package app.http.request

import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class WebRequestInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    var request = chain.request()

    if (request.headers["WEB_REQUEST"].toBoolean()) {
      val rawQuery = request.url.query

      rawQuery?.let { query ->
        request = request.newBuilder().apply {
          removeHeader("WEB_REQUEST")

          // last() keeps the text after the final marker; if the marker is absent, the whole query
          // is parsed as JSON.
          val customQueryStr = query
            .split("WEB_REQUEST_QUERY=")
            .last()

          val customQuery = JSONObject(customQueryStr)
          val type = customQuery.optString("type").trim().toString()
          val domain = customQuery.optString("domain").trim().toString()
          val url = customQuery.optString("url").trim().toString()
          this.url(domain + url)

          // Building once yields the new HttpUrl, so params are appended to any query already
          // present in url.
          val queryBuilder = this.build().url.newBuilder()

          val queryParams = customQuery.optJSONObject("params")

          if (queryParams != null) {
            val it = queryParams.keys()
            while (it.hasNext()) {
              val key = it.next()
              val value = queryParams[key]
              queryBuilder.addQueryParameter(key, value.toString())
            }
          }

          this.url(queryBuilder.build())

          if (type == "POST") {
            val body = customQuery.optJSONObject("data")?.toString()

            if (body != null) {
              this.post(body.toByteArray().toRequestBody(DesCryptoInterceptor.JSON_MEDIA_TYPE))
            }
          }
        }.build()
      }
    }

    return chain.proceed(request)
  }
}
