/*
 * Feeds story page data into RecommendUserStoryActivity and its ViewPager2. onChanged finishes the
 * refresh layout's load-more first, then closes the activity on a null Triple or an empty user
 * list, and does nothing more when the status is -1. Otherwise it works out whether more data
 * exists. On the first load it attaches the adapter, opens on the page of the constructor's user
 * id and registers the page callback. On later loads it raises the offscreen limit, moves one page
 * forward and calls addFragments again, unless no more data exists, when a toast replaces the
 * update.
 */
package app.recommend;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.image.ToastUtils;

import com.video.andr.R;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.databinding.ActivityRecommendUserStoryBinding;
import com.obnotro.vc.func.recommend.RecommendUserStoryActivity;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Applies story page data. first is the user list, second is the parallel isVirtualUser list and
 * third is a status where -1 means ignore.
 */
public final class RecommendStoryDataObserver implements Observer {
    /**
     * Its binding, users, adapter and flags are read and written here; the observer itself keeps
     * no state between updates.
     */
    public final RecommendUserStoryActivity activity;
    /**
     * Id of the user whose page is shown first. It is used only when the pager gets its adapter;
     * later loads ignore it.
     */
    public final long userId;

    public RecommendStoryDataObserver(RecommendUserStoryActivity recommendUserStoryActivity, long userId) {
        this.activity = recommendUserStoryActivity;
        this.userId = userId;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Worked example: with 10 users shown, a list of 15 with status 1 gives true. A list of
        // 10, or 15 with status 2, gives false.
        boolean hasMore;
        RecommendUserStoryActivity recommendUserStoryActivity = this.activity;
        long userId = this.userId;
        Triple triple = (Triple) obj;
        Intrinsics.checkNotNullParameter(recommendUserStoryActivity, "this$0");
        ActivityRecommendUserStoryBinding activityRecommendUserStoryBinding = recommendUserStoryActivity.binding;
        if (activityRecommendUserStoryBinding != null) {
            // The refresh or load indicator is finished before any early return, so it never stays
            // spinning.
            activityRecommendUserStoryBinding.refreshLayout.finishLoadMore();
            // A null triple closes the screen.
            if (triple == null) {
                // finish is the only step here; users, the second list and the adapter are not
                // touched.
                recommendUserStoryActivity.finish();
            } else if (((Number) triple.getThird()).intValue() != -1) {
                // An empty list also closes the screen, and there is no toast in that case.
                if (((ArrayList) triple.getFirst()).isEmpty()) {
                    recommendUserStoryActivity.finish();
                    return;
                }
                // More data exists only when the new list is longer than the current one and the
                // status is exactly 1.
                if (((ArrayList) triple.getFirst()).size() <= recommendUserStoryActivity.getUsers().size() || ((Number) triple.getThird()).intValue() != 1) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                ActivityRecommendUserStoryBinding activityRecommendUserStoryBinding2 = recommendUserStoryActivity.binding;
                if (activityRecommendUserStoryBinding2 != null) {
                    // The refresh layout and the activity get the same no-more flag, both the
                    // negation of hasMore.
                    activityRecommendUserStoryBinding2.refreshLayout.setNoMoreData(!hasMore);
                    recommendUserStoryActivity.setNoMoreData(!hasMore);
                    if (!hasMore) {
                        ActivityRecommendUserStoryBinding activityRecommendUserStoryBinding3 = recommendUserStoryActivity.binding;
                        if (activityRecommendUserStoryBinding3 != null) {
                            // With no more data but no adapter yet, this check fails and the
                            // first-load path still runs, so the first batch is shown even when it
                            // is the last.
                            if (activityRecommendUserStoryBinding3.viewPager.getAdapter() != null) {
                                // At the end with a pager already shown, a toast is shown and the
                                // new data is dropped. users and the adapter stay unchanged.
                                ToastUtils.INSTANCE.showToastRes(R.string.ut, R.layout.gm, android.view.Gravity.CENTER, 0);
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // The lists are replaced by reference, not copied.
                    recommendUserStoryActivity.setUsers((ArrayList) triple.getFirst());
                    // The second list is stored as it arrives; nothing here checks that its length
                    // matches the user list.
                    recommendUserStoryActivity.setVirtualUser((ArrayList) triple.getSecond());
                    ActivityRecommendUserStoryBinding activityRecommendUserStoryBinding4 = recommendUserStoryActivity.binding;
                    if (activityRecommendUserStoryBinding4 != null) {
                        // First load: the adapter is attached, and the pager opens on the page
                        // whose user id matches userId.
                        if (activityRecommendUserStoryBinding4.viewPager.getAdapter() == null) {
                            // addFragments is called before setAdapter on the first load. On later
                            // loads it is called after the page change instead.
                            recommendUserStoryActivity.getAdapter().addFragments();
                            ActivityRecommendUserStoryBinding activityRecommendUserStoryBinding5 = recommendUserStoryActivity.binding;
                            if (activityRecommendUserStoryBinding5 != null) {
                                activityRecommendUserStoryBinding5.viewPager.setAdapter(recommendUserStoryActivity.getAdapter());
                                Iterator<UserProfile> it = recommendUserStoryActivity.getUsers().iterator();
                                // Linear search over the new users by id, and the first match
                                // wins. For ids 5, 8 and 12 with userId 8 the loop stops at index
                                // 1, so the pager opens on page 1.
                                int index = 0;
                                while (true) {
                                    if (!it.hasNext()) {
                                        // No match leaves index at -1, which the next lines turn
                                        // into position 0.
                                        index = -1;
                                        break;
                                    } else if (it.next().getId() == userId) {
                                        break;
                                    } else {
                                        index++;
                                    }
                                }
                                Integer num = index;
                                if (!(num.intValue() != -1)) {
                                    num = null;
                                }
                                int position = 0;
                                if (num != null) {
                                    position = num.intValue();
                                }
                                // The activity's position is set before the pager moves.
                                // setCurrentItem is called with smooth scroll off, so the pager
                                // jumps straight to that page.
                                recommendUserStoryActivity.setCurrentPosition(position);
                                ActivityRecommendUserStoryBinding activityRecommendUserStoryBinding6 = recommendUserStoryActivity.binding;
                                if (activityRecommendUserStoryBinding6 != null) {
                                    // The offscreen limit equals the user count, so every page
                                    // stays alive. This grows with list size, and a list of size 0
                                    // would not reach here.
                                    activityRecommendUserStoryBinding6.viewPager.setOffscreenPageLimit(recommendUserStoryActivity.getUsers().size());
                                    ActivityRecommendUserStoryBinding activityRecommendUserStoryBinding7 = recommendUserStoryActivity.binding;
                                    if (activityRecommendUserStoryBinding7 != null) {
                                        activityRecommendUserStoryBinding7.viewPager.setCurrentItem(position, false);
                                        ActivityRecommendUserStoryBinding activityRecommendUserStoryBinding8 = recommendUserStoryActivity.binding;
                                        if (activityRecommendUserStoryBinding8 != null) {
                                            // The page callback is registered only on first
                                            // attach, so it is never registered twice.
                                            activityRecommendUserStoryBinding8.viewPager.registerOnPageChangeCallback(recommendUserStoryActivity.getViewpagerOnPageChangeCallback());
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            ActivityRecommendUserStoryBinding activityRecommendUserStoryBinding9 = recommendUserStoryActivity.binding;
                            if (activityRecommendUserStoryBinding9 != null) {
                                // Raised to the new user count on every later load, so the limit
                                // keeps matching users.size().
                                activityRecommendUserStoryBinding9.viewPager.setOffscreenPageLimit(recommendUserStoryActivity.getUsers().size());
                                ActivityRecommendUserStoryBinding activityRecommendUserStoryBinding10 = recommendUserStoryActivity.binding;
                                if (activityRecommendUserStoryBinding10 != null) {
                                    ViewPager2 viewPager2 = activityRecommendUserStoryBinding10.viewPager;
                                    // Later loads advance one page and then refresh the adapter.
                                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                                    recommendUserStoryActivity.getAdapter().addFragments();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            // A missing binding throws here, before finishLoadMore, so the indicator is not
            // finished.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
