/*
 * Result dialog for a game screen. show stores the profile and the outcome on a new instance.
 * onCreateView turns them into either the correct or the wrong label, the first name and the
 * profile picture. The OK button dismisses the dialog and finishes the hosting activity.
 */
package com.test.quotegenerator.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogGameEndBinding;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.utils.Utils;

/**
 * End of a sticker game round: whether the photo was matched to the right profile, and whose photo
 * it was. OK closes the game screen.
 */
public class GameEndDialog extends BaseDialog {

    /**
     * Set only through show, before the dialog is added. onCreateView calls getFacebookFirstName
     * on it, so it must not be null there.
     */
    private UserProfile userProfile;
    private boolean isCorrectAnswer;

    public static void show(FragmentManager fragmentManager, UserProfile userProfile, boolean isCorrectAnswer) {
        GameEndDialog dialog = new GameEndDialog();
        dialog.userProfile = userProfile;
        dialog.isCorrectAnswer = isCorrectAnswer;
        dialog.show(fragmentManager, GameEndDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_game_end, null);
        DialogGameEndBinding binding = DataBindingUtil.bind(view);

        // Exactly one of the two labels is visible: true shows tvCorrectAnswer and false shows
        // tvWrongAnswer. GONE also frees the hidden label's space.
        binding.tvCorrectAnswer.setVisibility(isCorrectAnswer ? View.VISIBLE : View.GONE);
        binding.tvWrongAnswer.setVisibility(isCorrectAnswer ? View.GONE : View.VISIBLE);
        binding.tvName.setText(userProfile.getFacebookFirstName());
        // Glide ties the load to the image view's context, centre-crops the picture built from the
        // profile's Facebook id and fades it into the view.
        Glide.with(binding.ivImage.getContext())
                .load(Utils.getFacebookProfilePictureUrl(userProfile.getFacebookId()))
                .centerCrop()
                .crossFade()
                .into(binding.ivImage);

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then finishes the activity, so OK ends the game screen as well
                // as the dialog.
                dismiss();
                getActivity().finish();
            }
        });
        return view;
    }
}
