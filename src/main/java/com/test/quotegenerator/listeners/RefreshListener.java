/*
 * Callback signalled after a refresh; it carries no payload.
 */
package com.test.quotegenerator.listeners;

public interface RefreshListener {
    void onRefreshed();
}
