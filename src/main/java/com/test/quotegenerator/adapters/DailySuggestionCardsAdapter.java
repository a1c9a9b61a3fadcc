/*
 * Feeds daily suggestion cards to a swipe-fling card stack and wires up each card's buttons. Cards
 * live in the adapter's own list, not in ArrayAdapter's storage, so count, emptiness and item
 * lookup are all overridden to read that list. Each bound card shows an image and text and fetches
 * a like percentage asynchronously. Like or dislike flings the top card of the stack and then
 * posts a vote. The send button, the image or the text opens a share preview. Cards are removed
 * from outside through removeItemAtTop.
 */
package com.test.quotegenerator.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.test.quotegenerator.R;
import com.test.quotegenerator.model.DailySuggestion;
import com.test.quotegenerator.model.VotingCounters;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

public class DailySuggestionCardsAdapter extends ArrayAdapter<DailySuggestion> {
    private Activity activity;

    /**
     * Backing store for every card the adapter exposes; the ArrayAdapter superclass is given no
     * items.
     */
    private List<DailySuggestion> itemList = new ArrayList<>();
    /**
     * Card stack whose top card is flung when a like or dislike button is pressed.
     */
    private SwipeFlingAdapterView swipeFlingAdapterView;

    public DailySuggestionCardsAdapter(Activity activity, SwipeFlingAdapterView swipeFlingAdapterView) {
        // Resource id 0 is passed because getView inflates its own layout and never relies on the
        // superclass's view creation.
        super(activity, 0);
        this.activity = activity;
        this.swipeFlingAdapterView = swipeFlingAdapterView;
    }

    @Override
    public boolean isEmpty() {
        return itemList.size() == 0;
    }

    /**
     * Appends a batch to the end of the card list. A change notification is raised only when the
     * list held no cards beforehand; later batches are added without one.
     */
    public void addCards(List<DailySuggestion> list) {
        if (itemList.isEmpty()) {
            notifyDataSetChanged();
        }
        itemList.addAll(list);
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public DailySuggestion getItem(int position) {
        // A position at or past the end yields null instead of an exception.
        if (position >= itemList.size()) return null;

        return itemList.get(position);
    }

    /**
     * Removes the card at the given index, shifting later cards up, then refreshes the stack; an
     * index outside the list throws.
     */
    public void removeItemAtTop(int position) {
        itemList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final DailySuggestion item = getItem(position);
        View rowView;
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.item_daily_suggestion_card, parent, false);
        } else {
            rowView = convertView;
        }
        final ViewHolder viewHolder = new ViewHolder(rowView);
        Glide.with(activity).load(item.getImageLink()).into(viewHolder.cardImage);
        viewHolder.cardText.setText(item.getContent());

        // Blanks both percentage labels first so a recycled row does not show the previous card's
        // figures while the counter request is pending.
        viewHolder.tvDislikes.setText("");
        viewHolder.tvLikes.setText("");

        // The counter result is the like share in percent, and dislikes show its complement: a
        // result of 70 displays 70% likes and 30% dislikes. A null result leaves both labels
        // blank.
        DataManager.requestLikesCounter(item.getTextId()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer result) {
                if (result != null) {
                    viewHolder.tvLikes.setText(result + "%");
                    viewHolder.tvDislikes.setText( (100 - result) + "%");
                }
            }
        });

        viewHolder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flings the current top card of the stack to the right, then posts a vote whose
                // key is built from the card's text id, so text id 42 gives card-42-like-yes. The
                // response and any failure are ignored.
                swipeFlingAdapterView.getTopCardListener().selectRight();
                ApiClient.getInstance().votingService.vote(new VotingCounters("card-" + item.getTextId() + "-like-yes")).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
            }
        });
        viewHolder.btnDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the like button: flings the top card left and votes with the like-no
                // key.
                swipeFlingAdapterView.getTopCardListener().selectLeft();
                ApiClient.getInstance().votingService.vote(new VotingCounters("card-" + item.getTextId() + "-like-no")).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
            }
        });


        viewHolder.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPreview(item);
            }
        });

        viewHolder.cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPreview(item);
            }
        });

        viewHolder.cardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPreview(item);
            }
        });

        return rowView;
    }

    /**
     * Copies the card's content, prototype id and text id into a new Quote and passes it, with the
     * card's image link, to the sticker share flow. The cast requires the constructor's activity
     * to be an AppCompatActivity, otherwise it throws ClassCastException.
     */
    private void openPreview(DailySuggestion item) {
        Quote quote = new Quote();
        quote.setContent(item.getContent());
        quote.setPrototypeId(item.getPrototypeId());
        quote.setTextId(item.getTextId());
        Utils.shareSticker(((AppCompatActivity) activity), item.getImageLink(), quote);
    }

    /**
     * Looks up the child views of one inflated card layout by id.
     */
    public static class ViewHolder {
        private View cardFrame;
        private ImageView cardImage;
        private TextView cardText;
        private View btnLike;
        private TextView tvLikes;
        private View btnDislike;
        private TextView tvDislikes;
        private View btnSend;

        public ViewHolder(View rowView) {
            cardImage = rowView.findViewById(R.id.iv_image);
            cardText = rowView.findViewById(R.id.tv_text);
            btnLike = rowView.findViewById(R.id.btn_like);
            btnSend = rowView.findViewById(R.id.btn_send);
            btnDislike = rowView.findViewById(R.id.btn_dislike);
            cardFrame = rowView.findViewById(R.id.card_frame);
            tvDislikes = rowView.findViewById(R.id.tv_dislikes);
            tvLikes = rowView.findViewById(R.id.tv_likes);
        }
    }
}
