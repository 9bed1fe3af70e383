/*
 * Turns an inflated chat screen layout into one object that holds a typed reference to each
 * required child view. inflate() inflates the layout, attaches it to a parent by hand if asked,
 * and then hands the root to bind(). bind() looks up each child by resource ID in a fixed chain of
 * nested null checks and wraps each included layout in its own nested binding as soon as it is
 * found. The first lookup that comes back null ends the chain with a NullPointerException naming
 * that view's resource. Only when every lookup succeeds does the private constructor run and store
 * each result in a final field, which getRoot() and callers then read directly.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.ChatEditText;
import com.lorrebex.qb.widget.ChatRecyclerView;
import com.lorrebex.qb.widget.GiftShowView;
import com.lorrebex.qb.widget.TranslateView;

/**
 * Binding for the chat screen layout. Every field is resolved once in bind() and never reassigned,
 * so a field is only non-null because bind() refused to build the object while any lookup came
 * back null.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The layout's root. bind() casts the passed view to FrameLayout, so a layout whose root is
   * another type fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First lookup in bind(). If the layout lacks this ID, no other view is searched and the
   * exception names the ID of this field.
   */
  @NonNull
  public final CardView cardRecGift;

  /**
   * Declared as the custom ChatEditText. The view at etInput must be that class or a subclass; a
   * plain EditText in the XML would pass the null check and then fail the implicit cast in bind().
   */
  @NonNull
  public final ChatEditText etInput;

  /**
   * Typed as CardView despite its fL prefix. The declared type, not the name, decides what bind()
   * casts the found view to.
   */
  @NonNull
  public final CardView fLGiftBatter;

  /**
   * Fourth lookup. A missing view here means the first three were found but are dropped, because
   * nothing is stored until the constructor runs.
   */
  @NonNull
  public final FrameLayout fLRecGiftLayout;

  /**
   * This and the other Layout...Binding and BannerAdViewBinding fields are nested bindings. Each
   * is built by calling that binding's own bind() on the included view, so a missing child inside
   * an include fails there, not in this class's chain.
   */
  @NonNull
  public final LayoutChatMoreBinding flAddLayout;

  /**
   * Built only after flAddLayout's nested bind() has returned, so a broken more-layout include
   * stops bind() before this include is looked at.
   */
  @NonNull
  public final LayoutChattoEmojiBinding flEmojiLayout;

  /**
   * A plain FrameLayout reference. It is found by ID like the others, and any FrameLayout subclass
   * at that ID also passes the cast.
   */
  @NonNull
  public final FrameLayout flFirstTopUp;

  /**
   * Holds the nested binding for the gift include. The included root view itself is not kept as a
   * separate field here.
   */
  @NonNull
  public final LayoutChattoGiftBinding flGiftLayoutContainer;

  /**
   * Resolved between two nested binds, so it is searched only after the gift include has bound
   * without error.
   */
  @NonNull
  public final FrameLayout flLittleHelperFeatures;

  /**
   * Looked up after flLittleHelperFeatures. If both are missing, the exception names only
   * flLittleHelperFeatures, because it comes first in the chain.
   */
  @NonNull
  public final FrameLayout flNormalInput;

  /**
   * Part of the same chain as ivNotificationClose and tvNotificationTip, but each is found by its
   * own ID. Finding one says nothing about whether the others exist.
   */
  @NonNull
  public final FrameLayout flNotificationTip;

  /**
   * Nested binding built from the view found at flPrivatePhoto. It is the fourth of the seven
   * includes bound inside the chain.
   */
  @NonNull
  public final LayoutChattoPrivatePhotoBinding flPrivatePhoto;

  /**
   * Typed as the custom GiftShowView. It is found directly, not through a nested binding, even
   * though its name matches the include fields.
   */
  @NonNull
  public final GiftShowView flShowGift;

  /**
   * Nested binding for the picture include. It is built immediately after its root is found,
   * before the flToolbar lookup.
   */
  @NonNull
  public final LayoutChattoPicShowBinding flShowPic;

  /**
   * Found as a direct descendant lookup. A view with this ID nested inside an include's subtree
   * also matches, because the search walks the whole hierarchy under the root.
   */
  @NonNull
  public final FrameLayout flToolbar;

  /**
   * Looked up right after flToolbar. When two views share this ID, the first one found in
   * hierarchy traversal order is the one stored.
   */
  @NonNull
  public final FrameLayout flTopNormal;

  /**
   * Last of the fl-prefixed nested bindings. Its bind() runs before any of the iv lookups start.
   */
  @NonNull
  public final LayoutChatVoiceBinding flVoiceLayout;

  /**
   * One of two AvatarView fields that differ only by ID. Each must exist separately; a layout with
   * a single avatar fails at whichever ID is absent.
   */
  @NonNull
  public final AvatarView ivAvatar1;

  /**
   * Looked up only after ivAvatar1 was found. With both missing, the exception message names
   * ivAvatar1.
   */
  @NonNull
  public final AvatarView ivAvatar2;

  /**
   * ImageView at the ivGiftBatter ID. It is found independently of fLGiftBatter and tvGiftBatter,
   * which share the name stem but have their own IDs.
   */
  @NonNull
  public final ImageView ivGiftBatter;

  /**
   * ImageView reference. Since the lookup result is cast to ImageView, a subclass such as
   * ImageButton in the XML also satisfies it.
   */
  @NonNull
  public final ImageView ivInputEmoji;

  @NonNull
  public final ImageView ivInputGift;

  @NonNull
  public final ImageView ivInputMore;

  /**
   * Found in the input-row group of lookups. The chain requires it even in layouts where the app
   * may never show it.
   */
  @NonNull
  public final ImageView ivInputPicServiceAccount;

  @NonNull
  public final ImageView ivInputPrivatePhotoOrCall;

  /**
   * Last of the input-row image lookups. Its absence is reported before any notification or
   * toolbar view is checked.
   */
  @NonNull
  public final ImageView ivInputSend;

  @NonNull
  public final ImageView ivNotificationClose;

  @NonNull
  public final ImageView ivRecGift;

  @NonNull
  public final ImageView ivRecGiftClose;

  /**
   * First of three toolbar image lookups. If it is missing, ivToolbarMore and ivToolbarVideo are
   * never searched.
   */
  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarMore;

  @NonNull
  public final ImageView ivToolbarVideo;

  /**
   * Nested binding for the ad include. Its bind() runs between ivToolbarVideo and llEdit, so a
   * missing child inside the ad layout stops the chain at that point.
   */
  @NonNull
  public final BannerAdViewBinding layoutAd;

  /**
   * LinearLayout reference. A ConstraintLayout or other non-LinearLayout container at this ID
   * would fail the cast in bind().
   */
  @NonNull
  public final LinearLayout llEdit;

  /**
   * Found after llEdit. The two are separate lookups, so the stored references do not depend on
   * how the layout nests them.
   */
  @NonNull
  public final LinearLayout llInputLayout;

  /**
   * Named with the ll prefix but typed and looked up as a TextView; the lookup's generic return is
   * cast to the declared type, so changing the layout tag alone breaks the cast.
   */
  @NonNull
  public final TextView llNotMessage;

  /**
   * Typed as LinearLayout, unlike llNotMessage just before it, which is a TextView despite the
   * same prefix.
   */
  @NonNull
  public final LinearLayout llNotVerify;

  /**
   * Typed as the custom ChatRecyclerView. The binding only stores it; it does not set an adapter
   * or layout manager.
   */
  @NonNull
  public final ChatRecyclerView rvContentList;

  /**
   * Custom TranslateView found directly by ID. It is one of the few fields whose ID matches the
   * field name's casing exactly.
   */
  @NonNull
  public final TranslateView translateView;

  /**
   * First of the tv lookups. From here to tvWaitTip every field is a TextView, so any TextView
   * subclass such as Button also passes the cast.
   */
  @NonNull
  public final TextView tvFeedback;

  /**
   * Looked up right after tvFeedback. Both are required, so a layout that drops only the unread
   * badge still fails here.
   */
  @NonNull
  public final TextView tvFeedbackUnread;

  @NonNull
  public final TextView tvGiftBatter;

  @NonNull
  public final TextView tvHelp;

  /**
   * TextView at tvNotificationClickBn. It is found independently of flNotificationTip, so it need
   * not be a child of that container for bind() to succeed.
   */
  @NonNull
  public final TextView tvNotificationClickBn;

  @NonNull
  public final TextView tvNotificationTip;

  /**
   * Found by the tvRel ID and stored as a TextView. bind() does not read or set its text.
   */
  @NonNull
  public final TextView tvRel;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final TextView tvVerifyAccount;

  /**
   * Last TextView lookup. If it is missing, the exception names tvWaitTip after every earlier view
   * was found.
   */
  @NonNull
  public final TextView tvWaitTip;

  /**
   * Declared as a bare View, so any widget type at the viewLine ID passes. Only its presence is
   * checked.
   */
  @NonNull
  public final View viewLine;

  /**
   * Held as the ViewStub itself. Once the stub is inflated it leaves the hierarchy, so this
   * reference no longer points at anything shown on screen.
   */
  @NonNull
  public final ViewStub vsQuickMsg;

  /**
   * Final lookup in the chain. Finding it is the last condition before the constructor call.
   */
  @NonNull
  public final View vwIntercept;

  /**
   * Resolves every required child of an already inflated chat layout and builds the binding. The
   * lookups run in a fixed order, and the first one that returns null stops the chain and goes to
   * the throw below, so later views are never searched.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View view) {
    // Updated before each lookup so that, after the chain falls through, it still holds the ID of
    // the view that was missing. The exception message depends on this; moving an assignment after
    // its lookup would name the wrong view.
    int id;
    // Worked example: if the layout has cardRecGift but not etInput, id is then R.id.etInput, and
    // the message reads "Missing required view with ID: <package>:id/etInput".
    id = R.id.cardRecGift;
    // findChildViewById searches the root's children and their subtrees, not the root itself. An
    // ID placed on the root view would therefore not be found here.
    CardView cardRecGift = ViewBindings.findChildViewById(view, id);
    // Each successful null check opens one more nesting level. Falling out of any level skips
    // every later lookup and goes straight to the exception code after the chain.
    if (cardRecGift != null) {
      id = R.id.etInput;
      ChatEditText etInput = ViewBindings.findChildViewById(view, id);
      if (etInput != null) {
        id = R.id.fLGiftBatter;
        CardView fLGiftBatter = ViewBindings.findChildViewById(view, id);
        if (fLGiftBatter != null) {
          // Assigning id before the lookup is what lets the exception name this view. This matters
          // most when an earlier include's bind() has already succeeded.
          id = R.id.fLRecGiftLayout;
          FrameLayout fLRecGiftLayout = ViewBindings.findChildViewById(view, id);
          if (fLRecGiftLayout != null) {
            id = R.id.flAddLayout;
            // Looked up as a plain View because only the included layout's root is needed here;
            // the nested binding is then built from it before the next lookup.
            View flAddView = ViewBindings.findChildViewById(view, id);
            if (flAddView != null) {
              // Runs in the middle of the chain, so a failure inside the nested bind() throws from
              // there and this method's message is never reached.
              LayoutChatMoreBinding flAddLayout = LayoutChatMoreBinding.bind(flAddView);
              // Reached only after LayoutChatMoreBinding.bind returned. Any exception from that
              // call leaves id still holding R.id.flAddLayout, but this method never uses it in
              // that case.
              id = R.id.flEmojiLayout;
              View flEmojiView = ViewBindings.findChildViewById(view, id);
              if (flEmojiView != null) {
                // Second nested binding. Like the first, it receives the included root, and the
                // binding object, not the view, is kept for the constructor.
                LayoutChattoEmojiBinding flEmojiLayout = LayoutChattoEmojiBinding.bind(flEmojiView);
                id = R.id.flFirstTopUp;
                FrameLayout flFirstTopUp = ViewBindings.findChildViewById(view, id);
                if (flFirstTopUp != null) {
                  id = R.id.flGiftLayoutContainer;
                  // Plain View lookup again, because only the include's root is needed to build
                  // LayoutChattoGiftBinding on the next line.
                  View flGiftView = ViewBindings.findChildViewById(view, id);
                  if (flGiftView != null) {
                    LayoutChattoGiftBinding flGiftLayoutContainer = LayoutChattoGiftBinding.bind(flGiftView);
                    id = R.id.flLittleHelperFeatures;
                    FrameLayout flLittleHelperFeatures = ViewBindings.findChildViewById(view, id);
                    if (flLittleHelperFeatures != null) {
                      id = R.id.flNormalInput;
                      FrameLayout flNormalInput = ViewBindings.findChildViewById(view, id);
                      if (flNormalInput != null) {
                        id = R.id.flNotificationTip;
                        FrameLayout flNotificationTip = ViewBindings.findChildViewById(view, id);
                        if (flNotificationTip != null) {
                          id = R.id.flPrivatePhoto;
                          View flPrivatePhotoView = ViewBindings.findChildViewById(view, id);
                          if (flPrivatePhotoView != null) {
                            // Built in the middle of the chain. If a later lookup such as
                            // flShowGift fails, this nested binding object is simply discarded.
                            LayoutChattoPrivatePhotoBinding flPrivatePhoto = LayoutChattoPrivatePhotoBinding.bind(flPrivatePhotoView);
                            id = R.id.flShowGift;
                            // Local typed as GiftShowView. The generic lookup result is cast at
                            // this assignment, so a mismatched type fails here with
                            // ClassCastException, not through the missing-view path.
                            GiftShowView flShowGift = ViewBindings.findChildViewById(view, id);
                            if (flShowGift != null) {
                              id = R.id.flShowPic;
                              View flShowPicView = ViewBindings.findChildViewById(view, id);
                              if (flShowPicView != null) {
                                // Nested binding for the picture include. It follows the same
                                // pattern as the other includes: look up as View, then bind, then
                                // continue.
                                LayoutChattoPicShowBinding flShowPic = LayoutChattoPicShowBinding.bind(flShowPicView);
                                id = R.id.flToolbar;
                                FrameLayout flToolbar = ViewBindings.findChildViewById(view, id);
                                if (flToolbar != null) {
                                  id = R.id.flTopNormal;
                                  FrameLayout flTopNormal = ViewBindings.findChildViewById(view, id);
                                  if (flTopNormal != null) {
                                    id = R.id.flVoiceLayout;
                                    View flVoiceView = ViewBindings.findChildViewById(view, id);
                                    if (flVoiceView != null) {
                                      // Last fl nested bind. After this point only the layoutAd
                                      // include still needs a nested binding.
                                      LayoutChatVoiceBinding flVoiceLayout = LayoutChatVoiceBinding.bind(flVoiceView);
                                      id = R.id.ivAvatar1;
                                      // Starts the iv group. Example: with ivAvatar1 present but
                                      // ivAvatar2 absent, id ends as R.id.ivAvatar2 and the chain
                                      // stops.
                                      AvatarView ivAvatar1 = ViewBindings.findChildViewById(view, id);
                                      if (ivAvatar1 != null) {
                                        id = R.id.ivAvatar2;
                                        // Same type as ivAvatar1 but a separate ID. The two
                                        // lookups can't return the same view unless the layout
                                        // gives both IDs to one view, which a view can't carry.
                                        AvatarView ivAvatar2 = ViewBindings.findChildViewById(view, id);
                                        if (ivAvatar2 != null) {
                                          id = R.id.ivGiftBatter;
                                          ImageView ivGiftBatter = ViewBindings.findChildViewById(view, id);
                                          if (ivGiftBatter != null) {
                                            id = R.id.ivInputEmoji;
                                            ImageView ivInputEmoji = ViewBindings.findChildViewById(view, id);
                                            if (ivInputEmoji != null) {
                                              id = R.id.ivInputGift;
                                              ImageView ivInputGift = ViewBindings.findChildViewById(view, id);
                                              if (ivInputGift != null) {
                                                id = R.id.ivInputMore;
                                                ImageView ivInputMore = ViewBindings.findChildViewById(view, id);
                                                if (ivInputMore != null) {
                                                  id = R.id.ivInputPicServiceAccount;
                                                  ImageView ivInputPicServiceAccount = ViewBindings.findChildViewById(view, id);
                                                  if (ivInputPicServiceAccount != null) {
                                                    id = R.id.ivInputPrivatePhotoOrCall;
                                                    ImageView ivInputPrivatePhotoOrCall = ViewBindings.findChildViewById(view, id);
                                                    if (ivInputPrivatePhotoOrCall != null) {
                                                      id = R.id.ivInputSend;
                                                      ImageView ivInputSend = ViewBindings.findChildViewById(view, id);
                                                      if (ivInputSend != null) {
                                                        id = R.id.ivNotificationClose;
                                                        ImageView ivNotificationClose = ViewBindings.findChildViewById(view, id);
                                                        if (ivNotificationClose != null) {
                                                          id = R.id.ivRecGift;
                                                          ImageView ivRecGift = ViewBindings.findChildViewById(view, id);
                                                          if (ivRecGift != null) {
                                                            id = R.id.ivRecGiftClose;
                                                            ImageView ivRecGiftClose = ViewBindings.findChildViewById(view, id);
                                                            if (ivRecGiftClose != null) {
                                                              id = R.id.ivToolbarBack;
                                                              ImageView ivToolbarBack = ViewBindings.findChildViewById(view, id);
                                                              if (ivToolbarBack != null) {
                                                                id = R.id.ivToolbarMore;
                                                                ImageView ivToolbarMore = ViewBindings.findChildViewById(view, id);
                                                                if (ivToolbarMore != null) {
                                                                  id = R.id.ivToolbarVideo;
                                                                  // Last direct lookup before the ad include. A
                                                                  // missing toolbar image reports here before the ad
                                                                  // layout is checked.
                                                                  ImageView ivToolbarVideo = ViewBindings.findChildViewById(view, id);
                                                                  if (ivToolbarVideo != null) {
                                                                    id = R.id.layoutAd;
                                                                    // Found as View because the include is handed whole
                                                                    // to BannerAdViewBinding.bind rather than stored as
                                                                    // a view.
                                                                    View layoutAdView = ViewBindings.findChildViewById(view, id);
                                                                    if (layoutAdView != null) {
                                                                      // Seventh and last nested binding. A failure inside
                                                                      // it comes from BannerAdViewBinding and is not
                                                                      // formatted by the throw in this method.
                                                                      BannerAdViewBinding layoutAd = BannerAdViewBinding.bind(layoutAdView);
                                                                      id = R.id.llEdit;
                                                                      LinearLayout llEdit = ViewBindings.findChildViewById(view, id);
                                                                      if (llEdit != null) {
                                                                        id = R.id.llInputLayout;
                                                                        LinearLayout llInputLayout = ViewBindings.findChildViewById(view, id);
                                                                        if (llInputLayout != null) {
                                                                          id = R.id.llNotMessage;
                                                                          // The cast to TextView happens at this assignment,
                                                                          // so a LinearLayout at this ID would throw
                                                                          // ClassCastException here.
                                                                          TextView llNotMessage = ViewBindings.findChildViewById(view, id);
                                                                          if (llNotMessage != null) {
                                                                            id = R.id.llNotVerify;
                                                                            LinearLayout llNotVerify = ViewBindings.findChildViewById(view, id);
                                                                            if (llNotVerify != null) {
                                                                              id = R.id.rvContentList;
                                                                              // Local typed as ChatRecyclerView. A plain
                                                                              // RecyclerView in the XML would pass
                                                                              // findChildViewById but fail this assignment's cast.
                                                                              ChatRecyclerView rvContentList = ViewBindings.findChildViewById(view, id);
                                                                              if (rvContentList != null) {
                                                                                id = R.id.translateView;
                                                                                // Local and ID share the name translateView.
                                                                                // Renaming the ID in the XML without changing R.id
                                                                                // here breaks compilation, not runtime.
                                                                                TranslateView translateView = ViewBindings.findChildViewById(view, id);
                                                                                if (translateView != null) {
                                                                                  id = R.id.tvFeedback;
                                                                                  // First of twelve consecutive TextView lookups. All
                                                                                  // use the same cast, so only presence and type are
                                                                                  // checked, never content.
                                                                                  TextView tvFeedback = ViewBindings.findChildViewById(view, id);
                                                                                  if (tvFeedback != null) {
                                                                                    id = R.id.tvFeedbackUnread;
                                                                                    TextView tvFeedbackUnread = ViewBindings.findChildViewById(view, id);
                                                                                    if (tvFeedbackUnread != null) {
                                                                                      id = R.id.tvGiftBatter;
                                                                                      TextView tvGiftBatter = ViewBindings.findChildViewById(view, id);
                                                                                      if (tvGiftBatter != null) {
                                                                                        id = R.id.tvHelp;
                                                                                        TextView tvHelp = ViewBindings.findChildViewById(view, id);
                                                                                        if (tvHelp != null) {
                                                                                          id = R.id.tvNotificationClickBn;
                                                                                          TextView tvNotificationClickBn = ViewBindings.findChildViewById(view, id);
                                                                                          if (tvNotificationClickBn != null) {
                                                                                            id = R.id.tvNotificationTip;
                                                                                            TextView tvNotificationTip = ViewBindings.findChildViewById(view, id);
                                                                                            if (tvNotificationTip != null) {
                                                                                              id = R.id.tvRel;
                                                                                              TextView tvRel = ViewBindings.findChildViewById(view, id);
                                                                                              if (tvRel != null) {
                                                                                                id = R.id.tvTopName;
                                                                                                TextView tvTopName = ViewBindings.findChildViewById(view, id);
                                                                                                if (tvTopName != null) {
                                                                                                  id = R.id.tvVerifyAccount;
                                                                                                  TextView tvVerifyAccount = ViewBindings.findChildViewById(view, id);
                                                                                                  if (tvVerifyAccount != null) {
                                                                                                    id = R.id.tvWaitTip;
                                                                                                    TextView tvWaitTip = ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvWaitTip != null) {
                                                                                                      id = R.id.viewLine;
                                                                                                      // Declared View, so no cast constraint beyond View
                                                                                                      // applies. Only a null result can stop the chain
                                                                                                      // here.
                                                                                                      View viewLine = ViewBindings.findChildViewById(view, id);
                                                                                                      if (viewLine != null) {
                                                                                                        id = R.id.vsQuickMsg;
                                                                                                        // The stub is found only while it is still in the
                                                                                                        // hierarchy. bind() run on a view whose stub was
                                                                                                        // already inflated would not find it at this ID.
                                                                                                        ViewStub vsQuickMsg = ViewBindings.findChildViewById(view, id);
                                                                                                        if (vsQuickMsg != null) {
                                                                                                          id = R.id.vwIntercept;
                                                                                                          // Last lookup. When it succeeds, every local is
                                                                                                          // non-null and control reaches the constructor call
                                                                                                          // inside this block.
                                                                                                          View vwIntercept = ViewBindings.findChildViewById(view, id);
                                                                                                          if (vwIntercept != null) {
                                                                                                            // Reached only when all lookups succeeded. The root
                                                                                                            // cast happens here, after all children were found.
                                                                                                            return new ActivityChatBinding((FrameLayout) view,
                                                                                                                cardRecGift,
                                                                                                                etInput,
                                                                                                                fLGiftBatter,
                                                                                                                fLRecGiftLayout,
                                                                                                                flAddLayout,
                                                                                                                flEmojiLayout,
                                                                                                                flFirstTopUp,
                                                                                                                flGiftLayoutContainer,
                                                                                                                flLittleHelperFeatures,
                                                                                                                flNormalInput,
                                                                                                                flNotificationTip,
                                                                                                                flPrivatePhoto,
                                                                                                                flShowGift,
                                                                                                                flShowPic,
                                                                                                                flToolbar,
                                                                                                                flTopNormal,
                                                                                                                flVoiceLayout,
                                                                                                                ivAvatar1,
                                                                                                                ivAvatar2,
                                                                                                                ivGiftBatter,
                                                                                                                ivInputEmoji,
                                                                                                                ivInputGift,
                                                                                                                ivInputMore,
                                                                                                                ivInputPicServiceAccount,
                                                                                                                ivInputPrivatePhotoOrCall,
                                                                                                                ivInputSend,
                                                                                                                ivNotificationClose,
                                                                                                                ivRecGift,
                                                                                                                ivRecGiftClose,
                                                                                                                ivToolbarBack,
                                                                                                                ivToolbarMore,
                                                                                                                ivToolbarVideo,
                                                                                                                layoutAd,
                                                                                                                llEdit,
                                                                                                                llInputLayout,
                                                                                                                llNotMessage,
                                                                                                                llNotVerify,
                                                                                                                rvContentList,
                                                                                                                translateView,
                                                                                                                tvFeedback,
                                                                                                                tvFeedbackUnread,
                                                                                                                tvGiftBatter,
                                                                                                                tvHelp,
                                                                                                                tvNotificationClickBn,
                                                                                                                tvNotificationTip,
                                                                                                                tvRel,
                                                                                                                tvTopName,
                                                                                                                tvVerifyAccount,
                                                                                                                tvWaitTip,
                                                                                                                viewLine,
                                                                                                                vsQuickMsg,
                                                                                                                vwIntercept);
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only by falling out of the nesting, which happens only when some lookup returned
    // null. getResourceName throws its own exception if the ID has no resource entry.
    String resourceName = view.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose to report a missing required view, instead of
    // returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the two-argument path below never reaches addView and can't throw
    // for a missing parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand. The inflater then
    // returns the layout root, not the parent, and bind() receives the root it needs; passing true
    // here would return parent and bind() would search from the wrong view.
    View root = inflater.inflate(R.layout.activityChat, parent, false);
    // Only true triggers attachment. With false and a non-null parent, the root keeps layout
    // params generated from that parent but is not added to it.
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout params the inflater generated
      // from parent during inflation.
      parent.addView(root);
    }
    // Binding runs after the view is attached, so a failed bind leaves the inflated view already
    // added to parent.
    return bind(root);
  }

  /**
   * Private so instances come only from bind() or inflate(), which check every argument first.
   */
  private ActivityChatBinding(@NonNull FrameLayout rootView, @NonNull CardView cardRecGift,
      @NonNull ChatEditText etInput, @NonNull CardView fLGiftBatter,
      @NonNull FrameLayout fLRecGiftLayout, @NonNull LayoutChatMoreBinding flAddLayout,
      @NonNull LayoutChattoEmojiBinding flEmojiLayout, @NonNull FrameLayout flFirstTopUp,
      @NonNull LayoutChattoGiftBinding flGiftLayoutContainer,
      @NonNull FrameLayout flLittleHelperFeatures, @NonNull FrameLayout flNormalInput,
      @NonNull FrameLayout flNotificationTip,
      @NonNull LayoutChattoPrivatePhotoBinding flPrivatePhoto, @NonNull GiftShowView flShowGift,
      @NonNull LayoutChattoPicShowBinding flShowPic, @NonNull FrameLayout flToolbar,
      @NonNull FrameLayout flTopNormal, @NonNull LayoutChatVoiceBinding flVoiceLayout,
      @NonNull AvatarView ivAvatar1, @NonNull AvatarView ivAvatar2,
      @NonNull ImageView ivGiftBatter, @NonNull ImageView ivInputEmoji,
      @NonNull ImageView ivInputGift, @NonNull ImageView ivInputMore,
      @NonNull ImageView ivInputPicServiceAccount, @NonNull ImageView ivInputPrivatePhotoOrCall,
      @NonNull ImageView ivInputSend,
      @NonNull ImageView ivNotificationClose, @NonNull ImageView ivRecGift,
      @NonNull ImageView ivRecGiftClose,
      @NonNull ImageView ivToolbarBack, @NonNull ImageView ivToolbarMore,
      @NonNull ImageView ivToolbarVideo,
      @NonNull BannerAdViewBinding layoutAd, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llInputLayout, @NonNull TextView llNotMessage,
      @NonNull LinearLayout llNotVerify, @NonNull ChatRecyclerView rvContentList,
      @NonNull TranslateView translateView, @NonNull TextView tvFeedback,
      @NonNull TextView tvFeedbackUnread, @NonNull TextView tvGiftBatter,
      @NonNull TextView tvHelp, @NonNull TextView tvNotificationClickBn,
      @NonNull TextView tvNotificationTip, @NonNull TextView tvRel, @NonNull TextView tvTopName,
      @NonNull TextView tvVerifyAccount, @NonNull TextView tvWaitTip, @NonNull View viewLine,
      @NonNull ViewStub vsQuickMsg, @NonNull View vwIntercept) {
    // Stores the root already cast to FrameLayout in bind(). No further type check happens here.
    this.rootView = rootView;
    this.cardRecGift = cardRecGift;
    this.etInput = etInput;
    this.fLGiftBatter = fLGiftBatter;
    this.fLRecGiftLayout = fLRecGiftLayout;
    // Stores the nested binding object. Callers reach the include's children through this field,
    // not through a separate view reference.
    this.flAddLayout = flAddLayout;
    this.flEmojiLayout = flEmojiLayout;
    this.flFirstTopUp = flFirstTopUp;
    this.flGiftLayoutContainer = flGiftLayoutContainer;
    this.flLittleHelperFeatures = flLittleHelperFeatures;
    this.flNormalInput = flNormalInput;
    this.flNotificationTip = flNotificationTip;
    this.flPrivatePhoto = flPrivatePhoto;
    this.flShowGift = flShowGift;
    this.flShowPic = flShowPic;
    this.flToolbar = flToolbar;
    this.flTopNormal = flTopNormal;
    this.flVoiceLayout = flVoiceLayout;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivGiftBatter = ivGiftBatter;
    this.ivInputEmoji = ivInputEmoji;
    this.ivInputGift = ivInputGift;
    this.ivInputMore = ivInputMore;
    this.ivInputPicServiceAccount = ivInputPicServiceAccount;
    this.ivInputPrivatePhotoOrCall = ivInputPrivatePhotoOrCall;
    this.ivInputSend = ivInputSend;
    this.ivNotificationClose = ivNotificationClose;
    this.ivRecGift = ivRecGift;
    this.ivRecGiftClose = ivRecGiftClose;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarMore = ivToolbarMore;
    this.ivToolbarVideo = ivToolbarVideo;
    // Nested ad binding kept as a field. It was built from the same hierarchy as rootView, so both
    // refer to views in one tree.
    this.layoutAd = layoutAd;
    this.llEdit = llEdit;
    this.llInputLayout = llInputLayout;
    this.llNotMessage = llNotMessage;
    this.llNotVerify = llNotVerify;
    this.rvContentList = rvContentList;
    this.translateView = translateView;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackUnread = tvFeedbackUnread;
    this.tvGiftBatter = tvGiftBatter;
    this.tvHelp = tvHelp;
    this.tvNotificationClickBn = tvNotificationClickBn;
    this.tvNotificationTip = tvNotificationTip;
    this.tvRel = tvRel;
    this.tvTopName = tvTopName;
    this.tvVerifyAccount = tvVerifyAccount;
    this.tvWaitTip = tvWaitTip;
    this.viewLine = viewLine;
    // Keeps the stub reference as found. Inflating it later through this field does not update any
    // field of this binding.
    this.vsQuickMsg = vsQuickMsg;
    // Last assignment. All fields are final, so after this the binding's references never change.
    this.vwIntercept = vwIntercept;
  }

  /**
   * Returns the same root that was passed to bind(), typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored field with no lookup. Every call gives the same instance that was stored
    // when the binding was built.
    return rootView;
  }
}
