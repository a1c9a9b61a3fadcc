/*
 * Lists quiz intentions, each row showing its label, an image loaded with Glide, and a check icon
 * that reflects whether DataManager marks that quiz as passed. Tapping a row opens
 * QuizSimpleActivity or QuizActivity, depending on AppConfiguration.isSimpleQuiz. Both get the
 * intention id as an extra, and the full quiz also gets the label. Rows use data-binding holders
 * inflated from item_quiz_selectable.
 */
package com.test.quotegenerator.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.QuizActivity;
import com.test.quotegenerator.activities.recommendation.QuizSimpleActivity;
import com.test.quotegenerator.databinding.ItemQuizSelectableBinding;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.network.DataManager;

import java.util.List;

public class QuizListAdapter extends RecyclerView.Adapter<QuizListAdapter.BindingHolder>
{
	private List<Intention> intentions;
	private AppCompatActivity activity;

	public QuizListAdapter(AppCompatActivity activity, List<Intention> intentions)
	{
		this.activity = activity;
		this.intentions = intentions;
	}
	
	@Override
	public QuizListAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_selectable, parent, false);
		return new QuizListAdapter.BindingHolder(view);
	}
	
	@Override
	public void onBindViewHolder(QuizListAdapter.BindingHolder holder, final int position)
	{
		final Intention quizItem = intentions.get(position);
		final ItemQuizSelectableBinding binding = holder.getBinding();
		
		// The passed state is read on every bind, so a newly passed quiz only shows its check once
		// the row is bound again.
		binding.ivSelectedIndicator.setImageResource(DataManager.isQuizIntentionPassed(quizItem.getIntentionId())
				? R.drawable.ic_check_active : R.drawable.ic_check_inactive);
		binding.tvCaption.setText(quizItem.getLabel());
		Glide.with(activity).load(quizItem.getMediaUrl()).crossFade().into(binding.ivImage);
		
		// The listener is replaced on each bind, so a recycled row opens the intention at its
		// current position rather than an old one.
		binding.container.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent intent;
				
				// The simple quiz receives only the id, while the full quiz also receives the
				// label.
				if (AppConfiguration.isSimpleQuiz())
				{
					intent = new Intent(activity, QuizSimpleActivity.class);
					intent.putExtra("intention_id", quizItem.getIntentionId());
				}
				else
				{
					intent = new Intent(activity, QuizActivity.class);
					intent.putExtra("intention_id", quizItem.getIntentionId());
					intent.putExtra("intention_label", quizItem.getLabel());
				}
				
				activity.startActivity(intent);
			}
		});
		
		// Applies the bindings now, so the row shows its data before it is laid out rather than on
		// a later frame.
		holder.getBinding().executePendingBindings();
	}
	
	@Override
	public int getItemCount()
	{
		return intentions.size();
	}
	
	public static class BindingHolder extends RecyclerView.ViewHolder
	{
		private ItemQuizSelectableBinding binding;
		
		public BindingHolder(View itemView)
		{
			super(itemView);
			// Binds the inflated layout once, and the holder keeps the binding for every later
			// bind.
			binding = DataBindingUtil.bind(itemView);
		}
		
		public ItemQuizSelectableBinding getBinding()
		{
			return binding;
		}
	}
}
