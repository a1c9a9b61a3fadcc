/*
 * Binds recipients to item_recipient_selectable rows by giving each row a fresh
 * RecipientSelectableViewModel built from the recipient and that row's binding. What a row shows
 * and does comes from that view model through data binding. getRecipients returns the same list
 * object the adapter was given.
 */
package com.test.quotegenerator.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemRecipientSelectableBinding;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.viewmodel.RecipientSelectableViewModel;

import java.util.List;

public class RecipientSelectableAdapter extends RecyclerView.Adapter<RecipientSelectableAdapter.BindingHolder>
{
	private List<Recipient> recipients;
	
	public RecipientSelectableAdapter(List<Recipient> recipients)
	{
		this.recipients = recipients;
	}
	
	public List<Recipient> getRecipients()
	{
		return recipients;
	}
	
	@Override
	public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipient_selectable, parent, false);
		return new BindingHolder(view);
	}
	
	@Override
	public void onBindViewHolder(BindingHolder holder, int position)
	{
		final ItemRecipientSelectableBinding binding = holder.getBinding();
		// A new view model is made on every bind, so a recycled row never keeps the previous
		// recipient.
		binding.setViewModel(new RecipientSelectableViewModel(recipients.get(position), binding));
		// Applies the bindings immediately, so the row is up to date before it is drawn.
		holder.getBinding().executePendingBindings();
	}
	
	@Override
	public int getItemCount()
	{
		return recipients.size();
	}
	
	public static class BindingHolder extends RecyclerView.ViewHolder
	{
		private ItemRecipientSelectableBinding binding;
		
		public BindingHolder(View itemView)
		{
			super(itemView);
			binding = DataBindingUtil.bind(itemView);
		}
		
		public ItemRecipientSelectableBinding getBinding()
		{
			return binding;
		}
	}
}
