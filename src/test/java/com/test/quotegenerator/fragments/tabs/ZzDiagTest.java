package com.test.quotegenerator.fragments.tabs;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.adapters.StickersMainPagerAdapter;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import java.util.*;

public class ZzDiagTest extends AppTest {
    @Test
    public void diag() throws Exception {
        TimeZone.setDefault(new SimpleTimeZone((int) (8 - System.currentTimeMillis() / 3600000 % 24) * 3600000, "Night"));
        waitUntil(() -> !AppConfiguration.getHuggyQuestions().isEmpty());
        ShadowLog.stream = System.out;
        StickersMainActivity main = Robolectric.buildActivity(StickersMainActivity.class).setup().visible().get();
        System.out.println("XX flag=" + AppConfiguration.isShowAskHuggyDailySuggestion());
        main.findViewById(R.id.btn_ask_huggy).performClick();
        StickersMainPagerAdapter tabs = (StickersMainPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_items)).getAdapter();
        View chat = tabs.getItem(2).getView();
        System.out.println("XX clicked; view=" + chat);
        long end = System.currentTimeMillis() + 3000; while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        RecyclerView m = chat.findViewById(R.id.recycler_menu_items);
        System.out.println("XX items=" + m.getAdapter().getItemCount());
    }
}
