/*
 * Shows the signed-in user's level page: avatar with pendant, level, XP progress, medals,
 * unlockable head wear and the rules for earning XP. initView first fills the header from values
 * cached in LoginUserManager, then asks the view model to refresh. Results come back through
 * onDataResult, which branches on the request type: the level response updates the header and
 * writes the level back to the cache, and the upgrade response fills the head-wear grid and the
 * rule list. Another refresh runs whenever event channel 12 fires.
 */
package com.lorrebex.qb.features.my

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import adapters.HeadWearAdapter
import adapters.MedalAdapter
import adapters.UpgradeRuleAdapter
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.UpgradeRuleResponse
import com.lorrebex.libs.net.UserLevelInfoResponse
import com.lorrebex.libs.utils.AvatarLoader
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.applyTopInset
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityMyLevelBinding
import com.lorrebex.qb.features.decoration.MyDressActivity
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.setLevelIcon
import com.lorrebex.qb.util.PendantHelper
import kotlin.math.roundToInt

class MyLevelActivity: BaseActivity<ActivityMyLevelBinding>() {

    /**
     * Handed to the base class through provideViewModel, and its request-type getters are what
     * onDataResult uses to tell the two responses apart.
     */
    private val viewModel by viewModels<MyLevelViewModel>()

    override fun onDataResult(data: BaseEvent.BaseEventData) {
        super.onDataResult(data)
        // Each branch casts the payload to the response class that belongs to its request type.
        if (data.type == viewModel.levelRequestType()) {
            val response = data.payload as UserLevelInfoResponse
            AvatarLoader.load(binding.avatarLevelSelf,
                AvatarUrls.resolve(response.avatar))
            binding.avatarLevelSelf.setPendant(PendantHelper.resolve(response.pendant))
            setLevelIcon(binding.ivLevelIcon, response.level)
            binding.tvLevelSelf.text = getString(R.string.level_current, response.level.toString())
            // Writing the fresh level back to the cache means the next initView starts from it.
            LoginUserManager.setLevel(response.level)
            val nextXpText: String
            // toInt drops any fraction, so 12.7 XP is shown as 12.
            val xpText = String.format("%d", response.xp.toInt())
            val nextXp = response.nextXp
            // With no next threshold the bar is drawn full and the target reads "---".
            if (nextXp == null) {
                nextXpText = "---"
                binding.progressLevelXp.progress = 100
            } else {
                nextXpText = String.format("%d", nextXp.toInt())
                // The division is floating point, so xp 250 and nextXp 1000 give 0.25 × 100 = 25.
                binding.progressLevelXp.progress = (response.xp / nextXp * 100).roundToInt()
            }
            binding.tvLevelXp.text = getString(R.string.level_xp_progress, xpText, nextXpText)
        } else if (data.type == viewModel.upgradeRequestType()) {
            val response = data.payload as UpgradeRuleResponse
            // The adapter and the four-column layout manager are made again on every upgrade
            // response, replacing the earlier ones.
            response.headWears?.let { headWears ->
                val adapter = HeadWearAdapter()
                binding.rvLevelHeadWear.adapter = adapter
                binding.rvLevelHeadWear.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
                adapter.setItems(headWears)
            }
            response.rules?.let { rules ->
                val adapter = UpgradeRuleAdapter()
                binding.rvHowUpgrade.layoutManager = LinearLayoutManager(this)
                binding.rvHowUpgrade.adapter = adapter
                // If a key appears more than once, the last value wins.
                val map = HashMap<String, Int>()
                for (item in rules) {
                    map[item.key] = item.value
                }
                adapter.setItems(buildUpgradeRules(map))
            }
        }
    }

    /**
     * 转化成显示所需的规则列表
     */
    fun buildUpgradeRules(map: HashMap<String, Int>): List<UpgradeRuleAdapter.Item> {
        // The capacity is only a size hint; the list always gets five or six items, whatever the
        // map holds.
        val list = ArrayList<UpgradeRuleAdapter.Item>(map.size)
        list.add(
            UpgradeRuleAdapter.Item(R.drawable.ic_upgrade_subscription,
                getString(R.string.upgrade_rule_subscription_title),
                getString(R.string.upgrade_rule_subscription_desc, map["Weekly_Subscription"] ?: 0,
                    map["Monthly_Subscription"] ?: 0
                )
            )
        )
        // The message rule is added only when getGender2() returns 0; otherwise the list has five
        // items.
        if (LoginUserManager.getGender2() == 0) {
            list.add(
                UpgradeRuleAdapter.Item(R.drawable.ic_upgrade_message,
                    getString(R.string.upgrade_rule_message_title),
                    getString(R.string.upgrade_rule_message_desc, map["Send_Message"] ?: 0))
            )
        }
        // The order here is the order shown: subscription, message if present, give gift, receive
        // gift, video chat, voice chat.
        list.add(
            UpgradeRuleAdapter.Item(R.drawable.ic_upgrade_give_gift,
                getString(R.string.upgrade_rule_give_gift_title),
                getString(R.string.upgrade_rule_give_gift_desc, map["Give_Gift"] ?: 0))
        )
        list.add(
            UpgradeRuleAdapter.Item(R.drawable.ic_upgrade_receive_gift,
                getString(R.string.upgrade_rule_receive_gift_title),
                getString(R.string.upgrade_rule_receive_gift_desc, map["Receive_Gift"] ?: 0))
        )
        list.add(
            UpgradeRuleAdapter.Item(R.drawable.ic_upgrade_video_chat,
                getString(R.string.upgrade_rule_video_chat_title),
                getString(R.string.upgrade_rule_video_chat_desc, map["Video_Chat"] ?: 0))
        )
        list.add(
            UpgradeRuleAdapter.Item(R.drawable.ic_upgrade_voice_chat,
                getString(R.string.upgrade_rule_voice_chat_title),
                getString(R.string.upgrade_rule_voice_chat_desc, map["Voice_Chat"] ?: 0))
        )
        return list
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarMyLevel.applyTopInset()
        // The left button closes the page and the right button opens the XP record list.
        binding.toolbarMyLevel.setLeftBtn { finish() }
        binding.toolbarMyLevel.setRightBtn {
            startActivity(Intent(this, MyXpRecordsActivity::class.java))
        }
        binding.tvLevelChangeHeadWear.setOnClickListener {
            val intent = Intent(this, MyDressActivity::class.java)
            // MyDressActivity gets tab index 0 under the key "tab".
            intent.putExtra("tab", 0)
            startActivity(intent)
        }
        // The cached avatar and pendant fill the header until the level response replaces them.
        AvatarLoader.load(binding.avatarLevelSelf,
            AvatarUrls.resolve(LoginUserManager.getFacadesPath2()))
        binding.avatarLevelSelf.setPendant(PendantHelper.resolve(LoginUserManager.getPendant2()))
        // The current level text is first set here from cached data; onDataResult updates it.
        val level = LoginUserManager.getLevel2()
        binding.tvLevelSelf.text = getString(R.string.level_current, level.toString())
        val adapter = MedalAdapter()
        binding.rvLevelMedals.adapter = adapter
        // Eight columns for the eight medal drawables below, so they fill a single row.
        binding.rvLevelMedals.layoutManager = StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.VERTICAL)
        adapter.setItems(listOf(R.drawable.ic_medal_1, R.drawable.ic_medal_2, R.drawable.ic_medal_3, R.drawable.ic_medal_4,
            R.drawable.ic_medal_5, R.drawable.ic_medal_6, R.drawable.ic_medal_7, R.drawable.ic_medal_8))
        /*
         进入页面主动请求接口
         */
        viewModel.refresh()
        // The observer is registered with this activity as its owner, and each event on channel 12
        // triggers another refresh.
        EventBus.get(12).observe(this) {
            viewModel.refresh()
        }
    }

    /**
     * The base class gets the view model here, the same instance whose results arrive in
     * onDataResult.
     */
    override fun provideViewModel(): BaseViewModel = viewModel
}
