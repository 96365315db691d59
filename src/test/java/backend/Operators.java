package backend;

import com.google.gson.JsonObject;

/** What the server's operators do outside the app: publish an app version (for tests). */
public final class Operators {

    private Operators() {
    }

    /** Publishes a version; returns the one it replaces, for republishing. */
    public static JsonObject publishVersion(Server s, int versionCode, int minVersionCode, String versionString) {
        JsonObject version = s.seed.getAsJsonObject("appVersion");
        JsonObject before = version.deepCopy();
        version.addProperty("versionCode", String.valueOf(versionCode));
        version.addProperty("minVersionCode", String.valueOf(minVersionCode));
        version.addProperty("versionString", versionString);
        return before;
    }

    public static void republish(Server s, JsonObject version) {
        s.seed.add("appVersion", version);
    }
}
