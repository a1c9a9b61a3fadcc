/*
 * Compound view that inflates a layout holding a waveform image, a duration label and a progress
 * bar, and feeds each one through its own setter.
 */
package com.test.quotegenerator.utils.soundplayer;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;

public class PlaybackWaveformView extends FrameLayout {

    ImageView waveformView;
    TextView durationTextView;
    ProgressBar playbackProgressBar;

    public PlaybackWaveformView(Context context) {
        super(context);
        init();
    }

    public PlaybackWaveformView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public PlaybackWaveformView(Context context, AttributeSet attributeSet, int defStyleRes) {
        super(context, attributeSet, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this, so the three child views are looked up once the layout is
     * attached, and the setters below depend on them.
     */
    private void init() {
        inflate(getContext(), R.layout.view_playback_form, this);
        waveformView = findViewById(R.id.waveformView_soundItem);
        durationTextView = findViewById(R.id.textView_soundDuration);
        playbackProgressBar = findViewById(R.id.progressBar_playbackProgress);
    }

    public void setImageUrl(String url) {
        Glide.with(waveformView.getContext()).load(url).into(waveformView);
    }

    /**
     * DateUtils turns seconds into MM:SS or H:MM:SS, for example 75 shows "01:15" and 3725 shows
     * "1:02:05".
     */
    public void setMetadata(int timeInSec) {
        durationTextView.setText(DateUtils.formatElapsedTime(timeInSec));
    }

    /**
     * Each call also makes the bar visible. A null value throws on auto-unboxing.
     */
    public void setProgress(Integer percentage) {
        playbackProgressBar.setVisibility(View.VISIBLE);
        playbackProgressBar.setProgress(percentage);
    }


}
