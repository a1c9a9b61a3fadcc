/*
 * Base type for a sound card binding that exposes a PlaybackWaveformView and a message text view
 * for callers to drive directly.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.utils.soundplayer.PlaybackWaveformView;

public abstract class ItemSoundCardBinding extends ViewDataBinding {
  @NonNull
  public final PlaybackWaveformView playbackWaveformViewSoundItem;

  @NonNull
  public final TextView tvMessage;

  /**
   * Both views arrive from the subclass, and _localFieldCount goes to the base class as the number
   * of observable slots.
   */
  protected ItemSoundCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaybackWaveformView playbackWaveformViewSoundItem, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playbackWaveformViewSoundItem = playbackWaveformViewSoundItem;
    this.tvMessage = tvMessage;
  }
}
