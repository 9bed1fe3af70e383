/*
 * A LayoutInflater.Factory2 that finds the AppCompatActivity behind the inflating context and lets
 * its delegate create the view; a null result makes the inflater build the view itself.
 */
package app.kit.core.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Inflater factory installed by BaseActivity before AppCompat's: hands every tag to the activity's
 * AppCompat delegate, so screens still get the AppCompat versions of the framework widgets.
 */
object ViewFactory : LayoutInflater.Factory2 {
    /**
     * The original context, not the activity, is passed on, so a themed wrapper's styling still
     * applies.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        (context.findActivity() as? AppCompatActivity)?.delegate?.createView(parent, name, context, attrs)

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)

    /**
     * Unwraps ContextWrapper layers, such as theme wrappers, until an AppCompatActivity or a
     * non-wrapper is reached.
     */
    private fun Context.findActivity(): Context? = when (this) {
        is AppCompatActivity -> this
        is android.content.ContextWrapper -> baseContext?.findActivity()
        else -> null
    }
}
