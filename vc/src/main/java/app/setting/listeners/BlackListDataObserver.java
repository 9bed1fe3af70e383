/*
 * Applies a blacklist fetch result to the list screen: it always ends the load-more spinner, may
 * turn load-more off, and swaps in the fetched rows.
 */
package app.setting.listeners;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.setting.BlackListActivity;
import com.obnotro.vc.func.setting.BlackListAdapter;

import java.util.List;

import kotlin.Pair;

// 获取黑名单列表结果回调
public final class BlackListDataObserver implements Observer {
    public final BlackListActivity activity;

    public BlackListDataObserver(BlackListActivity blackListActivity) {
        this.activity = blackListActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The pair carries the row list first and a status number second; a null list means no
        // rows came back.
        Pair pair = (Pair) obj;
        if (pair.getFirst() == null) {
            // On a null list only the spinner is stopped, so the rows already shown and load-more
            // stay as they were.
            activity.binding.recyclerView.loadMoreComplete();
        } else {
            activity.binding.recyclerView.loadMoreComplete();
            // 第二个值为 3 时不再加载更多
            if (((Number) pair.getSecond()).intValue() == 3) {
                activity.binding.recyclerView.showNoMore();
                activity.binding.recyclerView.setLoadingMoreEnabled(false);
            }
            BlackListAdapter adapter = activity.getAdapter();
            List list = (List) pair.getFirst();
            // The adapter's items are replaced, not appended to, so each result shows exactly the
            // list it carries.
            if (list != null) {
                adapter.getItems().clear();
                adapter.getItems().addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
