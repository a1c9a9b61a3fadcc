/*
 * Gson target for the sequence index format where each entry is an object with a "File" field
 * instead of a bare string, so readers unwrap each SequenceFile with getFile.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the second sequence index format, where each file is an object.
 */
public class SequencesResponse2 {

    /**
     * Empty by default when the key is absent.
     */
    @Expose
    @SerializedName("SequenceFiles")
    private List<SequenceFile> sequenceFiles = new ArrayList<>();

    public List<SequenceFile> getSequenceFiles() {
        return sequenceFiles;
    }

    public static class SequenceFile {
        /**
         * Path of the sequence file, starting with "/".
         */
        @Expose
        @SerializedName("File")
        private String file;

        public String getFile() {
            return file;
        }
    }
}
