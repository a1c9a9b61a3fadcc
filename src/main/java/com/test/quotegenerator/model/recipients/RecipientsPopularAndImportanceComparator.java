/*
 * Orders recipients by descending popularity, then by descending importance; for example,
 * popularities 5 and 3 put the 5 first, and equal popularities fall back to importance.
 */
package com.test.quotegenerator.model.recipients;

import java.util.Comparator;

/**
 * Most popular first; among equally popular recipients, most important first.
 */
public class RecipientsPopularAndImportanceComparator implements Comparator<Recipient> {

    @Override
    public int compare(Recipient r1, Recipient r2) {
        if (r1.getPopularity() != r2.getPopularity()) {
            return r2.getPopularity() - r1.getPopularity();
        }
        return r2.getImportance() - r1.getImportance();
    }
}
