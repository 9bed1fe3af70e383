/*
 * Lets the user pick a country for phone login and returns the country's details to the caller.
 * The country list is loaded once and reused for three things: the adapter's rows, uppercase tags
 * for the group header decoration, and the side bar's index letters. Picking a row packs the
 * emoji, phone code, country code and name into the result intent and finishes the activity.
 * Dragging on the side bar moves a floating TextView to follow the finger and scrolls the list,
 * and releasing puts the view back where it started.
 */
package com.obnotro.vc.func.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.StaticLayout
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.WindowUtils
import app.login.country.Country
import app.gesture.GestureCallback
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityLoginSelectCountryBinding
import com.obnotro.vc.func.login.adapter.CountryAdapter
import com.obnotro.vc.widget.groupheader.GroupHeaderItemDecoration
import java.util.Locale

class LoginSelectCountryActivity : BaseActivity() {

    /**
     * Loaded lazily on first access, which happens in initView; the same list instance is handed
     * to the adapter, so its order decides row positions.
     */
    val selectedCountries: ArrayList<Country> by lazy {
        Country.loadCountries(this)
    }
    /**
     * Has one entry per country, at the same index as its row, and is upper-cased with a fixed
     * Locale.US so the device language cannot change the letters.
     */
    val tags: List<String> by lazy {
        selectedCountries.map { it.tag.uppercase(Locale.US) }
    }
    override fun createContentView(): View {
        binding = ActivityLoginSelectCountryBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initView() {
        binding.customActionBar.setPadding(
            binding.customActionBar.paddingLeft,
            WindowUtils.getStatusBarHeight(),
            binding.customActionBar.paddingRight,
            binding.customActionBar.paddingBottom
        )
        binding.customActionBar.setLeftClickListener {
            finish()
        }
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        val adapter = CountryAdapter()
        // The adapter is filled and notified before it is attached to the RecyclerView, so the
        // first layout already shows the whole list.
        adapter.countries = selectedCountries
        adapter.notifyDataSetChanged()
        adapter.listener = object : CountryAdapter.CountrySelectListener {
            override fun onCountrySelected(country: Country) {
                val intent = Intent()
                // These extra keys are what the calling screen must read from the returned intent.
                intent.putExtra("country_emoji", country.emoji)
                intent.putExtra("phone_code", country.phoneCode)
                intent.putExtra("phone_country_code", country.countryCode)
                intent.putExtra("country_name", country.countryName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(GroupHeaderItemDecoration(this).apply {
            this.titles = this@LoginSelectCountryActivity.tags
            headerHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 32f,
                resources.displayMetrics
            ).toInt()
            textPaddingLeft = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f,
                resources.displayMetrics
            ).toInt()
            textPaint.apply {
                // Converting to Int and back to Float drops the fraction, so the text size is a
                // whole number of pixels, for example 16dp at density 2.625 gives 42.0 rather than
                // 42.0 plus a fraction.
                textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f,
                    resources.displayMetrics
                ).toInt().toFloat()
                color = Color.parseColor("#43D7A0")
            }
            // One StaticLayout is built per tag, each at the full screen width, so headerLayouts
            // lines up index by index with titles.
            headerLayouts += tags.map {
                StaticLayout.Builder.obtain(it, 0, it.length, textPaint, resources.displayMetrics.widthPixels).build()
            }
        })
        binding.sideBar.listener = object : GestureCallback {

            override fun onGesture(
                tag: String,
                position: Int,
                positionTag: Int,
                x: Float,
                y: Float
            ) {
                binding.textView.visibility = View.VISIBLE
                val params = binding.textView.layoutParams as ViewGroup.MarginLayoutParams
                // 根据用户手指按下的位置，动态的去设置TextView的位置，让这两者对齐
                val dp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 57f,
                    resources.displayMetrics
                ).toInt()
                // The 57dp offset lifts the bubble above the touch point, for example at density 3
                // and y=300 the margin becomes 300-171=129px.
                val afterDP = y - dp
                params.topMargin = afterDP.toInt()
                binding.textView.layoutParams = params
                binding.textView.text = tag
                // A position of -1 updates only the bubble and leaves the list where it is.
                if (position != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }

            // Restores the margin captured at the end of initView, so the next gesture starts from
            // the layout's original position.
            override fun reset() {
                binding.textView.visibility = View.GONE
                val params = binding.textView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = savedTopMargin
                binding.textView.layoutParams = params
            }
        }
        binding.sideBar.dataList = tags

        // This is read after the listener is set up but before any gesture can run, so it holds
        // the margin from the inflated layout.
        val params = binding.textView.layoutParams as ViewGroup.MarginLayoutParams
        savedTopMargin = params.topMargin
    }

    override fun initData() {

    }
    var savedTopMargin = 0
    lateinit var binding: ActivityLoginSelectCountryBinding
}
