/*
 * Listens to the app-wide message stream for as long as the view model lives. Through messages it
 * republishes only custom messages whose inst is 15 and whose windowSecureBean data has
 * sessionType 2; all other messages, read receipts and modifications are ignored.
 */
package com.obnotro.vc.func.agora.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.im.message.MessageSender as MessageManager
import app.im.message.setLiveValue as emit
import app.im.model.BaseMessage
import im.message.MessageConstants
import com.obnotro.im.bean.message.custom.CustomMessage

class AgoraVideoChatViewModel : ViewModel(), MessageManager.MessageListener {

    val messages = MutableLiveData<BaseMessage>()

    init {
        MessageManager.addListener(this)
    }

    override fun onReadReceipts(list: MutableList<MessageConstants>) {

    }

    override fun onNewMessage(message: BaseMessage?) {
        message ?: return
        if (message is CustomMessage) {
            if (message.inst == 15) {
                val windowSecureBean = message.windowSecureBean
                if (windowSecureBean != null && windowSecureBean.data?.sessionType == 2) {
                    messages.emit(message)
                }
            }
        }
    }

    override fun onMessageModified(message: BaseMessage?) {

    }

    override fun onCleared() {
        super.onCleared()
        // Paired with addListener in init, so a cleared model receives no further messages.
        MessageManager.removeListener(this)
    }

}
