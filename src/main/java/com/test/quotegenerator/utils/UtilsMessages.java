/*
 * Filters and picks what the message screens offer. Text lists are narrowed by the sender's gender
 * and polite form or by language, picture lists are cut to server links, and intentions are cut to
 * those that fit the current recipients. getRandomIndexBasedOnWeight then picks among weighted
 * items. Recipient lists come from PrefManager or AppConfiguration. Some filters change the list
 * they are given and return it, and the others build new lists, so callers must know which they
 * hold.
 */
package com.test.quotegenerator.utils;

import android.content.Context;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.model.WeightAble;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.model.texts.Quote;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Filtering and picking of texts, pictures, recipients and intentions.
 */
public class UtilsMessages {
    /**
     * Id of the intention that stands for the daily suggestions.
     */
    private static final String DAILY_SUGGESTION_INTENTION_ID = "0";

    /**
     * Sender codes on texts; a text with another sender code or none is kept for both genders.
     */
    private static final String SENDER_MAN = "H";
    private static final String SENDER_WOMAN = "F";
    /**
     * Polite form code of formal texts.
     */
    private static final String POLITE_FORM_FORMAL = "V";

    /**
     * One shared generator for every pick.
     */
    private static final Random sRandom = new Random();

    /**
     * Leaves out texts written for the other gender (gender 0 is a man) and, when
     * filter_messages_by_polite_form is on, the formal ones. Returns a new list.
     */
    public static List<Quote> filterQuotes(List<Quote> quotes, int gender) {
        // Any gender other than 0 counts as a woman, so texts from men are dropped.
        String otherSender = gender == 0 ? SENDER_WOMAN : SENDER_MAN;
        List<Quote> result = new ArrayList<>();
        for (Quote quote : quotes) {
            if (otherSender.equals(quote.getSender())) {
                continue;
            }
            // The switch is read for each text; a text without a polite form is always kept.
            if (AppConfiguration.isFilterByPoliteForm() && POLITE_FORM_FORMAL.equals(quote.getPoliteForm())) {
                continue;
            }
            result.add(quote);
        }
        return result;
    }

    /**
     * Like filterQuotes for the user's gender, without the polite form filter.
     */
    public static List<Quote> filterQuotesByGenderOnly(List<Quote> quotes) {
        // Same rule as filterQuotes, but the gender is read from PrefManager instead of passed in.
        String otherSender = PrefManager.instance().getSelectedGender() == 0 ? SENDER_WOMAN : SENDER_MAN;
        List<Quote> result = new ArrayList<>();
        for (Quote quote : quotes) {
            if (!otherSender.equals(quote.getSender())) {
                result.add(quote);
            }
        }
        return result;
    }

    /**
     * Popular texts come from users of every language: keeps those in the app's language and
     * those without a culture.
     */
    public static List<Quote> filterPopularTexts(List<Quote> quotes) {
        // Two-letter language of the device locale, such as "fr".
        String language = Locale.getDefault().getLanguage();
        List<Quote> result = new ArrayList<>();
        for (Quote quote : quotes) {
            // A substring test: with language "fr", cultures "fr" and "fr-FR" both pass, and a
            // text without culture passes in every language.
            if (quote.getCulture() == null || quote.getCulture().contains(language)) {
                result.add(quote);
            }
        }
        return result;
    }

    /**
     * Keeps the pictures that are on a server, not the users' own photos.
     */
    public static List<PopularImages.Image> filterPopularImages(List<PopularImages.Image> images) {
        List<PopularImages.Image> result = new ArrayList<>();
        for (PopularImages.Image image : images) {
            // Paths to local files do not start with http and are dropped; https links do start
            // with it and are kept.
            if (image.getImageLink() != null && image.getImageLink().startsWith("http")) {
                result.add(image);
            }
        }
        return result;
    }

    /**
     * Picks an index with a chance proportional to each item's weight. The list must not be
     * empty.
     */
    public static int getRandomIndexBasedOnWeight(List<? extends WeightAble> items) {
        int totalWeight = 0;
        for (WeightAble item : items) {
            // Negative weights count as zero, so such items are never picked unless no weight is
            // positive.
            totalWeight += Math.max(0, item.getWeight());
        }
        if (totalWeight == 0) {
            // With no positive weight every index is equally likely; an empty list makes nextInt
            // throw.
            return sRandom.nextInt(items.size());
        }
        int value = sRandom.nextInt(totalWeight);
        for (int i = 0; i < items.size(); i++) {
            // Walks the weights until the random value runs out. Weights 2, 0, 3 give a total of
            // 5: values 0 and 1 fall below 2 and pick index 0, while 2, 3 and 4 pass index 0 and
            // the zero weight and pick index 2, so the chances are 2/5 and 3/5.
            value -= Math.max(0, items.get(i).getWeight());
            if (value < 0) {
                return i;
            }
        }
        // Not reached while totalWeight is positive, since value starts below the sum.
        return items.size() - 1;
    }

    /**
     * Changes the given list in place: takes the usual-recipient marks the user saved and, when
     * recipients are gender related, leaves out those of the other gender (tags ending in "M" or
     * "F", gender 0 is a man). Returns the same list.
     */
    public static List<Recipient> filterAndUpdateRecipients(List<Recipient> recipients) {
        if (AppConfiguration.isGenderRelatedRecipientType()) {
            String otherGenderSuffix = PrefManager.instance().getSelectedGender() == 0 ? "F" : "M";
            // The list must allow removal through its iterator; unmodifiable lists throw here.
            Iterator<Recipient> iterator = recipients.iterator();
            while (iterator.hasNext()) {
                String tag = iterator.next().getRelationTypeTag();
                // A recipient without a tag stays for both genders.
                if (tag != null && tag.endsWith(otherGenderSuffix)) {
                    iterator.remove();
                }
            }
        }
        // Marks are copied after the gender filter, so only recipients still in the list are
        // touched; ids of saved recipients must not be null.
        List<Recipient> savedRecipients = PrefManager.instance().getRecipients();
        if (savedRecipients != null) {
            for (Recipient recipient : recipients) {
                for (Recipient saved : savedRecipients) {
                    if (saved.getId().equals(recipient.getId())) {
                        recipient.setUsualRecipient(saved.getUsualRecipient());
                        // If saved recipients repeat an id, the first match wins.
                        break;
                    }
                }
            }
        }
        return recipients;
    }

    /**
     * The user's usual recipients, as a new list.
     */
    public static List<Recipient> getActiveRecipients() {
        List<Recipient> recipients = PrefManager.instance().getRecipients();
        if (recipients == null) {
            // Nothing saved yet: the configured list is filtered by gender and, with no saved
            // marks, keeps the marks it came with.
            recipients = filterAndUpdateRecipients(AppConfiguration.getRecipientsList());
        }
        List<Recipient> activeRecipients = new ArrayList<>();
        for (Recipient recipient : recipients) {
            if (recipient.getUsualRecipient()) {
                activeRecipients.add(recipient);
            }
        }
        return activeRecipients;
    }

    /**
     * The label of the recipient the user is writing to, or null when there is none.
     */
    public static String getActiveRecipient() {
        Recipient activeRecipient = PrefManager.instance().getRecipient();
        if (activeRecipient == null) {
            return null;
        }
        // The label comes from the configured list rather than the saved copy; a saved recipient
        // no longer configured gives null.
        for (Recipient recipient : AppConfiguration.getRecipientsList()) {
            if (recipient.getId().equals(activeRecipient.getId())) {
                return recipient.getLocalizedLabel();
            }
        }
        return null;
    }

    /**
     * Changes the given list in place: leaves out the intentions that suit none of the
     * recipients. An intention without relation types suits everyone. Returns the same list.
     */
    public static List<Intention> filterIntentionsByActiveRelationTypes(List<Intention> intentions, List<Recipient> recipients) {
        Iterator<Intention> iterator = intentions.iterator();
        while (iterator.hasNext()) {
            String relationTypes = iterator.next().getRelationTypesString();
            if (relationTypes == null || relationTypes.isEmpty()) {
                continue;
            }
            boolean suits = false;
            for (Recipient recipient : recipients) {
                // A substring test against the relation types string: a recipient tagged "friendM"
                // suits an intention whose string contains "friendM". With no recipients, every
                // intention that names relation types is removed.
                if (recipient.getRelationTypeTag() != null && relationTypes.contains(recipient.getRelationTypeTag())) {
                    suits = true;
                    break;
                }
            }
            if (!suits) {
                iterator.remove();
            }
        }
        return intentions;
    }

    public static Intention getDailySuggestionIntention(Context context) {
        // A new Intention on each call, with a localized label.
        return new Intention(DAILY_SUGGESTION_INTENTION_ID, context.getString(R.string.daily_suggestions));
    }

    /**
     * Swaps each letter of a four-letter type (INTJ gives ESFP); any other value is returned as
     * it is.
     */
    public static String getOppositeMBTI(String mbtiType) {
        // Each letter's opposite sits at the same index: E and I, S and N, T and F, J and P.
        String letters = "EISNTFJP";
        String opposites = "IENSFTPJ";
        if (mbtiType == null || mbtiType.length() != 4) {
            return mbtiType;
        }
        StringBuilder opposite = new StringBuilder();
        // Letters are mapped one by one without regard to position, so ENFP gives ISTJ; lowercase
        // input or a letter outside the table returns the input unchanged.
        for (char letter : mbtiType.toCharArray()) {
            int index = letters.indexOf(letter);
            if (index < 0) {
                return mbtiType;
            }
            opposite.append(opposites.charAt(index));
        }
        return opposite.toString();
    }
}
