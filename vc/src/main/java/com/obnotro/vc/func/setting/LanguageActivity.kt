/*
 * Lets the user pick the app language from a two-entry list, and hands the save and back buttons
 * to listener classes. loadLanguages rebuilds the list from currentLanguage and marks the matching
 * entry as checked. LanguageAdapter renders that list with a check icon on the marked row, and
 * LanguageItemDecoration draws dividers between rows. currentLanguage starts as the language
 * LanguageManager reports and is public and mutable. Each row click goes to
 * LanguageItemClickListener along with that row's position.
 */
package com.obnotro.vc.func.setting

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.image.LanguageManager
import app.image.WindowUtils
import app.image.dpToPxWithContext
import app.setting.listeners.LanguageBackClickListener
import app.setting.listeners.LanguageItemClickListener
import app.setting.listeners.LanguageSaveClickListener
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityLanguageBinding
import com.obnotro.vc.databinding.ItemLanguageBinding

class LanguageActivity : BaseActivity() {

    companion object{
        const val defaultPosition:Int = 0
    }
    /**
     * Refilled in place by loadLanguages; the adapter reads this same instance, so the entry order
     * defines the positions passed to click listeners.
     */
    val languages: ArrayList<LanguageBean> = ArrayList()


    var currentLanguage = LanguageManager.getCurLanguage2()


    private lateinit var binding : ActivityLanguageBinding

    /**
     * 初始化语言列表
     */
    fun loadLanguages(){
        // Clearing first stops repeated calls from appending duplicate entries. With
        // currentLanguage "es", the list becomes English unchecked, then Español checked.
        languages.clear()
        languages.add(LanguageBean(
            "English",
            "en",
            currentLanguage == "en"
        ))
        languages.add(LanguageBean(
            "Español",
            "es",
            currentLanguage == "es"
        ))
        // On the first call from initView the adapter is not yet set, so this safe call does
        // nothing.
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // The save button is enabled only while the selection differs from the language
        // LanguageManager currently reports. Both values come from getCurLanguage2 at first, so
        // the button starts disabled when that returns the same value twice.
        binding.textView.isEnabled = (currentLanguage != LanguageManager.getCurLanguage2())
    }

    override fun initData() {
        binding.textView.setOnClickListener(LanguageSaveClickListener(this))
        binding.imageView.setOnClickListener(LanguageBackClickListener(this))
    }

    override fun initView() {
        loadLanguages()
        binding.recyclerView.addItemDecoration(LanguageItemDecoration())
        binding.recyclerView.adapter = LanguageAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.root.apply {
            setPadding(paddingLeft, WindowUtils.getStatusBarHeight(), paddingRight, paddingBottom)
        }
    }

    override fun createContentView(): View {
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        return binding.root
    }


    inner class LanguageViewHolder(val binding: ItemLanguageBinding) : ViewHolder(binding.root)
    inner class  LanguageAdapter: RecyclerView.Adapter<ViewHolder>(){

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return LanguageViewHolder(
                ItemLanguageBinding.bind(layoutInflater.inflate(R.layout.ey, parent, false))
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates LanguageViewHolder.
            val binding = (holder as LanguageViewHolder).binding
            binding.textView.text = languages[position].name
            binding.ivCheck.visibility = if(languages[position].isCheck) View.VISIBLE else View.GONE
            binding.root.setOnClickListener(LanguageItemClickListener(this@LanguageActivity, position))
        }


        override fun getItemCount(): Int {
            return languages.size
        }

    }

    data class LanguageBean(
        val name: String,
        val language: String,
        val isCheck : Boolean
    )


    inner class LanguageItemDecoration : RecyclerView.ItemDecoration() {
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            val paint = Paint().apply {
                color = this@LanguageActivity.resources.getColor(R.color.aw)
                style = Paint.Style.FILL
                strokeWidth = dpToPxWithContext(1f).toFloat()
            }
            val childCount = parent.childCount
            // 除最后一项外，在每项底部画分割线
            for (i in 0 until childCount) {
                // Skips the last attached child, so with two rows one line is drawn, under the
                // first.
                if(i == parent.childCount -1) continue
                val child: View = parent.getChildAt(i)
                val y = child.bottom.toFloat()
                val pl = dpToPxWithContext(16f).toFloat()
                val pr = parent.width.toFloat()
                // The line runs from a 16dp left inset to the RecyclerView's full width along the
                // child's bottom edge, with a 1dp stroke.
                canvas.drawLine(pl, y, pr, parent.getChildAt(i).bottom.toFloat(), paint)
            }
        }
    }

}
