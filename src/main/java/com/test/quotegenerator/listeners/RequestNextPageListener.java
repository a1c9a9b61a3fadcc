/*
 * Callback that asks the implementer to load the next page of results.
 */
package com.test.quotegenerator.listeners;

public interface RequestNextPageListener {
    void onRequestNextPage();
}
