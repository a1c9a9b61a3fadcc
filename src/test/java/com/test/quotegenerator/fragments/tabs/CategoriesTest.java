/*
 * Follows one path across four screens: categories, a category's pictures, texts for a picture,
 * and the preview. Robolectric records started activities instead of launching them, so each
 * screen is built from the intent the previous screen started. next takes the latest recorded
 * start off the application's queue and checks its target class, so it must be called once per
 * start. The extras compared at each step (title, image path, intention id, image URL and quote)
 * are what ties the screens together.
 */
package com.test.quotegenerator.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.activities.recommendation.TextsRecommendationActivity;
import com.test.quotegenerator.activities.stickers.StickersImagesActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J21: categories tab -> pictures of the category -> texts for the picture -> send. */
public class CategoriesTest extends AppTest {

    private static Intent next(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void categoryPictureAndTextLeadToThePreview() throws Exception {
        PrefManager.instance().setShareMode(2);
        StickersMainActivity main = Robolectric.buildActivity(StickersMainActivity.class).setup().visible().get();
        // Categories is pager page 0, so the recycler found by id on the main activity is its
        // list.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_items)).getCurrentItem());
        RecyclerView categories = main.findViewById(R.id.recycler_menu_items);
        waitUntil(() -> categories.getChildCount() > 0);
        // The third row is chosen, and its visible title must arrive unchanged as the title extra
        // of the images screen.
        View category = categories.getChildAt(2);
        String title = ((TextView) category.findViewById(R.id.intention_title)).getText().toString();
        category.performClick();
        Intent images = next(StickersImagesActivity.class);
        assertEquals(title, images.getStringExtra("title"));

        StickersImagesActivity imagesScreen = Robolectric.buildActivity(StickersImagesActivity.class, images).setup().visible().get();
        RecyclerView pictures = imagesScreen.findViewById(R.id.recycler_menu_items);
        // The 3x3 button both turns gallery mode on in preferences and sets the grid to three
        // spans.
        imagesScreen.findViewById(R.id.btn_3x3).performClick();
        assertTrue(PrefManager.instance().isGalleryMode());
        assertEquals(3, ((GridLayoutManager) pictures.getLayoutManager()).getSpanCount());
        waitUntil(() -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent texts = next(TextsRecommendationActivity.class);
        String picture = texts.getStringExtra("image_url");
        // The picture URL must lie under the folder named by the image_path extra. Passing the URL
        // as the message shows it when the assertion fails.
        assertTrue(picture, picture.startsWith("http://images.example/" + images.getStringExtra("image_path") + "/"));
        assertEquals(images.getStringExtra("intention_id"), texts.getStringExtra("intention_id"));

        TextsRecommendationActivity textsScreen = Robolectric.buildActivity(TextsRecommendationActivity.class, texts).setup().visible().get();
        RecyclerView quotes = textsScreen.findViewById(R.id.recycler_menu_items);
        waitUntil(() -> quotes.getChildCount() > 0);
        String text = ((TextView) quotes.getChildAt(0).findViewById(R.id.tv_text)).getText().toString();
        quotes.getChildAt(0).performClick();
        // The start of the preview is recorded only after a second of main looper time has passed
        // following the click, so a plain idle is not enough here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent preview = next(TranslationActivity.class);
        assertEquals(text, ((Quote) preview.getParcelableExtra("quote")).getContent());
        // The preview must carry both choices made on the way: the tapped text and the picture
        // from the images screen.
        assertEquals(picture, preview.getStringExtra("image_url"));
    }
}
