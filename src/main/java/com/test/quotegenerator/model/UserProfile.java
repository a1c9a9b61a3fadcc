/*
 * Serializable, Gson-mapped record of one app user, keyed by Facebook and device ids, with a
 * free-form property map for the profile answers. removeDuplicates cuts a list down to one profile
 * per Facebook id. getProperties returns the map itself, so callers edit it in place; apart from
 * the map, only the first name has a setter.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A user of the app. Properties holds the profile: FacebookFirstName, Gender, UserAnimal,
 * UserFlower, UserLandscape, UserDescriptionPrototypeId, and question ids mapped to answer ids.
 */
public class UserProfile implements Serializable {

    @Expose
    @SerializedName("FacebookId")
    private String facebookId;
    @Expose
    @SerializedName("DeviceId")
    private String deviceId;
    @Expose
    @SerializedName("FacebookFirstName")
    private String facebookFirstName;
    @Expose
    @SerializedName("ApplicationName")
    private String applicationName;
    /**
     * Object values take whatever JSON type each property has, and the map starts empty when the
     * key is absent.
     */
    @Expose
    @SerializedName("Properties")
    private Map<String, Object> properties = new HashMap<>();

    /**
     * Keeps the first profile of each Facebook id, in the given order.
     */
    public static List<UserProfile> removeDuplicates(List<UserProfile> userProfiles) {
        List<UserProfile> result = new ArrayList<>();
        Set<String> facebookIds = new HashSet<>();
        for (UserProfile userProfile : userProfiles) {
            // Set.add returns false for an id already seen, which drops the later duplicates.
            // Profiles with a null id all count as one id, so only the first of them is kept.
            if (facebookIds.add(userProfile.getFacebookId())) {
                result.add(userProfile);
            }
        }
        return result;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFacebookFirstName() {
        return facebookFirstName;
    }

    public void setFacebookFirstName(String facebookFirstName) {
        this.facebookFirstName = facebookFirstName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
