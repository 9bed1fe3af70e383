/*
 * Mirrors a fetched block list into the local block-record table, then posts a change event once
 * the table holds the new set.
 */
package app.user.info

import com.obnotro.vc.bean.BlockList
import com.obnotro.vc.bean.BlockRecord
import com.obnotro.vc.database.UserDatabase
import app.agora.event.BlockListChangedEvent
import org.greenrobot.eventbus.EventBus

class BlockListCallback : (BlockList) -> Unit {
    override fun invoke(list: BlockList) {
        val records = list.content.map { BlockRecord(it.id) }
        // Clearing first drops ids no longer listed; an empty list leaves the table empty.
        UserDatabase.blockRecordDao().deleteAll()
        UserDatabase.blockRecordDao().insertAll(records)
        EventBus.getDefault().post(BlockListChangedEvent())
    }

    companion object {
        val instance = BlockListCallback()
    }
}
