/*
 * Runs one round of the game. Two pagers page through the same profiles from GameHelper: one shows
 * profile info and the other shows photos. The match button compares the users on the two current
 * pages. GameHelper.setItems must have run first; otherwise both adapters get an empty list. A
 * tutorial overlay appears while the stored tutorial flag is unset.
 */
package com.test.quotegenerator.activities.stickersgame;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.users.UserProfileInfoPageAdapter;
import com.test.quotegenerator.adapters.users.UserProfilePhotoPageAdapter;
import com.test.quotegenerator.databinding.ActivityStickersGamePlayBinding;
import com.test.quotegenerator.dialog.GameEndDialog;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsUI;

public class StickersGamePlayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        ActivityStickersGamePlayBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_stickers_game_play);

        // Each adapter gets its own copy from getItems, and both copies share the same order with
        // the correct user at index 0.
        UserProfileInfoPageAdapter profileInfoPageAdapter = new UserProfileInfoPageAdapter(this, GameHelper.getInstance().getItems());
        binding.vpProfileInfo.setAdapter(profileInfoPageAdapter);
        binding.vpProfileInfoPageIndicator.setViewPager(binding.vpProfileInfo);
        UtilsUI.setPagerIndicatorAppStyle(binding.vpProfileInfoPageIndicator);

        UserProfilePhotoPageAdapter profilePhotoPageAdapter = new UserProfilePhotoPageAdapter(this, GameHelper.getInstance().getItems());
        binding.vpPhotos.setAdapter(profilePhotoPageAdapter);
        binding.vpPhotosPageIndicator.setViewPager(binding.vpPhotos);
        UtilsUI.setPagerIndicatorAppStyle(binding.vpPhotosPageIndicator);

        binding.btnMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each pager's current index is mapped back to its user through that pager's own
                // adapter.
                UserProfile photoUser = profilePhotoPageAdapter.getUserProfile(binding.vpPhotos.getCurrentItem());
                UserProfile infoUser = profileInfoPageAdapter.getUserProfile(binding.vpProfileInfo.getCurrentItem());

                // The answer is correct only when both pagers rest on the same id. For example,
                // info page 0 and photo page 2 hold different users, so the result is false.
                boolean isCorrectAnswer = photoUser.getFacebookId().equals(infoUser.getFacebookId());

                // The dialog gets the photo user and the result; this screen does nothing more
                // after the tap.
                GameEndDialog.show(getSupportFragmentManager(), photoUser, isCorrectAnswer);
            }
        });

        // Tapping the overlay only hides it on this screen; nothing here changes the stored flag.
        if (!PrefManager.instance().isGameTutorialWasShown()) {
            binding.containerTutorial.setVisibility(View.VISIBLE);

            binding.containerTutorial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.containerTutorial.setVisibility(View.GONE);
                }
            });
        }
    }
}
