/*
 * Gson-mapped list of counter names, built either from a caller's list, which is stored as given,
 * or from one name wrapped in a new list.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The counters one vote adds 1 to.
 */
public class VotingCounters {

    @Expose
    @SerializedName("Counters")
    private List<String> counters;

    public VotingCounters(List<String> counters) {
        this.counters = counters;
    }

    public VotingCounters(String counter) {
        this.counters = new ArrayList<>();
        this.counters.add(counter);
    }
}
