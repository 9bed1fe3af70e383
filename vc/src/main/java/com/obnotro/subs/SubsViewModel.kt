/*
 * Holds the subscription screen's observable state and formats prices for display. Three LiveData
 * fields carry the weekly, monthly and yearly offers, and a fourth carries the purchase result.
 * The price strings are plain mutable defaults that callers can overwrite.
 */
package com.obnotro.subs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.subs.SubsViewBean
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class SubsViewModel : ViewModel() {
    val weeklyOffer = MutableLiveData<SubsViewBean?>()
    val monthlyOffer = MutableLiveData<SubsViewBean?>()
    val yearlyOffer = MutableLiveData<SubsViewBean?>()
    val purchaseResult = MutableLiveData<Any?>()

    var yearlyPrice:String="$59.99"
    var monthlyPrice:String="$15.99"
    var weeklyPrice:String="$9.99"
    /**
     * Formats with the device's default locale but forces the given currency, so 9.99f with "USD"
     * on a US device gives "$9.99". An unknown currency code makes Currency.getInstance throw.
     */
    fun formatPrice(amount: Float, currencyCode: String): String {
        val locale = Locale.getDefault() // Get local system region

        val currency = Currency.getInstance(currencyCode)
        val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(locale)
        numberFormat.currency = currency

        return numberFormat.format(amount)
    }

}
