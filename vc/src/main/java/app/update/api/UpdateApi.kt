/*
 * Retrofit declaration of the version lookup: a GET to /api/v4/product/versions with app key,
 * device and timestamp as query parameters. The query string it produces becomes part of
 * SignInterceptor's signed text.
 */
package app.update.api

import com.obnotro.libs.update.bean.Version
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

internal interface UpdateApi {

    @GET("/api/v4/product/versions")
    fun getVersions(
        @Query("app_key") appKey: String,
        @Query("device") device: String,
        @Query("timestamp") timestamp: Long
    ): Call<Version>
}
