/*
 * Shows one tutorial page, a title and an image chosen by page number from two parallel resource
 * arrays. The number is carried in the arguments bundle, so a page the system recreates still
 * finds it.
 */
package com.test.quotegenerator.fragments;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentTutorialPageBinding;

public class TutorialPageFragment extends Fragment {

    private static final String PAGE_NUMBER = "page_number";

    private int pageNumber;

    public TutorialPageFragment()
    {}

    public static TutorialPageFragment newInstance(int pageNumber)
    {
        TutorialPageFragment pageFragment = new TutorialPageFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE_NUMBER, pageNumber);
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_page, container, false);
        // pageNumber indexes both arrays, so it must be below both of their lengths; for example,
        // 0 shows the first title and the first image.
        pageNumber = getArguments().getInt(PAGE_NUMBER);

        final TypedArray typedArray = getResources().obtainTypedArray(R.array.tutorial_images);
        final String[] titles = getResources().getStringArray(R.array.tutorial_titles);

        FragmentTutorialPageBinding pageBinding = DataBindingUtil.bind(view);
        pageBinding.tvTutorial.setText(titles[pageNumber]);
        // getResourceId returns the default -1 when the entry at that index is not a resource.
        pageBinding.ivTutorial.setImageResource(typedArray.getResourceId(pageNumber, -1));
        // The TypedArray is recycled after its last read, as the Android API requires.
        typedArray.recycle();
        return view;
    }
}
