/*
 * Keeps one shared list of up to four user profiles for a game round, with the matching user (the
 * correct answer) placed first. setItems must run before getItems returns anything. getItems hands
 * out a fresh copy on every call.
 */
package com.test.quotegenerator.activities.stickersgame;

import com.test.quotegenerator.model.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameHelper {

    private static GameHelper instance;

    private List<UserProfile> items = new ArrayList<>();

    public static synchronized GameHelper getInstance() {
        if (instance == null) {
            instance = new GameHelper();
        }

        return instance;
    }

    private GameHelper() {

    }

    public void setItems(List<UserProfile> items, String userId) {
        // Shuffles the caller's own list in place, so the caller sees the new order too.
        Collections.shuffle(items);

        // put correct answer on the first position
        for (int i = 0; i < items.size(); i++) {
            UserProfile userProfile = items.get(i);
            if (userProfile.getFacebookId().equals(userId)) {
                items.remove(userProfile);
                // The old head is appended and slot 0 is overwritten, so the match and the old
                // head trade places and the size stays the same.
                items.add(items.isEmpty() ? userProfile : items.get(0));
                items.set(0, userProfile);
            }
        }

        this.items = items;

        // keep only the first 4 items
        if (this.items.size() > 4) {
            this.items = this.items.subList(0, 4);
        }
    }

    public List<UserProfile> getItems() {
        return new ArrayList<>(items);
    }
}
