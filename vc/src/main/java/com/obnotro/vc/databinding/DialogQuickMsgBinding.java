/*
 * Binds the quick-message dialog: a back label and a close image, a list, and an editor row with a
 * text field, a counter, and clear and add labels. inflate() builds the layout without a parent,
 * looks up eight children by id, and passes them with the root to the constructor. There is no
 * bind() for a view inflated elsewhere.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.video.andr.R;

/**
 * View binding for layout dialog_quick_msg, the chat's quick messages: the header (back text, close), the list,
 * and the editor for a new one (text, count, clear, add).
 */
public final class DialogQuickMsgBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout llSaveQuickMsg;

    @NonNull
    public final EditText etQuickMsg;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView btnAdd;

    /**
     * Arguments are positional and several share the TextView type, so tvBack, tvCount, tvClear
     * and btnAdd must be passed in this order to land in the right fields.
     */
    public DialogQuickMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBack, @NonNull ImageView ivClose,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout llSaveQuickMsg, @NonNull EditText etQuickMsg,
            @NonNull TextView tvCount, @NonNull TextView tvClear, @NonNull TextView btnAdd) {
        this.rootView = rootView;
        this.tvBack = tvBack;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.llSaveQuickMsg = llSaveQuickMsg;
        this.etQuickMsg = etQuickMsg;
        this.tvCount = tvCount;
        this.tvClear = tvClear;
        this.btnAdd = btnAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuickMsgBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_quick_msg, null, false);
        // Each id maps to one field in constructor order: quick_msg_back to tvBack,
        // quick_msg_editor to llSaveQuickMsg, quick_msg_text to etQuickMsg, and so on. The
        // findViewById results are passed as returned, and the root must be a LinearLayout.
        return new DialogQuickMsgBinding((LinearLayout) root, root.findViewById(R.id.quick_msg_back),
                root.findViewById(R.id.quick_msg_close), root.findViewById(R.id.quick_msg_list),
                root.findViewById(R.id.quick_msg_editor), root.findViewById(R.id.quick_msg_text),
                root.findViewById(R.id.quick_msg_count), root.findViewById(R.id.quick_msg_clear),
                root.findViewById(R.id.quick_msg_add));
    }
}
