/*
 * Adapter for chat messages that all use one row layout. A full bind sets the text, colour and
 * click behaviour, while a bind with payloads refreshes only the translation area. Rows from other
 * users register the holder as their click listener, and onItemChildClick forwards clicks to
 * clickCallback. addMessage appends a row and follows it only when the list was already at the
 * bottom.
 */
package com.obnotro.vc.func.agora.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.video.chat.func.call.ui.TranslateLayoutRunnable
import app.image.ResourceUtils
import com.video.andr.R
import com.obnotro.common.base.BaseAdapter
import com.obnotro.common.base.BaseViewHolder

class AgoraChatAdapter: BaseAdapter<AgoraChatAdapter.MessageBean>() {

  var clickCallback: (() -> Unit)? = null

  private var recyclerView: RecyclerView? = null

  override fun getItemLayoutId(index: Int): Int {
    return R.layout.ec
  }

  override fun onItemChildClick(holder: BaseViewHolder, viewId: Int, position: Int) {
    clickCallback?.invoke()
  }

  override fun bindItem(position: Int, bean: MessageBean, holder: BaseViewHolder, payloads: MutableList<*>) {
    val messageText = holder.findView<View>(R.id.a9q) as TextView
    // A non-empty payload means a partial update, so the message text, colour and click listener
    // from the earlier full bind are left as they are.
    if (payloads.isEmpty()) {
      messageText.text = bean.message
      if (!bean.isSelf) {
        messageText.setTextColor(Color.WHITE)
        holder.itemView.setOnClickListener(holder)
      } else {
        messageText.setTextColor(ResourceUtils.getColor(R.color.c6))
        holder.itemView.setOnClickListener(null)
      }
    }
    val translateViewGroup = holder.findView<View>(R.id.ace)
    val translateText = holder.findView<View>(R.id.abb) as TextView
    // The translation appears only when it is flagged and non-empty, and it also recolours the
    // message text.
    if (bean.showTranslate && bean.translate.isNotEmpty()) {
      translateViewGroup.visibility = View.VISIBLE
      translateText.visibility = View.VISIBLE
      translateText.text = bean.translate
      translateText.post(TranslateLayoutRunnable(translateViewGroup, translateText, messageText))
      messageText.setTextColor(ResourceUtils.getColor(R.color.bq))
    } else {
      translateViewGroup.visibility = View.GONE
      translateText.visibility = View.GONE
      translateText.setTextColor(Color.WHITE)
    }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // This reference is kept so that addMessage can check the scroll position and scroll.
    this.recyclerView = recyclerView
  }

  fun addMessage(bean: MessageBean) {
    // Only follow the newest message when the list is already scrolled to the bottom
    val isBottom = recyclerView?.let {
      (it.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == itemCount - 1
    } ?: false
    // isBottom is measured before the insert. With 5 rows and row 4 fully visible it is true, and
    // the list then scrolls to the new row 5. With an empty list, NO_POSITION (-1) equals 0 - 1,
    // so it is also true.
    val insertPosition = data.size
    data.add(bean)
    notifyItemInserted(insertPosition)
    if (isBottom) {
      recyclerView?.scrollToPosition(data.size - 1)
    }
  }

  /**
   * The translation fields are mutable so a message's translation state can change after it is
   * added; id and message are fixed.
   */
  data class MessageBean(val id: String, val isSelf: Boolean, val message: String, var showTranslate: Boolean,
                         var needTranslate: Boolean, var translate: String)
}
