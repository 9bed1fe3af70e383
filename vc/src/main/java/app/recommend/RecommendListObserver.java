/*
 * Pushes each recommend list update into the fragment's adapter and views. onChanged takes a
 * Triple and rebuilds adapter.users and adapter.entries from its first value. It calls
 * insertBanner and hands the returned index to the fragment. It then closes the pull header of
 * rvRecommend in one of two ways, picked by the third value. Unless the fragment is loading more,
 * the second value then decides between the list, the error panel and a toast.
 * publishRecommendList runs at the end of both paths. The fragment's adapter and binding must
 * already be assigned, since each is read as a lateinit and throws when unset.
 */
package app.recommend;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.image.ResourceUtils;
import app.image.ToastUtils;
import app.image.ViewExtensions;
import app.im.message.CommonUtils;
import app.refresh.PullHeader;

import com.video.andr.R;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.databinding.FragmentRecommendBinding;
import com.obnotro.vc.func.recommend.RecommendAdapter;
import com.obnotro.vc.func.recommend.RecommendFragment;
import com.obnotro.vc.widget.xrecyclerview.XRecyclerView;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Applies a new Triple from the recommend list LiveData. first is the user list, second is a
 * status code and third is a boolean that picks how the refresh header is closed and how status 4
 * is shown.
 */
public final class RecommendListObserver implements Observer {
    /**
     * The fragment whose adapter, binding and flags this observer reads and writes; the observer
     * keeps no state of its own between updates.
     */
    public final RecommendFragment fragment;

    public RecommendListObserver(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    /**
     * A null update is not handled: once the adapter is found, getFirst on it throws. The first
     * value is cast to List for the adapter and later to ArrayList for the emptiness check, so on
     * a normal load it has to be an ArrayList.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The row index the adapter returns from insertBanner. It is passed to
        // updateBannerSpan.
        int bannerPosition;
        // Set by whichever rebuild branch runs; both call insertBanner as their last list step.
        int insertedPosition;
        RecommendFragment recommendFragment = this.fragment;
        // Kept as 0 or 1 rather than a boolean so it can be flipped with XOR in the range count
        // below; only the growth branch sets it.
        int hasBanner = 0;
        Triple triple = (Triple) obj;
        Intrinsics.checkNotNullParameter(recommendFragment, "this$0");
        // The adapter's users and entries lists are mutated in place below, so the adapter keeps
        // the same list objects across updates.
        RecommendAdapter recommendAdapter = recommendFragment.adapter;
        if (recommendAdapter != null) {
            // The list is the new full list, not a page of additions: it replaces users entirely,
            // so the growth check compares total sizes.
            List<UserProfile> list = (List) triple.getFirst();
            Intrinsics.checkNotNullParameter(list, "list");
            // When the list grew, only the rows from near the old end onward are notified. Any
            // other change, including shrink or equal size, falls through to a full
            // notifyDataSetChanged.
            if (list.size() > recommendAdapter.users.size()) {
                // Start of the changed range is one row before the old end, but never below 1. For
                // example, 10 old users give 9, and 0 or 1 old users give 1.
                int max = Math.max(1, recommendAdapter.users.size() - 1);
                // Scanned before entries is cleared, because after the rebuild only type 1 rows
                // remain and the check would always find none.
                ArrayList<RecommendAdapter.ItemWrapper> arrayList = recommendAdapter.entries;
                // Remember whether an item of view type 2 was present before the rebuild
                Iterator<RecommendAdapter.ItemWrapper> it = arrayList.iterator();
                while (it.hasNext()) {
                    if (it.next().getType() == 2) {
                        hasBanner = 1;
                        break;
                    }
                }
                // The old size is kept so the count computed below reflects the rows added.
                int oldSize = recommendAdapter.users.size();
                // After this line users.size() equals list.size(), which is why the old size had
                // to be saved first.
                recommendAdapter.users.clear();
                recommendAdapter.users.addAll(list);
                // Items are rebuilt from scratch as type 1 rows, one per user. insertBanner
                // must run after this so the banner lands in the fresh list.
                recommendAdapter.entries.clear();
                ArrayList<RecommendAdapter.ItemWrapper> arrayList2 = recommendAdapter.entries;
                // The argument only sets the initial capacity; the contents come from the loop,
                // one type 1 wrapper per user in user order, so entries mirrors users index for
                // index until insertBanner runs.
                ArrayList arrayList3 = new ArrayList(CommonUtils.collectionSizeOrDefault(recommendAdapter.users, 10));
                for (UserProfile userProfile : recommendAdapter.users) {
                    arrayList3.add(new RecommendAdapter.ItemWrapper(1, userProfile));
                }
                arrayList2.addAll(arrayList3);
                // Worked example for the notify below: 10 old users, 20 new and no type 2 row
                // before give a start of 9 and a count of 10 + 1 = 11, so rows 9 to 19 are
                // refreshed. With a type 2 row already present the count is 10.
                insertedPosition = recommendAdapter.insertBanner();
                // The first term is the number of users added. One more row is counted when no
                // type-2 item existed before.
                recommendAdapter.notifyItemRangeChanged(max, (list.size() - oldSize) + (hasBanner ^ 1));
            } else {
                // Shrink or same size runs the same rebuild as the growth branch. The type 2 scan
                // and the saved old size are skipped because every row is redrawn. For example, 10
                // old users and 10 new users land here even if every profile changed.
                recommendAdapter.users.clear();
                recommendAdapter.users.addAll(list);
                recommendAdapter.entries.clear();
                ArrayList<RecommendAdapter.ItemWrapper> arrayList4 = recommendAdapter.entries;
                ArrayList arrayList5 = new ArrayList(CommonUtils.collectionSizeOrDefault(recommendAdapter.users, 10));
                for (UserProfile userProfile2 : recommendAdapter.users) {
                    arrayList5.add(new RecommendAdapter.ItemWrapper(1, userProfile2));
                }
                arrayList4.addAll(arrayList5);
                insertedPosition = recommendAdapter.insertBanner();
                // This is also the path for an empty list into an empty adapter, since 0 is not
                // greater than 0.
                recommendAdapter.notifyDataSetChanged();
            }
            bannerPosition = insertedPosition;
        } else {
            // Reached only when the adapter lateinit was never assigned. It throws, so the throw
            // null never runs.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Runs after the adapter rebuild and before any view change, so the fragment gets the
        // index from the entries that now back the list.
        recommendFragment.refreshBannerPosition(bannerPosition);
        // When third is true the header is completed by hand and both the refreshing and
        // loadingMore flags are cleared. Otherwise refreshComplete is used.
        if (((Boolean) triple.getThird()).booleanValue()) {
            // From here on binding is re-read and null-checked before each use. If it was never
            // assigned, the exception comes after the adapter has already taken the new list, so
            // the adapter and the views can disagree.
            FragmentRecommendBinding fragmentRecommendBinding = recommendFragment.binding;
            if (fragmentRecommendBinding != null) {
                XRecyclerView xRecyclerView = fragmentRecommendBinding.rvRecommend;
                // refreshHeader may be null; then only the two flags are reset.
                PullHeader pullHeader = xRecyclerView.refreshHeader;
                if (pullHeader != null) {
                    pullHeader.complete();
                }
                xRecyclerView.refreshing = false;
                xRecyclerView.loadingMore = false;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FragmentRecommendBinding fragmentRecommendBinding2 = recommendFragment.binding;
            if (fragmentRecommendBinding2 != null) {
                fragmentRecommendBinding2.rvRecommend.refreshComplete();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // During load-more the status-specific view changes are skipped and only the list is
        // republished. A status of 4 is passed as true.
        if (recommendFragment.isLoadingMore()) {
            // This path shows neither the empty-list error panel nor any status view, so an empty
            // page during load-more leaves the visibility of the list and the error panel as it
            // was.
            recommendFragment.publishRecommendList(((Number) triple.getSecond()).intValue() == 4);
        } else {
            // An empty list on a normal load shows the error panel with retry tag "1".
            // RecommendRetryClickListener reads that tag to decide the reload argument.
            if (((ArrayList) triple.getFirst()).isEmpty()) {
                FragmentRecommendBinding fragmentRecommendBinding3 = recommendFragment.binding;
                if (fragmentRecommendBinding3 != null) {
                    // The status value is not consulted when the list is empty. For example, an
                    // empty list with status 5 shows this panel and no toast.
                    LinearLayout linearLayout = fragmentRecommendBinding3.llError;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llError");
                    ViewExtensions.setVisible(linearLayout, true);
                    FragmentRecommendBinding fragmentRecommendBinding4 = recommendFragment.binding;
                    if (fragmentRecommendBinding4 != null) {
                        // R.string.s2 is the retry text for the empty state; status 4 with third
                        // true sets R.string.rl instead.
                        fragmentRecommendBinding4.tvRetry.setText(ResourceUtils.getString(R.string.s2));
                        FragmentRecommendBinding fragmentRecommendBinding5 = recommendFragment.binding;
                        if (fragmentRecommendBinding5 != null) {
                            fragmentRecommendBinding5.tvRetry.setTag("1");
                            FragmentRecommendBinding fragmentRecommendBinding6 = recommendFragment.binding;
                            if (fragmentRecommendBinding6 != null) {
                                XRecyclerView xRecyclerView2 = fragmentRecommendBinding6.rvRecommend;
                                Intrinsics.checkNotNullExpressionValue(xRecyclerView2, "binding.rvRecommend");
                                ViewExtensions.setVisible(xRecyclerView2, false);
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
                // Statuses 2, 3 and 4 with third false all fall through to case 5 because they end
                // in break only inside nested blocks. Each break leaves the switch, so the 5 toast
                // shows only for status 5 itself.
                switch (((Number) triple.getSecond()).intValue()) {
                    // Unlisted statuses show the list and hide the error panel.
                    default:
                        // Reached for any status without its own case, for example 0 or 1. It
                        // calls neither loadMoreComplete nor showNoMore, so those calls happen
                        // only for statuses 2, 3 and 4.
                        FragmentRecommendBinding fragmentRecommendBinding7 = recommendFragment.binding;
                        if (fragmentRecommendBinding7 != null) {
                            XRecyclerView xRecyclerView3 = fragmentRecommendBinding7.rvRecommend;
                            Intrinsics.checkNotNullExpressionValue(xRecyclerView3, "binding.rvRecommend");
                            ViewExtensions.setVisible(xRecyclerView3, true);
                            FragmentRecommendBinding fragmentRecommendBinding8 = recommendFragment.binding;
                            if (fragmentRecommendBinding8 != null) {
                                LinearLayout linearLayout2 = fragmentRecommendBinding8.llError;
                                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llError");
                                ViewExtensions.setVisible(linearLayout2, false);
                                // This break ends the switch, so no later case label runs after
                                // the default.
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    // Status 2 calls loadMoreComplete and then sets the same visibility as the
                    // default case: list shown, error panel hidden.
                    case 2:
                        FragmentRecommendBinding fragmentRecommendBinding9 = recommendFragment.binding;
                        if (fragmentRecommendBinding9 != null) {
                            fragmentRecommendBinding9.rvRecommend.loadMoreComplete();
                            FragmentRecommendBinding fragmentRecommendBinding10 = recommendFragment.binding;
                            if (fragmentRecommendBinding10 != null) {
                                XRecyclerView xRecyclerView4 = fragmentRecommendBinding10.rvRecommend;
                                Intrinsics.checkNotNullExpressionValue(xRecyclerView4, "binding.rvRecommend");
                                ViewExtensions.setVisible(xRecyclerView4, true);
                                FragmentRecommendBinding fragmentRecommendBinding11 = recommendFragment.binding;
                                if (fragmentRecommendBinding11 != null) {
                                    LinearLayout linearLayout3 = fragmentRecommendBinding11.llError;
                                    Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.llError");
                                    ViewExtensions.setVisible(linearLayout3, false);
                                    break;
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
                    // Status 3 marks the list as having no more pages.
                    case 3:
                        FragmentRecommendBinding fragmentRecommendBinding12 = recommendFragment.binding;
                        if (fragmentRecommendBinding12 != null) {
                            // showNoMore runs before the visibility changes; the list is then
                            // shown and the error panel hidden, as in status 2.
                            fragmentRecommendBinding12.rvRecommend.showNoMore();
                            FragmentRecommendBinding fragmentRecommendBinding13 = recommendFragment.binding;
                            if (fragmentRecommendBinding13 != null) {
                                XRecyclerView xRecyclerView5 = fragmentRecommendBinding13.rvRecommend;
                                Intrinsics.checkNotNullExpressionValue(xRecyclerView5, "binding.rvRecommend");
                                ViewExtensions.setVisible(xRecyclerView5, true);
                                FragmentRecommendBinding fragmentRecommendBinding14 = recommendFragment.binding;
                                if (fragmentRecommendBinding14 != null) {
                                    LinearLayout linearLayout4 = fragmentRecommendBinding14.llError;
                                    Intrinsics.checkNotNullExpressionValue(linearLayout4, "binding.llError");
                                    ViewExtensions.setVisible(linearLayout4, false);
                                    break;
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
                    // Status 4 with third true swaps to the error panel and tags retry "2". With
                    // third false it behaves like status 2.
                    case 4:
                        // This is the same third value that chose how the header was closed above.
                        // With third true the header was completed by hand before the error panel
                        // replaces the list.
                        if (((Boolean) triple.getThird()).booleanValue()) {
                            FragmentRecommendBinding fragmentRecommendBinding15 = recommendFragment.binding;
                            if (fragmentRecommendBinding15 != null) {
                                XRecyclerView xRecyclerView6 = fragmentRecommendBinding15.rvRecommend;
                                Intrinsics.checkNotNullExpressionValue(xRecyclerView6, "binding.rvRecommend");
                                // loadMoreComplete is not called on this branch, unlike the third
                                // false branch below.
                                ViewExtensions.setVisible(xRecyclerView6, false);
                                FragmentRecommendBinding fragmentRecommendBinding16 = recommendFragment.binding;
                                if (fragmentRecommendBinding16 != null) {
                                    LinearLayout linearLayout5 = fragmentRecommendBinding16.llError;
                                    Intrinsics.checkNotNullExpressionValue(linearLayout5, "binding.llError");
                                    ViewExtensions.setVisible(linearLayout5, true);
                                    FragmentRecommendBinding fragmentRecommendBinding17 = recommendFragment.binding;
                                    if (fragmentRecommendBinding17 != null) {
                                        fragmentRecommendBinding17.tvRetry.setText(ResourceUtils.getString(R.string.rl));
                                        FragmentRecommendBinding fragmentRecommendBinding18 = recommendFragment.binding;
                                        if (fragmentRecommendBinding18 != null) {
                                            fragmentRecommendBinding18.tvRetry.setTag("2");
                                            break;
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
                            FragmentRecommendBinding fragmentRecommendBinding19 = recommendFragment.binding;
                            if (fragmentRecommendBinding19 != null) {
                                fragmentRecommendBinding19.rvRecommend.loadMoreComplete();
                                FragmentRecommendBinding fragmentRecommendBinding20 = recommendFragment.binding;
                                if (fragmentRecommendBinding20 != null) {
                                    XRecyclerView xRecyclerView7 = fragmentRecommendBinding20.rvRecommend;
                                    Intrinsics.checkNotNullExpressionValue(xRecyclerView7, "binding.rvRecommend");
                                    ViewExtensions.setVisible(xRecyclerView7, true);
                                    FragmentRecommendBinding fragmentRecommendBinding21 = recommendFragment.binding;
                                    if (fragmentRecommendBinding21 != null) {
                                        LinearLayout linearLayout6 = fragmentRecommendBinding21.llError;
                                        Intrinsics.checkNotNullExpressionValue(linearLayout6, "binding.llError");
                                        ViewExtensions.setVisible(linearLayout6, false);
                                        break;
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
                        }
                    // Status 5 only shows a centered toast. The list and the error panel keep
                    // whatever visibility the previous update left them with.
                    case 5:
                        ToastUtils.INSTANCE.showToastRes(R.string.uu, R.layout.gm, android.view.Gravity.CENTER, 0);
                        break;
                }
            }
            // Runs for every non-load-more update, including the empty-list case. The boolean is
            // true only for status 4.
            recommendFragment.publishRecommendList(((Number) triple.getSecond()).intValue() == 4);
        }
    }
}
