/*
 * Shows one quiz answer as a page: an image loaded through Glide, a scrollable answer text, and a
 * check icon that marks whether the answer is selected. newInstance sets the question and
 * setOnClickListener sets the click handler before the view exists, because onCreateView reads
 * both only once. The isSelected field holds the selection state, so setSelected works before or
 * after the view is built. displayAnswer applies that stored state as soon as the binding exists.
 */
package com.test.quotegenerator.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentQuizAnswerPageBinding;
import com.test.quotegenerator.model.texts.QuizContent;
import com.test.quotegenerator.widget.RoundedCornersTransformation;

public class QuizAnswerPageFragment extends Fragment {

    private FragmentQuizAnswerPageBinding binding;
    private QuizContent question;
    /**
     * Read once in onCreateView, so a listener set after the view is created never reaches the
     * root container.
     */
    private @Nullable View.OnClickListener onClickListener;
    /**
     * The application context ties the Glide request to the app's lifetime instead of this
     * fragment's lifecycle.
     */
    private Context context;
    /**
     * Keeps the last value passed to setSelected so it is not lost while the binding is still
     * null.
     */
    private boolean isSelected;

    public QuizAnswerPageFragment() {
    }

    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static QuizAnswerPageFragment newInstance(QuizContent question) {
        QuizAnswerPageFragment fragment = new QuizAnswerPageFragment();
        // The question goes straight into a field and no arguments bundle is written.
        fragment.question = question;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_answer_page, container, false);

        // Binds the inflated view to the generated binding, whose fields are the layout's views
        // used below.
        binding = DataBindingUtil.bind(view);
        // Lets a long answer scroll inside the text view's own bounds instead of being cut off.
        binding.tvAnswerText.setMovementMethod(new ScrollingMovementMethod());
        binding.rootContainer.setOnClickListener(onClickListener);

        context = getContext().getApplicationContext();
        displayAnswer();

        return view;
    }

    private void displayAnswer() {
        // A page that the system restored has no question; its adapter shows a new page instead.
        if (context == null || question == null) {
            return;
        }
        // The image is center-cropped first and then rounded only at its top corners, because the
        // transformations run in the order given.
        Glide.with(context)
                .load(question.getImageUrl().getUrl())
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, 15, 0, RoundedCornersTransformation.CornerType.TOP))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Both callbacks only hide the progress bar and return false, so Glide
                        // still handles the outcome itself, whether that is setting the image or
                        // failing.
                        binding.pbImageLoading.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        binding.pbImageLoading.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(binding.ivQuoteImage);

        // The text is set right away while the image is still loading.
        binding.tvAnswerText.setText(question.getText().getContent());

        // Applies a selection made before the view existed.
        setSelected(isSelected);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        // Before onCreateView only the flag changes, and displayAnswer updates the icon later.
        if (binding != null) {
            binding.ivSelectedIndicator.setImageResource(selected ? R.drawable.ic_check_active : R.drawable.ic_check_inactive);
        }
    }
}
