/*
 * Renders a postcard preview of a quote over an image and opens a send chooser when the preview is
 * tapped. newInstance stores the quote, the URL and the bubble flag in the arguments, and onCreate
 * copies them into fields, so the same values return when the fragment is recreated. onCreateView
 * starts the render and sets the bitmap when the observable emits. The renderer and the send
 * dialog both receive these three values.
 */
package com.test.quotegenerator.fragments.tabs;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentTranslationPreviewBinding;
import com.test.quotegenerator.dialog.SendChooserDialog;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.PostCardRenderer;

import rx.functions.Action1;

public class TranslationPreviewFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreate; they must match on both sides.
     */
    private static final String QUOTE = "quote";
    private static final String IMAGE_URL = "image_url";
    private static final String IS_BUBBLE = "is_bubble";

    private String imageUrl;
    private Quote quote;
    private boolean isBubble;

    /**
     * The quote, URL and bubble flag go into the arguments Bundle. Build the fragment through this
     * method.
     */
    public static TranslationPreviewFragment newInstance(Quote quote, String imageUrl, boolean isBubble) {

        TranslationPreviewFragment fragment = new TranslationPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(QUOTE, quote);
        args.putString(IMAGE_URL, imageUrl);
        args.putBoolean(IS_BUBBLE, isBubble);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance not built through newInstance, and these reads
        // would then throw.
        quote = getArguments().getParcelable(QUOTE);
        imageUrl = getArguments().getString(IMAGE_URL);
        isBubble = getArguments().getBoolean(IS_BUBBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_translation_preview, container, false);
        final FragmentTranslationPreviewBinding binding = DataBindingUtil.bind(view);

        binding.ivPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the fields filled in onCreate, so the dialog gets the same image and quote
                // as the preview.
                SendChooserDialog.show(getActivity(), imageUrl, quote, isBubble);
            }
        });

        // A null quote sends null text to the renderer. Only emitted bitmaps are handled here, on
        // whatever thread the renderer's observable delivers them.
        PostCardRenderer.renderPostCardPreviewImage(getActivity(), imageUrl, quote == null ? null : quote.getContent(), isBubble).subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                binding.ivPreview.setImageBitmap(bitmap);
            }
        });

        return view;
    }

}
