package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's backend (the Retrofit services under com/galraro/data): a small HTTP server on the
 * loopback address answering from stubs/backend/catalogue.json and keeping what the app writes (devices, tokens,
 * users, profiles, playlists, collections, follows, other documents) in memory so later reads see it.
 * The port comes from the system property galraro.backend.port or the first argument (default 8080), the
 * data folder from galraro.backend.data (default stubs/backend). Tests call start(port) and stop().
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 8080;

    /** Catalogue type (the path segment) and the JSON name of its id. */
    private static final Map<String, String> ID_FIELDS = new LinkedHashMap<>();
    /** The search response's key of a catalogue type, where it is not the type's singular. */
    private static final Map<String, String> SEARCH_KEYS = Map.of("tracks", "song", "podcasts", "channel");
    /** Other spellings the endpoints use for a catalogue type. */
    private static final Map<String, String> ALIASES = new HashMap<>();

    static {
        String[] ids = {"artists", "ArtistId", "albums", "AlbumId", "releases", "ReleaseId", "tracks", "TrackId",
                "playlists", "PlaylistId", "podcasts", "PodcastChannelId", "episodes", "PodcastEpisodeId",
                "stations", "StationId", "users", "UserId", "audiobooks", "AudiobookId", "tags", "TagId", "authors", "AuthorId",
                "audiobook-chapters", "AudiobookChapterId"};
        for (int i = 0; i < ids.length; i += 2) ID_FIELDS.put(ids[i], ids[i + 1]);
        String[] aliases = {"songs", "tracks", "channels", "podcasts", "channel", "podcasts", "mix", "stations",
                "appearson", "albums", "following", "users", "profiles", "users"};
        for (int i = 0; i < aliases.length; i += 2) ALIASES.put(aliases[i], aliases[i + 1]);
    }

    private final Gson gson = new Gson();
    private final Path dataDir;
    private final Map<String, Map<Integer, JsonObject>> entities = new LinkedHashMap<>();
    /** Anything else the catalogue holds or the app writes, by path. */
    private final Map<String, JsonElement> documents = new HashMap<>();
    /** Sign-up codes by e-mail address or mobile number, until validated. */
    private final Map<String, String> emailCodes = new HashMap<>();
    /** Codes validated for a mobile number, until an MSISDN sign-in (token, grant_type msisdn) uses them. */
    private final Map<String, String> verifiedCodes = new HashMap<>();
    /** User id, collection type, ids in the order added. */
    private final Map<Integer, Map<String, Set<Integer>>> collections = new HashMap<>();
    private final Map<String, Integer> accessTokens = new HashMap<>();
    /** The device (UniqueId) each access token was issued to; a device signed out (detachDevice) loses its tokens. */
    private final Map<String, String> tokenDevices = new HashMap<>();
    private int nextDeviceId = 1;
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    /** Users who accepted the current terms. */
    private final Set<String> acceptedTerms = new LinkedHashSet<>();
    private final HttpServer server;
    /** How many of a station's tracks each listener (user/station) has been handed. */
    private final Map<String, Integer> handedOut = new HashMap<>();
    /** Each listener's (user/station) votes: track id to Like or Dislike. */
    private final Map<String, Map<Integer, String>> votes = new HashMap<>();
    /** The tracks a station hands out when it starts (getsynctracks). */
    private static final int START_BATCH = 2;
    private int nextId = 100000;

    private BackendServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        JsonObject catalogue = JsonParser.parseString(Files.readString(dataDir.resolve("catalogue.json"))).getAsJsonObject();
        for (Map.Entry<String, String> type : ID_FIELDS.entrySet()) {
            Map<Integer, JsonObject> byId = new LinkedHashMap<>();
            if (catalogue.has(type.getKey())) {
                for (JsonElement e : catalogue.getAsJsonArray(type.getKey())) {
                    if (type.getKey().equals("users")) completeUser(e.getAsJsonObject());
                    byId.put(e.getAsJsonObject().get(type.getValue()).getAsInt(), e.getAsJsonObject());
                }
            }
            entities.put(type.getKey(), byId);
        }
        for (Map.Entry<String, JsonElement> doc : catalogue.getAsJsonObject("documents").entrySet()) {
            documents.put(doc.getKey(), doc.getValue());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port, Paths.get(System.getProperty("galraro.backend.data", "stubs/backend")));
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit clients take (AppConfig.baseUrl). */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("galraro.backend.port", DEFAULT_PORT);
        System.out.println("Backend stand-in on " + start(port).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The image service (thumbor/{size}/filters.../{host}/{path}, its base from images/) serves the media file the
            // image's path ends in, unresized.
            if (path.startsWith("media/") || path.startsWith("thumbor/")) {
                Path file = dataDir.resolve("media").resolve(Paths.get(path).getFileName());
                if (!Files.isRegularFile(file)) {
                    send(exchange, 404, "application/json", "{\"error\":\"not_found\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, file.toString().endsWith(".png") ? "image/png" : "audio/wav", Files.readAllBytes(file));
                }
                return;
            }
            if (path.equals("images")) {
                send(exchange, 200, "application/json", new JsonPrimitive(baseUrl() + "thumbor").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            synchronized (this) {
                answer = route(exchange, exchange.getRequestMethod(), path, query, new String(body, StandardCharsets.UTF_8));
            }
            if (answer instanceof Integer) {
                send(exchange, (Integer) answer, "application/json", "{\"error\":\"not_found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", ("{\"error\":" + new JsonPrimitive(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON answer, or an HTTP status for an error. */
    private Object route(HttpExchange exchange, String method, String path, Map<String, String> query, String body) {
        String[] s = path.split("/");
        int user = currentUser(exchange);
        if (s[s.length - 1].equals("token") && method.equals("POST")) {
            // A refused grant is an OAuth error: HTTP 400 (invalid_grant).
            JsonObject token = (JsonObject) token(parseForm(body), exchange);
            return token.has("error") ? (Object) 400 : token;
        }
        // A user's own account data (users/{id}/data): only for that user's token, 401 for any other (or none).
        if (s.length == 3 && s[0].equals("users") && s[2].equals("data")) {
            return s[1].equals(String.valueOf(user)) ? entities.get("users").get(user) : (Object) 401;
        }
        // An MSISDN login (users/login, Type MSISDN) of the signed-in user: that user, 401 for another number or no token.
        if (path.equals("users/login") && method.equals("PUT")) {
            JsonObject me = entities.get("users").get(user);
            return me != null && string(JsonParser.parseString(body).getAsJsonObject(), "Username").equals(string(me, "Username")) ? me : (Object) 401;
        }
        if (path.equals("users/registerbydevice")) return registerDevice(JsonParser.parseString(body).getAsJsonObject());
        if (path.equals("users/thirdpartyregistration")) return registerEmail(JsonParser.parseString(body).getAsJsonObject());
        if (path.equals("users/thirdpartylogin")) return loginEmail(JsonParser.parseString(body).getAsJsonObject(), query);
        if (s.length == 3 && s[0].equals("users") && s[2].equals("logins") && method.equals("POST")) {
            return addLogin(s[1].equals("me") ? user : Integer.parseInt(s[1]), JsonParser.parseString(body).getAsJsonObject());
        }
        if (path.equals("search/songs/advanced")) return advancedSongs(query);
        if (s[0].equals("search")) return search(s.length > 1 ? s[1] : null, query);
        if (s.length == 3 && s[0].equals("users") && s[2].matches("(accept)?terms")) return terms(s[1], s[2].equals("acceptterms"));
        if (s.length == 3 && s[0].equals("catalogue") && s[2].equals("validate") || path.equals("tracks/validatetracks")) {
            return validate(s.length == 3 ? type(s[1]) : "tracks", JsonParser.parseString(body).getAsJsonArray());
        }
        if (s.length == 4 && s[0].equals("plays") && s[3].equals("stream")) {
            String type = "Podcast".equals(query.get("streamType")) ? "episodes" : "tracks";
            JsonObject playable = entities.get(type).get(Integer.parseInt(s[2]));
            return playable == null ? (Object) 404 : new JsonPrimitive(baseUrl() + "media/" + playable.get("Stream").getAsString());
        }
        if (path.equals("users/checkemailavailability")) return emailAvailability(query.get("email"));
        // A reset link goes only to an address an account holds (nothing is mailed here); 404 for any other.
        if (path.equals("users/forgotpassword") && method.equals("POST")) {
            String email = string(JsonParser.parseString(body).getAsJsonObject(), "Email");
            return email != null && !emailAvailability(email).get("EmailAvailable").getAsBoolean() ? new JsonPrimitive(true) : (Object) 404;
        }
        // A code goes to an e-mail address or, by SMS, to a mobile number (msisdn).
        if (path.equals("users/requestotp")) return requestEmailCode(query.getOrDefault("email", query.get("msisdn")));
        if (path.equals("users/me/vouchers/redeem") && method.equals("PUT")) return redeemVoucher(user, query.getOrDefault("code", ""));
        if (path.equals("users/validateotp")) return validateEmailCode(query.getOrDefault("email", query.get("msisdn")), query.get("otp"));
        if (path.equals("tags/multiple")) return tagsByNames(query.getOrDefault("names", ""));
        // One tag by its name (a tag page opened by name).
        if (path.equals("tags") && query.containsKey("name")) {
            JsonArray named = tagsByNames(query.get("name"));
            return named.size() == 0 ? 404 : named.get(0);
        }
        // Artist profiles by tag groups (tags/groups/artists): the catalogue's artists carry no typed tags, so all of them, paged.
        if (path.equals("tags/groups/artists")) return list(new ArrayList<>(entities.get("artists").values()), query);
        if (s[0].equals("collection") || path.startsWith("users/me/following")) {
            return collection(method, s, user, query, body);
        }
        // Tracks to play on after a queue (tracks/recommended, the queue's track ids as seeds): the catalogue's other
        // tracks by the seeds' artists.
        if (path.equals("tracks/recommended") && method.equals("POST")) {
            Set<Integer> seeds = new LinkedHashSet<>();
            for (JsonElement seed : JsonParser.parseString(body).getAsJsonArray()) seeds.add(seed.getAsInt());
            JsonArray recommended = new JsonArray();
            for (JsonObject track : entities.get("tracks").values()) {
                if (seeds.contains(track.get("TrackId").getAsInt())) continue;
                for (int seed : seeds) {
                    JsonObject seedTrack = entities.get("tracks").get(seed);
                    if (seedTrack != null && seedTrack.has("Artists") && sharesArtist(track, seedTrack)) {
                        recommended.add(track);
                        break;
                    }
                }
            }
            return recommended;
        }
        if (s[0].equals("users") && s.length == 3 && s[1].equals("me") && s[2].startsWith("recommended")) {
            return list(new ArrayList<>(entities.get(type(s[2].substring(11))).values()), query);
        }
        // The suggested users: the catalogue's other users whom the current user doesn't follow, in catalogue order
        // (the stand-in keeps no popularity figures, so sortType picks no other order).
        if (path.equals("users/suggested") && method.equals("GET")) {
            JsonArray suggested = new JsonArray();
            for (Map.Entry<Integer, JsonObject> other : entities.get("users").entrySet()) {
                if (other.getKey() != user && !inCollection(user, "users", other.getKey())) suggested.add(other.getValue());
            }
            return suggested;
        }
        // The user's config (users/me/config): their culture code (Language), which the feeds are asked in.
        if (path.equals("users/me/config") && method.equals("GET")) {
            JsonObject me = entities.get("users").get(user);
            return me == null || string(me, "Language") == null ? (Object) 404 : me.get("Language");
        }
        // The current user's feed: the activity of the users they follow (each one's users/{id}/activity), count at most.
        if (path.equals("users/me/activity") && method.equals("GET")) {
            List<JsonObject> feed = new ArrayList<>();
            for (int followed : collections.getOrDefault(user, Map.of()).getOrDefault("users", Set.of())) {
                JsonElement done = documents.get("users/" + followed + "/activity");
                if (done != null) for (JsonElement e : done.getAsJsonArray()) feed.add(e.getAsJsonObject());
            }
            return list(feed, query);
        }
        if (s[0].equals("users") && s.length == 4 && s[2].equals("devices") && method.equals("DELETE")) {
            return detachDevice(s[1].equals("me") ? user : Integer.parseInt(s[1]), s[3]);
        }
        if (s[0].equals("users") && s.length == 3 && s[2].equals("profile") && method.equals("GET")) return publicProfile(s[1], user);
        if (s[0].equals("users") && s.length >= 3 && (s[2].equals("profile") || s[2].equals("profiles") || s[2].equals("associated-profiles"))) {
            return profiles(method, s, body);
        }
        // No store billing here either: an in-app purchase is refused as unpaid (402 Payment Required).
        if (path.equals("subscription/new/in-app-purchase")) return 402;
        // A Triton ad (users/gettritonad): the catalogue's campaign ad (404 when it holds none).
        if (path.equals("users/gettritonad") && method.equals("POST")) return documents.containsKey(path) ? documents.get(path) : (Object) 404;
        // An Adex event (ifa/c/{customerId}/t/{tagId}/request): its key-values (kv) kept by advertising id, read at ifa/{ifa}.
        if (s.length == 6 && s[0].equals("ifa") && s[5].equals("request") && method.equals("GET")) {
            JsonElement events = documents.computeIfAbsent("ifa/" + query.get("ifa"), k -> new JsonArray());
            events.getAsJsonArray().add(JsonParser.parseString(query.get("kv")));
            return new JsonObject();
        }
        // No carrier billing here: every package purchase is refused as unpaid (402 Payment Required).
        if (s.length == 4 && s[0].equals("packages") && s[2].equals("purchasecost")) return 402;
        // Audiobook authors are the catalogue's authors, as podcast hosts are.
        if (path.startsWith("audiobooks/authors/")) return route(exchange, method, path.substring(11), query, body);
        // A station by its seed (stations/addbyseed?id=&type=Artist): the catalogue's station that names the seed among its own.
        if (path.equals("stations/addbyseed")) {
            for (JsonObject station : entities.get("stations").values()) {
                if (names(station, query.get("type") + "Id", Integer.parseInt(query.get("id")))) return station;
            }
            return 404;
        }
        String type = type(s[0]);
        if (method.equals("GET") && documents.containsKey(path)) return documents.get(path);
        if (type == null || !entities.containsKey(type)) return document(method, path, body);
        Map<Integer, JsonObject> all = entities.get(type);
        if (s.length == 1) {
            if (method.equals("POST")) return create(type, JsonParser.parseString(body).getAsJsonObject(), user);
            List<JsonObject> items = new ArrayList<>(all.values());
            if (type.equals("playlists")) items.removeIf(p -> !names(p, "CreatorId", user));
            if (type.equals("playlists") && pastEnd(items, query)) return 404;
            return list(items, query);
        }
        // A user's playlists (playlists/by-verified-user?userId=): those that user created.
        if (path.equals("playlists/by-verified-user")) {
            List<JsonObject> items = new ArrayList<>(all.values());
            items.removeIf(p -> !names(p, "CreatorId", Integer.parseInt(query.get("userId"))));
            return list(items, query);
        }
        Integer id = s[1].equals("me") ? Integer.valueOf(user) : s[1].matches("\\d+") ? Integer.valueOf(s[1]) : null;
        if (id == null) return method.equals("GET") ? list(new ArrayList<>(all.values()), query) : document(method, path, body);
        JsonObject item = all.get(id);
        // An album asked by a release's id (a track's "Go to album" sends its ReleaseId): the release's album.
        if (item == null && type.equals("albums") && entities.get("releases").containsKey(id)) {
            item = all.get(entities.get("releases").get(id).get("AlbumId").getAsInt());
        }
        if (item == null) return 404;
        if (s.length == 2) {
            switch (method) {
                case "DELETE":
                    all.remove(id);
                    return new JsonObject();
                case "GET":
                    if (!type.equals("users")) return item;
                    JsonObject profile = item.deepCopy();
                    profile.addProperty("IsFollowing", inCollection(user, "users", id));
                    return profile;
                default:
                    for (Map.Entry<String, JsonElement> field : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                        JsonElement value = field.getValue();
                        // A list the record keeps (a user's Telcos) is sent as one comma-separated string (empty: none).
                        if (value.isJsonPrimitive() && item.has(field.getKey()) && item.get(field.getKey()).isJsonArray()) {
                            value = new JsonArray();
                            for (String part : field.getValue().getAsString().split(",")) if (!part.isEmpty()) value.getAsJsonArray().add(part);
                        }
                        if (!value.isJsonNull()) item.add(field.getKey(), value);
                    }
                    // A new password ends the user's sessions: their refresh tokens are refused from then on.
                    if (type.equals("users") && JsonParser.parseString(body).getAsJsonObject().has("Password")) refreshTokens.values().removeIf(id::equals);
                    return item;
            }
        }
        if (s[2].equals("context")) {
            JsonObject context = new JsonObject();
            boolean in = inCollection(user, type, id);
            context.addProperty("IsInCollection", in);
            context.addProperty("IsFollowing", in);
            return context;
        }
        if (type.equals("playlists") && s[2].equals("tracks") && !method.equals("GET")) {
            return playlistTracks(method, item, query, body);
        }
        // A listener's votes on a station's tracks (vote: Like, Dislike or Delete; the station's tracks: those voted on).
        if (type.equals("stations") && s[2].equals("vote")) {
            Map<Integer, String> kept = votes.computeIfAbsent(user + "/" + id, k -> new LinkedHashMap<>());
            JsonArray answered = new JsonArray();
            for (JsonElement vote : JsonParser.parseString(body).getAsJsonArray()) {
                int track = vote.getAsJsonObject().get("Id").getAsInt();
                String action = string(vote.getAsJsonObject(), "VoteType");
                if ("Delete".equals(action)) kept.remove(track); else kept.put(track, action);
                JsonObject done = new JsonObject();
                done.addProperty("VoteId", nextId++);
                answered.add(done);
            }
            return answered;
        }
        if (type.equals("stations") && s[2].equals("tracks") && method.equals("GET")) {
            JsonArray voted = new JsonArray();
            for (Map.Entry<Integer, String> vote : votes.getOrDefault(user + "/" + id, Map.of()).entrySet()) {
                JsonObject track = entities.get("tracks").get(vote.getKey());
                if (track == null) continue;
                JsonObject liked = new JsonObject();
                liked.add("Track", track);
                liked.add("Artists", track.has("Artists") ? track.get("Artists") : new JsonArray());
                liked.addProperty("VoteType", vote.getValue());
                voted.add(liked);
            }
            return voted;
        }
        if (type.equals("stations") && s[2].matches("get(sync)?tracks")) {
            // A station hands its tracks out in turn, each once to a listener: getsynctracks starts it over with the
            // first START_BATCH, gettracks hands out the next count of them (none once all are out).
            List<JsonObject> tracks = related(type, id, item, "tracks");
            String listener = user + "/" + id;
            int from = s[2].equals("getsynctracks") ? 0 : handedOut.getOrDefault(listener, 0);
            int to = Math.min(tracks.size(), from + (query.containsKey("count") ? Integer.parseInt(query.get("count")) : START_BATCH));
            handedOut.put(listener, to);
            JsonArray played = new JsonArray();
            for (JsonObject track : tracks.subList(from, to)) {
                JsonObject stationTrack = new JsonObject();
                stationTrack.add("Track", track);
                played.add(stationTrack);
            }
            return played;
        }
        // An artist's songs (artists/{id}/songs): the tracks naming the artist, each as a song's PrimaryTrack.
        if (type.equals("artists") && s[2].equals("songs")) {
            List<JsonObject> songs = new ArrayList<>();
            for (JsonObject track : related(type, id, item, "tracks")) {
                JsonObject song = new JsonObject();
                song.add("PrimaryTrack", track);
                songs.add(song);
            }
            return list(songs, query);
        }
        String related = type(s[2]);
        // The item itself under its type's singular (podcasts/{id}/channel, audiobooks/{id}/audiobook).
        if (type.equals(related) && !s[2].endsWith("s")) return item;
        if (s[2].equals("similar")) related = type;
        if (related == null) return document(method, path, body);
        List<JsonObject> items = new ArrayList<>();
        if (related.equals(type)) {
            for (JsonObject other : all.values()) if (other != item) items.add(other);
        } else {
            items = related(type, id, item, related);
        }
        return list(items, query);
    }

    private String type(String segment) {
        String t = segment.toLowerCase(Locale.ROOT).replaceAll("^(fav-|followed|follow-|unfollow-)", "");
        t = ALIASES.getOrDefault(t, t);
        if (!ID_FIELDS.containsKey(t) && ID_FIELDS.containsKey(t + "s")) t = t + "s";
        return ID_FIELDS.containsKey(t) ? t : null;
    }

    /** The items of type related that item lists by id ("TrackIds") or that name item's id themselves. */
    private List<JsonObject> related(String type, int id, JsonObject item, String related) {
        String relatedId = ID_FIELDS.get(related);
        String ownId = ID_FIELDS.get(type);
        List<JsonObject> items = new ArrayList<>();
        JsonElement listed = item.get(relatedId.replaceAll("Id$", "Ids"));
        if (listed != null && listed.isJsonArray()) {
            for (JsonElement e : listed.getAsJsonArray()) {
                JsonObject found = entities.get(related).get(e.isJsonObject() ? e.getAsJsonObject().get(relatedId).getAsInt() : e.getAsInt());
                if (found != null) items.add(found);
            }
            return items;
        }
        for (JsonObject other : entities.get(related).values()) {
            if (names(other, ownId, id)) items.add(other);
        }
        return items;
    }

    /** Whether track names one of other's artists. */
    private static boolean sharesArtist(JsonObject track, JsonObject other) {
        for (JsonElement artist : other.getAsJsonArray("Artists")) {
            if (names(track, "ArtistId", artist.getAsJsonObject().get("ArtistId").getAsInt())) return true;
        }
        return false;
    }

    /** Whether the object has field = id, directly or in one of its lists of objects (e.g. Artists). */
    private static boolean names(JsonObject object, String field, int id) {
        if (object.has(field) && object.get(field).isJsonPrimitive() && object.get(field).getAsInt() == id) return true;
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement member : e.getValue().getAsJsonArray()) {
                if (member.isJsonObject() && member.getAsJsonObject().has(field)
                        && member.getAsJsonObject().get(field).getAsInt() == id) return true;
            }
        }
        return false;
    }

    /** Paged (offset/count) where the call asks for a page or a sort, else the plain list. */
    private JsonElement list(List<JsonObject> items, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int count = Integer.parseInt(query.getOrDefault("count", String.valueOf(items.size())));
        JsonArray page = new JsonArray();
        // The app pages from offset 1 (1, 11, 21, ... for pages of ten): offset n starts at the n-th item; 0 reads as 1.
        int first = Math.max(0, offset - 1);
        for (int i = first; i < Math.min(items.size(), first + count); i++) page.add(items.get(i));
        if (!query.containsKey("offset") && !query.containsKey("sortType")) return page;
        JsonObject paged = new JsonObject();
        paged.addProperty("Offset", offset);
        paged.addProperty("Count", page.size());
        paged.addProperty("Total", items.size());
        paged.add("Results", page);
        return paged;
    }

    private JsonObject create(String type, JsonObject item, int user) {
        int id = nextId++;
        item.addProperty(ID_FIELDS.get(type), id);
        if (type.equals("users")) completeUser(item);
        if (type.equals("playlists")) {
            item.addProperty("CreatorId", user);
            JsonObject creator = entities.get("users").get(user);
            item.add("CreatorName", creator == null ? JsonNull.INSTANCE : creator.get("DisplayName"));
            item.add("TrackIds", new JsonArray());
            item.add("CoverImage", new JsonArray());
            if (!item.has("Description")) item.add("Description", new JsonArray());
            item.addProperty("TrackCount", 0);
            item.addProperty("Duration", 0);
        }
        entities.get(type).put(id, item);
        return item;
    }

    /** The lists a user record always holds (empty when not given) and its audio quality ("high" when not given). */
    private static void completeUser(JsonObject user) {
        for (String list : new String[] {"Logins", "Devices", "Subscriptions", "ContentLanguages", "Telcos", "PreferredTags", "Rights"}) {
            if (!user.has(list)) user.add(list, new JsonArray());
        }
        if (!user.has("AudioQuality")) user.addProperty("AudioQuality", "high");
    }

    /** Adds (POST), removes (DELETE, body of track ids) or moves (PATCH) a playlist's tracks. */
    private JsonObject playlistTracks(String method, JsonObject playlist, Map<String, String> query, String body) {
        JsonArray tracks = playlist.getAsJsonArray("TrackIds");
        if (method.equals("PATCH")) {
            int from = -1;
            for (int i = 0; i < tracks.size(); i++) {
                if (tracks.get(i).getAsJsonObject().get("PlaylistTrackId").getAsString().equals(query.get("playlistTrackId"))) from = i;
            }
            if (from >= 0) {
                JsonElement moved = tracks.remove(from);
                JsonArray reordered = new JsonArray();
                int to = Math.min(Integer.parseInt(query.get("toPosition")), tracks.size());
                for (int i = 0; i < tracks.size(); i++) {
                    if (i == to) reordered.add(moved);
                    reordered.add(tracks.get(i));
                }
                if (to == tracks.size()) reordered.add(moved);
                playlist.add("TrackIds", tracks = reordered);
            }
        } else {
            Set<Integer> ids = new LinkedHashSet<>();
            for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) ids.add(e.getAsInt());
            if (method.equals("POST")) {
                for (int trackId : ids) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("PlaylistTrackId", nextId++);
                    entry.addProperty("TrackId", trackId);
                    tracks.add(entry);
                }
            } else {
                for (int i = tracks.size() - 1; i >= 0; i--) {
                    if (ids.contains(tracks.get(i).getAsJsonObject().get("TrackId").getAsInt())) tracks.remove(i);
                }
            }
        }
        long duration = 0;
        for (JsonObject track : related("playlists", 0, playlist, "tracks")) duration += track.get("Duration").getAsLong();
        playlist.addProperty("TrackCount", tracks.size());
        playlist.addProperty("Duration", duration);
        return playlist;
    }

    /** The user's saved tracks, releases, playlists, stations, followed artists and users. */
    private Object collection(String method, String[] s, int user, Map<String, String> query, String body) {
        String type = type(s[s.length - 1].matches("\\d+") ? s[s.length - 2] : s[s.length - 1]);
        if (type == null) return new JsonArray();
        Set<Integer> ids = collections.computeIfAbsent(user, u -> new HashMap<>()).computeIfAbsent(type, t -> new LinkedHashSet<>());
        List<Integer> changed = new ArrayList<>();
        if (s[s.length - 1].matches("\\d+")) {
            changed.add(Integer.parseInt(s[s.length - 1]));
        } else if (!method.equals("GET")) {
            for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) changed.add(e.getAsInt());
        }
        if (method.equals("GET")) {
            List<JsonObject> items = new ArrayList<>();
            for (int id : ids) if (entities.get(type).containsKey(id)) items.add(entities.get(type).get(id));
            // A page that holds nothing is not found: the app reads it as the list's end, or as its empty state.
            if (query.containsKey("offset") && Math.max(1, Integer.parseInt(query.get("offset"))) > items.size()) return 404;
            return list(items, query);
        }
        if (method.equals("DELETE")) ids.removeAll(changed);
        else ids.addAll(changed);
        return new JsonObject();
    }

    private boolean inCollection(int user, String type, int id) {
        return collections.getOrDefault(user, Map.of()).getOrDefault(type, Set.of()).contains(id);
    }

    /** A user's sub-profiles: users whose PrimaryUserId is that user, shown by the Name they were given. */
    private Object profiles(String method, String[] s, String body) {
        int owner = Integer.parseInt(s[1]);
        Map<Integer, JsonObject> users = entities.get("users");
        if (s[2].equals("profile")) {
            JsonObject profile = JsonParser.parseString(body).getAsJsonObject();
            profile.addProperty("PrimaryUserId", owner);
            profile.addProperty("IsSubProfile", true);
            profile.add("DisplayName", profile.get("Name"));
            JsonObject created = create("users", profile, owner);
            // The profile's device signs in as "<its UniqueId>-<profile id>" with the password it was created with.
            JsonObject login = new JsonObject();
            login.addProperty("Username", string(created, "UniqueId") + "-" + created.get("UserId").getAsInt());
            login.add("Password", created.get("Password"));
            login.addProperty("Type", "DEVICE");
            created.getAsJsonArray("Logins").add(login);
            return created;
        }
        if (s[2].equals("associated-profiles")) {
            JsonArray found = new JsonArray();
            for (JsonObject u : users.values()) if (names(u, "PrimaryUserId", owner)) found.add(u);
            return found;
        }
        JsonObject profile = users.get(Integer.parseInt(s[3]));
        if (profile == null || !names(profile, "PrimaryUserId", owner)) return 404;
        if (method.equals("DELETE")) {
            users.remove(Integer.parseInt(s[3]));
        } else {
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (!field.getValue().isJsonNull()) profile.add(field.getKey(), field.getValue());
            }
            if (profile.has("Name")) profile.add("DisplayName", profile.get("Name"));
        }
        return new JsonObject();
    }

    /** Whether no account holds the e-mail address yet (users/checkemailavailability). */
    private JsonObject emailAvailability(String email) {
        boolean taken = false;
        for (JsonObject u : entities.get("users").values()) taken |= email.equalsIgnoreCase(string(u, "PrimaryEmail"));
        JsonObject answer = new JsonObject();
        answer.addProperty("EmailAvailable", !taken);
        return answer;
    }

    /** A four-digit sign-up code for the address (users/requestotp); nothing is mailed, emailCode hands it out. */
    private JsonElement requestEmailCode(String email) {
        emailCodes.put(email.toLowerCase(Locale.ROOT), String.format(Locale.ROOT, "%04d", new java.security.SecureRandom().nextInt(10000)));
        return new JsonPrimitive(true);
    }

    /**
     * A voucher code redeemed by the user (users/me/vouchers/redeem): the inbox's reward message that holds it turns
     * Redeemed and the user gets the subscription it grants; the answer is the message's image URLs, comma-separated
     * (empty for none). 404 for a code that no unredeemed message holds, 401 without a user.
     */
    private Object redeemVoucher(int user, String code) {
        JsonObject me = entities.get("users").get(user);
        if (me == null) return 401;
        for (JsonElement e : documents.get("users/me/messages").getAsJsonObject().getAsJsonArray("Results")) {
            JsonObject message = e.getAsJsonObject();
            if (!code.equalsIgnoreCase(string(message, "Voucher")) || "Redeemed".equals(string(message, "Status"))) continue;
            message.addProperty("Status", "Redeemed");
            JsonElement alone = documents.get("users/me/messages/" + message.get("UserMessageId").getAsInt());
            if (alone != null) alone.getAsJsonObject().addProperty("Status", "Redeemed");
            me.addProperty("HasActiveSubscription", true);
            return new JsonPrimitive(string(message, "Image") == null ? "" : string(message, "Image"));
        }
        return 404;
    }

    /** The code last sent to the address (users/validateotp): 401 for any other. */
    private Object validateEmailCode(String email, String otp) {
        String key = email.toLowerCase(Locale.ROOT);
        if (otp == null || !otp.equals(emailCodes.get(key))) return 401;
        emailCodes.remove(key);
        verifiedCodes.put(key, otp);
        return new JsonPrimitive(true);
    }

    /** The tags whose Name is one of the comma-separated names (tags/multiple), in catalogue order. */
    private JsonArray tagsByNames(String names) {
        Set<String> wanted = new LinkedHashSet<>();
        for (String name : names.split(",")) wanted.add(name.trim().toLowerCase(Locale.ROOT));
        JsonArray tags = new JsonArray();
        for (JsonObject tag : entities.get("tags").values()) {
            if (wanted.contains(string(tag, "Name").toLowerCase(Locale.ROOT))) tags.add(tag);
        }
        return tags;
    }

    /** The sign-up code the app would have mailed to the address (or sent to the number), null if none is pending. */
    public synchronized String emailCode(String email) {
        return emailCodes.get(email.toLowerCase(Locale.ROOT));
    }

    /** A user's public profile (users/{id or username}/profile), with whether the caller follows them. */
    private Object publicProfile(String key, int caller) {
        for (JsonObject u : entities.get("users").values()) {
            if (key.equals(u.get("UserId").getAsString()) || key.equals(string(u, "Username"))) {
                JsonObject profile = u.deepCopy();
                profile.addProperty("IsFollowing", inCollection(caller, "users", u.get("UserId").getAsInt()));
                return profile;
            }
        }
        return 404;
    }

    /** [device] with the id the backend knows it by (DeviceId), given on first registration. */
    private JsonObject numbered(JsonObject device) {
        if (!device.has("DeviceId")) device.addProperty("DeviceId", nextDeviceId++);
        return device;
    }

    /** The user that owns the device (matched by UniqueId), or a new one holding it. */
    private JsonObject registerDevice(JsonObject device) {
        String uniqueId = device.get("UniqueId").getAsString();
        for (JsonObject user : entities.get("users").values()) {
            JsonElement devices = user.get("Devices");
            if (devices == null) continue;
            for (JsonElement d : devices.getAsJsonArray()) {
                if (d.getAsJsonObject().get("UniqueId").getAsString().equals(uniqueId)) return user;
            }
        }
        JsonObject user = new JsonObject();
        JsonArray devices = new JsonArray();
        devices.add(numbered(device));
        user.add("Devices", devices);
        user.add("DisplayName", device.get("DisplayName"));
        user.add("Logins", new JsonArray());
        return create("users", user, 0);
    }

    /** Removes the device with this UniqueId from the user's Devices (users/{id}/devices/{uniqueId}, DELETE). */
    private Object detachDevice(int userId, String uniqueId) {
        JsonObject user = entities.get("users").get(userId);
        if (user == null) return 404;
        JsonElement devices = user.get("Devices");
        if (devices != null) {
            JsonArray kept = new JsonArray();
            for (JsonElement d : devices.getAsJsonArray()) {
                JsonElement id = d.getAsJsonObject().get("UniqueId");
                if (id == null || !id.getAsString().equals(uniqueId)) kept.add(d);
            }
            user.add("Devices", kept);
        }
        tokenDevices.forEach((token, device) -> { if (device.equals(uniqueId)) accessTokens.remove(token); });
        return new JsonObject();
    }

    /** The terms document (users/{id}/terms), IsLatest once the user accepted it (users/{id}/acceptterms). */
    private JsonElement terms(String user, boolean accept) {
        if (accept) {
            acceptedTerms.add(user);
            return new JsonPrimitive(true);
        }
        JsonObject terms = new JsonObject();
        terms.addProperty("IsLatest", acceptedTerms.contains(user));
        terms.add("Terms", documents.get("terms"));
        return terms;
    }

    /** An e-mail account (users/thirdpartyregistration); 409 when the address is taken. */
    private Object registerEmail(JsonObject details) {
        for (JsonObject u : entities.get("users").values()) {
            if (details.get("email").getAsString().equalsIgnoreCase(string(u, "PrimaryEmail"))) return 409;
        }
        JsonObject user = new JsonObject();
        user.add("PrimaryEmail", details.get("email"));
        user.add("Password", details.get("password"));
        user.add("FirstName", details.get("firstname"));
        user.add("LastName", details.get("lastname"));
        user.add("Country", details.get("Country"));
        user.add("Logins", new JsonArray());
        return create("users", user, 0);
    }

    /** E-mail and password to a token (users/thirdpartylogin), the same as the password grant; the device given by uniqueId becomes the user's. */
    private Object loginEmail(JsonObject request, Map<String, String> query) {
        Map<String, String> form = new HashMap<>();
        form.put("grant_type", "password");
        form.put("username", string(request, "Email"));
        form.put("password", string(request, "Password"));
        JsonObject answer = (JsonObject) token(form, null);
        if (answer.has("error")) return 401;
        String uniqueId = query.get("uniqueId");
        if (uniqueId != null) signInDevice(accessTokens.get(answer.get("access_token").getAsString()), uniqueId);
        if (uniqueId != null) tokenDevices.put(answer.get("access_token").getAsString(), uniqueId);
        return answer;
    }

    /** The device signs in as this user: its later device tokens name them. */
    private void signInDevice(int userId, String uniqueId) {
        JsonObject device = new JsonObject();
        device.addProperty("UniqueId", uniqueId);
        for (JsonObject u : entities.get("users").values()) {
            JsonArray devices = u.getAsJsonArray("Devices");
            for (int i = devices == null ? -1 : devices.size() - 1; i >= 0; i--) {
                if (uniqueId.equals(string(devices.get(i).getAsJsonObject(), "UniqueId"))) device = devices.remove(i).getAsJsonObject();
            }
        }
        JsonObject user = entities.get("users").get(userId);
        if (!user.has("Devices")) user.add("Devices", new JsonArray());
        user.getAsJsonArray("Devices").add(numbered(device));
    }

    /** A login (username, password, type) the user can sign in with from then on (users/{id or me}/logins, POST). */
    private Object addLogin(int userId, JsonObject login) {
        JsonObject user = entities.get("users").get(userId);
        if (user == null) return 401;
        if (!user.has("Logins") || !user.get("Logins").isJsonArray()) user.add("Logins", new JsonArray());
        user.getAsJsonArray("Logins").add(login);
        namedByLogin(user, login);
        return new JsonPrimitive(true);
    }

    /**
     * An access token as the backend issues it, a JWT whose claims name the user (nameid, unique_name) and the rights
     * on the user record (rights), which the app reads; unsigned here (alg none), with a random id (jti) so each one differs.
     */
    private static String accessToken(JsonObject user) {
        JsonObject claims = new JsonObject();
        claims.addProperty("nameid", user.get("UserId").getAsString());
        String name = string(user, "Username") != null ? string(user, "Username") : string(user, "PrimaryEmail");
        if (name != null) claims.addProperty("unique_name", name);
        claims.add("rights", user.has("Rights") ? user.get("Rights") : new JsonArray());
        claims.addProperty("jti", UUID.randomUUID().toString());
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** OAuth-style token: grant_type password (Username or PrimaryEmail and Password, or a login added to the user), refresh_token, or the device (UniqueId header). */
    private Object token(Map<String, String> form, HttpExchange exchange) {
        Integer userId = null;
        String grant = form.getOrDefault("grant_type", "");
        String device = exchange == null ? null : exchange.getRequestHeaders().getFirst("UniqueId");
        if (grant.equals("refresh_token")) {
            userId = refreshTokens.get(form.get("refresh_token"));
            // The device's token answers as whoever holds that device now: a device signed out and taken by another user
            // (a new device user at the next start) refreshes as that user; a family profile counts as its account's.
            Integer holder = deviceHolder(device);
            if (userId != null && holder != null && !holder.equals(userId) && !names(entities.get("users").get(userId), "PrimaryUserId", holder)) {
                userId = holder;
            }
        } else if (grant.equals("password")) {
            for (JsonObject u : entities.get("users").values()) {
                boolean named = form.get("username").equals(string(u, "Username")) || form.get("username").equals(string(u, "PrimaryEmail"));
                if (named && form.get("password").equals(string(u, "Password"))) userId = u.get("UserId").getAsInt();
                JsonElement logins = u.get("Logins");
                if (logins != null && logins.isJsonArray()) for (JsonElement l : logins.getAsJsonArray()) {
                    if (!l.isJsonObject()) continue;
                    JsonObject login = l.getAsJsonObject();
                    if (form.get("username").equals(string(login, "Username")) && form.get("password").equals(string(login, "Password"))) {
                        userId = u.get("UserId").getAsInt();
                    }
                }
            }
        } else if (grant.equals("msisdn")) {
            // The number with the code validated for it; a number no account holds (as Username) gets a new one.
            String msisdn = form.get("msisdn");
            boolean verified = msisdn != null && form.get("code") != null && form.get("code").equals(verifiedCodes.remove(msisdn));
            for (JsonObject u : entities.get("users").values()) if (verified && msisdn.equals(string(u, "Username"))) userId = u.get("UserId").getAsInt();
            if (verified && userId == null) {
                JsonObject created = new JsonObject();
                created.addProperty("Username", msisdn);
                created.add("Logins", new JsonArray());
                userId = create("users", created, 0).get("UserId").getAsInt();
            }
            String uniqueId = exchange.getRequestHeaders().getFirst("UniqueId");
            if (userId != null && uniqueId != null) signInDevice(userId, uniqueId);
        } else {
            userId = deviceHolder(device);
        }
        JsonObject answer = new JsonObject();
        if (userId == null) {
            answer.addProperty("error", "invalid_grant");
            answer.addProperty("error_description", "unknown credentials");
            return answer;
        }
        String access = accessToken(entities.get("users").get(userId));
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, userId);
        if (device != null) tokenDevices.put(access, device);
        refreshTokens.put(refresh, userId);
        answer.addProperty("access_token", access);
        answer.addProperty("refresh_token", refresh);
        answer.addProperty("expires_in", 3600);
        return answer;
    }

    /** The user who holds the device with this UniqueId now (null for none). */
    private Integer deviceHolder(String uniqueId) {
        Integer userId = null;
        for (JsonObject u : entities.get("users").values()) {
            JsonElement devices = u.get("Devices");
            if (devices == null || uniqueId == null) continue;
            for (JsonElement d : devices.getAsJsonArray()) {
                if (uniqueId.equals(string(d.getAsJsonObject(), "UniqueId"))) userId = u.get("UserId").getAsInt();
            }
        }
        return userId;
    }

    /** The user of the bearer token, 0 (a guest) without one. */
    private int currentUser(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null) return 0;
        return accessTokens.getOrDefault(authorization.replaceFirst("^Bearer ", ""), 0);
    }

    /**
     * Hits whose Name (or Title, or a user's DisplayName) holds q, one result per search key (a type's singular, "song"
     * or "video" for a track, "channel" for a podcast), only the keys asked for: the types sent (types="artist", ...),
     * else the path's (search/stations), else all. Each hit's Source has every field the app's search mappers read.
     */
    private JsonArray search(String kind, Map<String, String> query) {
        JsonArray results = new JsonArray();
        if ("trending".equals(kind)) {
            for (JsonObject artist : entities.get("artists").values()) results.add(artist.get("Name"));
            return results;
        }
        String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        Set<String> asked = new HashSet<>();
        if (query.containsKey("types")) for (String t : query.get("types").split(",")) asked.add(t.replace("\"", ""));
        if (kind != null) asked.add(kind.replaceAll("s$|-", ""));
        Map<String, JsonArray> hitsByKey = new LinkedHashMap<>();
        for (String type : ID_FIELDS.keySet()) {
            for (JsonObject item : entities.get(type).values()) {
                boolean video = type.equals("tracks") && item.has("IsVideo") && item.get("IsVideo").getAsBoolean();
                String key = video ? "video" : SEARCH_KEYS.getOrDefault(type, type.replaceAll("s$", ""));
                if (!asked.isEmpty() && !asked.contains(key)) continue;
                JsonElement names = item.get("Name");
                String name = string(item, "Name") != null ? string(item, "Name") : string(item, "Title") != null ? string(item, "Title") : string(item, "DisplayName");
                if (name == null && names != null && names.isJsonArray() && names.getAsJsonArray().size() > 0) {
                    name = string(names.getAsJsonArray().get(0).getAsJsonObject(), "Value");
                }
                if (name == null || !name.toLowerCase(Locale.ROOT).contains(q)) continue;
                JsonObject source = new JsonObject();
                source.add("Id", item.get(ID_FIELDS.get(type)));
                source.addProperty("Guid", type + "-" + item.get(ID_FIELDS.get(type)));
                source.addProperty("Name", name);
                source.add("Image", item.get("Image"));
                source.add("Images", item.has("CoverImage") && item.get("CoverImage").isJsonArray() ? item.get("CoverImage") : new JsonArray());
                source.add("Translations", names != null && names.isJsonArray() ? names
                        : item.has("Translations") && item.get("Translations").isJsonArray() ? item.get("Translations") : new JsonArray());
                source.add("StationType", item.get("StationType"));
                source.add("ContentTier", item.get("ContentTier"));
                source.addProperty("IsVerified", item.has("IsVerified") && item.get("IsVerified").getAsBoolean());
                source.add("Artists", contributors(item, "Artists", "ArtistId"));
                source.add("Authors", contributors(item, "Authors", "AuthorId"));
                JsonObject metadata = new JsonObject();
                metadata.addProperty("Image", string(item, "Image") == null ? "" : string(item, "Image"));
                metadata.add("IsExplicit", item.get("IsExplicit"));
                metadata.add("IsVideo", item.get("IsVideo"));
                metadata.add("TrackCount", item.has("TrackIds") && item.get("TrackIds").isJsonArray()
                        ? new JsonPrimitive(item.getAsJsonArray("TrackIds").size()) : item.get("TrackCount"));
                source.add("Metadata", metadata);
                JsonObject hit = new JsonObject();
                hit.addProperty("Score", 1);
                hit.add("Source", source);
                hitsByKey.computeIfAbsent(key, k -> new JsonArray()).add(hit);
            }
        }
        // Live shows (the documents live-channels/{id}/shows) whose name holds q, under "liveshow": the show's id as
        // Guid, its channel's as Metadata.ParentId.
        if (asked.isEmpty() || asked.contains("liveshow")) {
            for (Map.Entry<String, JsonElement> doc : documents.entrySet()) {
                if (!doc.getKey().matches("live-channels/[^/]+/shows")) continue;
                for (JsonElement element : doc.getValue().getAsJsonArray()) {
                    JsonObject show = element.getAsJsonObject();
                    JsonArray names = show.getAsJsonArray("Name");
                    String name = names.size() > 0 ? string(names.get(0).getAsJsonObject(), "Value") : null;
                    if (name == null || !name.toLowerCase(Locale.ROOT).contains(q)) continue;
                    JsonObject source = new JsonObject();
                    source.add("Id", show.get("Id"));
                    source.add("Guid", show.get("Id"));
                    source.addProperty("Name", name);
                    source.add("Translations", names);
                    source.add("Images", show.get("CoverImage"));
                    JsonObject metadata = new JsonObject();
                    metadata.add("ParentId", show.get("ParentId"));
                    metadata.addProperty("IsExplicit", false);
                    source.add("Metadata", metadata);
                    JsonObject hit = new JsonObject();
                    hit.addProperty("Score", 1);
                    hit.add("Source", source);
                    hitsByKey.computeIfAbsent("liveshow", k -> new JsonArray()).add(hit);
                }
            }
        }
        for (Map.Entry<String, JsonArray> hits : hitsByKey.entrySet()) {
            JsonObject inner = new JsonObject();
            inner.add("Hits", hits.getValue());
            JsonObject outer = new JsonObject();
            outer.add("Hits", inner);
            JsonObject result = new JsonObject();
            result.addProperty("Key", hits.getKey());
            result.add("Results", outer);
            results.add(result);
        }
        return results;
    }

    /** A search hit's Artists or Authors: each one's Id and Name (empty when the item names none). */
    private static JsonArray contributors(JsonObject item, String field, String idField) {
        JsonArray named = new JsonArray();
        if (item.get(field) != null && item.get(field).isJsonArray()) {
            for (JsonElement c : item.getAsJsonArray(field)) {
                JsonObject contributor = new JsonObject();
                contributor.add("Id", c.getAsJsonObject().get(idField));
                contributor.add("Name", c.getAsJsonObject().get("Name"));
                named.add(contributor);
            }
        }
        return named;
    }

    /**
     * The tracks matching every filter given (search/songs/advanced): Name and an artist's Name hold filter.name and
     * filter.artistName, Tempo lies within filter.tempoMin..filter.tempoMax; a page (filter.offset, filter.count) of
     * songs as the search index describes them.
     */
    private JsonElement advancedSongs(Map<String, String> query) {
        String name = query.getOrDefault("filter.name", "").toLowerCase(Locale.ROOT);
        String artist = query.getOrDefault("filter.artistName", "").toLowerCase(Locale.ROOT);
        int min = Integer.parseInt(query.getOrDefault("filter.tempoMin", String.valueOf(Integer.MIN_VALUE)));
        int max = Integer.parseInt(query.getOrDefault("filter.tempoMax", String.valueOf(Integer.MAX_VALUE)));
        List<JsonObject> songs = new ArrayList<>();
        for (JsonObject track : entities.get("tracks").values()) {
            boolean byArtist = false;
            for (JsonElement a : track.getAsJsonArray("Artists")) {
                byArtist |= string(a.getAsJsonObject(), "Name").toLowerCase(Locale.ROOT).contains(artist);
            }
            boolean tempoAsked = query.containsKey("filter.tempoMin") || query.containsKey("filter.tempoMax");
            int tempo = track.has("Tempo") ? track.get("Tempo").getAsInt() : -1;
            if (!string(track, "Name").toLowerCase(Locale.ROOT).contains(name) || !byArtist
                    || tempoAsked && (!track.has("Tempo") || tempo < min || tempo > max)) continue;
            JsonObject song = new JsonObject();
            song.add("Id", track.get("TrackId"));
            song.add("Name", track.get("Name"));
            song.add("IsExplicit", track.get("IsExplicit"));
            song.add("IsVideo", track.get("IsVideo"));
            song.add("Duration", track.get("Duration"));
            song.add("Tempo", track.get("Tempo"));
            JsonObject album = new JsonObject();
            album.add("Id", track.get("ReleaseId"));
            album.add("Title", track.get("ReleaseName"));
            album.addProperty("Image", "");
            song.add("Album", album);
            song.add("Artists", track.get("Artists"));
            song.add("Rights", new JsonArray());
            song.add("Tags", new JsonArray());
            songs.add(song);
        }
        Map<String, String> page = new HashMap<>();
        page.put("offset", query.getOrDefault("filter.offset", "0"));
        if (query.containsKey("filter.count")) page.put("count", query.get("filter.count"));
        return list(songs, page);
    }

    /** The ids among those sent that the catalogue holds. */
    private JsonArray validate(String type, JsonArray ids) {
        JsonArray valid = new JsonArray();
        for (JsonElement id : ids) if (type != null && entities.get(type).containsKey(id.getAsInt())) valid.add(id);
        return valid;
    }

    /** Any other path: a GET reads what the catalogue holds or the app last wrote there, a write keeps its body. */
    private Object document(String method, String path, String body) {
        switch (method) {
            case "GET":
                return 404;
            case "DELETE":
                documents.remove(path);
                return new JsonObject();
            default:
                JsonElement value = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
                documents.put(path, value);
                return value;
        }
    }

    // ---- A new account's own data: its logins as the app reads them, the end of its own lists ----

    /**
     * A login added to the account (users/{id}/logins) as the user record lists it, its name as Value (the app reads a
     * login's Type and Value); a Username login names the account: its Username and, for an e-mail address, its
     * PrimaryEmail, where the account has none yet.
     */
    private static void namedByLogin(JsonObject user, JsonObject login) {
        String name = string(login, "Username");
        if (name == null) return;
        login.addProperty("Value", name);
        if (!"Username".equalsIgnoreCase(string(login, "Type"))) return;
        if (string(user, "Username") == null) user.addProperty("Username", name);
        if (string(user, "PrimaryEmail") == null && name.contains("@")) user.addProperty("PrimaryEmail", name);
    }

    /** Whether a page (offset, from 1) starts past the user's list: not found, as the app reads a list's end or its empty state. */
    private static boolean pastEnd(List<JsonObject> items, Map<String, String> query) {
        return query.containsKey("offset") && Math.max(1, Integer.parseInt(query.get("offset"))) > items.size();
    }

    private static String string(JsonObject object, String field) {
        JsonElement e = object.get(field);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            // A repeated key (search's types) keeps each value, comma-separated.
            values.merge(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
