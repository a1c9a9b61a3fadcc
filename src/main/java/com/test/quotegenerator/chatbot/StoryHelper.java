/*
 * Drives a story's steps into the chat as a chain of delayed callbacks on the main thread. The
 * constructor starts the chain at once. playNextStep shows the loading view and, after the step's
 * typing time, showStep adds the message. waitForNextStep then calls clearCommand and schedules
 * playNextStep after the step's delay. stepIndex is the only progress state and only moves
 * forward, so each step plays once.
 */
package com.test.quotegenerator.chatbot;

import android.os.Handler;
import android.os.Looper;

import com.test.quotegenerator.adapters.ChatAdapter;
import com.test.quotegenerator.model.GifResponse;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.model.texts.ChatMessage;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;

import java.util.List;

/**
 * Plays the Steps of a story command into the chat, one after the other: the bot "types" for the
 * step's typing time, its message appears, and the next step starts after the step's delay. Once
 * the last step has been shown, the listener is called. A Text step shows its label, an Image step
 * the picture at its path, an AnimatedGif step the GIF whose id is its path, a Maps step its label
 * and coordinates.
 */
public class StoryHelper {

    public interface StoryListener {
        void onStoryEnd();
    }

    private final ChatAdapter chatAdapter;
    private final List<HuggyQuestion.Step> steps;
    private final StoryListener storyListener;
    /**
     * Bound to the main looper, so every step after the first runs on the UI thread, whichever
     * thread built the helper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index of the next step to play; it starts at 0.
     */
    private int stepIndex;

    public StoryHelper(ChatAdapter chatAdapter, HuggyQuestion story, StoryListener storyListener) {
        this.chatAdapter = chatAdapter;
        this.steps = story.getSteps();
        this.storyListener = storyListener;
        // Starts playing immediately. With no steps, onStoryEnd is called before the constructor
        // returns, so the listener must be ready by then.
        playNextStep();
    }

    private void playNextStep() {
        // A null step list is treated like an empty story and ends it.
        if (steps == null || stepIndex >= steps.size()) {
            storyListener.onStoryEnd();
            return;
        }
        // Advanced before the delay so the index already points at the following step when this
        // one is shown.
        final HuggyQuestion.Step step = steps.get(stepIndex++);
        chatAdapter.getBotCommandsView().showLoadingView();
        // The step's typing indicator value is the delay in milliseconds before its message
        // appears.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showStep(step);
            }
        }, step.getTypingIndicator());
    }

    /**
     * A step of an unknown type shows nothing; the story goes on.
     */
    private void showStep(final HuggyQuestion.Step step) {
        String type = step.getType();
        if (HuggyQuestion.MediaTypes.TEXT.equals(type)) {
            chatAdapter.addMessage(new ChatMessage(step.getLabel(), false));
        } else if (HuggyQuestion.MediaTypes.IMAGE.equals(type)) {
            chatAdapter.addMessage(new ChatMessage(new ChatMessage.BotMessage(step.getPath())));
        } else if (HuggyQuestion.MediaTypes.MAP.equals(type)) {
            HuggyQuestion.Coordinates coordinates = step.getCoordinates();
            chatAdapter.addMessage(new ChatMessage(step.getLabel() + "\n" + coordinates.getLatitude() + ", "
                    + coordinates.getLongitude(), false));
        } else if (HuggyQuestion.MediaTypes.GIF.equals(type)) {
            // The path holds the GIF's id; the story waits for it.
            ApiClient.getInstance().giffyService.getGifByIds(step.getPath()).enqueue(new Callback<GifResponse>(chatAdapter.getActivity()) {
                @Override
                public void onDataLoaded(GifResponse data) {
                    // Only the first returned GIF is shown. An empty answer adds nothing but still
                    // moves the story on.
                    if (data != null && data.getData().size() > 0) {
                        chatAdapter.addMessage(new ChatMessage(data.getData().get(0)));
                    }
                    // Called from the callback rather than after the if chain, so the next delay
                    // counts from when the GIF arrives.
                    waitForNextStep(step);
                }
            });
            // Returns here so this step doesn't schedule the next one twice.
            return;
        }
        // Text, image, map and unknown steps all reach this point right after being added.
        waitForNextStep(step);
    }

    private void waitForNextStep(HuggyQuestion.Step step) {
        chatAdapter.getBotCommandsView().clearCommand();
        // The wait is the step's delay in milliseconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playNextStep();
            }
        }, step.getDelay());
    }
}
