// Stand-in for the Facebook SDK: the object an activity forwards its results to. The local sign-in
// starts no Facebook screen, so no result is ever one of its own.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false here; the SDK's manager passes results to the callbacks
                    // registered with it.
                    return false;
                }
            };
        }
    }
}
