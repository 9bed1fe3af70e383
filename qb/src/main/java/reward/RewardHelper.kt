/*
 * Display helpers for rewards. getIcon returns either a url string or a drawable id; showIcon
 * loads the url or sets the drawable. An empty icon counts as none, an empty name shows the type
 * instead, and count 3 reads "x3".
 */
package reward

import android.widget.ImageView
import com.lorrebex.libs.net.Reward
import com.lorrebex.qb.R

/** How a task reward shows: its icon (the reward's image url, else the art for its type), name and count. */
object RewardHelper {
    fun getIcon(reward: Reward): Any = reward.icon?.takeIf { it.isNotEmpty() } ?: when (reward.type) {
        "points" -> R.drawable.ic_reward_points
        "xp" -> R.drawable.ic_level
        else -> R.drawable.ic_reward_gems
    }

    fun getName(reward: Reward): String = reward.name.ifEmpty { reward.type }

    fun getCountText(reward: Reward): String = "x${reward.count}"

    fun showIcon(reward: Reward, view: ImageView) {
        when (val icon = getIcon(reward)) {
            is String -> com.lorrebex.libs.utils.ImageLoader.load(view, icon)
            is Int -> view.setImageResource(icon)
        }
    }
}
