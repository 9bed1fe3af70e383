/*
 * Inflates a settings row into itself and sets it up from styled attributes: background, title and
 * its colour, arrow, and an optional checkbox. Callers later adjust it through setCheckBoxChecked,
 * setContent and the background methods.
 */
package com.obnotro.vc.func.setting

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ViewExtensions
import app.attrs.ThemeAttrs
import com.video.andr.R
import com.obnotro.vc.databinding.ItemSettingBinding

class SettingItemLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding: ItemSettingBinding
    init{
        val view = inflate(context,R.layout.item_setting,this)
        binding = ItemSettingBinding.bind(view)

        val ta = context.obtainStyledAttributes(attrs,ThemeAttrs.SettingItemLayout,0,0)
        // Attributes are read by index: 5 asks for a divider and 0 for a single rounded row, and
        // both default to false.
        updateBackground(ta.getBoolean(5,false),ta.getBoolean(0,false))
        val titleString = ta.getString(1)
        if (titleString!=null){
            binding.tvTitle.setText(titleString)
        }
        val textColor = ta.getColor(2, Color.parseColor("#3C3C43"))
        binding.tvTitle.setTextColor(textColor)
        val isShowArrow = ta.getBoolean(3,true)
        ViewExtensions.setVisible(binding.ivArrow,isShowArrow)
        val showCheckBox = ta.getBoolean(4,false)
        // Checkbox mode runs after the arrow flag, so it hides the arrow even when attribute 3 is
        // true.
        if (showCheckBox){
            ViewExtensions.setVisible(binding.ivArrow,false)
            ViewExtensions.setVisible(binding.tvContent,false)
            ViewExtensions.setVisible(binding.ivCheckBox,true)
        }
        ta.recycle()
    }

    fun setCheckBoxChecked(checked: Boolean) {
        if (checked){
            binding.ivCheckBox.setImageResource(R.drawable.ic_setting_checked)
        }else{
            binding.ivCheckBox.setImageResource(R.drawable.ic_setting_unchecked)
        }
    }
    fun updateBackground(hasDivider: Boolean, singleLayout: Boolean) {
        // A divider wins over singleLayout; with neither, the plain item background is used.
        val background = when {
            hasDivider -> context.getDrawable(R.drawable.bg_setting_item_divider)
            singleLayout -> context.getDrawable(R.drawable.bg_setting_item_single)
            else -> context.getDrawable(R.drawable.bg_setting_item)
        }
        setBackground(background)
    }
    /** Rounds the row's top and/or bottom corners: a row that ends its group on both sides is a single one. */
    fun setRoundCorner(top: Boolean, bottom: Boolean) {
        // Only both true gives the single background; setRoundCorner(true, false) gives the plain
        // one, and this path never gives the divider.
        updateBackground(false, top && bottom)
    }

    public fun setContent(content: String?){
        // A null content leaves the view's visibility as it is, and setText(null) then shows empty
        // text.
        if (content!=null){
            ViewExtensions.setVisible(binding.tvContent,true)
        }
        binding.tvContent.setText(content)
    }
}
