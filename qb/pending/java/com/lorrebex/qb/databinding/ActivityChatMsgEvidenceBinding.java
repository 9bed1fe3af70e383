/*
 * Holds typed references to the views of the chat message evidence layout. inflate loads that
 * layout, adds the root to the parent only when asked, and then passes the root to bind. bind
 * finds the two image views and the title text view by ID and builds the holder. If any of them is
 * missing, bind throws instead of returning a partial binding.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class ActivityChatMsgEvidenceBinding implements ViewBinding
{

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivMsgEvidenceDone;

	@NonNull
	public final ImageView ivMsgEvidenceGoBack;

	@NonNull
	public final TextView tvMsgEvidenceTitle;

	/**
	 * Only bind calls this private constructor, and bind does so after all three lookups succeed,
	 * so every field is non-null.
	 */
	private ActivityChatMsgEvidenceBinding(@NonNull ConstraintLayout rootView,
										   @NonNull ImageView ivMsgEvidenceDone, @NonNull ImageView ivMsgEvidenceGoBack,
										   @NonNull TextView tvMsgEvidenceTitle)
	{
		this.rootView = rootView;
		this.ivMsgEvidenceDone = ivMsgEvidenceDone;
		this.ivMsgEvidenceGoBack = ivMsgEvidenceGoBack;
		this.tvMsgEvidenceTitle = tvMsgEvidenceTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ActivityChatMsgEvidenceBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityChatMsgEvidenceBinding inflate(@NonNull LayoutInflater inflater,
														 ViewGroup parent, boolean attachToParent)
	{
		// The layout is always inflated unattached, and then added here by hand if asked;
		// attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_chat_msg_evidence, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityChatMsgEvidenceBinding bind(@NonNull View rootView)
	{
		int id;
		// Each failed lookup breaks out with id still holding the ID it searched for, so the error
		// names the first absent view in lookup order.
		missingId:
		{
			id = R.id.ivMsgEvidenceDone;
			ImageView ivMsgEvidenceDone = ViewBindings.findChildViewById(rootView, id);
			if (ivMsgEvidenceDone == null)
			{
				break missingId;
			}

			id = R.id.ivMsgEvidenceGoBack;
			ImageView ivMsgEvidenceGoBack = ViewBindings.findChildViewById(rootView, id);
			if (ivMsgEvidenceGoBack == null)
			{
				break missingId;
			}

			id = R.id.tvMsgEvidenceTitle;
			TextView tvMsgEvidenceTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvMsgEvidenceTitle == null)
			{
				break missingId;
			}

			// The cast assumes the layout's root element is a ConstraintLayout.
			return new ActivityChatMsgEvidenceBinding((ConstraintLayout) rootView, ivMsgEvidenceDone,
					ivMsgEvidenceGoBack, tvMsgEvidenceTitle);
		}
		// getResourceName turns the numeric ID into its readable resource name for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
