/*
 * A suspendable call that asks the blacklist repository's unmuteUser to lift the block, wrapping
 * the profile's id in a Block request.
 */
package app.setting.listeners

import com.obnotro.vc.bean.Block
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.func.setting.BlackListViewModel

class UnblockCoroutine(
    private val model: BlackListViewModel,
    private val profile: UserProfile
) {

    suspend operator fun invoke() = model.repository.unmuteUser(Block(profile.id))

}
