/*
 * Shows the answer cards for one intention, each with a rounded image and its text. The card whose
 * text id matches the answer DataManager has stored for the intention shows a border. Tapping a
 * card saves that answer and rebinds every row so the border moves to it. After 500 ms the answer
 * is passed to the listener, if one was given. The selection lives in DataManager, not in the
 * adapter.
 */
package com.test.quotegenerator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemSimpleQuizBinding;
import com.test.quotegenerator.model.texts.QuizContent;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.widget.RoundedCornersTransformation;

import java.util.List;

public class QuizSimpleAdapter extends RecyclerView.Adapter<QuizSimpleAdapter.BindingHolder>
{
	private String intentionId;
	private List<QuizContent> quotesList;
	/**
	 * May be null; it is checked before each call.
	 */
	private ItemSelectedListener itemSelectedListener;
	
	public interface ItemSelectedListener
	{
		void onQuizSelected(QuizContent answer);
	}
	
	public QuizSimpleAdapter(String intentionId, List<QuizContent> quotesList,
			ItemSelectedListener itemSelectedListener)
	{
		this.intentionId = intentionId;
		this.quotesList = quotesList;
		this.itemSelectedListener = itemSelectedListener;
	}
	
	@Override
	public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_quiz, parent, false);
		return new BindingHolder(view);
	}
	
	@Override
	public void onBindViewHolder(BindingHolder holder, int position)
	{
		final QuizContent currentQuote = quotesList.get(position);
		final ItemSimpleQuizBinding binding = holder.getBinding();
		
		binding.container.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Saving happens before notifyDataSetChanged, so the rebind reads the new answer
				// and moves the border.
				DataManager.saveQuizPassed(intentionId, currentQuote.getText().getTextId());
				
				notifyDataSetChanged();
				
				// The 500 ms delay lets the moved border show before the listener acts on the
				// choice.
				binding.container.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						if (itemSelectedListener != null)
							itemSelectedListener.onQuizSelected(currentQuote);
					}
				}, 500);
			}
		});
		
		Context context = binding.ivImage.getContext();
		// The image is center-cropped first and then rounded with radius 15 and margin 0 on all
		// corners.
		Glide.with(context).load(currentQuote.getImageUrl().getUrl())
				.bitmapTransform(new CenterCrop(context),
						new RoundedCornersTransformation(context, 15, 0, RoundedCornersTransformation.CornerType.ALL))
				.crossFade().into(binding.ivImage);
		binding.tvText.setText(currentQuote.getText().getContent());
		// equals is called on the card's own id, so a missing stored answer just hides the border.
		binding.ivSelectedBorder.setVisibility(
				currentQuote.getText().getTextId().equals(DataManager.getQuizAnswer(intentionId))
						? View.VISIBLE : View.GONE);
	}
	
	@Override
	public int getItemCount()
	{
		return quotesList.size();
	}
	
	public static class BindingHolder extends RecyclerView.ViewHolder
	{
		private ItemSimpleQuizBinding binding;
		
		public BindingHolder(View itemView)
		{
			super(itemView);
			binding = DataBindingUtil.bind(itemView);
		}
		
		public ItemSimpleQuizBinding getBinding()
		{
			return binding;
		}
	}
}
