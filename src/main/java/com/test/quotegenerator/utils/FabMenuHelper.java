/*
 * Builds the entries of a floating action menu from paired string and icon resource arrays and
 * reports each tapped entry's label to a listener. The picture and text initialisers differ only
 * in which arrays they read and which analytics events they send when the menu opens or closes.
 * Both hand item creation to initMenuItems. Labels double as action identifiers, which is how
 * findMenuItemByAction later locates a button.
 */
package com.test.quotegenerator.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;

public class FabMenuHelper {

    public static void initPictureOptionsMenu(final FloatingActionMenu fabMenu, final FabMenuSelectListener fabMenuSelectListener) {
        fabMenu.setIconAnimated(false);

        //create menu items dynamically
        Resources resourses = fabMenu.getResources();
        initMenuItems(
                fabMenu,
                fabMenuSelectListener,
                resourses.getStringArray(R.array.image_dialog_items),
                resourses.obtainTypedArray(R.array.image_dialog_item_icons));

        fabMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                //track analytics
                AnalyticsHelper.sendEvent(opened ? "ImageMenuOpen" : "ImageMenuClosed");
            }
        });
    }

    public static void initTextOptionsMenu(final FloatingActionMenu fabMenu, final FabMenuSelectListener fabMenuSelectListener) {
        fabMenu.setIconAnimated(false);

        //create menu items dynamically
        Resources resourses = fabMenu.getResources();
        initMenuItems(
                fabMenu,
                fabMenuSelectListener,
                resourses.getStringArray(R.array.text_dialog_items),
                resourses.obtainTypedArray(R.array.text_dialog_item_icons));

        fabMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                //track analytics
                AnalyticsHelper.sendEvent(opened ? "TextMenuOpen" : "TextMenuClosed");
            }
        });
    }

    /**
     * Matches on label text, which initMenuItems sets to the action string. When nothing matches,
     * it returns a fresh button that was never added to the menu instead of null, so callers can
     * use the result without a null check.
     */
    public static FloatingActionButton findMenuItemByAction(FloatingActionMenu fabMenu, String actionName){
        for(int i = 0;i < fabMenu.getChildCount(); i++){
            View view = fabMenu.getChildAt(i);
            if (view instanceof FloatingActionButton){
                FloatingActionButton button = (FloatingActionButton) view;
                if (button.getLabelText() != null && button.getLabelText().equals(actionName))
                    return button;
            }
        }

        return new FloatingActionButton(fabMenu.getContext());
    }

    private static void initMenuItems(final FloatingActionMenu floatingActionMenu,
                                      final FabMenuSelectListener fabMenuSelectListener,
                                      String[] menuNames,
                                      TypedArray icons) {
        Context context = floatingActionMenu.getContext();
        floatingActionMenu.setClosedOnTouchOutside(true);
        for (int i=0; i < menuNames.length; i++) {
            String actionString = menuNames[i];

            //if recommendations are not for production - don't show
            if ((actionString.equals(context.getString(R.string.image_recommend)) && !AppConfiguration.isTestMode()) ||
                    (actionString.equals(context.getString(R.string.text_recommend)) && !AppConfiguration.isTestMode()))
                continue;

            FloatingActionButton fabMenuItem = new FloatingActionButton(context);
            fabMenuItem.setLabelText(actionString);
            // getResourceId returns -1 when that slot holds no resource.
            fabMenuItem.setImageResource(icons.getResourceId(i, -1));
            fabMenuItem.setButtonSize(FloatingActionButton.SIZE_MINI);
            fabMenuItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The menu closes even when the listener is null, and it closes before the
                    // listener is told the chosen label.
                    floatingActionMenu.close(true);
                    if (fabMenuSelectListener != null)
                        fabMenuSelectListener.onItemSelected(actionString);
                }
            });
            floatingActionMenu.addMenuButton(fabMenuItem);
        }

        // Recycled only after the loop, because every iteration reads from it; each initialiser
        // obtains a new TypedArray per call.
        icons.recycle();
    }

    public interface FabMenuSelectListener
    {
        void onItemSelected(String actionName);
    }
}
