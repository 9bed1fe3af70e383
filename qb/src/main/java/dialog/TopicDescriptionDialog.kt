/*
 * A full-width dialog showing one topic's name and text. setTopic fills the two text views
 * directly, so it may run before or after show; the toolbar's left button dismisses.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.lorrebex.libs.net.TopicDetail
import com.lorrebex.qb.databinding.DialogTopicDetailBinding

/** A topic's full name and description, over its screen; the toolbar's back closes it. */
class TopicDescriptionDialog(context: Context) : Dialog(context) {
    private val binding = DialogTopicDetailBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // Full screen width, and only as tall as its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.toolbarTopicDetail.setLeftBtn { dismiss() }
    }

    fun setTopic(topic: TopicDetail) {
        binding.tvTopicDetailsDialogName.text = topic.name
        binding.tvTopicDetailsDialogContent.text = topic.content
    }
}
