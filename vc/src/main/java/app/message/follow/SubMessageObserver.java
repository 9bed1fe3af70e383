package app.message.follow;

import android.view.View;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.databinding.FragmentSubMessageBinding;
import com.obnotro.vc.func.message.ConversationAdapter;
import com.obnotro.vc.func.message.MessageSubMsgFragment;

import app.im.model.Conversation;
import app.image.ResourceUtils;
import app.main.guide.FemaleNewUserGuideMgr;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer for the sub-message list. A non-null value is a single conversation to place at the
 * top; null means the current list is refiltered and may fall back to the empty view.
 */
public final class SubMessageObserver implements Observer {
    public final MessageSubMsgFragment fragment;

    public SubMessageObserver(MessageSubMsgFragment messageSubMsgFragment) {
        this.fragment = messageSubMsgFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Conversation conversation = (Conversation) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Non-null path: the new conversation goes first, then every conversation already shown.
        // Nothing removes an existing entry with the same user, so a repeat can appear twice.
        if (conversation != null) {
            ConversationAdapter conversationAdapter = fragment.conversationAdapter;
            if (conversationAdapter != null) {
                List<Conversation> list = conversationAdapter.differ.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(list, "mAdapter.datas.currentList");
                // A fresh list is built rather than changing the differ's current list, which
                // belongs to the adapter.
                ArrayList<Conversation> arrayList = new ArrayList<>();
                arrayList.add(conversation);
                arrayList.addAll(list);
                FragmentSubMessageBinding fragmentSubMessageBinding = fragment.binding;
                if (fragmentSubMessageBinding != null) {
                    // The list is shown and the empty text hidden before submitting, because the
                    // result always has at least one item.
                    fragmentSubMessageBinding.messageList.setVisibility(View.VISIBLE);
                    FragmentSubMessageBinding fragmentSubMessageBinding2 = fragment.binding;
                    if (fragmentSubMessageBinding2 != null) {
                        fragmentSubMessageBinding2.emptyText.setVisibility(View.GONE);
                        ConversationAdapter conversationAdapter2 = fragment.conversationAdapter;
                        if (conversationAdapter2 != null) {
                            conversationAdapter2.submit(arrayList);
                            // Returning here skips the null-path filtering below.
                            return;
                        } else {
                            // A missing adapter or binding means the fragment is used before its
                            // views are set up; these calls throw instead of failing silently.
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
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
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
        // Null path: the guide entry is dropped and the remainder is resubmitted.
        ConversationAdapter conversationAdapter3 = fragment.conversationAdapter;
        if (conversationAdapter3 != null) {
            // 获取列表中的数据
            List<Conversation> list2 = conversationAdapter3.differ.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(list2, "mAdapter.datas.currentList");
            ArrayList<Conversation> arrayList2 = new ArrayList<>();
            arrayList2.addAll(list2);
            // 过滤掉 userId 与引导管理器 guideTitle 相同的会话
            ArrayList list3 = new ArrayList<>();
            for (Object obj2 : arrayList2) {
                // The guide title is read again on every item. A conversation whose userId equals
                // it is hidden, so if everything matches, the list becomes empty.
                if (!Intrinsics.areEqual(((Conversation) obj2).getUserId(), FemaleNewUserGuideMgr.Companion.getInstance().guideTitle)) {
                    list3.add(obj2);
                }
            }
            ConversationAdapter conversationAdapter4 = fragment.conversationAdapter;
            if (conversationAdapter4 != null) {
                // Submission happens before the empty check, so the adapter is cleared even when
                // the empty text then takes over.
                conversationAdapter4.submit(list3);
                // 列表为空时显示空提示文字
                if (list3.isEmpty()) {
                    FragmentSubMessageBinding fragmentSubMessageBinding3 = fragment.binding;
                    if (fragmentSubMessageBinding3 != null) {
                        // The list view is only hidden here. A later non-empty refilter does not
                        // show it again; only the non-null path does.
                        fragmentSubMessageBinding3.messageList.setVisibility(View.GONE);
                        FragmentSubMessageBinding fragmentSubMessageBinding4 = fragment.binding;
                        if (fragmentSubMessageBinding4 != null) {
                            fragmentSubMessageBinding4.emptyText.setVisibility(View.VISIBLE);
                            FragmentSubMessageBinding fragmentSubMessageBinding5 = fragment.binding;
                            if (fragmentSubMessageBinding5 != null) {
                                fragmentSubMessageBinding5.emptyText.setText(ResourceUtils.getString(R.string.rz));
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
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }
}
