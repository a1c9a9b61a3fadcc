package com.test.quotegenerator.activities.stickers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.StickersMainPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ZzExploreTest extends AppTest {

    static void dump(View v, String indent, StringBuilder sb) {
        String id = "";
        try { if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        sb.append(indent).append(v.getClass().getSimpleName()).append(" ").append(id)
          .append(v.getVisibility() == View.VISIBLE ? "" : (v.getVisibility() == View.GONE ? " GONE" : " INVIS"));
        if (v instanceof TextView) sb.append(" '").append(((TextView) v).getText()).append("'");
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView.Adapter a = ((androidx.recyclerview.widget.RecyclerView) v).getAdapter();
            sb.append(" adapter=").append(a == null ? "null" : a.getClass().getSimpleName() + " n=" + a.getItemCount());
        }
        sb.append("\n");
        if (v instanceof ViewGroup && !(v instanceof androidx.recyclerview.widget.RecyclerView && indent.length() > 30)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", sb);
        }
    }

    @Test
    public void explore() throws Exception {
        StickersMainActivity a = Robolectric.buildActivity(StickersMainActivity.class, new Intent()).setup().visible().get();
        ViewPager vp = a.findViewById(R.id.vp_items);
        StickersMainPagerAdapter ad = (StickersMainPagerAdapter) vp.getAdapter();
        System.out.println("XX current=" + vp.getCurrentItem() + " count=" + ad.getCount());
        for (int i = 0; i < ad.getCount(); i++) {
            try {
                vp.setCurrentItem(i, false);
                long end = System.currentTimeMillis() + 1500;
                while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
                StringBuilder sb = new StringBuilder();
                View fv = ad.getItem(i).getView();
                if (fv != null) dump(fv, "  ", sb);
                System.out.println("XX tab " + i + " " + ad.getTabName(i) + " view=" + (fv != null) + "\n" + sb);
            } catch (Throwable t) {
                System.out.println("XX tab " + i + " " + ad.getTabName(i) + " FAILED");
                t.printStackTrace(System.out);
            }
        }
        StringBuilder sb = new StringBuilder();
        dump(a.getWindow().getDecorView(), "", sb);
        System.out.println("XX activity\n" + sb.substring(0, Math.min(sb.length(), 6000)));
    }
}
