/*
 * Loads the country list from the region_list.json asset once and caches it in the companion, so
 * later calls return the same list instance. Each entry gets a "+" before its phone code and a
 * lowercase first-letter tag taken from its name.
 */
package app.login.country

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Country(var countryName: String, var phoneCode: String, var emoji: String, var countryCode: String, var tag: String) {

    companion object {
        private var cachedCountries: ArrayList<Country>? = null

        @JvmStatic
        fun loadCountries(ctx: Context): ArrayList<Country> {
            // The cache is set before parsing, so a read or parse failure leaves a partly filled
            // or empty list cached for all later calls.
            cachedCountries?.let { return it }

            cachedCountries = ArrayList()
            val sb = StringBuilder()
            try {
                BufferedReader(InputStreamReader(ctx.resources.assets.open("region_list.json"))).use { reader ->
                    while (true) {
                        val line = reader.readLine() ?: break
                        sb.append(line)
                    }
                }
                val json = JSONObject(sb.toString())
                val jsonArray = JSONArray(json.getString("region"))
                val count = jsonArray.length()
                for (i in 0 until count) {
                    val obj = jsonArray.getJSONObject(i)
                    val countryName = obj.getString("countryName")
                    val phoneCode = obj.getString("phoneCode")
                    val emoji = obj.getString("emoji")
                    val countryCode = obj.getString("countryCode")
                    // The tag lowercases the first letter of the name using the default locale;
                    // for example, countryName "Brazil" with phoneCode "55" gives tag "b" and
                    // phone code "+55".
                    val tag = countryName.substring(0, 1).lowercase(Locale.getDefault())

                    cachedCountries?.add(Country(countryName, "+" + phoneCode, emoji, countryCode, tag))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return cachedCountries!!
        }
    }

}
