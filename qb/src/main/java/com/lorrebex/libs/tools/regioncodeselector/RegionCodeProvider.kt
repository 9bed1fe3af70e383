/*
 * Builds the country-code list from the platform's ISO country codes. It keeps only countries that
 * have an entry in the built-in dialling-code map, names each one in the default locale, and sorts
 * the list by that name.
 */
package com.lorrebex.libs.tools.regioncodeselector

import java.util.Locale

/** The region list under the names the user lists use. */
typealias RegionCodeLoader = RegionCodeProvider
typealias RegionItem = RegionCodeProvider.RegionItem

/** Countries with their dialling codes, built from the platform's country list. */
class RegionCodeProvider {
    /**
     * JvmName on the getter avoids a JVM signature clash, because the property's getter would
     * otherwise also be getPhoneCode, the same as the function below.
     */
    class RegionItem(val phoneRegionCode: String, @get:JvmName("phoneCodeValue") val phoneCode: String, val regionName: String) {
        /**
         * Maps each letter to a regional indicator symbol counted from U+1F1E6 for A. For example,
         * "GB" gives the pair for G and B, which emoji fonts draw as one flag.
         */
        val regionEmoji: String
            get() = phoneRegionCode.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
        val indexLetter: String get() = regionName.take(1)

        fun getCountryCode(): String = phoneRegionCode
        fun getCode(): String = phoneRegionCode
        fun getPhoneCode(): String = phoneCode

        /**
         * Renamed for the same reason, to avoid a clash with getCode().
         */
        @get:JvmName("codeValue")
        val code: String get() = phoneRegionCode
        val name: String get() = regionName
    }

    /**
     * sortedBy uses plain String order, which compares character codes rather than using locale
     * collation.
     */
    fun getRegionList(): List<RegionItem> = Locale.getISOCountries().mapNotNull { code ->
        val phone = PHONE_CODES[code] ?: return@mapNotNull null
        RegionItem(code, phone, Locale("", code).displayCountry)
    }.sortedBy { it.regionName }

    fun loadList(): ArrayList<RegionItem> = ArrayList(getRegionList())

    companion object {
        private val PHONE_CODES = mapOf(
            "US" to "1", "CA" to "1", "GB" to "44", "IN" to "91", "PH" to "63", "ID" to "62", "VN" to "84",
            "TH" to "66", "MY" to "60", "SG" to "65", "BR" to "55", "MX" to "52", "CO" to "57", "AR" to "54",
            "PE" to "51", "CL" to "56", "SA" to "966", "AE" to "971", "EG" to "20", "TR" to "90", "PK" to "92",
            "BD" to "880", "NG" to "234", "RU" to "7", "UA" to "380", "DE" to "49", "FR" to "33", "ES" to "34",
            "IT" to "39", "JP" to "81", "KR" to "82", "TW" to "886", "HK" to "852", "AU" to "61"
        )
    }
}
