// Stand-in for the Facebook Messenger SDK: what Messenger tells an app it opens to reply in a
// thread: the metadata of the message replied to and the thread's participants.
package com.facebook.messenger;

import java.util.List;

/**
 * Lacks the SDK's threadToken and origin fields.
 */
public class MessengerThreadParams {
    public final String metadata;

    public final List<String> participants;

    MessengerThreadParams(String metadata, List<String> participants) {
        this.metadata = metadata;
        this.participants = participants;
    }
}
