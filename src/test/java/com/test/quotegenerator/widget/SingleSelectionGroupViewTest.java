/*
 * Builds a SingleSelectionGroupView of three radio buttons in a LinearLayout and records each
 * index passed to its listener. Setting the selection in code checks a button without notifying
 * the listener. A click selects its button, unchecks the previous one, and notifies once. Setting
 * -1 clears every button and also notifies nothing.
 */
package com.test.quotegenerator.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.test.quotegenerator.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectionGroupViewTest extends AppTest {

    @Test
    public void onlyATapSelectsWithNoticeAndMinusOneSelectsNothing() {
        LinearLayout container = new LinearLayout(RuntimeEnvironment.getApplication());
        List<Integer> notified = new ArrayList<>();
        SingleSelectionGroupView group = new SingleSelectionGroupView(container, new String[]{"a", "b", "c"}, notified::add);

        // Selected in code before any click, so the click on button 2 below must also uncheck
        // button 1.
        group.setSelectedItem(1);
        assertTrue(((RadioButton) container.getChildAt(1)).isChecked());
        assertTrue(notified.isEmpty());

        container.getChildAt(2).performClick();
        assertEquals(2, group.getSelectedItem());
        assertFalse(((RadioButton) container.getChildAt(1)).isChecked());
        assertEquals(List.of(2), notified);

        group.setSelectedItem(-1);
        assertEquals(-1, group.getSelectedItem());
        for (int i = 0; i < container.getChildCount(); i++) {
            assertFalse(((RadioButton) container.getChildAt(i)).isChecked());
        }
        // The list still holds only the click's index, so clearing the selection with -1 sent no
        // notice.
        assertEquals(List.of(2), notified);
    }
}
