// The stand-in's answers for the app's own backend (api., content. and translate.backend.example),
// computed from the data set: intentions and texts per area, users, pictures, popularity from the
// recorded shares, daily and bot suggestions, search, votes, user-to-user messages and analytics
// events. Votes, messages, events and the users' properties they set are kept in memory for the
// life of the server.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import static stubs.server.BackendServer.BAD_REQUEST;

final class AppBackend {
    private static final String IMAGE_HOST = "http://images.example/";
    private static final Set<String> STOP_WORDS = Set.of("the", "and", "you", "for", "are", "with", "that",
            "this", "your", "les", "des", "que", "pour", "une", "por", "para", "los", "las", "con");
    private static final Set<String> MESSAGE_ACTIONS = Set.of("isBotMessage", "viewed", "preferredMessage");
    // query values of SuggestedUsers that are not user properties
    private static final Set<String> USER_QUERY_KEYS = Set.of("gender", "country", "max", "maxItems", "maxHours",
            "showUsersWhoDoNotParticipate");
    private static final int SUGGESTIONS = 10;

    private final JsonObject intentions;
    private final JsonArray quotes;
    private final JsonObject picturePaths;
    private final JsonObject defaultPictures;
    private final JsonArray shares;
    private final JsonArray users;
    private final JsonObject recipientIntentions;
    private final JsonObject quizzes;
    private final JsonObject experiments;
    private final JsonObject languages;
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<String, Integer> counters = new HashMap<>();

    AppBackend(File dataDir) {
        intentions = BackendServer.read(dataDir, "intentions.json").getAsJsonObject();
        quotes = BackendServer.read(dataDir, "quotes.json").getAsJsonArray();
        JsonObject pictures = BackendServer.read(dataDir, "pictures.json").getAsJsonObject();
        picturePaths = pictures.getAsJsonObject("Paths");
        defaultPictures = pictures.getAsJsonObject("Default");
        shares = BackendServer.read(dataDir, "shares.json").getAsJsonArray();
        users = BackendServer.read(dataDir, "users.json").getAsJsonArray();
        recipientIntentions = BackendServer.read(dataDir, "suggestions.json").getAsJsonObject();
        quizzes = BackendServer.read(dataDir, "quizzes.json").getAsJsonObject();
        experiments = BackendServer.read(dataDir, "experiments.json").getAsJsonObject();
        languages = BackendServer.read(dataDir, "languages.json").getAsJsonObject();
        objects(BackendServer.read(dataDir, "messages.json")).forEach(messages::add);
    }

    Object api(BackendServer.Request r) {
        List<String> m;
        String language = r.language;
        if ((m = r.match("GET experiment/*")) != null) {
            return experiments.get(m.get(0));
        }
        if ((m = r.match("GET intentions/*")) != null) {
            return intentions.get(m.get(0));
        }
        if ((m = r.match("GET texts/*/intention/*")) != null && isArea(m)) {
            return toArray(inLanguage(textsOf(m.get(1)), language).stream());
        }
        if ((m = r.match("GET texts/*/prototypes")) != null && isArea(m)) {
            return toArray(Stream.of(r.query("ids").split(","))
                    .flatMap(id -> inLanguage(realizations(id), language).stream()));
        }
        if ((m = r.match("GET texts/*/realizations/*")) != null && isArea(m)) {
            return toArray(realizations(m.get(1)).stream());
        }
        if ((m = r.match("GET texts/*/prototype/*")) != null && isArea(m)) {
            return toArray(realizations(m.get(1)).stream()
                    .sorted(Comparator.comparing(text -> !language.equals(languageOf(text)))));
        }
        if ((m = r.match("GET users/*/byid/*")) != null && isArea(m)) {
            return user("FacebookId", m.get(1));
        }
        if ((m = r.match("GET users/*/bydevice/*")) != null && isArea(m)) {
            return user("DeviceId", m.get(1));
        }
        if ((m = r.match("GET users/*/search")) != null && isArea(m)) {
            List<String> asked = tokens(r.query("q"));
            return toArray(objects(users).filter(user -> !asked.isEmpty() && asked.stream().allMatch(
                    token -> tokens(string(user, "FacebookFirstName")).stream().anyMatch(name -> name.startsWith(token)))));
        }
        if ((m = r.match("GET users/*/bycountry/*")) != null && isArea(m)) {
            String country = m.get(1);
            String gender = r.query("gender");
            return toArray(objects(users).filter(user -> fromCountry(user, country)
                    && (gender == null || gender.equals(property(user, "Gender")))));
        }
        if ((m = r.match("GET users/*/bymbti/*/bycountry/*")) != null && isArea(m)) {
            String type = m.get(1);
            String country = m.get(2);
            return toArray(objects(users).filter(user -> type.equalsIgnoreCase(property(user, "MBTI"))
                    && fromCountry(user, country)));
        }
        if ((m = r.match("GET quizzes/*")) != null && isArea(m)) {
            return toArray(objects(intentions.get(m.get(0)))
                    .filter(intention -> quizzes.has(string(intention, "IntentionId"))));
        }
        if ((m = r.match("GET quizzes/*/*")) != null && isArea(m)) {
            return quizzes.get(m.get(1));
        }
        if (r.path.size() > 2 && r.path.get(0).equals("popular") && intentions.has(r.path.get(2))) {
            return popular(r, language);
        }
        if (r.match("GET bot/stickers/suggestions") != null) {
            return toArray(matching(r.query("text")).limit(5).map(this::suggestion));
        }
        if (r.match("GET search/stickers/fulltextsearch") != null) {
            String top = r.query("top");
            List<JsonObject> found = matching(r.query("text"))
                    .limit(top == null ? 12 : Integer.parseInt(top)).collect(Collectors.toList());
            JsonArray results = new JsonArray();
            for (int i = 0; i < found.size(); i++) {
                JsonObject result = copy(found.get(i), "IntentionId", "PrototypeId", "TextId", "Content");
                result.addProperty("Rank", i + 1);
                results.add(result);
            }
            return results;
        }
        if ((m = r.match("GET suggestions/daily/fordevice/*")) != null) {
            return suggestions(recipientIntentions("General"), null, m.get(0), language);
        }
        if ((m = r.match("GET suggestions/daily/fordevice/*/version/*")) != null) {
            return suggestions(recipientIntentions("General"), null, m.get(0) + "/" + m.get(1), language);
        }
        if ((m = r.match("GET suggestions/daily/forrecipient/*/fordevice/*")) != null) {
            return suggestions(recipientIntentions(m.get(0)), null, m.get(1) + "/" + m.get(0), language);
        }
        if ((m = r.match("GET suggestions/daily/forrecipient/*/intention/*")) != null) {
            return suggestions(List.of(m.get(1)), r.query("sender"), m.get(0), language);
        }
        if ((m = r.match("GET suggestions/bot/intention/*")) != null) {
            return suggestions(List.of(m.get(0)), null, "bot", language);
        }
        if (r.match("POST vote/GlobalCounters/Set") != null) {
            return vote(strings(r.body.getAsJsonObject().get("Counters")));
        }
        if ((m = r.match("GET vote/GlobalCounters/*")) != null) {
            return counter(m.get(0));
        }
        if (r.match("POST messaging/*/usertouser/message") != null) {
            return send(r.body.getAsJsonObject());
        }
        if ((m = r.match("GET messaging/*/usertouser/messages/forFacebookid/*")) != null) {
            return incoming(m.get(1), r.query("start"));
        }
        if ((m = r.match("POST messaging/*/MessageAction/*/fordevice/*")) != null
                && MESSAGE_ACTIONS.contains(m.get(1))) {
            return act(m.get(2), r.body.getAsJsonObject());
        }
        if ((m = r.match("GET messaging/*/SuggestedUsers/fordevice/*")) != null) {
            return suggestedUsers(m.get(1), r.query);
        }
        if ((m = r.match("GET messaging/*/SentMessagesStatus/fordevice/*")) != null) {
            return sentStatus(m.get(1));
        }
        if (r.match("POST analytics/events") != null) {
            return record(r.body.getAsJsonObject());
        }
        if (r.match("GET analytics/events") != null) {
            return recorded();
        }
        return null;
    }

    /**
     * Popularity comes from the texts' NbSharesForIntention and the recorded shares of a text
     * with a picture (shares.json: PrototypeId, ImageName, Mbti of the sender, Count).
     */
    private Object popular(BackendServer.Request r, String language) {
        List<String> m;
        if ((m = r.match("GET popular/texts/*/intention/*")) != null) {
            return single(texts(inLanguage(textsOf(m.get(1)), language).stream()
                    .filter(text -> sharesOf(text) > 0)
                    .sorted(Comparator.comparing(AppBackend::sharesOf).reversed())));
        }
        if (r.match("GET popular/texts/*/image") != null) {
            String image = r.query("name");
            return single(rankedTexts(share -> sameImage(image, string(share, "ImageName")), language));
        }
        if ((m = r.match("GET popular/texts/*/mbti/*")) != null) {
            return rankedTexts(mbti(m.get(1)), language);
        }
        if (r.match("GET popular/texts/*/top") != null) {
            return toArray(inLanguage(objects(quotes).collect(Collectors.toList()), language).stream()
                    .filter(text -> sharesOf(text) > 0)
                    .sorted(Comparator.comparing(AppBackend::sharesOf).reversed())
                    .limit(20)
                    .map(text -> {
                        JsonObject scored = new JsonObject();
                        scored.add("Quote", text);
                        scored.addProperty("Scoring", sharesOf(text));
                        return scored;
                    }));
        }
        if ((m = r.match("GET popular/images/*/intention/*")) != null) {
            String intentionId = m.get(1);
            return images(ranked(tally(share -> textsOfPrototype(string(share, "PrototypeId"))
                    .anyMatch(text -> intentionId.equals(string(text, "IntentionId"))), "ImageName")));
        }
        if ((m = r.match("GET popular/images/*/prototype/*")) != null) {
            String prototypeId = m.get(1);
            return images(ranked(tally(share -> prototypeId.equals(string(share, "PrototypeId")), "ImageName")));
        }
        if (r.match("GET popular/images/*/theme") != null) {
            Map<String, Integer> totals = tally(share -> true, "ImageName");
            return images(strings(picturePaths.get(trimSlashes(r.query("path")))).stream()
                    .sorted(Comparator.comparing((String name) -> totals.getOrDefault(name, 0)).reversed())
                    .limit(Integer.parseInt(r.query("limit")))
                    .collect(Collectors.toList()));
        }
        if ((m = r.match("GET popular/images/*/mbti/*")) != null) {
            return images(ranked(tally(mbti(m.get(1)), "ImageName")));
        }
        return null;
    }

    Object pictures(BackendServer.Request r) {
        if (r.match("GET container/files/bypath") != null) {
            return picturePaths.get(trimSlashes(r.query("path")));
        }
        if (r.match("GET container/files/default") != null) {
            return defaultPictures.get(r.query("area"));
        }
        return null;
    }

    /**
     * A text is translated into the realization of its prototype in the other language; without
     * one it comes back as it was sent.
     */
    Object translation(BackendServer.Request r) {
        if (r.match("GET getlanguages") != null) {
            String culture = r.query("culture");
            String language = culture == null || culture.length() < 2 ? "en" : culture.substring(0, 2);
            JsonObject names = languages.getAsJsonObject(languages.has(language) ? language : "en");
            return toArray(names.entrySet().stream().map(entry -> {
                JsonObject item = new JsonObject();
                item.addProperty("Code", entry.getKey());
                item.add("Name", entry.getValue());
                return item;
            }));
        }
        if (r.match("GET translate") != null) {
            String text = r.query("text");
            String to = r.query("to").substring(0, 2);
            JsonObject original = text(r.query("TextId"));
            String translated = original == null ? text : realizations(string(original, "PrototypeId")).stream()
                    .filter(realization -> to.equals(languageOf(realization)))
                    .map(realization -> string(realization, "Content"))
                    .findFirst().orElse(text);
            JsonObject result = new JsonObject();
            result.addProperty("TranslatedText", translated);
            return result;
        }
        return null;
    }

    private boolean isArea(List<String> match) {
        return intentions.has(match.get(0));
    }

    private List<JsonObject> textsOf(String intentionId) {
        return objects(quotes).filter(text -> intentionId.equals(string(text, "IntentionId")))
                .collect(Collectors.toList());
    }

    private Stream<JsonObject> textsOfPrototype(String prototypeId) {
        return objects(quotes).filter(text -> prototypeId.equals(string(text, "PrototypeId")));
    }

    private List<JsonObject> realizations(String prototypeId) {
        return textsOfPrototype(prototypeId).collect(Collectors.toList());
    }

    private JsonObject text(String textId) {
        return objects(quotes).filter(text -> string(text, "TextId").equals(textId)).findFirst().orElse(null);
    }

    private JsonObject intention(String intentionId) {
        return intentions.entrySet().stream().flatMap(area -> objects(area.getValue()))
                .filter(intention -> intentionId.equals(string(intention, "IntentionId")))
                .findFirst().orElse(null);
    }

    /**
     * The texts in the asked language, or the English ones when there are none in it.
     */
    private static List<JsonObject> inLanguage(List<JsonObject> texts, String language) {
        List<JsonObject> found = texts.stream().filter(text -> language.equals(languageOf(text)))
                .collect(Collectors.toList());
        return found.isEmpty() && !language.equals("en") ? inLanguage(texts, "en") : found;
    }

    private static String languageOf(JsonObject text) {
        return string(text, "Culture").substring(0, 2);
    }

    private static int sharesOf(JsonObject text) {
        JsonElement shares = text.get("NbSharesForIntention");
        return shares == null || shares.isJsonNull() ? 0 : shares.getAsInt();
    }

    private Map<String, Integer> tally(Predicate<JsonObject> filter, String key) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        objects(shares).filter(filter)
                .forEach(share -> counts.merge(string(share, key), share.get("Count").getAsInt(), Integer::sum));
        return counts;
    }

    private static List<String> ranked(Map<String, Integer> counts) {
        return counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private static Predicate<JsonObject> mbti(String type) {
        return share -> type.equalsIgnoreCase(string(share, "Mbti"));
    }

    /**
     * The prototypes shared most among the shares that pass the filter, each in the asked
     * language, with its share count.
     */
    private JsonObject rankedTexts(Predicate<JsonObject> filter, String language) {
        Map<String, Integer> counts = tally(filter, "PrototypeId");
        return texts(ranked(counts).stream()
                .flatMap(prototypeId -> inLanguage(realizations(prototypeId), language).stream().limit(1))
                .map(text -> {
                    JsonObject counted = copy(text, text.entrySet().stream().map(Map.Entry::getKey).toArray(String[]::new));
                    counted.addProperty("NbSharesForIntention", counts.get(string(text, "PrototypeId")));
                    return counted;
                }));
    }

    private static JsonObject texts(Stream<JsonObject> texts) {
        JsonObject popular = new JsonObject();
        popular.add("Texts", toArray(texts));
        return popular;
    }

    private static JsonArray images(List<String> names) {
        JsonObject popular = new JsonObject();
        popular.add("Images", toArray(names.stream().map(name -> {
            JsonObject image = new JsonObject();
            image.addProperty("ImageLink", IMAGE_HOST + name);
            return image;
        })));
        return single(popular);
    }

    private static boolean sameImage(String asked, String name) {
        String a = asked.replaceFirst("^https?://[^/]+/", "");
        return a.equals(name) || a.endsWith("/" + name) || name.endsWith("/" + a);
    }

    /**
     * The picture that goes with a text: its own ImageUrl, or one of its intention's pictures.
     */
    private String imageFor(JsonObject text) {
        String own = string(text, "ImageUrl");
        if (own != null) {
            return own;
        }
        JsonObject intention = intention(string(text, "IntentionId"));
        List<String> names = intention == null ? List.of()
                : strings(picturePaths.get(trimSlashes(string(intention, "ImagePath"))));
        if (names.isEmpty()) {
            names = strings(defaultPictures.entrySet().iterator().next().getValue());
        }
        return names.get(Math.floorMod(string(text, "TextId").hashCode(), names.size()));
    }

    private List<String> recipientIntentions(String recipientType) {
        return strings(recipientIntentions.get(recipientType));
    }

    /**
     * Up to ten texts of the intentions (of one sender when given), in an order that changes with
     * the seed and the day.
     */
    private JsonArray suggestions(List<String> intentionIds, String sender, String seed, String language) {
        List<JsonObject> candidates = new ArrayList<>();
        for (String intentionId : intentionIds) {
            for (JsonObject text : inLanguage(textsOf(intentionId), language)) {
                if (sender == null || sender.equals(string(text, "Sender"))) {
                    candidates.add(text);
                }
            }
        }
        Collections.shuffle(candidates, new Random((seed + "/" + LocalDate.now()).hashCode()));
        return toArray(candidates.stream().limit(SUGGESTIONS).map(this::suggestion));
    }

    private JsonObject suggestion(JsonObject text) {
        JsonObject suggestion = copy(text, "TextId", "PrototypeId", "IntentionId", "Content");
        String image = imageFor(text);
        suggestion.addProperty("ImageName", image);
        suggestion.addProperty("ImageLink", IMAGE_HOST + image);
        return suggestion;
    }

    /**
     * The texts that share words with the asked text, most words first, then most shared.
     */
    private Stream<JsonObject> matching(String asked) {
        List<String> askedWords = words(asked).stream().distinct().collect(Collectors.toList());
        Map<JsonObject, Long> scores = new IdentityHashMap<>();
        objects(quotes).forEach(text -> {
            Set<String> have = new HashSet<>(words(string(text, "Content")));
            scores.put(text, askedWords.stream().filter(have::contains).count());
        });
        return objects(quotes).filter(text -> scores.get(text) > 0)
                .sorted(Comparator.comparing((JsonObject text) -> scores.get(text))
                        .thenComparing(AppBackend::sharesOf).reversed());
    }

    /**
     * Lower-case words without accents.
     */
    static List<String> tokens(String text) {
        if (text == null) {
            return List.of();
        }
        String plain = Normalizer.normalize(text.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return Stream.of(plain.split("[^\\p{L}\\p{N}]+")).filter(token -> !token.isEmpty()).collect(Collectors.toList());
    }

    private static List<String> words(String text) {
        return tokens(text).stream().filter(word -> word.length() > 2 && !STOP_WORDS.contains(word))
                .collect(Collectors.toList());
    }

    private JsonObject user(String key, String value) {
        return objects(users).filter(user -> value.equals(string(user, key))).findFirst().orElse(null);
    }

    private static String property(JsonObject user, String key) {
        return string(user.getAsJsonObject("Properties"), key);
    }

    private static boolean fromCountry(JsonObject user, String country) {
        return country.equals("*") || country.equalsIgnoreCase(property(user, "Country"));
    }

    /**
     * gender is male, female, both, or same/opposite to the asking device's user; every other
     * value that is not a fixed option names a user property that must have that value.
     */
    private JsonArray suggestedUsers(String deviceId, Map<String, String> query) {
        JsonObject asking = user("DeviceId", deviceId);
        String ownGender = asking == null ? null : property(asking, "Gender");
        String gender = query.getOrDefault("gender", "both");
        String country = query.get("country");
        String max = query.getOrDefault("max", query.getOrDefault("maxItems", "50"));
        return toArray(objects(users)
                .filter(user -> user != asking)
                .filter(user -> {
                    String userGender = property(user, "Gender");
                    switch (gender) {
                        case "both":
                            return true;
                        case "same":
                            return ownGender == null || ownGender.equals(userGender);
                        case "opposite":
                            return ownGender == null || !ownGender.equals(userGender);
                        default:
                            return gender.equals(userGender);
                    }
                })
                .filter(user -> country == null || country.equalsIgnoreCase(property(user, "Country")))
                .filter(user -> query.entrySet().stream().allMatch(entry -> USER_QUERY_KEYS.contains(entry.getKey())
                        || entry.getValue().equals(property(user, entry.getKey()))))
                .limit(Integer.parseInt(max)));
    }

    private synchronized Object vote(List<String> counterIds) {
        for (String counterId : counterIds) {
            counters.merge(counterId, 1, Integer::sum);
        }
        return new JsonObject();
    }

    private synchronized JsonObject counter(String counterId) {
        JsonObject counter = new JsonObject();
        counter.addProperty("Value", counters.getOrDefault(counterId, 0));
        return counter;
    }

    /**
     * Stores the message for its recipient, paired (for the guessing game) with a bot message:
     * another text of the same intention and language with one of the intention's pictures.
     */
    private synchronized Object send(JsonObject request) {
        JsonObject recipient = request.getAsJsonObject("Recipient");
        JsonObject message = request.getAsJsonObject("Message");
        JsonObject text = text(string(message, "TextId"));
        if (recipient == null || string(recipient, "FacebookId") == null || text == null) {
            return BAD_REQUEST;
        }
        List<JsonObject> others = textsOf(string(text, "IntentionId")).stream()
                .filter(other -> languageOf(other).equals(languageOf(text))
                        && !string(other, "PrototypeId").equals(string(text, "PrototypeId")))
                .collect(Collectors.toList());
        JsonObject botText = others.isEmpty() ? text : others.get(messages.size() % others.size());
        String senderDeviceId = string(request, "SenderDeviceId");
        JsonObject senderUser = senderDeviceId == null ? null : user("DeviceId", senderDeviceId);
        String messageId = "m" + (messages.size() + 1);
        long now = Instant.now().toEpochMilli();

        JsonObject stored = new JsonObject();
        stored.add("Recipient", recipient);
        stored.addProperty("SenderDeviceId", senderDeviceId);
        JsonObject sender = new JsonObject();
        sender.addProperty("FacebookId", senderUser == null ? null : string(senderUser, "FacebookId"));
        stored.add("Sender", sender);
        stored.add("Message", half(messageId, string(message, "Type"), text, string(message, "ImageName"), now));
        stored.add("BotMessage", half(messageId + "-bot", string(message, "Type"), botText, imageFor(botText), now));
        messages.add(stored);

        JsonObject answer = new JsonObject();
        answer.addProperty("MessageId", messageId);
        return answer;
    }

    private static JsonObject half(String messageId, String type, JsonObject text, String imageName, long time) {
        JsonObject half = new JsonObject();
        half.addProperty("MessageId", messageId);
        half.add("Content", text.get("Content"));
        half.addProperty("ImageName", imageName);
        half.addProperty("Type", type);
        half.add("Actions", new JsonArray());
        half.addProperty("LocalTimestamp", time);
        half.addProperty("ServerTime", String.valueOf(time));
        return half;
    }

    /**
     * The recipient's messages, those stored after the server time "start" when it is given.
     */
    private synchronized JsonArray incoming(String facebookId, String start) {
        long after = start == null ? Long.MIN_VALUE : Long.parseLong(start);
        return toArray(messages.stream()
                .filter(stored -> facebookId.equals(string(stored.getAsJsonObject("Recipient"), "FacebookId"))
                        && Long.parseLong(string(stored.getAsJsonObject("Message"), "ServerTime")) > after)
                .map(stored -> copy(stored, "Message", "BotMessage", "Sender")));
    }

    /**
     * Records the action on each stored message half that it names; 404 when it names none.
     */
    private synchronized Object act(String deviceId, JsonObject action) {
        List<String> messageIds = strings(action.get("MessageIds"));
        action.addProperty("DeviceId", deviceId);
        boolean found = false;
        for (JsonObject stored : messages) {
            for (String half : List.of("Message", "BotMessage")) {
                JsonObject part = stored.getAsJsonObject(half);
                if (messageIds.contains(string(part, "MessageId"))) {
                    part.getAsJsonArray("Actions").add(action);
                    found = true;
                }
            }
        }
        return found ? new JsonObject() : null;
    }

    /**
     * Keeps the event. A "User" event sets a property of its sender (action = name, label = value),
     * and so does an "App" event with a label: the app sends the user's answers so (question or
     * property id, answer id). A device not known yet gets a user record.
     */
    private synchronized Object record(JsonObject event) {
        events.add(event);
        String category = string(event, "Category");
        String label = string(event, "Label");
        String deviceId = string(event, "DeviceId");
        if (label != null && deviceId != null && ("User".equals(category) || "App".equals(category))) {
            JsonObject sender = user("DeviceId", deviceId);
            if (sender == null) {
                sender = new JsonObject();
                sender.addProperty("DeviceId", deviceId);
                sender.add("FacebookId", event.get("FacebookId"));
                sender.add("Properties", new JsonObject());
                users.add(sender);
            }
            sender.getAsJsonObject("Properties").addProperty(string(event, "Action"), label);
        }
        return new JsonObject();
    }

    private synchronized JsonArray recorded() {
        return toArray(events.stream());
    }

    private synchronized JsonArray sentStatus(String deviceId) {
        return toArray(messages.stream().filter(stored -> deviceId.equals(string(stored, "SenderDeviceId")))
                .map(stored -> {
                    JsonObject status = copy(stored.getAsJsonObject("Message"), "MessageId", "Actions");
                    status.add("Recipient", stored.get("Recipient"));
                    return status;
                }));
    }

    static Stream<JsonObject> objects(JsonElement array) {
        return array == null || !array.isJsonArray() ? Stream.empty()
                : StreamSupport.stream(array.getAsJsonArray().spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    static JsonArray toArray(Stream<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static JsonArray single(JsonElement item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static List<String> strings(JsonElement array) {
        List<String> values = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(value -> values.add(value.getAsString()));
        }
        return values;
    }

    static JsonObject copy(JsonObject object, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (object.has(key)) {
                copy.add(key, object.get(key));
            }
        }
        return copy;
    }

    private static String trimSlashes(String path) {
        return path.replaceAll("^/+|/+$", "");
    }
}
