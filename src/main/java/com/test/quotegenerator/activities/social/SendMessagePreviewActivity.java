/*
 * Previews a postcard built from an image URL and an optional quote, and sends it as a message to
 * one user. Rendering, the recipient's picture and the recipient's profile are all loaded
 * asynchronously in onCreate. The send button posts a "game" message carrying the text id and the
 * image name to the loaded profile's device and Facebook ids. If the reply has a body, it opens
 * ThankYouActivity.
 */
package com.test.quotegenerator.activities.social;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.battlestickers.ThankYouActivity;
import com.test.quotegenerator.databinding.ActivitySendMessagePreviewBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.messaging.SendMessage;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.PostCardRenderer;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsUI;

import okhttp3.ResponseBody;

import rx.functions.Action1;

public class SendMessagePreviewActivity extends BaseActivity {

	public static final String USER_ID = "user_id";
	public static final String IMAGE_URL = "image_url";
	public static final String QUOTE = "quote";
	private ActivitySendMessagePreviewBinding binding;
	/**
	 * Null when the QUOTE extra is absent; every use below checks for null and falls back to null
	 * content or a null text id.
	 */
	private Quote quote;
	private UserProfile currentUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String imageUrl = getIntent().getStringExtra(IMAGE_URL);
		final String userId = getIntent().getStringExtra(USER_ID);
		if(getIntent().hasExtra(QUOTE)){
			quote = getIntent().getParcelableExtra(QUOTE);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_send_message_preview);
		binding.setViewModel(this);

		// Renders the sharing image in the background. When it emits, the preview is loaded from
		// the shared file URI, whatever the emitted Boolean value is.
		PostCardRenderer.requestPrepareSharingImage(this, imageUrl, quote == null ? null : quote.getContent(), false).subscribe(new Action1<Boolean>() {
			@Override
			public void call(Boolean aBoolean) {
				Glide.with(SendMessagePreviewActivity.this).load(PostCardRenderer.getShareFileUri()).crossFade().into(binding.ivPreview);
			}
		});
		// The recipient's picture comes directly from the Facebook URL for userId, independent of
		// the profile request.
		Glide.with(SendMessagePreviewActivity.this).load(Utils.getFacebookProfilePictureUrl(userId)).centerCrop().crossFade().into(binding.ivProfilePicture);
		// currentUser is assigned only here, once the profile arrives. Until then send does nothing.
		ApiClient.getInstance().getCoreApiService().getUserById(AppConfiguration.getAppAreaId(), userId).enqueue(new Callback<UserProfile>(this, null) {
			@Override
			public void onDataLoaded(UserProfile data) {
				if(data != null){
					currentUser = data;
					binding.tvUserName.setText((CharSequence) data.getProperties().get("FacebookFirstName"));
				}
			}
		});
		binding.btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentUser == null) {
					return;
				}
				// The message carries an image name taken from the URL, not the URL itself.
				String gifName = Utils.getImageNameFromUri(imageUrl);
				String textId = quote == null ? null : quote.getTextId();
				AnalyticsHelper.sendEvent("User", "UserPalSendText", currentUser.getFacebookId(), textId);
				AnalyticsHelper.sendEvent("User", "UserPalSendImage", currentUser.getFacebookId(), gifName);
				AnalyticsHelper.sendEvent("User", "UserPalLinkEvents", textId, gifName);
				// The dialog is dismissed only inside onDataLoaded below.
				final ProgressDialog progressDialog = UtilsUI.showProgressDialog(SendMessagePreviewActivity.this);
				progressDialog.setMessage(getString(R.string.sending));
				// The recipient is addressed by both the device id and the Facebook id of the
				// loaded profile.
				ApiClient.getInstance().getMessagingService().sendMessage(
						new SendMessage(new SendMessage.Recipient(currentUser.getDeviceId(), currentUser.getFacebookId()),
								new SendMessage.Message("game", textId, gifName))).
						enqueue(new Callback<ResponseBody>(SendMessagePreviewActivity.this) {
							@Override
							public void onDataLoaded(ResponseBody data) {
								progressDialog.dismiss();
								// ThankYouActivity opens only for a non-null body. This screen is
								// not finished, so Back returns to the preview.
								if (data != null) {
									Intent intent = new Intent(SendMessagePreviewActivity.this, ThankYouActivity.class);
									startActivity(intent);
								}
							}
						});
			}
		});

	}

	public void onBackClicked(View view) {
		onBackPressed();
	}

}
