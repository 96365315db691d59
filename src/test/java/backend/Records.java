package backend;

import com.google.gson.JsonObject;

/**
 * Data other apps put on the server (patients' archives, customers' plans), stored straight into the stand-in.
 */
public final class Records {

    private Records() {
    }

    public static void put(Server server, String table, JsonObject row) {
        server.store.insert(table, row);
    }
}
