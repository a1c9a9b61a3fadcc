/*
 * Runs a chat screen in which a bot posts scripted questions and tappable commands, and answers
 * typed text with suggested messages, pictures, gifs, sounds or user profiles. Every message goes
 * through ChatAdapter. The adapter's own BotCommandsView holds the answer buttons and the loading
 * state, while a second BotCommandsView over the command container only receives typed text as a
 * search. Once the view is laid out, a posted runnable opens with either a daily suggestion or a
 * random question. A tapped command is echoed, may be followed by feedback media, and is then
 * dispatched by its type string in handleCommand, mostly to a network load whose callback adds a
 * message and new buttons. Most empty or filtered-out results end in showRandomQuestion, which
 * starts the next round.
 */
package com.test.quotegenerator.fragments.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.GifComposerActivity;
import com.test.quotegenerator.activities.GifPreviewActivity;
import com.test.quotegenerator.activities.SetupReminderActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.activities.stickers.StickersImagesActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.activities.stickers.UnlockUserProfileActivity;
import com.test.quotegenerator.adapters.ChatAdapter;
import com.test.quotegenerator.chatbot.StoryHelper;
import com.test.quotegenerator.databinding.FragmentAskHuggyBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.IntentionSelectedListener;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.DailySuggestion;
import com.test.quotegenerator.model.FreeSoundModel;
import com.test.quotegenerator.model.GifIdsResponse;
import com.test.quotegenerator.model.GifResponse;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.model.TriggerEvent;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.model.texts.ChatMessage;
import com.test.quotegenerator.model.texts.PopularTexts;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.AdvertsHelper;
import com.test.quotegenerator.utils.HuggyHelper;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.TriggerHelper;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.widget.BotCommandsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.functions.Action1;

/**
 * Holds its view state in three fields that onCreateView creates, so every method that touches
 * them assumes the view already exists; scrollToBottom is the only one that checks.
 */
public class AskHuggyFragment extends RefreshableFragment {
    /**
     * Data-binding handle for the inflated layout, giving the send button, the text field, the
     * chat recycler and the command container.
     */
    private FragmentAskHuggyBinding binding;
    /**
     * Owns the chat message list and exposes the BotCommandsView that almost every flow below uses
     * for choices and the loading indicator.
     */
    private ChatAdapter chatAdapter;
    /**
     * Separate from the adapter's commands view; it is fed only the typed text through
     * searchForCommand and never receives choices from this class.
     */
    private BotCommandsView botCommandsView;

    /**
     * Receives taps on question answers. The chosen label is first added as a user-side message
     * (true, as for typed input), so the echo sits above any media or reply that follows. When the
     * command has optional feedback, that media is shown first and handleCommand runs only after
     * it.
     */
    private BotCommandsView.CommandsListener commandsListener = new BotCommandsView.CommandsListener() {
        @Override
        public void onCommand(HuggyQuestion question, HuggyQuestion parentQuestion, HuggyQuestion command) {
            chatAdapter.addMessage(new ChatMessage(command.getLabel(), true));
            if (command.getOptionalFeedback() != null) {
                showAdditionalMedia(question, command);
            } else {
                handleCommand(question, command);
            }
        }
    };

    /**
     * Asks the user to pick an intention for the given recipient, echoes the picked label as a
     * user message, then loads recommendations for that recipient and intention pair.
     */
    private void showPickIntentionsCommands(final Recipient recipient) {
        chatAdapter.getBotCommandsView().showIntentionsCommandForRecipient(recipient, new IntentionSelectedListener() {
            @Override
            public void onSelected(Intention intention) {
                chatAdapter.addMessage(new ChatMessage(intention.getLabel(), true));
                loadMessageRecommendations(recipient, intention.getIntentionId());
            }
        });
    }

    /**
     * Chooses one of two fixed suggestion ids depending on Utils.isMorningTime. The id is also
     * passed on so that "show another" later reloads with the same id through
     * loadMessageRecommendations(String).
     */
    private void showDailySuggestion() {
        final String suggestionId = Utils.isMorningTime() ? "030FD0" : "D392C1";
        ApiClient.getInstance().getSuggestionsService().getBotSuggestions(suggestionId).enqueue(new Callback<List<DailySuggestion>>(getActivity()) {
            @Override
            public void onDataLoaded(List<DailySuggestion> data) {
                addSuggestionMessage(HuggyHelper.instance().getFilteredRecommendation(data), suggestionId);
            }
        });
    }

    /**
     * Shared ending for suggestion loads keyed by an id. It does nothing while the adapter has no
     * commands view. A null message, meaning the helper's filter left nothing, falls back to a
     * random question instead.
     */
    private void addSuggestionMessage(final ChatMessage.BotMessage botMessage, final String intentionId) {
        if (chatAdapter.getBotCommandsView() == null) {
            return;
        }

        if (botMessage != null) {
            chatAdapter.addMessage(new ChatMessage(botMessage));
            // The buttons under the message reuse the same intentionId for "another", while
            // "change topic" switches to the bot recipient's intention list, so the topic can be
            // left but never lost.
            chatAdapter.getBotCommandsView().showMessageCommands(new BotCommandsView.MessageCommandsListener() {
                @Override
                public void onShowAnotherMessageClicked() {
                    loadMessageRecommendations(intentionId);
                }

                @Override
                public void onSendMessageClicked() {
                    HuggyHelper.instance().openMessagePreview(getActivity(), botMessage);
                }

                @Override
                public void onChangeTopicClicked() {
                    showPickIntentionsCommands(HuggyHelper.instance().getBotRecipient());
                }

                @Override
                public void onShowQuestionClicked() {
                    showRandomQuestion();
                }
            }, false);
        } else {
            showRandomQuestion();
        }
    }

    /**
     * Central fallback and restart point of the conversation. It leaves without effect when the
     * commands view is missing or the fragment is no longer attached to an activity, since
     * getString and getActivity both need an attached host.
     */
    private void showRandomQuestion() {
        if (chatAdapter.getBotCommandsView() == null || getActivity() == null) {
            return;
        }
        // Marks the coming step as not the last of a sequence for analytics; handleCommand sets
        // the flag back to true for terminal actions.
        AnalyticsHelper.setIsLast(false);
        // Clears the previous answer buttons first, so a question that has no commands does not
        // leave stale choices on screen.
        chatAdapter.getBotCommandsView().clearCommand();
        String cmd = "";

        // Elapsed milliseconds since the greeting was last shown, compared against 30 * 60000 =
        // 1,800,000 ms, which is 30 minutes.
        long lastTime = System.currentTimeMillis() - PrefManager.instance().getAskHuggyLastShowTime();

        // Only the first question after a 30-minute gap gets a greeting prefix. For example, with
        // last time 40 minutes ago and first name "Ann", the format argument is " Ann,\n"; with no
        // name it is just ",\n". Updating the stored time right after means questions within the
        // next 30 minutes get an empty prefix.
        if (lastTime > 30 * 60000) {

            cmd = String.format(getString(R.string.ask_huggy_message), (!TextUtils.isEmpty(PrefManager.instance().getFirstName()) ? " " : "") + PrefManager.instance().getFirstName() + ",\n");
            PrefManager.instance().updateAskHuggyTime();
        }

        // Scripted questions from HuggyHelper take priority. A question with an optional prompt
        // gets its media shown before the question text; when no scripted questions are left, a
        // plain random string question is posted with the same prefix.
        if (HuggyHelper.instance().isHaveHuggyQuestions()) {
            HuggyQuestion question = HuggyHelper.instance().getHuggyCommandQuestion();
            if (question.getOptionalPrompt() != null) {
                showHuggyCommandPrompt(question, cmd);
            } else {
                showHuggyCommandQuestion(question, cmd);
            }
        } else {
            ChatMessage message = new ChatMessage(cmd + HuggyHelper.instance().getStringRandomQuestion(), false);
            chatAdapter.addMessage(message);
        }
    }

    /**
     * Shows a question's prompt media and only then the question itself, so the media always
     * appears above it. Type "Image" is added straight away from its path; any other type is
     * treated as gif ids and fetched.
     */
    private void showHuggyCommandPrompt(final HuggyQuestion question, final String prefix) {
        if (question.getOptionalPrompt().getType().equals("Image")) {
            chatAdapter.addMessage(new ChatMessage(new ChatMessage.BotMessage(question.getOptionalPrompt().getPath())));
            showHuggyCommandQuestion(question, prefix);
        } else {
            // The loading view covers the wait for the gif request; it ends when
            // showHuggyCommandQuestion sets the question's commands.
            chatAdapter.getBotCommandsView().showLoadingView();
            ApiClient.getInstance().giffyService.getGifByIds(question.getOptionalPrompt().getPath()).enqueue(new Callback<GifResponse>(getActivity()) {
                @Override
                public void onDataLoaded(GifResponse data) {
                    // Only the first returned gif is used. When nothing comes back, the question
                    // is still shown below, so the conversation continues without the media.
                    if (data != null && data.getData().size() > 0) {
                        GifResponse.GifImage image = data.getData().get(0);
                        chatAdapter.addMessage(new ChatMessage(image));
                    }

                    showHuggyCommandQuestion(question, prefix);
                }
            });

        }
    }

    /**
     * Posts the question text, attaches its answer buttons, and records analytics context and a
     * sequence-start event keyed by the question id.
     */
    private void showHuggyCommandQuestion(HuggyQuestion question, String prefix) {
        // The "ppRevealed" question needs a stored profile description. Without one it is skipped
        // in favour of another random question; with one, the description is posted before the
        // label, and the greeting prefix is not used in this branch.
        if (question.getId().equals("ppRevealed")) {
            if (AppConfiguration.getMbtiProfiles().getProfileDescription() == null) {
                showRandomQuestion();
                return;
            }
            chatAdapter.addMessage(new ChatMessage(AppConfiguration.getMbtiProfiles().getProfileDescription(), false));
            chatAdapter.addMessage(new ChatMessage(question.getLabel(), false));
        } else {
            if (question.getLabel() != null) {
                chatAdapter.addMessage(new ChatMessage(prefix + question.getLabel(), false));
            }
        }

        // Questions without commands leave the buttons as showRandomQuestion cleared them.
        if (question.getCommands() != null) {
            chatAdapter.getBotCommandsView().setCommands(question, null, question.getCommands());
        }
        // The context is set before the event is sent, so the event is tagged with this question
        // id.
        AnalyticsHelper.setImageTextContext(question.getId());
        AnalyticsHelper.sendEvent("App", "HuggySequenceStart", question.getId(), question.getLabel());
    }

    /**
     * Passes the whole current text, not just the change, to the separate commands view after
     * every edit. Clearing the field after sending therefore also passes an empty query.
     */
    private void searchForCommand(String query) {
        botCommandsView.setCommand(query);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_ask_huggy, container, false);

        // Binding must exist before setupListeners, which reads the button, text field and
        // recycler from it.
        binding = DataBindingUtil.bind(convertView);

        botCommandsView = new BotCommandsView(getActivity(), binding.containerCommands, null);
        // The adapter receives commandsListener, so answer taps inside the chat list go back into
        // this fragment's command handling.
        chatAdapter = new ChatAdapter(getActivity(), binding.recyclerMenuItems, commandsListener, false);
        binding.recyclerMenuItems.setAdapter(chatAdapter);
        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(getActivity()));

        setupListeners();

        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter after the view is gone; chatAdapter itself is kept, but its views
        // belong to the destroyed layout.
        chatAdapter.release();
    }

    /**
     * Public and null-checked because the host may call it before onCreateView has created the
     * adapter.
     */
    public void scrollToBottom() {
        if (chatAdapter != null) {
            chatAdapter.scrollToBottom();
        }
    }

    private void setupListeners() {
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = binding.edMessage.getText().toString();
                // Only a completely empty field is ignored; the text is not trimmed, so whitespace
                // is sent as input.
                if (text.length() == 0) {
                    return;
                }
                // Logged before the user's text is added, so getLastMessage still returns the bot
                // line the user is replying to.
                AnalyticsHelper.sendEvent("App", "HuggyReceivesUserInput", chatAdapter.getLastMessage(), text);
                chatAdapter.addMessage(new ChatMessage(text, true));
                binding.edMessage.setText("");
                // Hides the keyboard so the reply and its buttons are visible; this uses
                // getActivity, so the tap is assumed to happen while the fragment is attached.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.edMessage.getWindowToken(), 0);
                showBotSuggestionsForUserInput(text);
            }
        });
        binding.edMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchForCommand(s.toString());
            }
        });
        // Posting defers the opening message until the recycler has been attached and laid out,
        // after onCreateView has returned.
        binding.recyclerMenuItems.post(new Runnable() {
            @Override
            public void run() {
                // A daily suggestion opens the chat only when the config flag is on and the
                // trigger check reports one of the two "ShowAskHuggy...Message" actions; every
                // other case, including no trigger, opens with a random question.
                if (AppConfiguration.isShowAskHuggyDailySuggestion()) {
                    TriggerEvent triggerEvent = TriggerHelper.checkTriggersOnAppResume();
                    if (triggerEvent != null && (triggerEvent.getAction().equals("ShowAskHuggyEveningMessage") || triggerEvent.getAction().equals("ShowAskHuggyMorningMessage"))) {
                        showDailySuggestion();
                    } else {
                        showRandomQuestion();
                    }
                } else {
                    showRandomQuestion();
                }
            }
        });
    }

    /**
     * Same pattern as showHuggyCommandPrompt, but for an answer's feedback: media first, then
     * handleCommand, which runs even if the gif request returns nothing.
     */
    private void showAdditionalMedia(final HuggyQuestion question, final HuggyQuestion command) {
        if (command.getOptionalFeedback().getType().equals("Image")) {
            chatAdapter.addMessage(new ChatMessage(new ChatMessage.BotMessage(command.getOptionalFeedback().getPath())));
            handleCommand(question, command);
        } else {
            chatAdapter.getBotCommandsView().showLoadingView();
            ApiClient.getInstance().giffyService.getGifByIds(command.getOptionalFeedback().getPath()).enqueue(new Callback<GifResponse>(getActivity()) {
                @Override
                public void onDataLoaded(final GifResponse data) {
                    if (data != null && data.getData().size() > 0) {
                        GifResponse.GifImage image = data.getData().get(0);
                        chatAdapter.addMessage(new ChatMessage(image));
                    }

                    handleCommand(question, command);
                }
            });

        }
    }

    /**
     * Dispatches on the command's type string through a chain of independent ifs; the types are
     * distinct strings, so at most one branch runs, except that "EnableSingleMode" and "ShowUsers"
     * share one. An unknown type only records analytics and leaves the buttons as they are.
     */
    private void handleCommand(final HuggyQuestion question, final HuggyQuestion command) {
        // Defaults the analytics flag to "last step"; only the two branches below, which continue
        // the scripted sequence, set it back to false.
        AnalyticsHelper.setIsLast(true);
        String action = command.getType();

        if (action.equals("ShowChoices")) {
            AnalyticsHelper.setIsLast(false);
            chatAdapter.getBotCommandsView().setCommands(question, command, command.getCommands());
        }
        // Posts the linked question's label and its commands, keeping the original question as the
        // parent for the next tap.
        if (action.equals("ShowQuestion")) {
            AnalyticsHelper.setIsLast(false);
            ChatMessage chatMessage = new ChatMessage(command.getLinksTo().getLabel(), false);
            chatAdapter.addMessage(chatMessage);
            chatAdapter.getBotCommandsView().setCommands(question, command, command.getLinksTo().getCommands());
        }
        // The question may be null, so the context is only updated when there is one; the event
        // below is sent either way.
        if (question != null) {
            AnalyticsHelper.setImageTextContext(question.getId());
        }
        AnalyticsHelper.sendEvent("App", "HuggySequenceNext", command.getId(), command.getStepValue());
        if (action.equals("ShowImages")) {
            showImageSuggestion(command.getLinksTo().getId());
        }
        if (action.equals("ShowTrendingMessages")) {
            showTextSuggestion();
        }
        // Stores the recipient built from the linked item's id and type, then lets the user pick
        // an intention for that relation type before loading recommendations for the pair.
        if (action.equals("MessagesByRecipient")) {
            final Recipient recipient = new Recipient();
            recipient.setId(command.getLinksTo().getId());
            recipient.setRelationTypeTag(command.getLinksTo().getType());
            PrefManager.instance().setRecipient(recipient);
            PickHelper.with(getActivity()).pickIntention(recipient.getRelationTypeTag(), null).subscribe(new Action1<Intention>() {
                @Override
                public void call(Intention intention) {
                    loadMessageRecommendations(recipient, intention.getIntentionId());
                }
            });
        }
        // Uses the bot's own recipient with the linked id as the intention, skipping the intention
        // picker.
        if (action.equals("ShowCards")) {
            loadMessageRecommendations(HuggyHelper.instance().getBotRecipient(), command.getLinksTo().getId());
        }

        if (action.equals("ShowDailyIdeas")) {
            loadMessageRecommendations();
        }

        if (action.equals("SetReminder")) {
            startActivity(new Intent(getActivity(), SetupReminderActivity.class));
        }

        // Starts the composer on the emoticon theme path and queues the next question at once, so
        // the chat has moved on when the user returns.
        if (action.equals("CreateAnimatedEmoji")) {
            Intent intent = new Intent(getActivity(), GifComposerActivity.class);
            intent.putExtra("image_path", "themes/emoticons");
            startActivity(intent);
            showRandomQuestion();
        }

        // Turns ads on before requesting the interstitial, then clears the buttons and posts the
        // next question 2000 ms later on the recycler's handler, giving the advert time to show
        // first.
        if (action.equals("ShowAdvert")) {
            AppConfiguration.setAdEnabled(true);
            AdvertsHelper.showInterstitialAdvert(getActivity(), AppConfiguration.getAdvertPlacements().getOtherActivityResume(), "HuggyAdvert", null);
            chatAdapter.getBotCommandsView().clearCommand();
            binding.recyclerMenuItems.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showRandomQuestion();
                }
            }, 2000);
        }

        if (action.equals("EnableSingleMode") || action.equals("ShowUsers")) {
            showUser();
        }

        // Only records the property through analytics; unlike SetUserProperty, no preference is
        // written here.
        if (action.equals("DisableSingleMode")) {
            AnalyticsHelper.sendEvent("ppSingle", "false");
            showRandomQuestion();
        }

        if (action.equals("TalkToMe")) {
            showRandomQuestion();
        }

        if (action.equals("ShowTrendingGifs")) {
            showTrendingGif();
        }

        if (action.equals("DoNothing")) {
            showRandomQuestion();
        }

        if (action.equals("EmbedLink")) {
            chatAdapter.addMessage(new ChatMessage(command.getLinksTo()));
            showRandomQuestion();
        }

        // Leaves the buttons to showSoundCard, which clears them once the sound arrives.
        if (action.equals("PlaySound")) {
            showSoundCard(command.getLinksTo());
        }

        // Saves the answer under the given property name, mirrors it to analytics, then continues
        // with a new question.
        if (action.equals("SetUserProperty")) {
            PrefManager.instance().setUserAnswer(command.getParameters().getProperty(), command.getParameters().getValue());
            AnalyticsHelper.sendEvent(command.getParameters().getProperty(), command.getParameters().getValue());
            showRandomQuestion();
        }

        // Opens rating and clears the buttons without posting a new question.
        if (action.equals("RateUs")) {
            Utils.rateManually(getActivity());
            chatAdapter.getBotCommandsView().clearCommand();
        }

        // These redirects cast the host activity to StickersMainActivity. The fragment must be
        // hosted there or the cast throws.
        if (action.equals("RedirectToStickers")) {
            ((StickersMainActivity) getActivity()).selectTab(0);
        }
        // Opens the sticker image screen on the emoticon theme instead of switching tabs, so this
        // redirect does not depend on the host activity's type.
        if (action.equals("RedirectToEmoji")) {
            StickersImagesActivity.show(getActivity(), "themes/emoticons", "smiley loop", null, "Emoji");
        }

        if (action.equals("RedirectToReciptients")) {
            ((StickersMainActivity) getActivity()).selectTab("Recipients");
        }

        // Adds the MBTI questions to the helper's pool before drawing, so the next question can
        // already come from them.
        if (action.equals("AskMBTIQuestions")) {
            HuggyHelper.instance().addMbtiQuestions();
            showRandomQuestion();
        }

        // StoryHelper is given the adapter and the command and calls back once the story finishes;
        // only then is the next question shown.
        if (action.equals("ShowSteps")) {
            new StoryHelper(chatAdapter, command, new StoryHelper.StoryListener() {
                @Override
                public void onStoryEnd() {
                    showRandomQuestion();
                }
            });
        }
    }

    /**
     * Loads suggestions for this device. A null or empty list adds nothing, while a non-empty list
     * whose filter yields no message falls back to a random question.
     */
    private void loadMessageRecommendations() {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getSuggestionsService().getDailySuggestions(AppConfiguration.getDeviceId()).enqueue(new Callback<List<DailySuggestion>>(getActivity()) {
            @Override
            public void onDataLoaded(List<DailySuggestion> data) {
                if (data != null && data.size() > 0) {
                    final ChatMessage.BotMessage botMessage = HuggyHelper.instance().getFilteredRecommendation(data);
                    if (botMessage != null) {
                        chatAdapter.addMessage(new ChatMessage(botMessage));
                        // "Another" repeats this same device-wide load, and "change topic" moves
                        // to the bot recipient's intentions.
                        chatAdapter.getBotCommandsView().showMessageCommands(new BotCommandsView.MessageCommandsListener() {
                            @Override
                            public void onShowAnotherMessageClicked() {
                                loadMessageRecommendations();
                            }

                            @Override
                            public void onSendMessageClicked() {
                                HuggyHelper.instance().openMessagePreview(getActivity(), botMessage);
                            }

                            @Override
                            public void onChangeTopicClicked() {
                                showPickIntentionsCommands(HuggyHelper.instance().getBotRecipient());
                            }

                            @Override
                            public void onShowQuestionClicked() {
                                showRandomQuestion();
                            }
                        }, true);
                    } else {
                        showRandomQuestion();
                    }

                }
            }
        });
    }

    /**
     * Loads suggestions for one intention id and hands them to addSuggestionMessage; an empty or
     * null list goes straight to a random question. Unlike the other loaders it does not show the
     * loading view first.
     */
    private void loadMessageRecommendations(final String intentioId) {
        ApiClient.getInstance().getSuggestionsService().getBotSuggestions(intentioId).enqueue(new Callback<List<DailySuggestion>>(getActivity()) {
            @Override
            public void onDataLoaded(List<DailySuggestion> data) {
                if (data != null && data.size() > 0) {
                    addSuggestionMessage(HuggyHelper.instance().getFilteredRecommendation(data), intentioId);
                } else {
                    showRandomQuestion();
                }
            }
        });
    }

    /**
     * Loads suggestions for a specific recipient and intention, passing a fixed "F" argument. A
     * null or empty list, or one the helper filters down to nothing, ends in a random question.
     */
    private void loadMessageRecommendations(final Recipient recipient, final String intentionId) {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getSuggestionsService().getDailySuggestions(recipient.getId(), intentionId, "F").enqueue(new Callback<List<DailySuggestion>>(getActivity()) {
            @Override
            public void onDataLoaded(List<DailySuggestion> data) {
                if (data != null && data.size() > 0) {
                    final ChatMessage.BotMessage botMessage = HuggyHelper.instance().getFilteredRecommendation(data);
                    if (botMessage != null) {
                        chatAdapter.addMessage(new ChatMessage(botMessage));

                        // Both "another" and "change topic" keep the same recipient, so a
                        // conversation about one person stays with that person.
                        chatAdapter.getBotCommandsView().showMessageCommands(new BotCommandsView.MessageCommandsListener() {
                            @Override
                            public void onShowAnotherMessageClicked() {
                                loadMessageRecommendations(recipient, intentionId);
                            }

                            @Override
                            public void onSendMessageClicked() {
                                HuggyHelper.instance().openMessagePreview(getActivity(), botMessage);
                            }

                            @Override
                            public void onChangeTopicClicked() {
                                showPickIntentionsCommands(recipient);
                            }

                            @Override
                            public void onShowQuestionClicked() {
                                showRandomQuestion();
                            }
                        }, true);
                    } else {
                        showRandomQuestion();
                    }
                } else {
                    showRandomQuestion();
                }
            }
        });
    }

    /**
     * Looks up a sound by the linked item's id. On success the sound card is added and the buttons
     * are cleared without a new question, so the card ends the flow.
     */
    private void showSoundCard(HuggyQuestion linkedQuestion) {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().freeSoundService.getSound(linkedQuestion.getId()).enqueue(new Callback<FreeSoundModel>(getActivity()) {
            @Override
            public void onDataLoaded(FreeSoundModel data) {
                if (data != null) {
                    chatAdapter.addMessage(new ChatMessage(data));
                    chatAdapter.getBotCommandsView().clearCommand();
                } else {
                    showRandomQuestion();
                }

            }
        });
    }

    /**
     * Two chained requests: first the list of trending gif ids, then the gifs themselves. The ids
     * are joined with commas, for example ["a", "b", "c"] becomes "a,b,c". From the gifs returned,
     * one is chosen at random.
     */
    private void showTrendingGif() {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getConfigService().getTrendingGifIds().enqueue(new Callback<GifIdsResponse>(getActivity()) {
            @Override
            public void onDataLoaded(GifIdsResponse data) {
                if (data != null) {
                    StringBuilder ids = new StringBuilder();
                    String glue = "";
                    for (String id : data.getAll()) {
                        ids.append(glue + id);
                        glue = ",";
                    }

                    ApiClient.getInstance().giffyService.getGifByIds(ids.toString()).enqueue(new Callback<GifResponse>(getActivity()) {
                        @Override
                        public void onDataLoaded(GifResponse data) {
                            if (data != null && data.getData().size() > 0) {
                                // nextInt(size) gives an index from 0 to size - 1, so with 5 gifs
                                // any of indexes 0..4 can be shown; the size check above keeps
                                // nextInt from receiving 0.
                                final GifResponse.GifImage image = data.getData().get(new Random().nextInt(data.getData().size()));
                                chatAdapter.addMessage(new ChatMessage(image));

                                chatAdapter.getBotCommandsView().showGifCommands(new BotCommandsView.GifCommandsListener() {
                                    @Override
                                    public void showAnother() {
                                        // Repeats both requests, so each "another" tap fetches a
                                        // fresh trending list before choosing again.
                                        showTrendingGif();
                                    }

                                    @Override
                                    public void send() {
                                        GifPreviewActivity.openGifPreview(getActivity(), image.getImages().getFixedHeight().getUrl(), image.getId());
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches profiles for this device with the "opposite" argument and shows one picked by
     * HuggyHelper; a non-empty list that filters to nothing ends in a random question.
     */
    private void showUser() {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getMessagingService().getStickerPals(AppConfiguration.getDeviceId(), "opposite", null).enqueue(new Callback<List<UserProfile>>(getActivity()) {
            @Override
            public void onDataLoaded(List<UserProfile> data) {
                if (data != null && data.size() > 0) {
                    final UserProfile userProfile = HuggyHelper.instance().getFilteredUserProfile(data);
                    if (userProfile != null) {
                        chatAdapter.addMessage(new ChatMessage(userProfile));
                        chatAdapter.getBotCommandsView().showUserCommands(new BotCommandsView.UserCommandsListener() {
                            @Override
                            public void showAnother() {
                                showUser();
                            }

                            // Sends the chosen profile's two ids to UnlockUserProfileActivity as
                            // extras, after logging the selection with the same two ids.
                            @Override
                            public void openUserProfile() {
                                AnalyticsHelper.sendEvent("User", "UserPalSelect", userProfile.getFacebookId(), userProfile.getDeviceId());
                                Intent intent = new Intent(getActivity(), UnlockUserProfileActivity.class);
                                intent.putExtra("user_id", userProfile.getFacebookId());
                                intent.putExtra("device_id", userProfile.getDeviceId());
                                startActivity(intent);

                            }
                        });
                    } else {
                        showRandomQuestion();
                    }
                }
            }
        });
    }

    /**
     * Loads the most popular texts for the app area and shows one chosen by HuggyHelper as a
     * sendable message. "Change topic" has no action in this flow, and a null response adds
     * nothing.
     */
    private void showTextSuggestion() {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getPopularService().getMostPopularTexts(AppConfiguration.getAppAreaId()).enqueue(new Callback<List<PopularTexts.Text>>(getActivity()) {
            @Override
            public void onDataLoaded(List<PopularTexts.Text> data) {
                if (data != null) {
                    final Quote text = HuggyHelper.instance().getFilteredText(data);

                    if (text != null) {
                        final ChatMessage.BotMessage message = new ChatMessage.BotMessage(text);
                        chatAdapter.addMessage(new ChatMessage(message));
                        chatAdapter.getBotCommandsView().showMessageCommands(new BotCommandsView.MessageCommandsListener() {
                            @Override
                            public void onShowAnotherMessageClicked() {
                                showTextSuggestion();
                            }

                            @Override
                            public void onSendMessageClicked() {
                                HuggyHelper.instance().openMessagePreview(getActivity(), message);
                            }

                            @Override
                            public void onShowQuestionClicked() {
                                showRandomQuestion();
                            }

                            @Override
                            public void onChangeTopicClicked() {

                            }
                        }, false);
                    } else {
                        showRandomQuestion();
                    }
                }
            }
        });
    }

    /**
     * Lists picture names under the given path and shows one, chosen by the helper, as an image
     * message whose URL is a fixed base followed by the name.
     */
    private void showImageSuggestion(final String path) {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getPictureService().getPicturesByPath(path).enqueue(new Callback<List<String>>(getActivity()) {
            @Override
            public void onDataLoaded(List<String> data) {
                if (data != null) {
                    final String name = HuggyHelper.instance().getFilteredPicture(data);
                    if (name != null) {
                        final ChatMessage.BotMessage message = new ChatMessage.BotMessage("http://images.example/" + name);
                        chatAdapter.addMessage(new ChatMessage(message));
                        chatAdapter.getBotCommandsView().showMessageCommands(new BotCommandsView.MessageCommandsListener() {
                            @Override
                            public void onShowAnotherMessageClicked() {
                                // Reuses the same path, so "another" draws again from the same
                                // folder.
                                showImageSuggestion(path);
                            }

                            @Override
                            public void onSendMessageClicked() {
                                HuggyHelper.instance().openMessagePreview(getActivity(), message);
                            }

                            @Override
                            public void onShowQuestionClicked() {
                                showRandomQuestion();
                            }

                            @Override
                            public void onChangeTopicClicked() {

                            }
                        }, false);
                    } else {
                        showRandomQuestion();
                    }
                }
            }
        });
    }

    /**
     * Answers typed text in three steps: the bot service returns candidate messages; their
     * prototype ids are joined with commas and sent to fetch the matching quotes; only messages
     * that the helper matches against the kept quotes remain candidates.
     */
    private void showBotSuggestionsForUserInput(final String text) {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getBotService().getBotSuggestion(text).enqueue(new Callback<List<ChatMessage.BotMessage>>(getActivity()) {
            @Override
            public void onDataLoaded(final List<ChatMessage.BotMessage> data) {
                if (data != null) {
                    StringBuilder ids = new StringBuilder();
                    String glue = "";
                    for (ChatMessage.BotMessage message : data) {
                        // Builds "id1,id2,..." with no leading comma, because glue is empty only
                        // on the first pass.
                        ids.append(glue + message.getPrototypeId());
                        glue = ",";
                    }

                    ApiClient.getInstance().getCoreApiService().getQuotesFromPrototypes(AppConfiguration.getAppAreaId(), ids.toString()).enqueue(new Callback<List<Quote>>(getActivity()) {
                        @Override
                        public void onDataLoaded(List<Quote> quotes) {
                            if (quotes != null) {
                                List<ChatMessage.BotMessage> availableMessages = new ArrayList<>();
                                List<Quote> availableQuotes = new ArrayList<>();
                                for (Quote quote : quotes) {
                                    // Quotes whose sender is "F" are dropped; quote.getSender() is
                                    // expected to be non-null, since equals is called on it.
                                    if (!quote.getSender().equals("F")) {
                                        availableQuotes.add(quote);
                                    }
                                }

                                // Each message from the first response is kept only if
                                // messageContainQuote finds it among the remaining quotes. If none
                                // survive, getFilteredMessage receives an empty list.
                                for (ChatMessage.BotMessage message : data) {
                                    if (HuggyHelper.instance().messageContainQuote(message, availableQuotes)) {
                                        availableMessages.add(message);
                                    }
                                }

                                final ChatMessage.BotMessage botMessage = HuggyHelper.instance().getFilteredMessage(availableMessages);
                                if (botMessage != null) {
                                    AnalyticsHelper.setImageTextContext(text);
                                    AnalyticsHelper.sendEvent("App", "HuggyRepliesToUserInput", botMessage.getPrototypeId(), botMessage.getImageName());

                                    chatAdapter.addMessage(new ChatMessage(botMessage));
                                    // The hint toast is shown only the first time a typed question
                                    // gets a reply, as tracked by the "AskHuggy" first-time
                                    // action.
                                    if (PrefManager.instance().isFirstTimeAction("AskHuggy")) {
                                        Toast.makeText(getContext(), R.string.ask_huggy_message_hint, Toast.LENGTH_SHORT).show();
                                    }
                                    chatAdapter.getBotCommandsView().showMessageCommands(new BotCommandsView.MessageCommandsListener() {
                                        @Override
                                        public void onShowAnotherMessageClicked() {
                                            // "Another" reruns all three steps with the same typed
                                            // text, so the helper can pick a different reply.
                                            showBotSuggestionsForUserInput(text);
                                        }

                                        @Override
                                        public void onSendMessageClicked() {
                                            HuggyHelper.instance().openMessagePreview(getActivity(), botMessage);
                                        }

                                        @Override
                                        public void onShowQuestionClicked() {
                                            showRandomQuestion();
                                        }

                                        @Override
                                        public void onChangeTopicClicked() {
                                            showPickIntentionsCommands(HuggyHelper.instance().getBotRecipient());
                                        }
                                    }, false);

                                } else {
                                    showRandomQuestion();
                                }
                            } else {
                                showRandomQuestion();
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Nothing is reloaded on refresh; the listener is told at once that refreshing is done,
     * leaving the conversation as it is.
     */
    @Override
    public void refresh(RefreshListener refreshListener) {
        refreshListener.onRefreshed();
    }
}
