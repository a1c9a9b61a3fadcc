package com.test.quotegenerator.model.messaging;

/**
 * The status of a message this device sent. Nothing in the app reads its content yet.
 */
public class Notification {
}
