/*
 * Inserts the given filter into the database synchronously on the calling thread.
 */
package app.recommend

import com.obnotro.vc.bean.RecommendFilter
import com.obnotro.vc.database.UserDatabase

class SaveFilterCoroutine(private val filter: RecommendFilter) {
    fun run() {
        UserDatabase.recommendFilterDao().insert(filter)
    }
}
