/*
 * Settings row built on a view-binding layout whose optional parts (main text, trailing title,
 * detail, switch, arrow, second title) are shown or hidden in init from XML attributes. The right
 * side shows at most one of detail, switch and arrow; detail wins over switch, and either one
 * hides the arrow. After construction, callers change the background, the NEW mark, the switch
 * state and the detail, content and red-content texts through the public methods. The switch state
 * lives only in the ImageView's selected flag.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorrebex.libs.utils.LanguageHelper
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.LayoutSettingsButtonBinding

import androidx.core.content.ContextCompat

/**
 * 设置按钮的自定义布局
 */
class SettingsButtonLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    val binding: LayoutSettingsButtonBinding

    init {
        // View.inflate with this as parent attaches the layout, and bind then resolves the child
        // views from the returned root.
        val inflate = View.inflate(context, R.layout.layoutSettingsButton, this)
        binding = LayoutSettingsButtonBinding.bind(inflate)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.settingsButtonAttrs, 0, 0)
        applyStyle(
            ta.getBoolean(R.styleable.settingsButtonAttrs_settingsShapeBlue, false),
            ta.getBoolean(R.styleable.settingsButtonAttrs_settingsShapeWhite, false),
            ta.getBoolean(R.styleable.settingsButtonAttrs_settingsShapeGray, false)
        )

        // main
        val mainStr = ta.getString(R.styleable.settingsButtonAttrs_settingsMainText)
        if (mainStr != null) {
            binding.tvSettingsBtnMain.text = mainStr
        }
        // title behind
        val titleStr = ta.getString(R.styleable.settingsButtonAttrs_settingsTitleBehind)
        if (titleStr != null) {
            binding.tvSettingBtnTitleBehind.setVisible(true)
            binding.tvSettingBtnTitleBehind.text = titleStr
        }
        // detail
        val hasDetail = ta.getBoolean(R.styleable.settingsButtonAttrs_settingsShowDetail, false)
        if (hasDetail) {
            binding.tvSettingsBtnDetail.setVisible(true)
        }

        val hasSwitch = ta.getBoolean(R.styleable.settingsButtonAttrs_settingsShowSwitch, false)
        // 显示开关。和详情冲突时忽略
        if (!hasDetail && hasSwitch) {
            binding.ivSwitchBtn.setVisible(true)
        }

        // 显示右箭头。
        val hasArrow = ta.getBoolean(R.styleable.settingsButtonAttrs_settingsShowArrow, true)
        // The arrow defaults to on, but it shows only when neither a switch nor a detail was
        // requested.
        binding.ivArrowRight.setVisible(!hasSwitch && !hasDetail && hasArrow)

        // second
        val secMainStr = ta.getString(R.styleable.settingsButtonAttrs_settingsSecTitle)
        if (secMainStr != null) {
            binding.tvSettingsBtnSecTitle.setVisible(true)
            binding.tvSettingsBtnSecTitle.text = secMainStr
        }

        ta.recycle()
    }

    fun applyStyle(shapBlue: Boolean, shapeWhite: Boolean, shapeGray: Boolean) {
        // Flags are tested in the order blue, white, gray, so when several are true the first one
        // wins; with none true, the default background is used.
        background = when {
            shapBlue -> {
                ContextCompat.getDrawable(getContext(), R.drawable.bgSettingsBlue)
            }
            shapeWhite -> {
                ContextCompat.getDrawable(getContext(), R.drawable.bgSettingsWhite)
            }
            shapeGray -> {
                ContextCompat.getDrawable(getContext(), R.color.settingsButtonGray)
            }
            else -> {
                ContextCompat.getDrawable(getContext(), R.drawable.bgSettingsDefault)
            }
        }
    }

    /**
     * 设置 NEW 角标的显隐
     */
    fun setNewIconVisible(visible: Boolean) {
        binding.tvSettingsNewIcon.setVisible(visible)
    }

    /**
     * 获取或设置 ivSwitchBtn 的 selected 状态
     */
    fun getSwitchSelected(): Boolean = switchSelected
    fun setSwitchSelected(selected: Boolean) {
        switchSelected = selected
    }

    /** The about-us screen's name for the NEW mark. */
    fun showRedDot(visible: Boolean) = setNewIconVisible(visible)

    /**
     * The value is read from and written to the switch ImageView's selected flag directly. JvmName
     * renames the accessors so they do not clash on the JVM with the explicit
     * getSwitchSelected/setSwitchSelected functions above.
     */
    var switchSelected: Boolean
        @JvmName("switchSelectedValue") get() = binding.ivSwitchBtn.isSelected
        @JvmName("switchSelectedValue") set(value) {
            binding.ivSwitchBtn.isSelected = value
        }

    /**
     * 翻转开关状态，并返回最后的状态
     */
    fun toggleSwitch(): Boolean {
        switchSelected = !switchSelected
        return switchSelected
    }

    fun setDetail(text: String?) {
        // A null text clears the text and leaves visibility unchanged; any non-null text, even an
        // empty one, makes the view visible.
        if (text != null) binding.tvSettingsBtnDetail.setVisible(true)
        binding.tvSettingsBtnDetail.text = text

        // When the language is "ar", the detail is laid out left to right whatever the surrounding
        // direction; it is never reset for other languages.
        if (LanguageHelper.getLanguage() == "ar") {
            binding.tvSettingsBtnDetail.textDirection = View.TEXT_DIRECTION_LTR
        }
    }

    fun setContent(text: String?) {
        if (text != null) binding.tvSettingsBtnContent.setVisible(true)
        binding.tvSettingsBtnContent.text = text
    }

    fun setRedContent(text: String?) {
        if (text != null) binding.tvSettingsBtnRedContent.setVisible(true)
        binding.tvSettingsBtnRedContent.text = text
    }
}
