/*
 * Shows a chat's quick messages in a bottom dialog and lets the user send, delete or add one. The
 * list comes from viewModel.quickMsgs, observed through QuickMsgListObserver with the activity as
 * lifecycle owner. Each row hands its message to a send or delete listener that receives this
 * dialog. The editing flag, applied by updateEditMode, switches between the list and an input form
 * with a 200-character counter, and onStart always returns to the list. The adapter draws any item
 * whose id is -1, such as addMsg, with a separate add-row layout.
 */
package com.obnotro.vc.func.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.image.ViewUtils
import app.image.hideKeyboard
import app.image.setVisible
import app.image.showKeyboard
import app.chat.QuickMsgAddClickListener
import app.chat.QuickMsgClearClickListener
import app.chat.QuickMsgCloseClickListener
import app.chat.QuickMsgDeleteClickListener
import app.chat.QuickMsgListObserver
import app.chat.QuickMsgSendClickListener

import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.bean.QuickMsg
import com.obnotro.vc.databinding.DialogQuickMsgBinding

class QuickMsgDialog(
    val activity: ChatActivity,
    val viewModel: ChatViewModel
) : BaseDialog(
        activity, gravity = Gravity.BOTTOM
    ) {

    lateinit var binding: DialogQuickMsgBinding

    /**
     * Read only by updateEditMode; after changing it, call that method, because the views are not
     * redrawn on their own.
     */
    var editing = false
    fun updateEditMode() {
        if (editing) {
            // Entering edit mode clears the draft, resets the counter, swaps the list for the save
            // form and raises the keyboard.
            binding.tvCount.text = "0/200"
            binding.etQuickMsg.setText("")
            binding.recyclerView.setVisible(false)
            binding.llSaveQuickMsg.setVisible(true);
            binding.tvBack.text = ViewUtils.getString2(R.string.fk)

            binding.etQuickMsg.requestFocus()
            binding.etQuickMsg.showKeyboard();

            // Set each time edit mode is entered, replacing the listener from the previous time.
            binding.tvClear.setOnClickListener(QuickMsgClearClickListener(this))
        } else {
            binding.recyclerView.setVisible(true);
            binding.llSaveQuickMsg.setVisible(false)
            binding.tvBack.text = ViewUtils.getString2(R.string.u5)
            binding.etQuickMsg.hideKeyboard();
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogQuickMsgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // adapter is a property created at construction, so it already exists here even though it
        // is declared further down.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.ivClose.setOnClickListener(QuickMsgCloseClickListener(this))
        binding.etQuickMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val count = binding.etQuickMsg.text.length
                // Example: typing 12 characters shows "12/200".
                binding.tvCount.text = "$count/200"
            }
        })
        binding.btnAdd.setOnClickListener(QuickMsgAddClickListener(this))
        viewModel.quickMsgs.observe(activity, QuickMsgListObserver(this))
    }

    override fun onStart() {
        super.onStart()
        // Each time the dialog is shown it starts in list mode, whatever state it was left in.
        editing = false;
        updateEditMode()
    }

    val adapter = QuickMsgAdapter();

    inner class QuickMsgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
        /**
         * The only source of rows; whoever changes it must notify the adapter for the list to
         * redraw.
         */
        val mList: ArrayList<QuickMsg> = ArrayList<QuickMsg>()

        override fun getItemViewType(position: Int): Int {
            val bean: QuickMsg = mList[position]
            // An id of -1 marks the add row; every other id is a normal message.
            if (bean.id == -1) {
                return 1
            } else {
                return 0
            }
        }

        override fun getItemCount(): Int {
            return mList.size
        }

        /**
         * Both view types go through this binding, so the add-row layout is also searched for the
         * same text and delete views.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val msg = mList.get(position)
            holder.itemView.findViewById<TextView>(R.id.a7t).text = msg.getRealContent()

            holder.itemView.findViewById<ImageView>(R.id.n7).setOnClickListener(QuickMsgDeleteClickListener(msg, this@QuickMsgDialog))


            holder.itemView.setOnClickListener(QuickMsgSendClickListener(msg, this@QuickMsgDialog))

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 1) {
                return AddMsgViewHolder(LayoutInflater.from(activity)
                        .inflate(R.layout.f5, parent, false))
            } else {
                return QuickMsgViewHolder(
                    LayoutInflater.from(activity).inflate(R.layout.f4, parent, false)
                )
            }
        }
    }

    inner class QuickMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class AddMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Its id of -1 makes the adapter draw it with the add-row layout.
     */
    val addMsg = QuickMsg(-1, ViewUtils.getString2(R.string.fk))
}
