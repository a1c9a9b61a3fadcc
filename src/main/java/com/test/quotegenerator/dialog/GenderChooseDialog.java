/*
 * Gender picker. show keeps the listener on a new instance, and onCreateView fills the container
 * through SingleSelectionGroupView with one choice per string in the gender array. Picking an
 * entry dismisses the dialog and reports its index.
 */
package com.test.quotegenerator.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogGenderChooseBinding;
import com.test.quotegenerator.widget.SingleSelectionGroupView;

/**
 * Asks the user's gender. The answer is the position in the gender array, the value the settings
 * screen stores.
 */
public class GenderChooseDialog extends BaseDialog {

    /**
     * Receives the chosen index, where 0 is the first entry of R.array.gender.
     */
    public interface GenderChooseListener {
        void onGenderChosen(int gender);
    }

    /**
     * Set only by show. onSelected calls it without a null check, so the dialog must be opened
     * through show.
     */
    private GenderChooseListener genderChooseListener;

    public static void show(FragmentManager fragmentManager, GenderChooseListener genderChooseListener) {
        GenderChooseDialog dialog = new GenderChooseDialog();
        dialog.genderChooseListener = genderChooseListener;
        dialog.show(fragmentManager, GenderChooseDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gender_choose, null);
        DialogGenderChooseBinding binding = DataBindingUtil.bind(view);
        // The reported position is the index in the string array; for example, picking the second
        // entry reports 1.
        new SingleSelectionGroupView(binding.containerGender, getResources().getStringArray(R.array.gender),
                new SingleSelectionGroupView.SelectionListener() {
                    @Override
                    public void onSelected(int position) {
                        // Dismisses before calling back, so the listener runs while the dialog is
                        // already closing.
                        dismiss();
                        genderChooseListener.onGenderChosen(position);
                    }
                });
        return view;
    }
}
