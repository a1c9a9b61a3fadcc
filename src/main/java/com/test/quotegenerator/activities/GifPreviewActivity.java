/*
 * Shows a GIF preview screen and lets the user either send the GIF or add a caption to it first.
 * The static openGifPreview downloads the GIF under the name "test.gif" and opens the screen,
 * passing the id, only if the download succeeds. onCreate always displays the image at
 * PostCardRenderer.getShareGifUri(). The gifId extra sets the mode. With an id, the button sends
 * the GIF. Without one, the button chains an intention picker and a text picker into addTextToGif,
 * which re-renders the GIF and reloads the preview.
 */
package com.test.quotegenerator.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.databinding.ActivityGifPreviewBinding;
import com.test.quotegenerator.dialog.SendGifDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.utils.PostCardRenderer;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsUI;

import rx.functions.Action1;

public class GifPreviewActivity extends BaseActivity {
    /**
     * Intent extra key. Whether this extra is present decides the button mode and which analytics
     * events are sent.
     */
    private static final String GIF_ID = "gif_id";

    private ActivityGifPreviewBinding binding;
    /**
     * Null when the screen is opened without the extra, for example when it is not started through
     * openGifPreview.
     */
    private String gifId;

    /**
     * Logs the open event before the download starts, so it is counted even if the download fails.
     */
    public static void openGifPreview(final Activity activity, String gifUrl, final String gifId) {
        AnalyticsHelper.sendEvent("GifCategoriesPreviewOpen", gifId);
        final ProgressDialog progressDialog = UtilsUI.showProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.processing_image));
        // The progress dialog is dismissed whatever the Boolean result is, but the preview
        // activity is started only when the result is true.
        Utils.requestDownloadFile(activity, gifUrl, "test.gif").subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean result) {
                progressDialog.dismiss();
                if (result) {
                    Intent gifIntent = new Intent(activity, GifPreviewActivity.class);
                    gifIntent.putExtra(GIF_ID, gifId);
                    activity.startActivity(gifIntent);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gif_preview);
        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Reads the shared GIF URI rather than the downloaded file name, so the preview shows
        // whatever file that URI currently points to.
        binding.ivGifPreview.setImageURI(PostCardRenderer.getShareGifUri());

        // Returns true only for action_send, so any other toolbar item is reported as not handled.
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_send) {
                    sendGif();
                    return true;
                }
                return false;
            }
        });

        gifId = getIntent().getStringExtra(GIF_ID);
        // Relabels the button as Send. The click listener below checks the same null test, so the
        // label and the action stay in step.
        if (gifId != null) {
            binding.btnAddText.setText(R.string.send);
        }
        binding.btnAddText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gifId != null) {
                    sendGif();
                } else {
                    // The pickers run in sequence: the chosen intention's id decides which texts
                    // pickText offers, and the picked text is then passed to addTextToGif.
                    PickHelper.with(GifPreviewActivity.this).pickIntention("47B7E9").subscribe(new Action1<Intention>() {
                        @Override
                        public void call(Intention intention) {
                            PickHelper.with(GifPreviewActivity.this).pickText(intention.getIntentionId()).subscribe(new Action1<PickHelper.TextResult>() {
                                @Override
                                public void call(PickHelper.TextResult textResult) {
                                    addTextToGif(textResult.text);
                                }
                            });
                        }
                    });
                }
            }
        });
        if (gifId != null) {
            // Both branches report an open event, but only the trending name carries the id. Opens
            // from openGifPreview are logged again under the categories name there.
            AnalyticsHelper.sendEvent("GifTrendingPreviewOpen", gifId);
        } else {
            AnalyticsHelper.sendEvent("GifPreviewOpen");
        }
    }

    /**
     * Shows a progress dialog while PostCardRenderer draws the text onto the GIF. The String
     * result is ignored, and the preview is reloaded from the share URI so the view shows the new
     * render.
     */
    private void addTextToGif(String text) {
        final ProgressDialog progressDialog = UtilsUI.showProgressDialog(GifPreviewActivity.this);
        progressDialog.setMessage(getString(R.string.processing_image));
        PostCardRenderer.addTextToGif(GifPreviewActivity.this, text).subscribe(new Action1<String>() {
            @Override
            public void call(String result) {
                progressDialog.dismiss();
                binding.ivGifPreview.setImageURI(PostCardRenderer.getShareGifUri());
            }
        });
    }

    /**
     * With an id, both the trending and the categories send events are logged for the same send.
     * Without one, only GifSend is logged. Every path then opens SendGifDialog.
     */
    private void sendGif() {
        if (gifId != null) {
            AnalyticsHelper.sendEvent("GifTrendingSend", gifId);
            AnalyticsHelper.sendEvent("GifCategoriesSend", gifId);
        } else {
            AnalyticsHelper.sendEvent("GifSend");
        }
        SendGifDialog.show(GifPreviewActivity.this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding action_send, whose clicks reach sendGif through the toolbar
        // listener set in onCreate.
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return true;
    }

}
