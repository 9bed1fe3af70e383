/*
 * Shows a chat with one user so that messages can be picked for a report, then hands the picked
 * messages back to the caller that launched it through start. initView reads the user id, name and
 * earlier selection from the intent, seeds the adapter's selection map with those ids, and asks
 * ReportChatViewModel for the first page, with the recycler view's load-more callback asking for
 * more. The view model answers through onEvent with UpdateMessages tagged with its chatId, which
 * either resets the list or prepends rows. The right toolbar button turns the final selection into
 * CardManager records and finishes with RESULT_OK.
 */
package com.lorrebex.qb.features.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.CardManager
import com.lorrebex.libs.utils.setStatusBarHeight
import com.lorrebex.qb.databinding.ActivityReportChatListBinding
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.chat.ChatAdapter
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.util.InviteMessage
import com.lorrebex.qb.widget.ChatRecyclerView
import model.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportChatActivity : BaseActivity<ActivityReportChatListBinding>() {

    companion object {
        /**
         * The result arrives at the caller's launcher; the list goes in as a Serializable extra
         * under select, and initView reads the same keys back.
         */
        fun start(activity: Activity, userId: String, name:String,list:ArrayList<CardManager>, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, ReportChatActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("name", name)
            intent.putExtra("select", list)
            launcher.launch(intent)
        }
    }

    private val viewModel: ReportChatViewModel by viewModels()

    /**
     * Holds the caller's earlier selection, replaced in initView, so that on confirm existing
     * records can be reused by id.
     */
    private var selectedMessages = arrayListOf<CardManager>()
    private val adapter = ChatAdapter(true)

    override fun initView(savedInstanceState: Bundle?) {

        binding.toolbar.setStatusBarHeight()

        // Both extras are required, and the !! throws if either one is absent.
        val userId = intent.getStringExtra("userId")!!
        val name = intent.getStringExtra("name")!!
        val relation = BlockDataSource.getRelation(userId)

        // The safe cast falls back to an empty list when the extra is missing or is not an
        // ArrayList.
        selectedMessages = intent.getSerializableExtra("select") as? ArrayList<CardManager> ?: arrayListOf()

        // Earlier picks are keyed by id with a null message; on confirm they are matched against
        // selectedMessages rather than converted.
        val selected = hashMapOf<String,ChatMessage?>()
        selectedMessages.forEach {
            selected[it.id] = null
        }

        viewModel.loadUser(userId)
        adapter.setName(name)
        adapter.setRelation(relation)
        adapter.setAvatar(AvatarUrls.fullUrl(relation.avatarPath))
        adapter.setSelectedMap(selected)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each load-more request fetches a further page with refresh false, which onEvent turns
        // into inserts at the top.
        binding.recyclerView.loadListen = object : ChatRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadMessages(false)
            }
        }
        // The first load uses refresh true, so onEvent replaces the list and scrolls to the
        // bottom.
        viewModel.loadMessages(true)

        binding.toolbar.setLeftBtn {
            finish()
        }
        binding.toolbar.setRightBtn { btn ->
            CoroutineScope(Dispatchers.Main).launch {
                showLoading()
                // Builds the result off the main thread: each selected id reuses the CardManager
                // with that id if one was passed in, otherwise its ChatMessage is converted; an id
                // with neither is dropped. Example: a map of {a: null, b: message} with
                // selectedMessages [a] yields record a and converted b.
                val result = withContext(Dispatchers.IO){
                    val toult = arrayListOf<CardManager>()
                    adapter.selectedMap.forEach { entry->
                        val cm = selectedMessages.firstOrNull {
                            it.id == entry.key
                        }
                        if (cm == null) {
                            val message = entry.value
                            if (message != null) {
                                val newCard = InviteMessage.toCardManager(message)
                                toult.add(newCard)
                            }
                        }else{
                            toult.add(cm)
                        }
                    }
                    toult
                }
                dismissLoading()
                val intent = Intent()
                // The caller reads the list under record, not select.
                intent.putExtra("record", result)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onEvent(event: BaseEvent.BaseEventData) {
        super.onEvent(event)
        // Events for other chats are skipped; data that is not UpdateMessages fails the cast and
        // is swallowed below.
        if (event.id == viewModel.chatId) {
            try {
                val updateMessages = event.data as ReportChatViewModel.UpdateMessages
                // This is counted before setMessages replaces the list, so it equals the number of
                // new rows: 20 shown and 35 received inserts 15 rows at positions 0 to 14.
                val diff = updateMessages.messages.size - adapter.itemCount
                adapter.setMessages(updateMessages.messages)
                if (updateMessages.refresh) {
                    binding.recyclerView.scrollToBottom()
                    adapter.notifyDataSetChanged()
                }else{
                    adapter.notifyItemRangeInserted(0,diff)
                }
                // Ends the recycler view's loading state after both kinds of update.
                binding.recyclerView.finishLoading()
            } catch (e: Exception) {
                // events with unexpected data are ignored
            }
        }

    }
}
