/*
 * Shows a list of Country records in a RecyclerView, one row per entry, putting each entry's
 * emoji, country name and phone code into three text views. Each bound row gets a
 * CountryClickListener built from this adapter and that row's Country.
 */
package com.obnotro.vc.func.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.login.country.Country
import app.login.country.CountryClickListener
import com.video.andr.R

class CountryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: CountrySelectListener? = null
    /**
     * Positions index straight into this list on every bind, so replacing or changing it needs a
     * notify call before rows refresh.
     */
    var countries: ArrayList<Country> = ArrayList()

    override fun getItemCount(): Int = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.ek, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).apply {
            val data = countries[position]
            primaryText.text = data.emoji
            tertiaryText.text = data.phoneCode
            secondaryText.text = data.countryName
            itemView.setOnClickListener(CountryClickListener(this@CountryAdapter, data))
        }
    }

    interface CountrySelectListener {
        fun onCountrySelected(country: Country)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val primaryText: TextView = itemView.findViewById(R.id.a68)
        val secondaryText: TextView = itemView.findViewById(R.id.a82)
        val tertiaryText: TextView = itemView.findViewById(R.id.a4i)
    }

}
