/*
 * Gson target for a sequence index entry in the format where each file is a bare path string; the
 * list starts empty when the key is missing.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of a sequence index: the bot sequence files, each path starting with "/".
 */
public class SequencesResponse {

    @Expose
    @SerializedName("SequenceFiles")
    private List<String> sequenceFiles = new ArrayList<>();

    public List<String> getSequenceFiles() {
        return sequenceFiles;
    }
}
