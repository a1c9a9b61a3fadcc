/*
 * Drives a chat screen's RecyclerView: each ChatMessage becomes one of several row kinds (bot text
 * or image, own text, GIF, user profile, link, sound card), and a null entry kept last in the list
 * stands for the bot commands row. New messages enter through addMessage just before that entry;
 * when history is on, the list starts from the bot messages database and each added message is
 * saved there too. All sound cards share one MediaPlayer and one Timer, so starting a sound
 * replaces the previous playback and its progress updates. release should be called when the
 * screen goes away to stop the timer and free the player.
 */
package com.test.quotegenerator.adapters;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.GifPreviewActivity;
import com.test.quotegenerator.activities.stickers.UnlockUserProfileActivity;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.ghostanalytics.GhostAnalytics;
import com.test.quotegenerator.model.FreeSoundModel;
import com.test.quotegenerator.model.GifImageModel;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.texts.ChatMessage;
import com.test.quotegenerator.utils.HuggyHelper;
import com.test.quotegenerator.utils.Logger;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.soundplayer.PlaybackWaveformView;
import com.test.quotegenerator.widget.BotCommandsView;
import com.test.quotegenerator.widget.RoundedCornersTransformation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.BindingHolder> {

  private Activity activity;
  private List<ChatMessage> chatMessages;
  /**
   * Replaced each time the commands row is bound, so it stays null until that row has been shown.
   */
  private BotCommandsView botCommandsView;
  /**
   * Used to scroll to the newest row after an insert and by scrollToBottom.
   */
  private RecyclerView recyclerView;
  private BotCommandsView.CommandsListener commandsListener;
  /**
   * Drawn into every row whose layout has an avatar view and handed to the commands view; a change
   * through setAvatarImage shows only in rows bound afterwards.
   */
  private Integer botAvatarResource = R.drawable.ic_huggy_avatar;
  /**
   * One player shared by every sound card, so only one sound plays at a time.
   */
  private MediaPlayer mediaPlayer = new MediaPlayer();
  /**
   * Recreated before each playback, because a cancelled Timer cannot schedule new tasks.
   */
  private Timer timer = new Timer();
  /**
   * Screen width in pixels, read once in the constructor and used to size GIF rows.
   */
  private int width;
  private boolean showHistory;

  private static final String TYPE_LINK = "Link";

  /**
   * Codes returned by getItemViewType and switched on in onCreateViewHolder; BOT_USER_MESSAGE has
   * no case there and gets the default opponent-message layout.
   */
  interface MessageType {
    int BOT_MESSAGE = 0;
    int SELF_MESSAGE = 1;
    int BOT_COMMANDS = 2;
    int BOT_GIF_MESSAGE = 3;
    int BOT_USER_MESSAGE = 4;
    int BOT_LINK = 5;
    int BOT_SOUND = 6;
  }

  public ChatAdapter(Activity activity, RecyclerView recyclerView, BotCommandsView.CommandsListener commandsListener, boolean showHistory) {
    this.activity = activity;
    this.recyclerView = recyclerView;
    this.commandsListener = commandsListener;
    this.showHistory = showHistory;
    chatMessages = new ArrayList<>();
    if (showHistory) {
      chatMessages.addAll(GhostAnalytics.instance().getBotMessagesDatabase().getHistoryMessages());
    }
    // Trailing null entry is the bot commands row
    chatMessages.add(null);
    DisplayMetrics displaymetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    width = displaymetrics.widthPixels;
  }

  public Activity getActivity() {
    return activity;
  }

  public void setAvatarImage(Integer avatarImage) {
    botAvatarResource = avatarImage;
  }

  /**
   * Inserts just before the trailing commands entry. Example: two messages plus the null entry
   * (size 3) puts the new one at index 2; the list grows to 4, index 2 is reported inserted, and
   * the view scrolls to index 3, the commands row.
   */
  public void addMessage(ChatMessage chatMessage) {
    chatMessages.add(chatMessages.size() - 1, chatMessage);
    notifyItemInserted(chatMessages.size() - 2);
    recyclerView.scrollToPosition(chatMessages.size() - 1);
    if (showHistory) {
      GhostAnalytics.instance().getBotMessagesDatabase().addMessage(chatMessage);
    }
  }

  /**
   * Reads the entry just before the commands row, which is the newest message, and returns its bot
   * message's prototype id; returns null when the list holds only the commands entry or the newest
   * message has no bot message.
   */
  public String getLastMessage() {
    if (chatMessages.size() > 1) {
      ChatMessage chatMessage = chatMessages.get(chatMessages.size() - 2);
      if (chatMessage.getBotMessage() != null) {
        return chatMessage.getBotMessage().getPrototypeId();
      }
    }
    return null;
  }


  /**
   * Brings the commands row to the top edge with zero offset; the cast requires the RecyclerView
   * to use a LinearLayoutManager.
   */
  public void scrollToBottom() {
    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(chatMessages.size() - 1, 0);
  }


  public BotCommandsView getBotCommandsView() {
    return botCommandsView;
  }

  /**
   * Stops the progress updates and frees the player once the updates already posted have run.
   */
  public void release() {
    timer.cancel();
    new Handler(Looper.getMainLooper()).post(mediaPlayer::release);
  }

  @Override
  public int getItemViewType(int position) {
    // The checks run in a fixed order, null, GIF, user profile, link question, sound, then the
    // self flag, and a message matching several gets the first type that matches.
    ChatMessage chatMessage = chatMessages.get(position);

    if (chatMessage == null) {
      return MessageType.BOT_COMMANDS;
    } else if (chatMessage.getGifMessage() != null) {
      return MessageType.BOT_GIF_MESSAGE;
    } else if (chatMessage.getUserProfile() != null) {
      return MessageType.BOT_USER_MESSAGE;
    } else if (chatMessage.getHuggyQuestion() != null && chatMessage.getHuggyQuestion().getType().equals(TYPE_LINK)) {
      return MessageType.BOT_LINK;
    } else if (chatMessage.getSound() != null) {
      return MessageType.BOT_SOUND;
    } else {
      return chatMessages.get(position).isSelf ? MessageType.SELF_MESSAGE : MessageType.BOT_MESSAGE;
    }
  }

  @Override
  public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    switch (viewType) {
      case MessageType.BOT_COMMANDS:
        return new BindingHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_bot_commands, parent, false));
      case MessageType.BOT_MESSAGE:
        return new BindingHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_opponent_message, parent, false));
      case MessageType.SELF_MESSAGE:
        return new BindingHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_self_message, parent, false));
      case MessageType.BOT_GIF_MESSAGE:
        return new BindingHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_bot_gif_message, parent, false));
      case MessageType.BOT_LINK:
        return new BindingHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_bot_link, parent, false));
      case MessageType.BOT_SOUND:
        return new BindingHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_sound_card, parent, false));
      default:
        return new BindingHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_opponent_message, parent, false));
    }
  }

  @Override
  public void onBindViewHolder(final BindingHolder holder, int position) {
    final ChatMessage chatMessage = chatMessages.get(position);
    // Only layouts that contain an avatar view have a non-null ivAvatar.
    if (holder.ivAvatar != null) {
      holder.ivAvatar.setImageResource(botAvatarResource);
    }

    if (chatMessage == null) {
      // Every bind of the commands row builds a new BotCommandsView over the row's container and
      // replaces the stored one.
      initBotCommandsView((LinearLayout) holder.rowView.findViewById(R.id.container_commands));
    } else if (chatMessage.getSound() != null) {
      initSoundCard(chatMessage.getSound(), holder.rowView);
    } else if (chatMessage.getGifMessage() != null) {
      initGifMessageView(chatMessage.getGifMessage(), holder.rowView);
    } else if (chatMessage.getUserProfile() != null) {
      initUserProfile(chatMessage.getUserProfile(), holder);
    } else if (chatMessage.getHuggyQuestion() != null && chatMessage.getHuggyQuestion().getType().equals(TYPE_LINK)) {
      initLink(chatMessage.getHuggyQuestion(), holder);
    } else {

      // Vote results and plain text show as text only; a bot message shows its image and its text
      // each only when present.
      if (chatMessage.getVoteMessage() != null || chatMessage.getMessage() != null) {
        if (holder.ivImage != null) {
          holder.ivImage.setVisibility(View.GONE);
        }
        holder.tvMessage.setVisibility(View.VISIBLE);
      } else {
        holder.ivImage.setVisibility(chatMessage.getBotMessage().getImageLink() == null ? View.GONE : View.VISIBLE);
        holder.tvMessage.setVisibility(chatMessage.getBotMessage().getContent() != null ? View.VISIBLE : View.GONE);
      }

      // The text comes from the vote results first, then the plain message, then the bot message
      // content.
      if (chatMessage.getVoteMessage() != null) {
        holder.tvMessage.setText(chatMessage.getVoteMessage().getStringResults());
      } else if (chatMessage.getMessage() != null) {
        holder.tvMessage.setText(chatMessage.getMessage());
      } else {
        holder.tvMessage.setText(chatMessage.getBotMessage().getContent());
        if (chatMessage.getBotMessage().getImageLink() != null) {
          Glide.with(activity).
              load(chatMessages.get(position).getBotMessage().getImageLink())
              .bitmapTransform(new CenterCrop(activity), new RoundedCornersTransformation(activity, 15, 0, RoundedCornersTransformation.CornerType.ALL))
              .crossFade().into(holder.ivImage);
        }
      }

      // Every text row gets this listener, but only rows with a bot message react: an analytics
      // event is sent and a preview opens, while self, vote and plain messages do nothing.
      holder.rowView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (chatMessage.getBotMessage() != null) {
            AnalyticsHelper.sendEvent("AskHuggyForwardWithClick", chatMessage.getBotMessage().getTextId());
          }
          openMessagePreview(chatMessage);
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    return chatMessages.size();
  }

  /**
   * Finds the views that the row layouts may contain; any that a layout lacks stay null, so code
   * using ivImage or tvMessage relies on the row kind having them.
   */
  public static class BindingHolder extends RecyclerView.ViewHolder {
    private TextView tvMessage;
    private ImageView ivImage;
    private ImageView ivAvatar;
    private View rowView;

    public BindingHolder(View rowView) {
      super(rowView);
      this.rowView = rowView;
      tvMessage = (TextView) rowView.findViewById(R.id.tv_message);
      ivImage = (ImageView) rowView.findViewById(R.id.iv_image);
      View ivAvatarView = rowView.findViewById(R.id.iv_avatar);
      if (ivAvatarView != null) {
        ivAvatar = (ImageView) ivAvatarView;
      }
    }
  }

  /**
   * A tap pauses the shared player if it is playing anything, including another card's sound, and
   * stops progress updates. Otherwise the player is reset to this card's low-quality MP3 preview,
   * progress updates start, and playback begins when asynchronous preparation finishes. A tap
   * after pausing restarts the sound from the beginning, since the paused player is reset.
   */
  private void initSoundCard(final FreeSoundModel soundModel, View view) {
    TextView tvName = (TextView) view.findViewById(R.id.tv_message);
    tvName.setText(soundModel.getName());
    final PlaybackWaveformView playbackWaveformView = (PlaybackWaveformView) view.findViewById(R.id.playbackWaveformView_soundItem);
    playbackWaveformView.setMetadata(soundModel.getDuration().intValue());
    playbackWaveformView.setImageUrl(soundModel.getImages().getWaveformL());
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        try {
          if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            timer.cancel();
          } else {
            // reset puts the player back in its idle state, which setDataSource requires whether
            // it last held this sound or another.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(soundModel.getPreviews().getPreviewLqMp3());
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
              @Override
              public void onPrepared(MediaPlayer mp) {
                mp.start();
              }
            });
            // Every 100 ms, the playback percentage is posted to the waveform view on the UI
            // thread, in place of the previous card's updates. Example: at 1500 ms of 6000 ms,
            // progress is 25.
            timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
              @Override
              public void run() {
                if (playbackWaveformView != null) {
                  playbackWaveformView.post(new Runnable() {
                    @Override
                    public void run() {
                      playbackWaveformView.setProgress((int) (mediaPlayer.getCurrentPosition() * 100f / (float) mediaPlayer.getDuration()));
                    }
                  });

                }
              }
            }, 0, 100);
            // Returns at once; playback starts in the prepared listener set above.
            mediaPlayer.prepareAsync();
          }
        } catch (IOException e) {
          // Only setDataSource can throw here, and it runs before the timer is replaced, so a
          // failed tap leaves the earlier timer untouched.
          Logger.e(e.toString());
        }
      }
    });
  }

  /**
   * Underlines the whole label and, on tap, opens the question's id as a URI in a viewing
   * activity, so the id serves as the link address.
   */
  private void initLink(final HuggyQuestion link, final BindingHolder holder) {
    SpannableString spanned = new SpannableString(link.getLabel());
    spanned.setSpan(new UnderlineSpan(), 0, spanned.length(), 0);
    holder.tvMessage.setText(spanned);
    holder.tvMessage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getId())));
      }
    });

  }

  private void initBotCommandsView(LinearLayout container) {
    // The adapter itself is passed in, giving the commands view access to it.
    botCommandsView = new BotCommandsView(activity, container, this);
    botCommandsView.setCommandsListener(commandsListener);
    botCommandsView.setAvatarImage(botAvatarResource);
  }

  /**
   * Shows the profile's first name and its profile picture with center crop and rounded corners. A
   * tap sends an analytics event and opens UnlockUserProfileActivity with the profile id and
   * device id as the "user_id" and "device_id" extras.
   */
  private void initUserProfile(final UserProfile userProfile, final BindingHolder holder) {
    holder.tvMessage.setText(userProfile.getFacebookFirstName());
    Glide.with(activity)
        .load(Utils.getFacebookProfilePictureUrl(userProfile.getFacebookId()))
        .bitmapTransform(new CenterCrop(activity), new RoundedCornersTransformation(activity, 15, 0, RoundedCornersTransformation.CornerType.ALL))
        .crossFade().into(holder.ivImage);
    holder.rowView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsHelper.sendEvent("User", "UserPalSelect", userProfile.getFacebookId(), userProfile.getDeviceId());
        Intent intent = new Intent(activity, UnlockUserProfileActivity.class);
        intent.putExtra("user_id", userProfile.getFacebookId());
        intent.putExtra("device_id", userProfile.getDeviceId());
        activity.startActivity(intent);
      }
    });
  }

  private void initGifMessageView(final GifImageModel gifImage, View view) {
    final String gifImageUrl = gifImage.imageUrl;
    final ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
    final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    // Scales the view height so the GIF keeps its aspect ratio at full screen width. Example: on a
    // 1080 px wide screen a 480 by 270 GIF gives kRatio 2.25 and a height of 607 px after
    // truncation.
    double kRatio = width / (Integer.parseInt(gifImage.width) * 1d);
    ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
    layoutParams.height = (int) (Integer.parseInt(gifImage.height) * kRatio);
    // The spinner is shown and the old bitmap cleared so a recycled row does not display the
    // previous GIF while this one downloads; the URL tag records which GIF the row now expects.
    progressBar.setVisibility(View.VISIBLE);
    ivImage.setImageBitmap(null);
    ivImage.setTag(R.id.iv_image, gifImageUrl);
    // The file is downloaded first, then set on the view by URI, only if the row still shows this
    // GIF. Glide does not load it into the view directly.
    Glide.with(ivImage.getContext()).load(gifImageUrl).downloadOnly(new SimpleTarget<File>() {
      @Override
      public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
        // A download that finishes after the row was rebound to a different GIF is ignored,
        // leaving the newer load's spinner and image alone.
        if (gifImageUrl.equals(ivImage.getTag(R.id.iv_image))) {
          progressBar.setVisibility(View.GONE);
          ivImage.setImageURI(Uri.parse("file://" + resource.getAbsolutePath()));
        }
      }
    });
    // A tap opens the full preview with this GIF's URL and id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        GifPreviewActivity.openGifPreview(activity, gifImageUrl, gifImage.id);
      }
    });
  }

  /**
   * Only messages with a bot message have a preview; any other message is ignored.
   */
  private void openMessagePreview(final ChatMessage chatMessage) {
    if (chatMessage.getBotMessage() != null) {
      HuggyHelper.instance().openMessagePreview(activity, chatMessage.getBotMessage());
    }
  }

}
