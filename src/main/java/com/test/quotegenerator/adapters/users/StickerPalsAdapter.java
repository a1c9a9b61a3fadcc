/*
 * Lays out a grid of user profile cards followed by one extra card that invites the current user
 * to fill in their own profile. The constructor appends a null entry, getItemViewType maps that
 * null to view type 1, and onCreateViewHolder inflates the fill-profile layout for it; real
 * profiles use item_user_grid. Profile cards load the Facebook picture with Glide and report taps
 * through ItemClickListener. The fill-profile card reads and writes the user's answers in
 * PrefManager, and each saved answer calls notifyDataSetChanged so the card is rebound with the
 * finished step hidden.
 */
package com.test.quotegenerator.adapters.users;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.mbti.QuestionsActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.activities.recommendation.QuizListActivity;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.MBTIProfiles;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.widget.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class StickerPalsAdapter extends RecyclerView.Adapter<StickerPalsAdapter.BindingHolder> {

    private List<UserProfile> items = new ArrayList<>();
    private StickerPalsAdapter.ItemClickListener itemClickListener;

    /**
     * The null is added to the list object passed in, not a copy, so the caller's list also grows
     * by one and getItemCount counts the extra card; an empty list still yields one item, the
     * fill-profile card.
     */
    public StickerPalsAdapter(List<UserProfile> items, ItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
        // trailing null entry is shown as the fill-profile card
        this.items.add(null);
    }

    @Override
    public StickerPalsAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for a null entry; every other type gets the profile
        // grid layout.
        if (viewType == 1) {
            return new StickerPalsAdapter.BindingHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sticker_pals_fill_profile, parent, false));
        }
        return new StickerPalsAdapter.BindingHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_grid, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the fill-profile card; the constructor puts it last, but a null
        // anywhere in the list would be shown the same way.
        if (items.get(position) == null)
            return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(StickerPalsAdapter.BindingHolder holder, int position) {

        final UserProfile userProfile = items.get(position);
        // Non-null entries are profile cards; the null entry is handed to initProfileView instead.
        if (userProfile != null) {
            final Context context = holder.container.getContext();
            // The picture is center-cropped first and then given rounded corners on every side,
            // and is faded in once loaded.
            Glide.with(context).load(Utils.getFacebookProfilePictureUrl(userProfile.getFacebookId()))

                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 15, 0,
                            RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .into(holder.intentionImage);

            holder.intentionTitle.setText(userProfile.getFacebookFirstName());
            // The whole card is the click target, and the listener receives the profile captured
            // at bind time.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemsClicked(userProfile);
                }
            });
        } else initProfileView(holder);

    }

    /**
     * Sets up the fill-profile card from saved preferences. The intro-line step stays visible
     * until a description is saved, and the personality-type button shows while MBTIProfiles
     * reports no known profile. The flower, landscape, animal and quiz steps are set up only once
     * a description exists. Each picker result is saved, sent to analytics and followed by
     * notifyDataSetChanged, which runs this method again.
     */
    private void initProfileView(BindingHolder holder) {
        final Context context = holder.btnIntroLine.getContext();

        if (PrefManager.instance().getUserDescription() != null)
            holder.btnIntroLine.setVisibility(View.GONE);
        holder.btnPersonalityType.setVisibility(!MBTIProfiles.isKnownUserProfile() ? View.VISIBLE : View.GONE);
        // btnPersonalityType was itself found by this id, and View.findViewById checks the view's
        // own id first, so the listener lands on that same view.
        holder.btnPersonalityType.findViewById(R.id.btn_my_personality_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionsActivity.class);
                context.startActivity(intent);
            }
        });

        holder.btnIntroLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // subscribe registers the action that runs with the picked text, whose textId
                // becomes the saved user description.
                PickHelper.with(context)
                        .pickText("D1A4ED")
                        .subscribe(new Action1<PickHelper.TextResult>() {
                            @Override
                            public void call(PickHelper.TextResult userReply) {
                                AnalyticsHelper.sendEvent("User", "UserDescriptionPrototypeId", userReply.textId);
                                PrefManager.instance().setUserDescription(userReply.textId);
                                // Rebinding makes initProfileView run again, and it now finds a
                                // description, hides the intro line and reveals the picker steps
                                // and quiz button.
                                notifyDataSetChanged();
                            }
                        });
            }
        });

        // Without a saved description, only the intro-line and personality-type buttons get
        // listeners; the steps below stay as the layout left them.
        if (PrefManager.instance().getUserDescription() != null) {
            holder.btnIntroLine.setVisibility(View.GONE);
            // Each picker button shows only while its preference is unset, so it disappears after
            // the rebind that follows a pick.
            holder.btnPickFlower.setVisibility(PrefManager.instance().getUserFlower() == null ? View.VISIBLE : View.GONE);
            holder.btnPickLandscape.setVisibility(PrefManager.instance().getUserLandscape() == null ? View.VISIBLE : View.GONE);
            holder.btnPickAnimal.setVisibility(PrefManager.instance().getUserAnimal() == null ? View.VISIBLE : View.GONE);

            holder.btnQuiz.setVisibility(View.VISIBLE);
            holder.btnPickAnimal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickHelper.with(context)
                            .pickImage("themes/profileAnimals", context.getString(R.string.pick_animal_title))
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String imageUri) {
                                    // Preferences keep the full image URI, while analytics gets
                                    // only the image name that Utils extracts from it.
                                    AnalyticsHelper.sendEvent("User", "UserAnimal", Utils.getImageNameFromUri(imageUri));
                                    PrefManager.instance().setUserAnimal(imageUri);
                                    notifyDataSetChanged();
                                }
                            });
                }
            });
            holder.btnPickFlower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickHelper.with(context)
                            .pickImage("themes/profileFlowers", context.getString(R.string.pick_flower_title))
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String imageUri) {
                                    AnalyticsHelper.sendEvent("User", "UserFlower", Utils.getImageNameFromUri(imageUri));
                                    PrefManager.instance().setUserFlower(imageUri);
                                    notifyDataSetChanged();
                                }
                            });
                }
            });
            holder.btnPickLandscape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickHelper.with(context)
                            .pickImage("themes/profileLandscapes", context.getString(R.string.pick_landscape_title))
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String imageUri) {
                                    AnalyticsHelper.sendEvent("User", "UserLandscape", Utils.getImageNameFromUri(imageUri));
                                    PrefManager.instance().setUserLandscape(imageUri);
                                    notifyDataSetChanged();
                                }
                            });
                }
            });
            holder.btnQuiz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QuizListActivity.class);
                    // The extra is set to true so that QuizListActivity can read isPickMode from
                    // the intent.
                    intent.putExtra("isPickMode", true);
                    context.startActivity(intent);

                }
            });

        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One holder class serves both layouts. Views whose ids the inflated layout lacks come back
     * null from findViewById, which is why onBindViewHolder touches the picture and title only for
     * non-null entries and the card buttons only in initProfileView.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ImageView intentionImage;
        private TextView intentionTitle;
        private View container;

        private View btnPersonalityType;
        private View btnIntroLine;
        private View btnPickAnimal;
        private View btnPickLandscape;
        private View btnQuiz;
        private View btnPickFlower;

        public BindingHolder(View view) {
            super(view);
            // The whole row view is kept as the click target for profile cards.
            container = view;
            intentionImage = (ImageView) view.findViewById(R.id.intention_image);
            intentionTitle = (TextView) view.findViewById(R.id.intention_title);

            btnPersonalityType = view.findViewById(R.id.btn_my_personality_type);

            btnIntroLine = view.findViewById(R.id.btn_intro_line);
            btnPickAnimal = view.findViewById(R.id.btn_animal);
            btnPickLandscape = view.findViewById(R.id.btn_landscape);
            btnQuiz = view.findViewById(R.id.btn_quiz);
            btnPickFlower = view.findViewById(R.id.btn_flower);
        }
    }

    public interface ItemClickListener {
        void onItemsClicked(UserProfile userProfile);
    }
}
