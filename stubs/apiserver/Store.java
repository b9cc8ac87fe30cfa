// Stand-in for the app's servers: their data, in memory, loaded from a JSON data file written in the app's own
// answer shapes (users, categories, adverts, chats, ...); handlers select, filter, page and change it.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Store {
    private final JsonObject root;
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId;

    public Store(JsonObject root) {
        this.root = root;
    }

    public static Store parse(String json) {
        return new Store(JsonParser.parseString(json).getAsJsonObject());
    }

    public static Store load(Path file) throws IOException {
        return parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /** A named list (created empty when the data has none). */
    public synchronized JsonArray list(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** A named object (created empty when the data has none). */
    public synchronized JsonObject object(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    /** The item of a list whose "id" is the given one, or null. */
    public synchronized JsonObject find(String list, String id) {
        if (id == null) return null;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && id.equals(o.get("id").getAsString())) return o;
        }
        return null;
    }

    /** The item, or a 404 answer. */
    public JsonObject require(String list, String id) {
        JsonObject found = find(list, id);
        if (found == null) throw new ApiServer.Failure(404, "Not Found", list + " " + id);
        return found;
    }

    /** Adds an item to a list, giving it a new id when it has none. */
    public synchronized JsonObject add(String list, JsonObject item) {
        if (!item.has("id")) item.addProperty("id", newId());
        list(list).add(item);
        return item;
    }

    public synchronized boolean remove(String list, String id) {
        JsonObject found = find(list, id);
        return found != null && list(list).remove(found);
    }

    /** A new id in the app's 24-hex-digit form. */
    public synchronized String newId() {
        return String.format("6a%022x", ++nextId);
    }

    /** The stored user that a token names, or null. */
    public synchronized JsonObject userOfToken(String token) {
        JsonObject tokens = object("tokens");
        return tokens.has(token) ? find("users", tokens.get(token).getAsString()) : null;
    }

    /** A new token for a stored user. */
    public synchronized String signIn(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        object("tokens").addProperty(token, userId);
        return token;
    }

    /** Uploaded files by name. */
    public synchronized void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** Points the data's own image paths ("/images/...") at this server's address. */
    synchronized void rebase(String base) {
        rebase(root, base);
    }

    private static JsonElement rebase(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(rebase(entry.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, rebase(array.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/images/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    /** A copy of the whole store as JSON (for a test that checks what the app sent). */
    public synchronized String dump() {
        return root.toString();
    }
}
