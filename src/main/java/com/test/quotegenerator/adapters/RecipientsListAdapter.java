/*
 * Lists recipients with one checkbox each, and each checkbox mirrors that recipient's notification
 * setting in PrefManager. Toggling the checkbox, either directly or by tapping the row, stores the
 * new value. It also sends an analytics event carrying the recipient id and the new state.
 */
package com.test.quotegenerator.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemRecipientBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.utils.PrefManager;

import java.util.List;

public class RecipientsListAdapter extends RecyclerView.Adapter<RecipientsListAdapter.BindingHolder>
{
	private List<Recipient> recipientList;
	
	public RecipientsListAdapter(List<Recipient> recipientList)
	{
		this.recipientList = recipientList;
	}
	
	@Override
	public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipient, parent, false);
		return new BindingHolder(view);
	}
	
	@Override
	public void onBindViewHolder(BindingHolder holder, int position)
	{
		final Recipient item = recipientList.get(position);
		final ItemRecipientBinding itemBinding = holder.getBinding();
		
		itemBinding.tvTitle.setText(item.getLocalizedLabel());
		// The old listener is cleared before setting the state. Otherwise a recycled row's
		// listener would fire, writing to the previous recipient's preference and sending a
		// spurious event.
		itemBinding.cbRecipient.setOnCheckedChangeListener(null);
		itemBinding.cbRecipient.setChecked(PrefManager.instance().isRecipientNotificationEnabled(item.getId()));
		// The new listener captures this row's recipient, so later toggles update the right id.
		itemBinding.cbRecipient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				PrefManager.instance().setRecipientNotifiactionEnabled(item.getId(), isChecked);
				// The new state is sent as the string "true" or "false".
				AnalyticsHelper.sendEvent("App", "NotificationSubscribe", item.getId(), String.valueOf(isChecked));
			}
		});
		itemBinding.container.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Toggling the checkbox fires its change listener, so a tap on the row is stored
				// and logged exactly like a tap on the box.
				itemBinding.cbRecipient.setChecked(!itemBinding.cbRecipient.isChecked());
			}
		});
	}
	
	@Override
	public int getItemCount()
	{
		return recipientList.size();
	}
	
	public static class BindingHolder extends RecyclerView.ViewHolder
	{
		private ItemRecipientBinding binding;
		
		public BindingHolder(View itemView)
		{
			super(itemView);
			binding = DataBindingUtil.bind(itemView);
		}
		
		public ItemRecipientBinding getBinding()
		{
			return binding;
		}
	}
}
