/*
 * Builds reply buttons and image cards into a LinearLayout from inflated data-binding layouts, and
 * wires each tap to one of four listener interfaces. The question path stores the question, its
 * parent, a copied and possibly shuffled command list, a skip flag and a text filter. This lets
 * showCommands redraw the same set as the user types through setCommand. Every other show call
 * first drops that state with forgetCommands, so typing no longer brings old commands back. Each
 * change ends by asking the chat adapter to scroll down.
 */
package com.test.quotegenerator.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.ChatAdapter;
import com.test.quotegenerator.databinding.ItemCommandCardImageTextViewBinding;
import com.test.quotegenerator.databinding.ItemCommandCardImageViewBinding;
import com.test.quotegenerator.databinding.ItemCommandCardTextViewBinding;
import com.test.quotegenerator.databinding.ItemCommandCardViewBinding;
import com.test.quotegenerator.databinding.ItemCommandViewBinding;
import com.test.quotegenerator.listeners.IntentionSelectedListener;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The answer area under a chat bot's messages. It shows one set at a time in its container: the
 * commands of a question, the actions for a shown message, GIF or user, intentions to pick, or a
 * typing indicator while the bot loads. Every show call replaces what was there; a tap never
 * clears it, the listener decides what comes next.
 */
public class BotCommandsView {

    public interface CommandsListener {
        /**
         * question is the question being answered, parentQuestion the command whose choices are
         * shown (null at the first level). command is null when the user skips a survey question.
         */
        void onCommand(HuggyQuestion question, HuggyQuestion parentQuestion, HuggyQuestion command);
    }

    /**
     * Callbacks for showMessageCommands; onChangeTopicClicked can only fire when that button was
     * offered.
     */
    public interface MessageCommandsListener {
        void onShowAnotherMessageClicked();

        void onSendMessageClicked();

        void onChangeTopicClicked();

        void onShowQuestionClicked();
    }

    public interface GifCommandsListener {
        void showAnother();

        void send();
    }

    public interface UserCommandsListener {
        void showAnother();

        void openUserProfile();
    }

    /**
     * activity is used to inflate layouts, load strings and scope Glide; every show call empties
     * container.
     */
    private Activity activity;
    private LinearLayout container;
    private ChatAdapter chatAdapter;
    private CommandsListener commandsListener;
    /**
     * A drawable resource id for the typing indicator's avatar; null shows none.
     */
    private Integer avatarImage;

    // The question commands on screen, kept so typed text can filter them.
    private HuggyQuestion question;
    private HuggyQuestion parentQuestion;
    /**
     * Starts empty, so setCommand before any setCommands redraws nothing.
     */
    private List<HuggyQuestion> commands = new ArrayList<>();
    private boolean isSkippable;
    /**
     * An empty filter means no filtering.
     */
    private String filter = "";

    /**
     * chatAdapter may be null; with one, the chat is scrolled down whenever the area changes.
     */
    public BotCommandsView(Activity activity, LinearLayout container, ChatAdapter chatAdapter) {
        this.activity = activity;
        this.container = container;
        this.chatAdapter = chatAdapter;
    }

    public void setCommandsListener(CommandsListener commandsListener) {
        this.commandsListener = commandsListener;
    }

    public void setAvatarImage(Integer avatarImage) {
        this.avatarImage = avatarImage;
    }

    /**
     * Shows the commands of a question; a tap reports (question, parentQuestion, command).
     */
    public void setCommands(HuggyQuestion question, HuggyQuestion parentQuestion, List<HuggyQuestion> commands) {
        setCommands(question, parentQuestion, commands, false);
    }

    /**
     * Shows the choices of a survey question plus a skip button; a choice reports
     * (question, null, choice) and skip reports (question, null, null).
     */
    public void setCommands(HuggyQuestion question, List<HuggyQuestion> commands) {
        setCommands(question, null, commands, true);
    }

    private void setCommands(HuggyQuestion question, HuggyQuestion parentQuestion, List<HuggyQuestion> commands,
                             boolean isSkippable) {
        this.question = question;
        this.parentQuestion = parentQuestion;
        // Copied, so shuffling and filtering never change the caller's list.
        this.commands = new ArrayList<>(commands);
        this.isSkippable = isSkippable;
        this.filter = "";
        // The flag belongs to the node whose choices are shown: the command that opened them, or
        // the question itself at the first level.
        HuggyQuestion owner = parentQuestion != null ? parentQuestion : question;
        if (owner != null && owner.isRandomizeCommands()) {
            // Shuffled once here, so typing a filter keeps the same order.
            Collections.shuffle(this.commands);
        }
        showCommands();
    }

    /**
     * Keeps only the commands whose text contains the given text, ignoring case. An empty text
     * shows them all again.
     */
    public void setCommand(String text) {
        // Stored even when nothing is shown; the next setCommands resets it.
        filter = text;
        // Redraws only while question commands or a skip button are showing, so typing doesn't
        // wipe message, GIF, user or intention buttons.
        if (!commands.isEmpty() || isSkippable) {
            showCommands();
        }
    }

    public void clearCommand() {
        // Forgetting first stops a later setCommand from bringing the commands back.
        forgetCommands();
        container.removeAllViews();
    }

    /**
     * The bot's typing indicator, until the next show or clear call.
     */
    public void showLoadingView() {
        forgetCommands();
        container.removeAllViews();
        View loadingView = LayoutInflater.from(activity).inflate(R.layout.item_bot_typing, container, false);
        // The avatar is shown only if the typing layout has a place for it.
        ImageView ivAvatar = (ImageView) loadingView.findViewById(R.id.iv_avatar);
        if (ivAvatar != null && avatarImage != null) {
            ivAvatar.setImageResource(avatarImage);
        }
        container.addView(loadingView);
        scrollChatToBottom();
    }

    /**
     * Actions for a message the bot has just shown. Change topic is offered only when asked for.
     */
    public void showMessageCommands(final MessageCommandsListener listener, boolean showChangeTopic) {
        forgetCommands();
        container.removeAllViews();
        addButton(activity.getString(R.string.send), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSendMessageClicked();
            }
        });
        addButton("Show another", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShowAnotherMessageClicked();
            }
        });
        if (showChangeTopic) {
            addButton("Change topic", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChangeTopicClicked();
                }
            });
        }
        addButton("Ask me something", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShowQuestionClicked();
            }
        });
        scrollChatToBottom();
    }

    public void showGifCommands(final GifCommandsListener listener) {
        forgetCommands();
        container.removeAllViews();
        addButton(activity.getString(R.string.send), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.send();
            }
        });
        addButton("Show another", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showAnother();
            }
        });
        scrollChatToBottom();
    }

    public void showUserCommands(final UserCommandsListener listener) {
        forgetCommands();
        container.removeAllViews();
        addButton("Open profile", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openUserProfile();
            }
        });
        addButton("Show another", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showAnother();
            }
        });
        scrollChatToBottom();
    }

    /**
     * Loads the intentions and offers those that suit the recipient, the same rule as the mood
     * menu: the intention's relation types contain the recipient's relation type tag. The typing
     * indicator shows meanwhile; a failed load clears the area.
     */
    public void showIntentionsCommandForRecipient(final Recipient recipient, final IntentionSelectedListener listener) {
        showLoadingView();
        // The intentions are fetched again on each call for the special app area.
        ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial()).enqueue(new Callback<List<Intention>>(activity) {
            @Override
            public void onDataLoaded(List<Intention> intentions) {
                // Replaces the typing indicator, along with anything else shown after the request
                // started.
                container.removeAllViews();
                // A null list leaves the area empty.
                if (intentions == null) {
                    return;
                }
                for (final Intention intention : intentions) {
                    // Matching is a plain substring test on the relation types string.
                    if (intention.getRelationTypesString().contains(recipient.getRelationTypeTag())) {
                        addButton(intention.getLabel(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onSelected(intention);
                            }
                        });
                    }
                }
                scrollChatToBottom();
            }
        });
    }

    private void forgetCommands() {
        // Leaves the same state as a freshly built view.
        question = null;
        parentQuestion = null;
        commands = new ArrayList<>();
        isSkippable = false;
        filter = "";
    }

    /**
     * Commands with a carousel or a choice image become cards in one horizontal strip, placed
     * where the first of them comes; the others are buttons.
     */
    private void showCommands() {
        container.removeAllViews();
        LinearLayout cardsContainer = null;
        // Goes through commands in their stored, possibly shuffled, order; filtered-out commands
        // leave no gap.
        for (final HuggyQuestion command : commands) {
            String text = getCommandText(command);
            if (!matchesFilter(text)) {
                continue;
            }
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads question and parentQuestion when tapped. Every change to them also
                    // rebuilds or removes these views, so they match the shown set.
                    // commandsListener must be set before any tap.
                    commandsListener.onCommand(question, parentQuestion, command);
                }
            };
            // The strip is created at the first card, so later cards join that same strip even
            // when buttons come between them.
            if (command.getCarousel() != null || command.getChoiceImage() != null) {
                if (cardsContainer == null) {
                    ItemCommandCardViewBinding cardsBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_command_card_view, container, false);
                    container.addView(cardsBinding.getRoot());
                    cardsContainer = cardsBinding.containerCards;
                }
                cardsContainer.addView(createCard(getCommandImage(command), text, onClickListener));
            } else {
                addButton(text, onClickListener);
            }
        }
        // Skip is never filtered out and always comes last.
        if (isSkippable) {
            addButton(activity.getString(R.string.btn_skip_label), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commandsListener.onCommand(question, null, null);
                }
            });
        }
        scrollChatToBottom();
    }

    private boolean matchesFilter(String text) {
        // An empty filter keeps every command, even those without text; with a filter, null text
        // never matches.
        if (filter.length() == 0) {
            return true;
        }
        // toLowerCase uses the default locale.
        return text != null && text.toLowerCase().contains(filter.toLowerCase());
    }

    /**
     * A carousel's own text wins over the command's label.
     */
    private static String getCommandText(HuggyQuestion command) {
        if (command.getCarousel() != null && command.getCarousel().getText() != null) {
            return command.getCarousel().getText();
        }
        return command.getLabel();
    }

    /**
     * A carousel's image wins over the choice image; null when there is neither.
     */
    private static String getCommandImage(HuggyQuestion command) {
        if (command.getCarousel() != null && command.getCarousel().getImage() != null) {
            return command.getCarousel().getImage().getPath();
        }
        if (command.getChoiceImage() != null) {
            return command.getChoiceImage().getPath();
        }
        return null;
    }

    private View createCard(String image, String text, View.OnClickListener onClickListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View card;
        // An image with text below rounds only the top corners, and an image alone rounds all
        // four. With no image, a text card is made even when text is null.
        if (image != null && text != null) {
            ItemCommandCardImageTextViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_command_card_image_text_view, container, false);
            loadCardImage(image, binding.ivImage, RoundedCornersTransformation.CornerType.TOP);
            binding.tvText.setText(text);
            card = binding.getRoot();
        } else if (image != null) {
            ItemCommandCardImageViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_command_card_image_view, container, false);
            loadCardImage(image, binding.ivImage, RoundedCornersTransformation.CornerType.ALL);
            card = binding.getRoot();
        } else {
            ItemCommandCardTextViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_command_card_text_view, container, false);
            binding.tvText.setText(text);
            card = binding.getRoot();
        }
        card.setOnClickListener(onClickListener);
        return card;
    }

    private void loadCardImage(String image, ImageView imageView, RoundedCornersTransformation.CornerType cornerType) {
        // Center-crops first, so the rounding applies to the visible area.
        Glide.with(activity)
                .load(image)
                .bitmapTransform(new CenterCrop(activity), new RoundedCornersTransformation(activity, 15, 0, cornerType))
                .crossFade()
                .into(imageView);
    }

    private void addButton(String text, View.OnClickListener onClickListener) {
        // Inflated against container for its layout params but not attached, then added at the
        // end, so buttons appear in call order.
        ItemCommandViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_command_view, container, false);
        binding.tvCommand.setText(text);
        binding.tvCommand.setOnClickListener(onClickListener);
        container.addView(binding.getRoot());
    }

    private void scrollChatToBottom() {
        // Without an adapter the area changes without scrolling.
        if (chatAdapter != null) {
            chatAdapter.scrollToBottom();
        }
    }
}
