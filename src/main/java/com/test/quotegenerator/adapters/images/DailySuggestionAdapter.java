/*
 * Feeds a RecyclerView with three kinds of rows from one list: a null entry becomes the profile
 * and settings row, an item whose dailySuggestion is null becomes a group title, and any other
 * item becomes a suggestion card whose image is loaded through Glide. getItemViewType picks the
 * type, onCreateViewHolder inflates the matching layout and onBindViewHolder fills only the views
 * that layout has. Tapping a card or its send button records analytics and shares the suggestion's
 * image together with a Quote built from it. The profile row reads and writes user choices through
 * PrefManager, rebinds itself with notifyDataSetChanged after each pick, and asks the owning
 * fragment to refresh when saved.
 */
package com.test.quotegenerator.adapters.images;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.mbti.QuestionsActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.activities.recommendation.QuizListActivity;
import com.test.quotegenerator.fragments.tabs.RefreshableFragment;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.DailySuggestion;
import com.test.quotegenerator.model.DailySuggestionItem;
import com.test.quotegenerator.model.MBTIProfiles;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsShare;
import com.test.quotegenerator.widget.RoundedCornersTransformation;
import com.test.quotegenerator.widget.SquareImageView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class DailySuggestionAdapter extends RecyclerView.Adapter<DailySuggestionAdapter.BindingHolder> {

    /**
     * Both values differ from 0, which the base Adapter returns from getItemViewType, so ordinary
     * suggestion cards keep type 0 and fall to the default branch of onCreateViewHolder.
     */
    private static final int PROFILE_VIEW_TYPE = 3;
    private static final int SUGGESTION_GROUP_TITLE_VIEW_TYPE = 2;

    /**
     * The constructor stores the caller's list itself, so the null profile placeholder it appends
     * also appears in the caller's list; a null entry marks the profile row.
     */
    private List<DailySuggestionItem> items = new ArrayList<>();
    private RefreshableFragment fragment;

    public DailySuggestionAdapter(RefreshableFragment fragment, List<DailySuggestionItem> dailySuggestions, boolean showProfile) {
        this.items = dailySuggestions;
        // The placeholder goes after every suggestion item, so the profile row is always the last
        // row.
        if (showProfile) {
            items.add(null);
        }
        this.fragment = fragment;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SUGGESTION_GROUP_TITLE_VIEW_TYPE:
                return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion_group_title, parent, false));
            case PROFILE_VIEW_TYPE:
                return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fill_profile, parent, false));
            default:
                return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_suggestion, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The null test must come first, because the next check dereferences the item; for a list
        // of [title item, suggestion item, null] the types are 2, 0 and 3.
        if (items.get(position) == null) {
            return PROFILE_VIEW_TYPE;
        }
        if (items.get(position).dailySuggestion == null) {
            return SUGGESTION_GROUP_TITLE_VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        DailySuggestionItem dailySuggestionItem = items.get(position);

        // The branch order matches getItemViewType, so each kind of row only touches views that
        // exist in the layout inflated for its type.
        if (dailySuggestionItem == null) {
            initProfileView(holder);
        } else if (dailySuggestionItem.dailySuggestion == null) {
            holder.tvTitle.setText(dailySuggestionItem.title);
        } else {
            DailySuggestion dailySuggestion = dailySuggestionItem.dailySuggestion;
            // The image URL is the prefix from Utils joined with the suggestion's image name; a
            // failed load is reported as an "ErrorImage" event carrying that name.
            Glide.with(holder.ivImage.getContext())
                    .load(Utils.getFullImagePrefix() + dailySuggestion.getImageName())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            AnalyticsHelper.sendEvent("ErrorImage", dailySuggestion.getImageName());
                            // Returning false in both callbacks leaves Glide to update the target
                            // as it normally would, so the listener only observes.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .placeholder(R.drawable.image_placeholder)
                    .bitmapTransform(new CenterCrop(fragment.getActivity()), new RoundedCornersTransformation(fragment.getActivity(), 13, 0, RoundedCornersTransformation.CornerType.TOP))
                    .crossFade()
                    .into(holder.ivImage);

            // The Quote carries the suggestion's text and its prototype and text ids, and is
            // handed on when the suggestion is shared.
            final Quote quote = new Quote();
            quote.setContent(dailySuggestion.getContent());
            quote.setPrototypeId(dailySuggestion.getPrototypeId());
            quote.setTextId(dailySuggestion.getTextId());

            holder.tvText.setText(dailySuggestion.getContent());
            // Tapping the whole card and tapping the send button do the same thing.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSuggestionChosen(dailySuggestion, quote);
                }
            });
            holder.btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSuggestionChosen(dailySuggestion, quote);
                }
            });
        }
    }

    /**
     * The analytics context is set before the event is sent so that the event is attributed to
     * daily suggestions; in pick mode the image link goes to Messenger as a server picture,
     * otherwise it is shared as a sticker, which requires the hosting activity to be an
     * AppCompatActivity or the cast fails.
     */
    private void onSuggestionChosen(DailySuggestion dailySuggestion, Quote quote) {
        AnalyticsHelper.setImageTextContext("DailySuggestions");
        AnalyticsHelper.sendEvent("DailyIdeasSent", dailySuggestion.getTextId());
        if (AppConfiguration.isPickMode()) {
            UtilsShare.sendToFacebookMessenger(fragment.getActivity(), dailySuggestion.getImageLink(), quote, PictureSource.SERVER, false);
        } else {
            Utils.shareSticker(((AppCompatActivity) fragment.getActivity()), dailySuggestion.getImageLink(), quote);
        }
    }

    private void initProfileView(BindingHolder holder) {
        if (PrefManager.instance().getUserDescription() != null) {
            holder.btnIntroLine.setVisibility(View.GONE);
        }
        // The personality-test button stays visible only while MBTIProfiles reports no known
        // profile for the user.
        holder.btnPersonalityType.setVisibility(MBTIProfiles.isKnownUserProfile() ? View.GONE : View.VISIBLE);
        holder.btnPersonalityType.findViewById(R.id.btn_my_personality_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The test is started through the fragment rather than the activity, so any result
                // comes back to the fragment.
                Intent intent = new Intent(fragment.getActivity(), QuestionsActivity.class);
                fragment.startActivity(intent);
            }
        });

        holder.btnIntroLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once a text is picked, its id is stored as the user description and logged, and
                // notifyDataSetChanged rebinds this row so the block below hides the intro button
                // and shows the pick buttons.
                PickHelper.with(fragment.getActivity()).pickText("D1A4ED").subscribe(new Action1<PickHelper.TextResult>() {
                    @Override
                    public void call(PickHelper.TextResult textResult) {
                        AnalyticsHelper.sendEvent("User", "UserDescriptionPrototypeId", textResult.textId);
                        PrefManager.instance().setUserDescription(textResult.textId);
                        notifyDataSetChanged();
                    }
                });
            }
        });

        // This block runs only once a user description is stored; when none is stored it is
        // skipped, and the four buttons keep the visibility and listeners they got from the layout
        // or an earlier bind.
        if (PrefManager.instance().getUserDescription() != null) {
            holder.btnIntroLine.setVisibility(View.GONE);
            // Each pick button is shown only while its preference is still null, so after a pick
            // and the rebind that follows, that button disappears.
            holder.btnPickFlower.setVisibility(PrefManager.instance().getUserFlower() == null ? View.VISIBLE : View.GONE);
            holder.btnPickLandscape.setVisibility(PrefManager.instance().getUserLandscape() == null ? View.VISIBLE : View.GONE);
            holder.btnPickAnimal.setVisibility(PrefManager.instance().getUserAnimal() == null ? View.VISIBLE : View.GONE);
            holder.btnQuiz.setVisibility(View.VISIBLE);

            holder.btnPickAnimal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chosen image path is saved, while the analytics event records only the
                    // name taken from that path by Utils.
                    PickHelper.with(fragment.getActivity()).pickImage("themes/profileAnimals", fragment.getString(R.string.pick_animal_title)).subscribe(new Action1<String>() {
                        @Override
                        public void call(String imagePath) {
                            AnalyticsHelper.sendEvent("User", "UserAnimal", Utils.getImageNameFromUri(imagePath));
                            PrefManager.instance().setUserAnimal(imagePath);
                            notifyDataSetChanged();
                        }
                    });
                }
            });
            holder.btnPickFlower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickHelper.with(fragment.getActivity()).pickImage("themes/profileFlowers", fragment.getString(R.string.pick_flower_title)).subscribe(new Action1<String>() {
                        @Override
                        public void call(String imagePath) {
                            AnalyticsHelper.sendEvent("User", "UserFlower", Utils.getImageNameFromUri(imagePath));
                            PrefManager.instance().setUserFlower(imagePath);
                            notifyDataSetChanged();
                        }
                    });
                }
            });
            holder.btnPickLandscape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickHelper.with(fragment.getActivity()).pickImage("themes/profileLandscapes", fragment.getString(R.string.pick_landscape_title)).subscribe(new Action1<String>() {
                        @Override
                        public void call(String imagePath) {
                            AnalyticsHelper.sendEvent("User", "UserLandscape", Utils.getImageNameFromUri(imagePath));
                            PrefManager.instance().setUserLandscape(imagePath);
                            notifyDataSetChanged();
                        }
                    });
                }
            });
            holder.btnQuiz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(fragment.getActivity(), QuizListActivity.class);
                    // The quiz list is opened with the pick-mode flag set to true.
                    intent.putExtra("isPickMode", true);
                    fragment.startActivity(intent);
                }
            });
        }
        //init daily ideas setting section:
        holder.cbMotherRecipient.setChecked(PrefManager.instance().isDailyMother());
        // The boxes are set from the stored preferences before this bind attaches its own
        // listeners.
        holder.cbFriendRecipient.setChecked(PrefManager.instance().isDailyFriend());
        holder.cbSweetheartRecipient.setChecked(PrefManager.instance().isDailySweetheart());
        holder.cbFacebookFriendsRecipient.setChecked(PrefManager.instance().isDailyFacebookFriend());


        // Each listener writes the box's new state straight to its preference, so every toggle is
        // stored at once and nothing waits for the save button.
        holder.cbMotherRecipient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefManager.instance().setDailyMother(isChecked);
            }
        });
        holder.cbFriendRecipient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefManager.instance().setDailyFriend(isChecked);
            }
        });
        holder.cbSweetheartRecipient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefManager.instance().setDailySweetheart(isChecked);
            }
        });
        holder.cbFacebookFriendsRecipient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefManager.instance().setDailyFacebookFriend(isChecked);
            }
        });
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preferences are already stored, so saving only asks the fragment to refresh,
                // passing null.
                fragment.refresh(null);
            }
        });
        // These buttons invert their checkbox; the state always changes, so the checkbox listener
        // fires and stores the new value.
        holder.btnMother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.cbMotherRecipient.setChecked(!holder.cbMotherRecipient.isChecked());
            }
        });
        holder.btnFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.cbFriendRecipient.setChecked(!holder.cbFriendRecipient.isChecked());
            }
        });
        holder.btnSweetheart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.cbSweetheartRecipient.setChecked(!holder.cbSweetheartRecipient.isChecked());
            }
        });
        holder.btnFacebookFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.cbFacebookFriendsRecipient.setChecked(!holder.cbFacebookFriendsRecipient.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count includes the null profile placeholder when one was appended.
        return items.size();
    }

    /**
     * Every view id is looked up whatever layout was inflated, so fields for views the layout
     * lacks are null; onBindViewHolder uses only the fields that belong to the row's view type.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        private SquareImageView ivImage;
        private TextView tvText;
        private View btnSend;
        private View container;
        /**
         * Holds the view found by the personality-type id; initProfileView shows or hides it and
         * attaches a click listener that starts the questions screen.
         */
        private View btnPersonalityType;
        private View btnIntroLine;
        private View btnPickAnimal;
        private View btnPickFlower;
        private View btnPickLandscape;
        private View btnQuiz;
        private TextView tvTitle;
        /**
         * These four checkboxes mirror the daily-ideas recipient preferences, and the button
         * fields further down toggle them.
         */
        private CheckBox cbMotherRecipient;
        private CheckBox cbSweetheartRecipient;
        private CheckBox cbFriendRecipient;
        private CheckBox cbFacebookFriendsRecipient;
        private View btnSave;
        private View btnMother;
        private View btnSweetheart;
        private View btnFriend;
        private View btnFacebookFriends;

        public BindingHolder(View view) {
            super(view);
            ivImage = (SquareImageView) view.findViewById(R.id.iv_image);
            container = view.findViewById(R.id.container);
            tvText = (TextView) view.findViewById(R.id.tv_text);
            btnSend = view.findViewById(R.id.btn_send);
            btnPersonalityType = view.findViewById(R.id.btn_my_personality_type);
            btnIntroLine = view.findViewById(R.id.btn_intro_line);
            btnPickAnimal = view.findViewById(R.id.btn_animal);
            btnPickLandscape = view.findViewById(R.id.btn_landscape);
            btnQuiz = view.findViewById(R.id.btn_quiz);
            btnPickFlower = view.findViewById(R.id.btn_flower);
            cbMotherRecipient = (CheckBox) view.findViewById(R.id.cb_recipient_mother);
            cbSweetheartRecipient = (CheckBox) view.findViewById(R.id.cb_recipient_sweetheart);
            cbFriendRecipient = (CheckBox) view.findViewById(R.id.cb_recipient_friend);
            btnSave = view.findViewById(R.id.btn_save);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            btnMother = view.findViewById(R.id.btn_mum);
            btnSweetheart = view.findViewById(R.id.btn_sweetheart);
            btnFriend = view.findViewById(R.id.btn_friends);
            cbFacebookFriendsRecipient = (CheckBox) view.findViewById(R.id.cb_recipient_facebook_friends);
            btnFacebookFriends = view.findViewById(R.id.btn_facebook_friends);
        }
    }

}
