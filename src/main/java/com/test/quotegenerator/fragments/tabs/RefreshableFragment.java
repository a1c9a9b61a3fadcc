/*
 * Base for tab fragments that can be asked to reload through refresh, which reports completion to
 * a RefreshListener; refresh is enabled by default.
 */
package com.test.quotegenerator.fragments.tabs;

import androidx.fragment.app.Fragment;

import com.test.quotegenerator.listeners.RefreshListener;

public abstract class RefreshableFragment extends Fragment {

    public abstract void refresh(RefreshListener listener);

    public boolean isRefreshEnabled() {
        return true;
    }
}
