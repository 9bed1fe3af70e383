/*
 * Turns each UserProfile emitted to this observer into view updates on the MeFragment it holds.
 * onChanged works top to bottom: it fills the header, the fans and gem cards and the story
 * visibility, then the verification badge, then refills the story adapter and finally handles the
 * agency card. It reads fragment.binding again before each view access and fragment.storyAdapter
 * once. So the fragment's view binding and story adapter must both be set before the first
 * emission. The marker item added to the adapter here is the one StoryClickListener later looks
 * for.
 */
package app.me.observers;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.beauty.util.FaceAppUtils;
import app.image.ViewExtensions;

import com.video.andr.R;
import com.obnotro.common.widget.CircleImageView;
import com.obnotro.vc.bean.Story;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.databinding.FragmentMeBinding;
import com.obnotro.vc.func.me.MeFragment;
import com.obnotro.vc.func.me.StoryAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


import java.util.List;

/**
 * Fills the profile header, the gender-specific gem card, the story section, the verification
 * badge and the agency card from one UserProfile.
 */
public final class ProfileObserver implements Observer {
    /**
     * The fragment whose binding, storyAdapter, getString and refreshAgency are used on every
     * change; set once in the constructor and never replaced.
     */
    public final MeFragment fragment;

    /**
     * Stores the fragment without checking it; a null fragment only fails later, at the
     * checkNotNullParameter call at the start of onChanged.
     */
    public ProfileObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The field is copied to a local, and every later step goes through this local.
        MeFragment meFragment = this.fragment;
        UserProfile userProfile = (UserProfile) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        // Throws a NullPointerException naming this$0 if the constructor was given null, before
        // any view is touched.
        Intrinsics.checkNotNullParameter(meFragment, "this$0");
        FragmentMeBinding fragmentMeBinding = meFragment.binding;
        if (fragmentMeBinding != null) {
            // The profile is dereferenced without a null check, so a null emission throws here.
            fragmentMeBinding.tvNickname.setText(userProfile.getNickname());
            // The binding is read again before each view, and each read has its own null branch,
            // so a failure part way through leaves the views set before it in place.
            FragmentMeBinding fragmentMeBinding2 = meFragment.binding;
            if (fragmentMeBinding2 != null) {
                // Builds a label such as "ID:12345" from the show id.
                fragmentMeBinding2.tvId.setText(new StringBuilder("ID:").append(userProfile.getShowId()).toString());
                FragmentMeBinding fragmentMeBinding3 = meFragment.binding;
                if (fragmentMeBinding3 != null) {
                    // The avatar view is fetched first and checked, so a binding without civAvatar
                    // fails before any image load starts.
                    CircleImageView circleImageView = fragmentMeBinding3.civAvatar;
                    Intrinsics.checkNotNullExpressionValue(circleImageView, "binding.civAvatar");
                    // Loads the profile's avatar into the round view; R.drawable.br is the only
                    // image resource passed, and the other arguments are the same for every
                    // profile.
                    FaceAppUtils.loadImage(circleImageView, userProfile.getAvatar(), null, null, false, R.drawable.br, 14);
                    FragmentMeBinding fragmentMeBinding4 = meFragment.binding;
                    if (fragmentMeBinding4 != null) {
                        // The fans card is shown here for every profile, while FansCountObserver
                        // decides separately whether the count badge inside it shows.
                        ConstraintLayout constraintLayout = fragmentMeBinding4.clFans;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clFans");
                        // The fans card is always made visible, whatever the gender.
                        ViewExtensions.setVisible(constraintLayout, true);
                        // Only gender 0 and gender 1 set a gem card and title. Any other value
                        // leaves both as they were. Neither branch hides the other gender's card.
                        if (userProfile.getGender() == 0) {
                            FragmentMeBinding fragmentMeBinding5 = meFragment.binding;
                            if (fragmentMeBinding5 != null) {
                                // Gender 0 shows the clGemsMale card; CoinBalanceObserver writes
                                // the same coin value into both gem counters, so only the card
                                // choice differs.
                                ConstraintLayout constraintLayout2 = fragmentMeBinding5.clGemsMale;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.clGemsMale");
                                ViewExtensions.setVisible(constraintLayout2, true);
                                FragmentMeBinding fragmentMeBinding6 = meFragment.binding;
                                if (fragmentMeBinding6 != null) {
                                    // The gem title text switches with the card: string p9 for
                                    // gender 0 here, string jo for gender 1 below.
                                    fragmentMeBinding6.tvGemsTitle.setText(meFragment.getString(R.string.p9));
                                } else {
                                    // throwUninitializedPropertyAccessException always throws; the
                                    // throw null after it is never reached and only closes the
                                    // branch for Java's flow rules.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else if (userProfile.getGender() == 1) {
                            FragmentMeBinding fragmentMeBinding7 = meFragment.binding;
                            if (fragmentMeBinding7 != null) {
                                // Gender 1 shows clGemsFemale in the same way as the gender 0
                                // branch above.
                                ConstraintLayout constraintLayout3 = fragmentMeBinding7.clGemsFemale;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.clGemsFemale");
                                ViewExtensions.setVisible(constraintLayout3, true);
                                FragmentMeBinding fragmentMeBinding8 = meFragment.binding;
                                if (fragmentMeBinding8 != null) {
                                    fragmentMeBinding8.tvGemsTitle.setText(meFragment.getString(R.string.jo));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // Exactly one of the story list and the empty-story placeholder is visible
                        // at a time.
                        if (userProfile.getStories().size() > 0) {
                            // For example, a profile with 3 stories shows llStory and hides
                            // llStoryEmpty, and the adapter below then holds 4 items.
                            FragmentMeBinding fragmentMeBinding9 = meFragment.binding;
                            if (fragmentMeBinding9 != null) {
                                LinearLayout linearLayout = fragmentMeBinding9.llStory;
                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llStory");
                                ViewExtensions.setVisible(linearLayout, true);
                                FragmentMeBinding fragmentMeBinding10 = meFragment.binding;
                                if (fragmentMeBinding10 != null) {
                                    LinearLayout linearLayout2 = fragmentMeBinding10.llStoryEmpty;
                                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llStoryEmpty");
                                    ViewExtensions.setVisible(linearLayout2, false);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            // With zero stories llStory is hidden and llStoryEmpty shown; the
                            // adapter below still receives the marker item, since 0 is below 10.
                            FragmentMeBinding fragmentMeBinding11 = meFragment.binding;
                            if (fragmentMeBinding11 != null) {
                                LinearLayout linearLayout3 = fragmentMeBinding11.llStory;
                                Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.llStory");
                                ViewExtensions.setVisible(linearLayout3, false);
                                FragmentMeBinding fragmentMeBinding12 = meFragment.binding;
                                if (fragmentMeBinding12 != null) {
                                    LinearLayout linearLayout4 = fragmentMeBinding12.llStoryEmpty;
                                    Intrinsics.checkNotNullExpressionValue(linearLayout4, "binding.llStoryEmpty");
                                    ViewExtensions.setVisible(linearLayout4, true);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // The state is a boxed Integer, so it is compared through intValue only
                        // after the null test in the condition below.
                        Integer verifyState = userProfile.getVerifyState();
                        // Only verify state 2 selects the second badge; a null state is treated
                        // like any other value.
                        if (verifyState == null || verifyState.intValue() != 2) {
                            FragmentMeBinding fragmentMeBinding13 = meFragment.binding;
                            if (fragmentMeBinding13 != null) {
                                // Every state other than 2, null included, gets drawable y8.
                                fragmentMeBinding13.ivAuthState.setImageResource(R.drawable.y8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            FragmentMeBinding fragmentMeBinding14 = meFragment.binding;
                            if (fragmentMeBinding14 != null) {
                                // State 2 gets drawable zx.
                                fragmentMeBinding14.ivAuthState.setImageResource(R.drawable.zx);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // The adapter must already exist, otherwise the method throws below.
                        StoryAdapter storyAdapter = meFragment.storyAdapter;
                        // The adapter is filled only after all view updates above have run, so a
                        // missing adapter fails after the header and badges are already set.
                        if (storyAdapter != null) {
                            // The list is read from the profile again rather than reused from the
                            // size check above; checkNotNullParameter fails with the name list if
                            // it is null.
                            List<Story> stories = userProfile.getStories();
                            Intrinsics.checkNotNullParameter(stories, "list");
                            // The list is rebuilt from scratch so repeated emissions do not
                            // duplicate entries.
                            storyAdapter.stories.clear();
                            // Below 10 stories a marker item is put first, so the list holds at
                            // most 10 visible slots. For example, 3 stories give 4 items: the
                            // marker at position 0 and the stories at positions 1 to 3.
                            // StoryClickListener subtracts one from the position when this marker
                            // is present.
                            if (stories.size() < 10) {
                                // The string FIRST_PLACE_HOLDER is the value StoryClickListener
                                // compares story URLs against; the other fields are empty or zero.
                                // At 10 or more stories no marker is added, so 12 stories give
                                // exactly 12 items.
                                storyAdapter.stories.add(new Story("FIRST_PLACE_HOLDER", "", 0L, 0, 0L, false, 0L));
                            }
                            // Real stories go after the marker in their original order, which
                            // gives the shift of one that StoryClickListener undoes.
                            storyAdapter.stories.addAll(stories);
                            // Redraws every row at once, since the list was replaced as a whole
                            // rather than changed item by item.
                            storyAdapter.notifyDataSetChanged();
                            // The agency card is only ever shown here and never hidden here.
                            // refreshAgency runs only after the card is made visible.
                            if (userProfile.isPresident()) {
                                // Presidents only: the binding is checked here, so a missing
                                // binding throws before refreshAgency runs.
                                FragmentMeBinding fragmentMeBinding15 = meFragment.binding;
                                if (fragmentMeBinding15 != null) {
                                    ConstraintLayout constraintLayout4 = fragmentMeBinding15.clAgency;
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.clAgency");
                                    ViewExtensions.setVisible(constraintLayout4, true);
                                    // refreshAgency is called on every profile emission for a
                                    // president, not only the first, so it runs again each time
                                    // the profile changes.
                                    meFragment.refreshAgency();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Non-president profiles end here with the agency card left exactly as
                            // it was.
                            return;
                        }
                        // A missing storyAdapter ends in a throw.
                        Intrinsics.throwUninitializedPropertyAccessException("storyAdapter");
                        throw null;
                    }
                    // Reached when the binding is null at the avatar step; no later view has been
                    // changed.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached when the binding is null at the ID step, after only the nickname was
                // set.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Reached when the binding is null at the nickname-to-ID step, so the nickname is set
            // but the ID is not.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A missing binding at any step ends in a throw.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
