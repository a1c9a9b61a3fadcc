/*
 * Runs a chat-style survey screen in which a bot posts questions from HuggyHelper and the user
 * answers by tapping commands drawn by the adapter's BotCommandsView or by typing free text. A
 * tapped command is echoed into the chat and goes through commandsListener to handleCommand.
 * Before that, showAdditionalMedia may insert an image or GIF. handleCommand branches on the
 * command's type string to show nested choices, fetch content from remote services, open other
 * screens or store an answer. Many branches end, directly or inside an async callback, in
 * showRandomQuestion, which keeps the conversation going. Typed text goes to
 * showBotSuggestionsForUserInput, which chains two network calls to choose a reply. The binding
 * and chatAdapter are built in onCreateView, and every other method depends on them.
 */
package com.test.quotegenerator.fragments.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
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
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.model.texts.ChatMessage;
import com.test.quotegenerator.model.texts.PopularTexts;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.AdvertsHelper;
import com.test.quotegenerator.utils.HuggyHelper;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.widget.BotCommandsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.functions.Action1;

/**
 * Tab fragment that hosts the survey chat; it opts out of pull-to-refresh through the two
 * overrides at the end.
 */
public class SurveyHuggyFragment extends RefreshableFragment {
    public final ObservableBoolean isDataLoading = new ObservableBoolean(false);
    private FragmentAskHuggyBinding binding;
    private ChatAdapter chatAdapter;
    /**
     * Receives taps from the adapter's commands view with the top-level question, the parent
     * command whose choices are showing, and the tapped command.
     */
    private BotCommandsView.CommandsListener commandsListener = new BotCommandsView.CommandsListener() {
        @Override
        public void onCommand(final HuggyQuestion root, final HuggyQuestion parentCommand, HuggyQuestion selectedCommand) {
            // A null selection is the skip action: it is echoed with the skip label as a user
            // message, and a new question is asked without any analytics or answer storage.
            if (selectedCommand == null) {
                chatAdapter.addMessage(new ChatMessage(getString(R.string.btn_skip_label), true));
                showRandomQuestion();
                return;
            }
            // Commands without a label add no echo but are still handled.
            if (selectedCommand.getLabel() != null) {
                chatAdapter.addMessage(new ChatMessage(selectedCommand.getLabel(), true));
            }
            // Feedback media is shown before the command runs, except for Survey-type commands;
            // their feedback is shown later by showVoteCard, after the voting result. For example,
            // a ShowChoices command with Image feedback posts the image first and then its nested
            // choices.
            if (selectedCommand.getOptionalFeedback() != null && !selectedCommand.getType().equals("Survey")) {
                showAdditionalMedia(root, selectedCommand);
            } else {
                handleCommand(root, selectedCommand);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_huggy, container, false);
        binding = DataBindingUtil.bind(view);
        // The adapter receives commandsListener, so taps on the commands view it manages come back
        // to this fragment.
        chatAdapter = new ChatAdapter(getActivity(), binding.recyclerMenuItems, commandsListener, false);
        chatAdapter.setAvatarImage(R.drawable.ic_survey_avatar);
        binding.recyclerMenuItems.setAdapter(chatAdapter);
        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Listeners are set up only after chatAdapter exists, because both the send handler and
        // the first question use it.
        setupListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is released together with the view, and a fresh one is created on the next
        // onCreateView.
        chatAdapter.release();
    }

    /**
     * Wires the send button and schedules the opening question.
     */
    private void setupListeners() {
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userText = binding.edMessage.getText().toString();
                // Only fully empty input is ignored; the length check does not trim, so
                // whitespace-only text is still sent.
                if (userText.length() == 0) {
                    return;
                }
                // The adapter's last message is read here, before the user's text is added below,
                // so the event pairs the user's input with whatever message preceded it.
                AnalyticsHelper.sendEvent(
                        "Survey",
                        "HuggyReceivesUserInput",
                        chatAdapter.getLastMessage(),
                        userText
                );

                chatAdapter.addMessage(new ChatMessage(userText, true));
                binding.edMessage.setText("");
                // Hides the soft keyboard for the message field once its text has been consumed.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.edMessage.getWindowToken(), 0);

                // The reply is fetched asynchronously, and the user's message already appears in
                // the chat while the reply loads.
                showBotSuggestionsForUserInput(userText);
            }
        });

        // Posting defers the first question until after the main thread's current work, such as
        // the RecyclerView's first layout. showRandomQuestion silently returns while the adapter
        // has no commands view.
        binding.recyclerMenuItems.post(new Runnable() {
            @Override
            public void run() {
                showRandomQuestion();
            }
        });
    }

    /**
     * Shows the intention picker for a recipient; the chosen intention is echoed and then used
     * with that same recipient to load a recommendation.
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
     * Asks the next question. Any pending commands are cleared first. A structured survey question
     * is used when HuggyHelper has one; otherwise a plain random question string is posted with no
     * commands.
     */
    private void showRandomQuestion() {
        if (chatAdapter.getBotCommandsView() == null) {
            return;
        }
        chatAdapter.getBotCommandsView().clearCommand();
        if (HuggyHelper.instance().isHaveSurveyQuestions()) {
            final HuggyQuestion huggyQuestion = HuggyHelper.instance().getSurveyQuestion();
            // The question with id ppRevealed is the only one that depends on the MBTI profile.
            // When a description exists, the description is posted and then the question label.
            if (huggyQuestion.getId().equals("ppRevealed")) {
                // Without a profile description there is nothing to reveal, so move on to another question
                if (AppConfiguration.getMbtiProfiles().getProfileDescription() == null) {
                    // This recursive call asks HuggyHelper for another question. It relies on the
                    // helper moving past ppRevealed.
                    showRandomQuestion();
                    return;
                } else {
                    chatAdapter.addMessage(new ChatMessage(AppConfiguration.getMbtiProfiles().getProfileDescription(), false));
                    chatAdapter.addMessage(new ChatMessage(huggyQuestion.getLabel(), false));
                }
            } else if (huggyQuestion.getLabel() != null) {
                chatAdapter.addMessage(new ChatMessage(huggyQuestion.getLabel(), false));
            }
            // The first command's type chooses the layout. A Survey-type first entry uses the
            // two-argument setCommands with no parent; any other type passes a null parent. A
            // non-null list is expected to have at least one entry.
            if (huggyQuestion.getCommands() != null) {
                if (huggyQuestion.getCommands().get(0).getType().equals("Survey")) {
                    chatAdapter.getBotCommandsView().setCommands(huggyQuestion, huggyQuestion.getCommands());
                } else {
                    chatAdapter.getBotCommandsView().setCommands(huggyQuestion, null, huggyQuestion.getCommands());
                }
            }

            // The question id becomes the analytics context, so later events in this sequence are
            // attributed to it.
            AnalyticsHelper.setImageTextContext(huggyQuestion.getId());
            AnalyticsHelper.sendEvent("App", "HuggySequenceStart", huggyQuestion.getId(), huggyQuestion.getLabel());
        } else {
            chatAdapter.addMessage(new ChatMessage(HuggyHelper.instance().getStringRandomQuestion(), false));
        }
    }

    /**
     * Image feedback is added synchronously, and the command runs right away. Any other feedback
     * type treats the path as GIF ids. The command then runs only inside the response callback, so
     * the GIF appears before the next step. It still runs when the response is null or empty.
     */
    private void showAdditionalMedia(final HuggyQuestion root, final HuggyQuestion command) {
        if (command.getOptionalFeedback().getType().equals("Image")) {
            chatAdapter.addMessage(new ChatMessage(new ChatMessage.BotMessage(command.getOptionalFeedback().getPath())));
            handleCommand(root, command);
        } else {
            chatAdapter.getBotCommandsView().showLoadingView();
            ApiClient.getInstance().giffyService.getGifByIds(command.getOptionalFeedback().getPath()).enqueue(new Callback<GifResponse>(getActivity()) {
                @Override
                public void onDataLoaded(GifResponse response) {
                    if (response != null && response.getData().size() > 0) {
                        GifResponse.GifImage gifImage = response.getData().get(0);
                        chatAdapter.addMessage(new ChatMessage(gifImage));
                    }
                    handleCommand(root, command);
                }
            });
        }
    }

    /**
     * Dispatches on the command's type string. The checks are independent ifs, but each type
     * string matches at most one branch, and the two single-mode/users types share one. isLast
     * starts as true and is reset to false only by ShowChoices and ShowQuestion, which continue
     * the sequence.
     */
    private void handleCommand(final HuggyQuestion root, final HuggyQuestion command) {
        AnalyticsHelper.setIsLast(true);
        String action = command.getType();
        // Carousel returns before the HuggySequenceNext event, so it is the only type that sends
        // no step analytics.
        if (action.equals("Carousel")) {
            showRandomQuestion();
            return;
        }
        if (action.equals("ShowChoices")) {
            AnalyticsHelper.setIsLast(false);
            // Opens nested choices, keeping the same root and making this command the parent.
            chatAdapter.getBotCommandsView().setCommands(root, command, command.getCommands());
        }

        if (action.equals("ShowQuestion")) {
            AnalyticsHelper.setIsLast(false);
            // For ShowQuestion, the linked entry acts as a follow-up question: its label is
            // posted, and its commands are shown under this command.
            chatAdapter.addMessage(new ChatMessage(command.getLinksTo().getLabel(), false));
            chatAdapter.getBotCommandsView().setCommands(root, command, command.getLinksTo().getCommands());
        }
        // Resets the analytics context to the root id when a root exists; the Survey branch below
        // also relies on root being non-null.
        if (root != null)
            AnalyticsHelper.setImageTextContext(root.getId());

        // Sent for every type except Carousel, before any type-specific work, with the command id
        // and its step value.
        AnalyticsHelper.sendEvent("Survey", "HuggySequenceNext", command.getId(), command.getStepValue());

        if (action.equals("ShowImages")) {
            // The linked entry's id is used as the image path to query.
            showImageSuggestion(command.getLinksTo().getId());
        }
        if (action.equals("ShowTrendingMessages")) {
            showTextSuggestion();
        }
        if (action.equals("MessagesByRecipient")) {
            // Builds the recipient from the linked entry, using the id and the type as the
            // relation tag. It is saved to preferences before the intention picker opens.
            final Recipient recipient = new Recipient();
            recipient.setId(command.getLinksTo().getId());
            recipient.setRelationTypeTag(command.getLinksTo().getType());
            PrefManager.instance().setRecipient(recipient);
            // PickHelper emits the chosen intention, which is then combined with this recipient to
            // load a recommendation.
            PickHelper.with(getActivity()).pickIntention(recipient.getRelationTypeTag(), null).subscribe(new Action1<Intention>() {
                @Override
                public void call(final Intention intention) {
                    loadMessageRecommendations(recipient, intention.getIntentionId());
                }
            });

        }
        if (action.equals("ShowCards")) {
            // Uses the bot's default recipient, with the linked entry's id as the intention id.
            loadMessageRecommendations(HuggyHelper.instance().getBotRecipient(), command.getLinksTo().getId());
        }

        if (action.equals("ShowDailyIdeas")) {
            // The no-argument overload loads daily suggestions by device id only.
            loadMessageRecommendations();
        }

        if (action.equals("SetReminder")) {
            startActivity(new Intent(getActivity(), SetupReminderActivity.class));
        }

        if (action.equals("CreateAnimatedEmoji")) {
            // Opens the GIF composer on the emoticons theme and queues the next question at once,
            // so the chat has already moved on when the user comes back.
            Intent intent = new Intent(getActivity(), GifComposerActivity.class);
            intent.putExtra("image_path", "themes/emoticons");
            startActivity(intent);
            showRandomQuestion();
        }
        if (action.equals("ShowAdvert")) {
            // Ads are enabled before the interstitial is requested. The commands are cleared, and
            // the next question appears after 2000 ms through the RecyclerView's handler.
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
            // Both types show a suggested user profile.
            showUser();
        }
        if (action.equals("DisableSingleMode")) {
            // Disabling single mode only records analytics and moves on; nothing is stored
            // locally.
            AnalyticsHelper.sendEvent("ppSingle","false");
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
            // The linked entry itself is posted as an embedded message before the next question.
            chatAdapter.addMessage(new ChatMessage(command.getLinksTo()));
            showRandomQuestion();
        }
        if (action.equals("PlaySound")) {
            // On success the sound card leaves the commands cleared and schedules no further
            // question.
            showSoundCard(command.getLinksTo());
        }
        if (action.equals("SetUserProperty")) {
            if (command.getParameters() != null) {
                PrefManager.instance().setUserAnswer(command.getParameters().getProperty(), command.getParameters().getValue());
                AnalyticsHelper.sendEvent(command.getParameters().getProperty(), command.getParameters().getValue());
            } else {
                PrefManager.instance().setUserAnswer(command.getLinksTo().getType(), command.getLinksTo().getId());
                AnalyticsHelper.sendEvent(command.getLinksTo().getType(), command.getLinksTo().getId());
            }
            showRandomQuestion();
        }
        if(action.equals("RateUs")) {
            // After the rating prompt the commands are cleared and no next question is scheduled.
            Utils.rateManually(getActivity());
            chatAdapter.getBotCommandsView().clearCommand();
        }
        // The cast requires the host activity to be StickersMainActivity; this branch selects the
        // first tab by index.
        if(action.equals("RedirectToStickers")) {
            ((StickersMainActivity)getActivity()).selectTab(0);
        }
        if(action.equals("RedirectToEmoji")) {
            // Opens the sticker image list for the emoticons theme.
            StickersImagesActivity.show(getActivity(), "themes/emoticons", "smiley loop", null, "Emoji");
        }
        // Same host-activity requirement as above; this branch selects the tab by its title
        // instead of its index.
        if(action.equals("RedirectToReciptients")) {
            ((StickersMainActivity)getActivity()).selectTab("Recipients");
        }
        if(action.equals("AskMBTIQuestions")) {
            // Adds the MBTI questions to HuggyHelper's pool before asking, so the next question
            // can come from them.
            HuggyHelper.instance().addMbtiQuestions();
            showRandomQuestion();
        }
        if(action.equals("Survey")) {
            AnalyticsHelper.sendEvent("SurveyChoice");
            // For Survey commands, root is the question being voted on and command is the chosen
            // option.
            showVoteCard(root, command);
        }
        if (action.equals("ShowSteps")) {
           // The StoryHelper is not kept here; the next question is asked only from its
           // end-of-story callback.
           new StoryHelper(chatAdapter, command, new StoryHelper.StoryListener() {
               @Override
               public void onStoryEnd() {
                   showRandomQuestion();
               }
           });
        }
    }

    /**
     * Fetches daily suggestions for this device and lets HuggyHelper pick one. A null or empty
     * list, or no pick, falls back to the next question. The trailing true argument is also passed
     * by the recipient overload; the text, image and typed-input replies pass false.
     */
    private void loadMessageRecommendations() {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getSuggestionsService().getDailySuggestions(AppConfiguration.getDeviceId()).enqueue(new Callback<List<DailySuggestion>>(getActivity()) {
            @Override
            public void onDataLoaded(List<DailySuggestion> response) {
                if (response != null && response.size() > 0) {
                    final ChatMessage.BotMessage botMessage = HuggyHelper.instance().getFilteredRecommendation(response);
                    if (botMessage != null) {
                        chatAdapter.addMessage(new ChatMessage(botMessage));
                        chatAdapter.getBotCommandsView().showMessageCommands(new BotCommandsView.MessageCommandsListener() {
                            @Override
                            public void onShowAnotherMessageClicked() {
                                // Show another repeats the same device-wide request.
                                loadMessageRecommendations();
                            }

                            @Override
                            public void onSendMessageClicked() {
                                HuggyHelper.instance().openMessagePreview(getActivity(), botMessage);
                            }

                            @Override
                            public void onChangeTopicClicked() {
                                // Changing topic reopens the intention picker for the bot's
                                // default recipient.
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
                } else {
                    showRandomQuestion();
                }
            }
        });
    }

    /**
     * Same flow as the no-argument overload, but the request is scoped to a recipient and an
     * intention, with the literal "F" as the third argument. The callbacks capture both values, so
     * show another refetches the same pair and change topic re-picks for the same recipient.
     */
    private void loadMessageRecommendations(final Recipient recipient, final String intentionId) {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getSuggestionsService().getDailySuggestions(recipient.getId(), intentionId, "F").enqueue(new Callback<List<DailySuggestion>>(getActivity()) {
            @Override
            public void onDataLoaded(List<DailySuggestion> response) {
                if (response != null && response.size() > 0) {
                    final ChatMessage.BotMessage botMessage = HuggyHelper.instance().getFilteredRecommendation(response);
                    if (botMessage != null) {
                        chatAdapter.addMessage(new ChatMessage(botMessage));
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
     * Records the vote, requests the aggregated result, and posts it as a vote card. For GIF
     * feedback the timing runs as follows: the result is shown at time t, the GIF request starts
     * at t + 2 s, and the next question comes 2 s after the GIF response. Image feedback is posted
     * at t + 2 s, and the next question follows at once.
     */
    private void showVoteCard(final HuggyQuestion huggyQuestion, final HuggyQuestion selectedVote) {
        // The answer is stored locally, keyed by the question id, before the result request, so it
        // is kept even if that request never completes.
        PrefManager.instance().setUserAnswer(huggyQuestion.getId(), selectedVote.getId());
        chatAdapter.getBotCommandsView().showLoadingView();
        DataManager.requestVotingResult(huggyQuestion, selectedVote).subscribe(new Action1<ChatMessage.VoteMessage>() {
            @Override
            public void call(final ChatMessage.VoteMessage voteMessage) {
                // Clears the loading view shown above before the vote card is added.
                chatAdapter.getBotCommandsView().clearCommand();
                chatAdapter.addMessage(new ChatMessage(voteMessage));

                if(selectedVote.getOptionalFeedback() != null) {
                    // The loading view stays up during the 2000 ms pause, so the user cannot tap
                    // commands before the feedback appears.
                    chatAdapter.getBotCommandsView().showLoadingView();
                    binding.recyclerMenuItems.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (selectedVote.getOptionalFeedback().getType().equals("Image")) {
                                chatAdapter.addMessage(new ChatMessage(new ChatMessage.BotMessage(selectedVote.getOptionalFeedback().getPath())));
                                showRandomQuestion();
                            } else {
                                ApiClient.getInstance().giffyService.getGifByIds(selectedVote.getOptionalFeedback().getPath()).enqueue(new Callback<GifResponse>(getActivity()) {
                                    @Override
                                    public void onDataLoaded(GifResponse response) {
                                        // The first GIF returned is shown; the delayed next
                                        // question is scheduled even when nothing came back.
                                        if(response != null && response.getData().size() > 0) {
                                            chatAdapter.addMessage(new ChatMessage(response.getData().get(0)));
                                        }
                                        binding.recyclerMenuItems.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                showRandomQuestion();
                                            }
                                        }, 2000);
                                    }
                                });
                            }
                        }
                    }, 2000);

                } else {
                    showRandomQuestion();
                }
            }
        });
    }

    /**
     * The linked entry's id is used as the sound id. When no sound comes back the chat moves on,
     * and when one does the card stays with no commands.
     */
    private void showSoundCard(final HuggyQuestion huggyQuestion) {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().freeSoundService.getSound(huggyQuestion.getId()).enqueue(new Callback<FreeSoundModel>(getActivity()) {
            @Override
            public void onDataLoaded(FreeSoundModel soundModel) {
                if (soundModel != null) {
                    chatAdapter.addMessage(new ChatMessage(soundModel));
                    chatAdapter.getBotCommandsView().clearCommand();
                } else {
                    showRandomQuestion();
                }
            }
        });
    }

    /**
     * Fetches the trending GIF ids, then looks up those GIFs in a second request and shows one
     * chosen at random, with commands to show another or send it.
     */
    private void showTrendingGif() {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getConfigService().getTrendingGifIds().enqueue(new Callback<GifIdsResponse>(getActivity()) {
            @Override
            public void onDataLoaded(GifIdsResponse response) {
                if (response != null) {
                    StringBuilder builder = new StringBuilder();
                    String delimeter = "";
                    for (String id : response.getAll()) {
                        // The delimiter starts empty and becomes a comma after the first id, so
                        // ids a, b and c join as "a,b,c" with no leading comma.
                        builder.append(delimeter + id);
                        delimeter = ",";
                    }
                    ApiClient.getInstance().giffyService.getGifByIds(builder.toString()).enqueue(new Callback<GifResponse>(getActivity()) {
                        @Override
                        public void onDataLoaded(GifResponse response) {
                            if (response != null && response.getData().size() > 0) {
                                // nextInt(size) returns a value from 0 to size minus 1; for
                                // example, with five GIFs the index is between 0 and 4. The size
                                // check above guarantees the bound is positive.
                                final GifResponse.GifImage randomGif = response.getData().get(new Random().nextInt(response.getData().size()));
                                chatAdapter.addMessage(new ChatMessage(randomGif));

                                chatAdapter.getBotCommandsView().showGifCommands(new BotCommandsView.GifCommandsListener() {
                                    @Override
                                    public void showAnother() {
                                        showTrendingGif();
                                    }

                                    @Override
                                    public void send() {
                                        // The preview gets the fixed-height rendition's URL
                                        // together with the GIF id.
                                        GifPreviewActivity.openGifPreview(getActivity(),
                                                randomGif.getImages().getFixedHeight().getUrl(),
                                                randomGif.getId());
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
     * Requests sticker pals for this device with the literal "opposite" and lets HuggyHelper
     * choose one. A null pick falls back to the next question.
     */
    private void showUser() {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getMessagingService().getStickerPals(AppConfiguration.getDeviceId(), "opposite", null).enqueue(new Callback<List<UserProfile>>(getActivity()) {
            @Override
            public void onDataLoaded(List<UserProfile> users) {
                if (users != null && users.size() > 0) {
                    final UserProfile userProfile = HuggyHelper.instance().getFilteredUserProfile(users);
                    if (userProfile != null) {
                        chatAdapter.addMessage(new ChatMessage(userProfile));
                        chatAdapter.getBotCommandsView().showUserCommands(new BotCommandsView.UserCommandsListener() {
                            @Override
                            public void showAnother() {
                                showUser();
                            }

                            @Override
                            public void openUserProfile() {
                                // Opening a profile records the selection and passes both
                                // identifiers to the unlock screen as extras.
                                AnalyticsHelper.sendEvent("Survey", "UserPalSelect", userProfile.getFacebookId(), userProfile.getDeviceId());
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
     * Loads the most popular texts for the app area, and HuggyHelper picks a quote that is wrapped
     * as a bot message. Show another reruns the same request.
     */
    private void showTextSuggestion() {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getPopularService().getMostPopularTexts(AppConfiguration.getAppAreaId()).enqueue(new Callback<List<PopularTexts.Text>>(getActivity()) {
            @Override
            public void onDataLoaded(List<PopularTexts.Text> response) {
                if (response != null) {
                    Quote quote = HuggyHelper.instance().getFilteredText(response);
                    if (quote != null) {
                        final ChatMessage.BotMessage botMessage = new ChatMessage.BotMessage(quote);
                        chatAdapter.addMessage(new ChatMessage(botMessage));
                        chatAdapter.getBotCommandsView().showMessageCommands(new BotCommandsView.MessageCommandsListener() {
                            @Override
                            public void onShowAnotherMessageClicked() {
                                showTextSuggestion();
                            }

                            @Override
                            public void onSendMessageClicked() {
                                HuggyHelper.instance().openMessagePreview(getActivity(), botMessage);
                            }

                            @Override
                            public void onChangeTopicClicked() {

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
            }
        });
    }

    /**
     * Loads picture names under the given path, and HuggyHelper picks one. The chosen name is
     * appended to a fixed base address to form the image location. Show another reuses the same
     * path.
     */
    private void showImageSuggestion(final String imagePath) {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getPictureService().getPicturesByPath(imagePath).enqueue(new Callback<List<String>>(getActivity()) {
            @Override
            public void onDataLoaded(List<String> response) {
                if (response != null) {
                    final String imageName = HuggyHelper.instance().getFilteredPicture(response);
                    if (imageName != null) {
                        final ChatMessage.BotMessage botMessage = new ChatMessage.BotMessage("http://images.example/" + imageName);
                        chatAdapter.addMessage(new ChatMessage(botMessage));
                        chatAdapter.getBotCommandsView().showMessageCommands(new BotCommandsView.MessageCommandsListener() {
                            @Override
                            public void onShowAnotherMessageClicked() {
                                showImageSuggestion(imagePath);
                            }

                            @Override
                            public void onSendMessageClicked() {
                                HuggyHelper.instance().openMessagePreview(getActivity(), botMessage);
                            }

                            @Override
                            public void onChangeTopicClicked() {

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
            }
        });
    }

    /**
     * Builds a reply to typed text in two steps. First, the bot service returns candidate messages
     * whose prototype ids are joined with commas; for example, p1 and p2 become "p1,p2". Second,
     * the core API returns the quotes for those prototypes. Candidates are kept only if
     * HuggyHelper finds one of the remaining quotes in them, and one survivor is picked. If no
     * candidate survives, the next question is asked.
     */
    private void showBotSuggestionsForUserInput(final String message) {
        chatAdapter.getBotCommandsView().showLoadingView();
        ApiClient.getInstance().getBotService().getBotSuggestion(message).enqueue(new Callback<List<ChatMessage.BotMessage>>(getActivity()) {
            @Override
            public void onDataLoaded(final List<ChatMessage.BotMessage> response) {
                if (response != null) {
                    StringBuilder builder = new StringBuilder();
                    String delimeter = "";
                    for (ChatMessage.BotMessage botMessage : response) {
                        builder.append(delimeter);
                        builder.append(botMessage.getPrototypeId());
                        delimeter = ",";
                    }

                    ApiClient.getInstance().getCoreApiService().getQuotesFromPrototypes(AppConfiguration.getAppAreaId(), builder.toString()).enqueue(new Callback<List<Quote>>(getActivity()) {
                        @Override
                        public void onDataLoaded(List<Quote> quotes) {
                            if (quotes != null) {
                                List<ChatMessage.BotMessage> availableMessages = new ArrayList<ChatMessage.BotMessage>();
                                List<Quote> filteredQuotes = new ArrayList<Quote>();
                                for (Quote quote : quotes) {
                                    // Quotes whose sender is "F" are left out before candidates
                                    // are matched, so a candidate backed only by such quotes is
                                    // dropped.
                                    if (quote.getSender().equals("F")) continue;

                                    filteredQuotes.add(quote);
                                }

                                for (ChatMessage.BotMessage botMessage : response) {
                                    if (HuggyHelper.instance().messageContainQuote(botMessage, filteredQuotes)) {
                                        availableMessages.add(botMessage);
                                    }
                                }

                                final ChatMessage.BotMessage filteredMessage = HuggyHelper.instance().getFilteredMessage(availableMessages);
                                if (filteredMessage != null) {
                                    // The user's own text becomes the analytics context for the
                                    // reply event.
                                    AnalyticsHelper.setImageTextContext(message);
                                    AnalyticsHelper.sendEvent(
                                            "Survey",
                                            "HuggyRepliesToUserInput",
                                            filteredMessage.getPrototypeId(),
                                            filteredMessage.getImageName());

                                    chatAdapter.addMessage(new ChatMessage(filteredMessage));
                                    // The hint toast is shown only on the first reply, as tracked
                                    // by the AskHuggy first-time flag.
                                    if (PrefManager.instance().isFirstTimeAction("AskHuggy")) {
                                        Toast.makeText(getContext(), R.string.ask_huggy_message_hint, Toast.LENGTH_SHORT).show();
                                    }
                                    chatAdapter.getBotCommandsView().showMessageCommands(new BotCommandsView.MessageCommandsListener() {
                                        @Override
                                        public void onShowAnotherMessageClicked() {
                                            // Show another reruns the whole two-step lookup with
                                            // the same typed text.
                                            showBotSuggestionsForUserInput(message);
                                        }

                                        @Override
                                        public void onSendMessageClicked() {
                                            HuggyHelper.instance().openMessagePreview(getActivity(), filteredMessage);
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
                        }
                    });
                }
            }
        });

    }

    @Override
    public void refresh(RefreshListener refreshListener) {
        // Nothing is reloaded; the listener is told at once that the refresh has finished.
        refreshListener.onRefreshed();
    }

    @Override
    public boolean isRefreshEnabled() {
        // Pull-to-refresh is turned off for this tab.
        return false;
    }
}
