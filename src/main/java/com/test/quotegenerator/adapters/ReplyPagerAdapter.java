/*
 * Builds the reply image tabs in a fixed order. An optional tab for the given intention comes
 * first, then six fixed theme tabs, then favorites and daily suggestions. Each ReplyPage holds a
 * title, a fragment and an intention id or null, and all of them are read by position. Image pages
 * share one listener that sends the chosen image straight to Facebook Messenger in pick mode, or
 * opens the send chooser otherwise.
 */
package com.test.quotegenerator.adapters;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.dialog.SendChooserDialog;
import com.test.quotegenerator.fragments.tabs.DailySuggestionsFragment;
import com.test.quotegenerator.fragments.tabs.FavoritesFragment;
import com.test.quotegenerator.fragments.tabs.PickImageFragment;
import com.test.quotegenerator.listeners.ImageSelectedListener;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.utils.UtilsShare;

import java.util.ArrayList;

public class ReplyPagerAdapter extends FragmentPagerAdapter
{
	private AppCompatActivity activity;
	private ArrayList<ReplyPage> pages = new ArrayList<>();
	/**
	 * One listener is shared by every image page. It reads the activity field only when an image
	 * is selected, and by then the constructor has set it.
	 */
	private ImageSelectedListener imageSelectedListener = new ImageSelectedListener()
	{
		@Override
		public void onImageSelected(String imageUrl, String imagePath)
		{
			if (AppConfiguration.isPickMode())
				UtilsShare.sendToFacebookMessenger(activity, imageUrl, null, PictureSource.SERVER, false);
			else
				SendChooserDialog.show(activity, imageUrl, null, false);
		}
	};
	
	public ReplyPagerAdapter(AppCompatActivity activity, Intention intention)
	{
		super(activity.getSupportFragmentManager());
		this.activity = activity;
		
		// A null intention means there is no leading tab. For example, with an intention there are
		// 1 + 6 + 2 = 9 pages; without one there are 8.
		if (intention != null)
			pages.add(new ReplyPage(intention.getLabel(),
					PickImageFragment.newInstance(intention.getImagePath(), imageSelectedListener),
					intention.getIntentionId()));
		
		// The order of these adds fixes the tab positions that getItem, getPageTitle and
		// getIntentionId index into.
		initPages();
		
		pages.add(new ReplyPage(activity.getString(R.string.favorites),
				FavoritesFragment.newInstance(imageSelectedListener), null));
		pages.add(new ReplyPage(activity.getString(R.string.daily_suggestions), new DailySuggestionsFragment(),
				null));
	}
	
	private void initPages()
	{
		// The emoji and flowers tabs carry no intention id, while the four special-occasion tabs
		// carry fixed id strings.
		pages.add(new ReplyPage(activity.getString(R.string.emoji),
				PickImageFragment.newInstance("themes/emoticons", imageSelectedListener), null));
		
		pages.add(new ReplyPage(activity.getString(R.string.intention_flowers),
				PickImageFragment.newInstance("themes/flowers", imageSelectedListener), null));
		
		pages.add(new ReplyPage(activity.getString(R.string.intention_i_miss_you),
				PickImageFragment.newInstance("specialoccasions/I-miss-you", imageSelectedListener), "8ED62C"));
		
		pages.add(new ReplyPage(activity.getString(R.string.intention_i_think_of_you),
				PickImageFragment.newInstance("specialoccasions/I-think-of-you", imageSelectedListener), "016E91"));
		
		pages.add(new ReplyPage(activity.getString(R.string.intention_i_love_you),
				PickImageFragment.newInstance("specialoccasions/I-love-you", imageSelectedListener), "5CDCF2"));
		
		pages.add(new ReplyPage(activity.getString(R.string.intention_good_night),
				PickImageFragment.newInstance("specialoccasions/good-night", imageSelectedListener), "D392C1"));
	}
	
	@Override
	public int getCount()
	{
		return pages.size();
	}
	
	@Override
	public Fragment getItem(int position)
	{
		return pages.get(position).fragment;
	}
	
	/**
	 * A page that the system recreated is shown in place of the one built here, so an image page
	 * gets the image listener again.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		Object page = super.instantiateItem(container, position);
		if (page instanceof PickImageFragment)
			((PickImageFragment) page).setImageSelectedListener(imageSelectedListener);
		return page;
	}
	
	@Override
	public CharSequence getPageTitle(int position)
	{
		return pages.get(position).title;
	}
	
	/**
	 * Returns null for tabs that have no id; the position must be between 0 and getCount() - 1.
	 */
	public String getIntentionId(int currentItem)
	{
		return pages.get(currentItem).intentionId;
	}
	
	/**
	 * An immutable record for one tab, so a tab's title, fragment and id always stay together.
	 */
	private class ReplyPage
	{
		private final String title;
		private final Fragment fragment;
		private final String intentionId;
		
		public ReplyPage(String title, Fragment fragment, String intentionId)
		{
			this.title = title;
			this.fragment = fragment;
			this.intentionId = intentionId;
		}
	}
}
