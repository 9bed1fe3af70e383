/*
 * Moshi factory for unannotated String and List types: a JSON null string decodes to "", and lists
 * are read by ListJsonAdapter built around Moshi's adapter for the element type. Returning null
 * lets Moshi fall through to its other factories, which happens for any annotated type and for
 * every other type.
 */
package app.http.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class StringAndListAdapterFactory : JsonAdapter.Factory {
  private val stringAdapter = StringAdapter()

  override fun create(type: Type, annotations: Set<Annotation>,
                      moshi: Moshi): JsonAdapter<*>? {

    val rawType = Types.getRawType(type)
    if (annotations.isNotEmpty()) {
      return null
    }

    return when {
      type == String::class.java -> stringAdapter
      // 按原始类型匹配 List<T>，元素类型交给 moshi 解析
      rawType == List::class.java -> {
        // For List<User>, itemType is User, so each element goes through the delegate Moshi picks
        // for User.
        val itemType = Types.collectionElementType(type, List::class.java)
        val delegate = moshi.adapter<Any>(itemType)
        ListJsonAdapter(delegate)
      }
      else -> null
    }
  }

  class StringAdapter : JsonAdapter<String?>() {
    override fun fromJson(reader: JsonReader): String? = when (reader.peek()) {
      // The null token must still be consumed so the reader advances; {"name":null} decodes as "".
      JsonReader.Token.NULL -> "".also { reader.nextNull<Any>() }
      else -> reader.nextString()
    }

    override fun toJson(writer: JsonWriter, value: String?) {
      writer.value(value)
    }
  }
}
