/*
 * Adds the radio buttons straight to the given container, without a RadioGroup, and enforces the
 * single choice itself. Every change goes through setSelectedItem, which rewrites the checked
 * state of all rows from the one stored index. The item list and that index are the only state,
 * and both are shared by the click listeners and by calls from code.
 */
package com.test.quotegenerator.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a container with one radio row per label and keeps at most one of them checked. Positions
 * are indexes into the labels; -1 means nothing is selected.
 */
public class SingleSelectionGroupView {

    public interface SelectionListener {
        void onSelected(int position);
    }

    private final List<RadioButton> items = new ArrayList<>();
    private final int checkIconResource;
    private final SelectionListener selectionListener;
    private int selectedItem = -1;

    public SingleSelectionGroupView(ViewGroup container, String[] labels) {
        // A check icon of 0 means the plain radio look, and a null listener means a tap only
        // changes the selection.
        this(container, labels, 0, null);
    }

    public SingleSelectionGroupView(ViewGroup container, String[] labels, SelectionListener selectionListener) {
        this(container, labels, 0, selectionListener);
    }

    /**
     * With a check icon the rows lose the radio circle and the selected row shows the icon at its
     * end instead.
     */
    public SingleSelectionGroupView(ViewGroup container, String[] labels, int checkIconResource,
                                    SelectionListener selectionListener) {
        this.checkIconResource = checkIconResource;
        this.selectionListener = selectionListener;

        for (int i = 0; i < labels.length; i++) {
            RadioButton item = new RadioButton(container.getContext());
            item.setText(labels[i]);
            if (checkIconResource != 0) {
                // Drops the radio circle, so the row shows only its text until setSelectedItem
                // puts the icon at its end.
                item.setButtonDrawable(null);
            }
            // A final copy of the loop index, so each listener keeps its own row's position.
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a tap notifies the listener, also when the row was already selected.
                    setSelectedItem(position);
                    if (SingleSelectionGroupView.this.selectionListener != null) {
                        SingleSelectionGroupView.this.selectionListener.onSelected(position);
                    }
                }
            });
            items.add(item);
            container.addView(item);
        }
    }

    /**
     * Shows the given row as selected without notifying the listener. -1 leaves every row
     * unchecked.
     */
    public void setSelectedItem(int position) {
        // The index is not range-checked: 5 with three rows leaves every row unchecked, but
        // getSelectedItem still returns 5.
        selectedItem = position;
        for (int i = 0; i < items.size(); i++) {
            boolean selected = i == selectedItem;
            items.get(i).setChecked(selected);
            if (checkIconResource != 0) {
                // Sets the end drawable on the selected row and clears it on all others, so the
                // icon moves with the selection.
                items.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0, selected ? checkIconResource : 0, 0);
            }
        }
    }

    public int getSelectedItem() {
        return selectedItem;
    }
}
