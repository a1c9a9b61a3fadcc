/*
 * Links a request to the screen that answers it. request() returns an Observable that does nothing
 * until it is subscribed. On subscribe it puts the subscriber into a static PendingRequest slot
 * and then starts the pick screen. The pick screen later calls one of the on*Picked methods, which
 * empties the slot and delivers one value followed by completion. pickIntention can chain through
 * the recipient slot before showing a two-column dialog of intentions filtered by relation type.
 * pickCategory shows the sticker menu items in a three-column dialog. On a network failure, or
 * when a dialog is dismissed without a choice, the subscriber receives no event at all.
 */
package com.test.quotegenerator.activities.pick;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.MoodMenuAdapter;
import com.test.quotegenerator.adapters.texts.IntentionGridAdapter;
import com.test.quotegenerator.listeners.MoodMenuItemSelectedListener;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Asks the user to pick something and emits the pick once, to the subscriber of the request.
 * Images, texts, users and recipients are picked on screens of their own, which hand the pick
 * back through the on*Picked methods: the pending request is kept here, where the requesting
 * screen and the pick screen both reach it. A newer request of the same kind replaces an older
 * one, and a pick without a pending request is dropped. Intentions and categories are picked in a
 * dialog over the requesting screen.
 */
public class PickHelper {

    /**
     * Holds the value handed back by the text pick screen; both fields are final.
     */
    public static class TextResult {
        public final String textId;
        public final String text;

        public TextResult(String textId, String text) {
            this.textId = textId;
            this.text = text;
        }
    }

    /**
     * Each slot holds at most one subscriber. A subscriber pushed out by a newer request is just
     * dropped: it never gets a value, a completion or an error.
     */
    private static final PendingRequest<String> imageRequest = new PendingRequest<>();
    private static final PendingRequest<TextResult> textRequest = new PendingRequest<>();
    private static final PendingRequest<UserProfile> userRequest = new PendingRequest<>();
    private static final PendingRequest<Recipient> recipientRequest = new PendingRequest<>();

    /**
     * This list is passed to the pick screen outside the intent. Each predefined pickImage request
     * overwrites it, and nothing ever clears it.
     */
    private static List<PopularImages.Image> predefinedImages = new ArrayList<>();

    /**
     * This context starts the pick screens and also builds the dialogs of pickIntention and
     * pickCategory, and Android shows dialogs only from an activity context.
     */
    private final Context context;

    private PickHelper(Context context) {
        this.context = context;
    }

    public static PickHelper with(Context context) {
        return new PickHelper(context);
    }

    /**
     * Emits the URL of a picture from the picture folder imagePath.
     */
    public Observable<String> pickImage(final String imagePath, final String title) {
        // The Runnable runs only when the Observable is subscribed, so calling pickImage without
        // subscribing opens nothing.
        return request(imageRequest, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, PickImageActivity.class);
                intent.putExtra(PickImageActivity.IMAGE_PATH, imagePath);
                intent.putExtra(PickImageActivity.TITLE, title);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Emits the link of one of the given pictures.
     */
    public Observable<String> pickImage(final List<PopularImages.Image> images, final String title) {
        return request(imageRequest, new Runnable() {
            @Override
            public void run() {
                // The list is assigned at subscription, just before the screen starts, so that
                // screen reads the list of this request.
                predefinedImages = images;
                Intent intent = new Intent(context, PickImageActivity.class);
                intent.putExtra(PickImageActivity.USE_PREDEFINED_IMAGES, true);
                intent.putExtra(PickImageActivity.TITLE, title);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The pictures of the last pickImage(images, title) request.
     */
    public List<PopularImages.Image> getPredefinedImages() {
        return predefinedImages;
    }

    /**
     * Emits a text of the intention: its prototype id and its content.
     */
    public Observable<TextResult> pickText(final String intentionId) {
        return request(textRequest, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, PickTextActivity.class);
                intent.putExtra(PickTextActivity.INTENTION_ID, intentionId);
                context.startActivity(intent);
            }
        });
    }

    public Observable<UserProfile> pickUser() {
        return request(userRequest, new Runnable() {
            @Override
            public void run() {
                context.startActivity(new Intent(context, PickUserActivity.class));
            }
        });
    }

    public Observable<Intention> pickIntention(String relationType) {
        // A null intention id means no entry is preselected and the list opens at the top.
        return pickIntention(relationType, null);
    }

    public Observable<Intention> pickIntention(String relationType, String intentionId) {
        // When no area is given, the special app area from AppConfiguration is used.
        return pickIntention(relationType, intentionId, AppConfiguration.getAppAreaIdSpecial());
    }

    /**
     * Emits one of the intentions of the area that are meant for the relation type; the list
     * opens at intentionId when it is given. Without a relation type the user first picks the
     * recipient, who becomes the current recipient and gives the relation type.
     */
    public Observable<Intention> pickIntention(final String relationType, final String intentionId, final String area) {
        return Observable.create(new Observable.OnSubscribe<Intention>() {
            @Override
            public void call(final Subscriber<? super Intention> subscriber) {
                // A known relation type skips the recipient step and goes straight to the dialog.
                if (relationType != null) {
                    showIntentions(subscriber, relationType, intentionId, area);
                    return;
                }
                // The slot is filled before the recipient screen starts, so the answer from that
                // screen finds a waiting subscriber.
                recipientRequest.open(new Subscriber<Recipient>() {
                    @Override
                    public void onNext(Recipient recipient) {
                        // The recipient is saved before the intentions load, so it stays the
                        // current recipient even if the dialog is later dismissed.
                        PrefManager.instance().setRecipient(recipient);
                        showIntentions(subscriber, recipient.getRelationTypeTag(), intentionId, area);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }
                });
                context.startActivity(new Intent(context, PickRecipientActivity.class));
            }
        });
    }

    /**
     * Emits one of the sticker categories (the items of the categories tab).
     */
    public Observable<MoodMenuItem> pickCategory() {
        return Observable.create(new Observable.OnSubscribe<MoodMenuItem>() {
            @Override
            public void call(final Subscriber<? super MoodMenuItem> subscriber) {
                // A null list means the load failed: a toast is shown and the outer subscriber
                // gets no event.
                DataManager.requestStickersMenuItems().subscribe(new Action1<List<MoodMenuItem>>() {
                    @Override
                    public void call(List<MoodMenuItem> items) {
                        if (items == null) {
                            Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        RecyclerView recyclerView = new RecyclerView(context);
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                        final AlertDialog dialog = showList(R.string.tab_categories_title, recyclerView);
                        recyclerView.setAdapter(new IntentionGridAdapter(items, new MoodMenuItemSelectedListener() {
                            @Override
                            public void onMoodMenuItemSelected(MoodMenuItem moodMenuItem) {
                                dialog.dismiss();
                                // Each tap dismisses the dialog before emitting, so only one
                                // category is ever delivered per dialog.
                                emit(subscriber, moodMenuItem);
                            }
                        }));
                    }
                });
            }
        });
    }

    /**
     * The pick screens call these methods with the chosen value. Each one goes through answer(),
     * which empties the slot, so a second call for the same request is dropped.
     */
    public void onImagePicked(String imageUrl) {
        imageRequest.answer(imageUrl);
    }

    public void onTextPicked(TextResult textResult) {
        textRequest.answer(textResult);
    }

    public void onUserPicked(UserProfile userProfile) {
        userRequest.answer(userProfile);
    }

    public void onRecipientPicked(Recipient recipient) {
        recipientRequest.answer(recipient);
    }

    private void showIntentions(final Subscriber<? super Intention> subscriber, final String relationType,
                                final String intentionId, String area) {
        ApiClient.getInstance().getCoreApiService().getIntentions(area).enqueue(new Callback<List<Intention>>(context) {
            @Override
            public void onDataLoaded(List<Intention> intentions) {
                if (intentions == null) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                List<MoodMenuItem> items = new ArrayList<>();
                // startPosition counts only the intentions that passed the filter. For example,
                // with intentions A, B and C where A and C match and C has the given id, the items
                // are A and C and startPosition is 1.
                int startPosition = 0;
                for (Intention intention : intentions) {
                    // Only intentions whose relation types include relationType are listed, so the
                    // indexes of the filtered list differ from those of the full list.
                    if (intention.getRelationTypesString().contains(relationType)) {
                        // A null intentionId never matches here, so startPosition stays 0.
                        if (intention.getIntentionId().equals(intentionId)) {
                            startPosition = items.size();
                        }
                        items.add(new MoodMenuItem(intention));
                    }
                }
                RecyclerView recyclerView = new RecyclerView(context);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                final AlertDialog dialog = showList(R.string.mood_menu_choose_title, recyclerView);
                recyclerView.setAdapter(new MoodMenuAdapter(items, new MoodMenuItemViewModel.ItemSelectedListener() {
                    @Override
                    public void onItemSelected(MoodMenuItem item) {
                        dialog.dismiss();
                        emit(subscriber, item.getIntention());
                    }
                }));
                // Scrolls after the adapter is set, so the position refers to the filtered list.
                recyclerView.scrollToPosition(startPosition);
            }
        });
    }

    /**
     * show() returns the dialog already on screen. Callers keep it so they can dismiss it when an
     * item is picked.
     */
    private AlertDialog showList(int title, RecyclerView recyclerView) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(recyclerView)
                .show();
    }

    private static <T> Observable<T> request(final PendingRequest<T> pendingRequest, final Runnable openPickScreen) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // The slot is filled before the screen is started, so an answer can never arrive
                // before its subscriber is stored.
                pendingRequest.open(subscriber);
                openPickScreen.run();
            }
        });
    }

    private static <T> void emit(Subscriber<? super T> subscriber, T value) {
        // A subscriber that has unsubscribed, for example because its screen has gone, gets
        // nothing, and the value is lost.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(value);
            subscriber.onCompleted();
        }
    }

    /**
     * This is a single slot: open() overwrites it, and answer() takes the subscriber and empties
     * the slot.
     */
    private static class PendingRequest<T> {
        private Subscriber<? super T> subscriber;

        void open(Subscriber<? super T> subscriber) {
            this.subscriber = subscriber;
        }

        void answer(T value) {
            Subscriber<? super T> pending = subscriber;
            // The slot is emptied before emitting. If onNext starts a new request of the same
            // kind, the new subscriber is not wiped out afterwards.
            subscriber = null;
            if (pending != null) {
                emit(pending, value);
            }
        }
    }
}
