/*
 * Moshi adapter that reads and writes a JSON array, handing each element to elementAdapter.
 */
package app.http.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

internal class ListJsonAdapter(
    private val elementAdapter: JsonAdapter<Any?>
) : JsonAdapter<List<Any?>>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): List<Any>? {
        return ArrayList<Any>().apply {
            // A JSON null is consumed and yields an empty list, not null.
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
            } else {
                reader.beginArray()
                while (reader.hasNext()) {
                    // The !! makes a null element throw NullPointerException.
                    add(elementAdapter.fromJson(reader)!!)
                }
                reader.endArray()
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: List<Any?>?) {
        // A null value is written as an empty array.
        writer.beginArray()
        value?.forEach {
            elementAdapter.toJson(writer, it)
        }
        writer.endArray()
    }
}
