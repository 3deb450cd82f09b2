/*
 * Holds the HUD settings as public fields in one lazily created instance, shared by the renderer
 * and the settings screen and stored as pretty-printed JSON in the Fabric config directory. get
 * loads the file on its first call and caches the result. The screen edits the fields in place and
 * save writes the cached instance back. Changes therefore apply live but persist only once saved.
 */
package com.example.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ArmorHudConfig {
    private static final String FILE_NAME = "armorhud.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Null until the first get call; save does nothing before then.
     */
    private static ArmorHudConfig instance;

    public boolean enabled = true;
    public boolean showBoxes = true;
    public boolean showText = true;
    public boolean textAbove = true;
    public boolean showPercent = false;
    public int boxAlpha = 220; // 0-255
    public boolean vertical = false;
    public boolean invertOrder = false; // default: Boots, Leggings, Chestplate, Helmet (bottom->top)
    public int offsetX = 0;
    public int offsetY = 0;
    public int gap = 4; // gap between icons in pixels

    private ArmorHudConfig() {
    }

    public static ArmorHudConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    public static void save() {
        if (instance == null) return;
        Path path = configPath();
        // Creates the config directory if it is missing. I/O failures are swallowed, so a failed
        // save gives no sign and the in-memory settings stay as they are.
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Must match the field initializers, since the screen's Reset relies on it to restore the
     * state a fresh instance has.
     */
    public void resetDefaults() {
        enabled = true;
        showBoxes = true;
        showText = true;
        textAbove = true;
        showPercent = false;
        boxAlpha = 220;
        vertical = false;
        invertOrder = false;
        offsetX = 0;
        offsetY = 0;
        gap = 4;
    }

    /**
     * A missing file, a read error, malformed JSON or an empty file (fromJson returns null) gives
     * defaults. Keys absent from the file keep their field defaults.
     */
    private static ArmorHudConfig load() {
        Path path = configPath();
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                // Values are taken as stored, with no range checks; the renderer clamps gap and
                // alpha itself.
                ArmorHudConfig cfg = GSON.fromJson(reader, ArmorHudConfig.class);
                if (cfg != null) return cfg;
            } catch (IOException | JsonParseException ignored) {
            }
        }
        return new ArmorHudConfig();
    }

    private static Path configPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }
}
