/*
 * Sorting with this comparator puts share counts such as 12 and then 5 ahead of every quote whose
 * count is null.
 */
package com.test.quotegenerator.model.texts;

import java.util.Comparator;

/**
 * Most shared first; quotes without a share count go last.
 */
public class QuoteShareComparator implements Comparator<Quote> {

    @Override
    public int compare(Quote q1, Quote q2) {
        Integer shares1 = q1.getNbSharesForIntention();
        Integer shares2 = q2.getNbSharesForIntention();
        // With one null, the null side sorts after: (null, 3) gives 1, (3, null) gives -1, and two
        // nulls tie.
        if (shares1 == null || shares2 == null) {
            return shares1 == null ? (shares2 == null ? 0 : 1) : -1;
        }
        // The arguments are swapped to get descending order: shares 5 and 12 give a positive
        // result, so 12 comes first.
        return shares2.compareTo(shares1);
    }
}
