/*
 * Retrofit converter factory that writes request bodies as JSON with the shared Moshi and parses
 * responses. DirectResponse receives the raw body text. PayResponse, SubsResponse and
 * TranslateResponse are parsed directly. Every other type T is read as ApiResponse<T> and
 * unwrapped to its data, with a failed response thrown as RequestException.
 */
package app.http.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.obnotro.vc.bean.ApiResponse
import com.obnotro.vc.bean.DirectResponse
import com.obnotro.vc.bean.PayResponse
import com.obnotro.vc.bean.SubsResponse
import com.obnotro.vc.bean.TranslateResponse
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.ByteString.Companion.decodeHex
import retrofit2.Converter
import retrofit2.Retrofit

class ResponseAdapterFactory : Converter.Factory() {

    private val moshi = MoshiHolder.getMoshi()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation?>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Moshi.adapter throws here if it cannot build an adapter for the type.
        val adapter = moshi.adapter<Any>(type)
        return ResponseBodyConverter(type, moshi, adapter)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation?>,
        methodAnnotations: Array<out Annotation?>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = moshi.adapter<Any>(type)
        return RequestBodyConverter(adapter)
    }
}

class RequestBodyConverter<T>(private val adapter: JsonAdapter<T>) : Converter<T, RequestBody> {
    /**
     * Every request body is sent with this JSON content type.
     */
    private val contentType: MediaType = "application/json; charset=UTF-8".toMediaType()
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val jsonWriter = JsonWriter.of(buffer)
        adapter.toJson(jsonWriter, value)
        // The whole JSON is buffered before the body is built, so its length is known up front.
        return buffer.readByteString().toRequestBody(contentType)
    }
}

class ResponseBodyConverter<T>(
    private val type: Type,
    private val moshi: Moshi,
    adapter: JsonAdapter<T>
) : Converter<ResponseBody, Any?> {

    override fun convert(value: ResponseBody): Any? {
        value.use { responseBody ->
            val bufferedSource = responseBody.source()
            // Raw class without type arguments, e.g. List for List<User>, used to pick the parse
            // path.
            val rawType = Types.getRawType(type)

            // This read happens before the bom check, so any leading bom bytes stay in the
            // returned string.
            if (rawType == DirectResponse::class.java) {
                val string = bufferedSource.readString(
                    responseBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                )
                return DirectResponse(string)
            }

            val bom = "EFBBBF".decodeHex()
            // rangeEquals only peeks, so the matching bytes must be skipped explicitly.
            if (bufferedSource.rangeEquals(0, bom)) {
                bufferedSource.skip(bom.size.toLong())
            }

            // These types are parsed by their raw class, so any type arguments on them are
            // dropped.
            when (rawType) {
                PayResponse::class.java -> {
                    // Returned without the ApiResponse wrapper
                    return moshi.adapter<Any>(rawType).fromJson(bufferedSource)!!
                }
                SubsResponse::class.java -> {
                    return moshi.adapter<Any>(rawType).fromJson(bufferedSource)!!
                }
                TranslateResponse::class.java -> {
                    return moshi.adapter<Any>(rawType).fromJson(bufferedSource)!!
                }
            }

            // For type User this builds ApiResponse<User>, so Moshi reads the wrapper and its data
            // in one pass.
            val newType = Types.newParameterizedType(ApiResponse::class.java, type)
            val response = moshi.adapter<Any>(newType).fromJson(bufferedSource)!! as ApiResponse<*>
            // A non-success response surfaces as RequestException with the server's code and
            // message instead of a value.
            if (!response.isSuccess) throw RequestException(response.code, response.message)
            return response.data
        }
    }
}
