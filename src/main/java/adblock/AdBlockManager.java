package adblock;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import app.adblock.CustomPreferences;

import filter.ContentFilter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import storage.ResourceStore;
import app.settings.AdBlockSettings;

/**
 * Keeps the blocklists' rules in the rule store: a list is read from the document the user chose
 * or downloaded from its address, kept in the cache directory, and the rules of every list in use
 * are parsed into table rules.
 */
public final class AdBlockManager {
    public static final Object lock = new Object();

    public static final int TYPE_DOCUMENT = 1;
    public static final int TYPE_SCRIPT = 2;
    public static final int TYPE_IMAGE = 4;
    public static final int TYPE_STYLESHEET = 8;
    public static final int TYPE_XMLHTTPREQUEST = 16;
    public static final int TYPE_SUBDOCUMENT = 32;
    public static final int TYPE_MEDIA = 64;
    public static final int TYPE_FONT = 128;
    public static final int TYPE_OTHER = 256;

    public final Application context;
    public final CustomPreferences customPreferences;
    public final AdBlockController controller;
    public final AdBlockSettings userPreferences;

    public AdBlockManager(Application context, CustomPreferences customPreferences, AdBlockController controller,
            AdBlockSettings userPreferences) {
        this.context = context;
        this.customPreferences = customPreferences;
        this.controller = controller;
        this.userPreferences = userPreferences;
    }

    /** Rebuilds the rules from the lists now in use and has the engine load them. */
    public void reload() {
        try {
            rebuildRules();
        } catch (IOException e) {
            controller.reload();
        }
    }

    private File cacheFile(AdBlockEntity entity) {
        return new File(context.getCacheDir(), "blocklist_" + entity.id + ".txt");
    }

    /**
     * Fetches the list when forced or not fetched yet, then rebuilds the rules of all lists.
     */
    public void updateFilter(AdBlockEntity entity, boolean force) throws IOException {
        if (force || !cacheFile(entity).exists()) {
            fetch(entity);
        }
        rebuildRules();
    }

    /** Reads the list from the document or address it has into its cache file. */
    private void fetch(AdBlockEntity entity) throws IOException {
        byte[] content;
        Uri uri = Uri.parse(entity.url);
        if ("content".equals(uri.getScheme()) || "file".equals(uri.getScheme())) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                content = in.readAllBytes();
            }
        } else {
            HttpURLConnection connection = (HttpURLConnection) new URL(entity.url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                content = in.readAllBytes();
                entity.lastModified = connection.getHeaderField("Last-Modified");
            } finally {
                connection.disconnect();
            }
        }
        Files.write(cacheFile(entity).toPath(), content);
        entity.lastUpdate = System.currentTimeMillis();
        customPreferences.insertOrUpdate(entity);
    }

    /**
     * Fetches every list in use, forced or only the ones due by the update interval, then rebuilds
     * the rules once. A list that cannot be fetched keeps what it had and stops no other.
     */
    public void updateAll(boolean force) throws IOException {
        long interval = userPreferences.updateInterval() * 24L * 60 * 60 * 1000;
        for (AdBlockEntity entity : customPreferences.getAll()) {
            if (entity.enabled) {
                boolean due = System.currentTimeMillis() - entity.lastUpdate >= interval;
                if (force || due || !cacheFile(entity).exists()) {
                    try {
                        fetch(entity);
                    } catch (IOException e) {
                        // Its cache file, if any, stays; the next update tries again.
                    }
                }
            }
        }
        rebuildRules();
    }

    /**
     * At the browser's start: with automatic updates on and a connection that the update frequency
     * allows, fetches the lists that the update interval makes due.
     */
    public void autoUpdate() throws IOException {
        UpdateFrequency frequency = userPreferences.updateFrequency();
        if (!userPreferences.property1Delegate.getValue(userPreferences, AdBlockSettings.PROPERTIES[1])
                || frequency == UpdateFrequency.NONE || frequency == UpdateFrequency.WIFI_ONLY && !onWifi()) {
            return;
        }
        updateAll(false);
    }

    private boolean onWifi() {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** Parses the lists in use into table rules; the pages' own allow rules stay. */
    public void rebuildRules() throws IOException {
        SQLiteDatabase database = ((ResourceStore) controller.store).getDatabase();
        database.beginTransaction();
        try {
            database.delete("rules", "NOT (pattern = ? AND response = ?)", new String[]{"*", "-1"});
            for (AdBlockEntity entity : customPreferences.getAll()) {
                File file = cacheFile(entity);
                if (entity.enabled && file.exists()) {
                    for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                        ContentValues rule = parseRule(line);
                        if (rule != null) {
                            database.insert("rules", null, rule);
                        }
                    }
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        controller.reload();
    }

    /**
     * One line of a blocklist as a rule row, or null for comments, headers, element hiding rules,
     * rules with an option that changes the request or its answer, and empty lines. "@@" makes an
     * allow rule; "$" options set the party, sites and content types; "/.../" is a regular
     * expression; a hosts-file line blocks its host.
     */
    public static ContentValues parseRule(String line) {
        String text = line.trim();
        if (text.isEmpty() || text.startsWith("!") || text.startsWith("[") || text.startsWith("#")
                || text.contains("##") || text.contains("#@#") || text.contains("#?#")) {
            return null;
        }
        String[] hosts = text.split("\\s+");
        if (hosts.length == 2 && (hosts[0].equals("0.0.0.0") || hosts[0].equals("127.0.0.1"))) {
            text = "||" + hosts[1] + "^";
        }
        int response = 1;
        if (text.startsWith("@@")) {
            response = -1;
            text = text.substring(2);
        }
        int contentType = 0;
        int negatedTypes = 0;
        int thirdParty = ContentFilter.THIRD_PARTY_ANY;
        String domains = "";
        int options = text.lastIndexOf('$');
        if (options > 0 && !text.endsWith("/")) {
            for (String option : text.substring(options + 1).toLowerCase(Locale.ROOT).split(",")) {
                boolean negated = option.startsWith("~");
                String name = negated ? option.substring(1) : option;
                int type = typeBit(name);
                if (name.equals("third-party")) {
                    thirdParty = negated ? ContentFilter.FIRST_PARTY_ONLY : ContentFilter.THIRD_PARTY_ONLY;
                } else if (name.startsWith("domain=")) {
                    domains = name.substring(7);
                } else if (name.startsWith("removeparam") || name.startsWith("csp") || name.startsWith("redirect")
                        || name.startsWith("rewrite")) {
                    // A rule that changes a request or its answer, which the engine does not do.
                    return null;
                } else if (type != 0) {
                    if (negated) {
                        negatedTypes |= type;
                    } else {
                        contentType |= type;
                    }
                }
            }
            text = text.substring(0, options);
        }
        if (contentType == 0) {
            contentType = AdRequest.TYPE_ALL & ~negatedTypes;
        }
        boolean regex = text.length() > 2 && text.startsWith("/") && text.endsWith("/");
        ContentValues values = new ContentValues();
        values.put("pattern", regex ? text.substring(1, text.length() - 1) : text);
        values.put("filter_type", regex ? 2 : 1);
        values.put("content_type", contentType);
        values.put("third_party", thirdParty);
        values.put("domain_map", domains);
        values.put("response", response);
        return values;
    }

    private static int typeBit(String name) {
        switch (name) {
            case "document": return TYPE_DOCUMENT;
            case "script": return TYPE_SCRIPT;
            case "image": return TYPE_IMAGE;
            case "stylesheet": return TYPE_STYLESHEET;
            case "xmlhttprequest": return TYPE_XMLHTTPREQUEST;
            case "subdocument": return TYPE_SUBDOCUMENT;
            case "media": return TYPE_MEDIA;
            case "font": return TYPE_FONT;
            case "other": return TYPE_OTHER;
            default: return 0;
        }
    }

    /** All the blocklists. */
    public List<AdBlockEntity> blocklists() {
        return customPreferences.getAll();
    }
}
