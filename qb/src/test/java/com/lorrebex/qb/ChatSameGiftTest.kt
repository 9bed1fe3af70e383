/*
 * Delivers a gift message from Ava through the IM message manager before her chat is opened. The
 * test waits for the gift catalogue and for her message, then rebinds the list so the item shows
 * the gift's name. Tapping the send-same-gift action must charge the gift's price and remove the
 * offer from the chat.
 */
package com.lorrebex.qb

import com.lorrebex.qb.databinding.ItemChattoCustGiftOtherBinding
import com.lorrebex.qb.features.chat.ChatAdapter
import com.lorrebex.qb.manager.GiftRepository
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbHomeBackend

/** A gift from the peer in the chat offers to send the same gift back: it is paid with coins and the offer goes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatSameGiftTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun sendTheSameGiftBack() {
        val me = QbHomeBackend.addUser("max@example.test", SignInSteps.profile("Max"))
        val ava = QbHomeBackend.addUser("ava@example.test", SignInSteps.profile("Ava", gender = 0))
        val home = SignInSteps.signedIn("max@example.test")
        val im = V2TIMManager.getMessageManager()
        // The custom message has customType 2 with gift id 2 and count 1, and it is received as if
        // sent by Ava's user id.
        im.receiveMessage(im.createCustomMessage("{\"customType\":2,\"body\":{\"giftId\":2,\"giftCount\":1}}".toByteArray()), ava.toString())
        SignInSteps.idle()
        val chat = SignInSteps.openChat(home, ava)
        // The catalogue must be loaded, with three gifts, before getGift(2) can give the name and
        // price checked below.
        SignInSteps.await("the catalogue") { GiftRepository.gifts().size == 3 }
        SignInSteps.await("her gift") { chat.getMessageAdapter().itemCount == 1 }
        // The item may have been bound before the catalogue arrived, so the list is rebound to
        // show the gift's name.
        chat.getMessageAdapter().notifyDataSetChanged()
        SignInSteps.idle()
        // The holder at position 0 is Ava's gift item, so its binding can be cast to the gift
        // layout for the peer's side.
        val item = (chat.binding.rvContentList.findViewHolderForAdapterPosition(0) as ChatAdapter.Holder).binding as ItemChattoCustGiftOtherBinding
        assertEquals(GiftRepository.getGift(2).name, item.tvGiftItemTip.text.toString())
        item.tvSendSameGift.performClick()
        // The balance must drop by exactly gift 2's price from START_COINS.
        SignInSteps.await("the same gift paid") { QbBackend.user(me).coins == QbBackend.START_COINS - GiftRepository.getGift(2).price }
        // Once paid, the offer item is removed, which leaves the list empty.
        SignInSteps.await("the offer gone") { chat.getMessageAdapter().itemCount == 0 }
    }
}
