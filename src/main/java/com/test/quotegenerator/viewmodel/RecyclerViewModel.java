/*
 * Holds bindable flags and a message that a list screen's layout observes. The fields are final,
 * so callers change the observables' values instead of replacing them.
 */
package com.test.quotegenerator.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of a list screen: loading, a failed load with its message, or the loaded list.
 */
public class RecyclerViewModel {
    public final ObservableBoolean isDataLoading = new ObservableBoolean(false);
    public final ObservableBoolean isLoadFailed = new ObservableBoolean(false);
    /**
     * Holds null until a message is set.
     */
    public final ObservableField<String> errorText = new ObservableField<>();
}
