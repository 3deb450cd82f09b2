/*
 * Checks how ArmorHudConfig reads and writes its JSON file in the per-test game folder. load
 * writes the given text to that file and resets the game, which clears the cached instance so that
 * get() reads the file again; it returns the loaded values as compact JSON for comparison with
 * DEFAULTS.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.client.config.ArmorHudConfig;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ArmorHudConfigTest extends ModTest {
    String load(String file) throws Exception {
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), file);
        newGame();
        return GSON.toJson(ArmorHudConfig.get());
    }

    @Test
    void aMissingMalformedOrEmptyFileGivesTheDefaultsAndAbsentKeysKeepThem() throws Exception {
        assertEquals(DEFAULTS, GSON.toJson(ArmorHudConfig.get()));
        assertEquals(DEFAULTS, load(""));
        // A truncated object falls back entirely to the defaults rather than keeping the gap it
        // managed to read.
        assertEquals(DEFAULTS, load("{\"gap\": 7,"));
        assertEquals(DEFAULTS.replace("\"gap\":4", "\"gap\":7"), load("{\"gap\": 7}"));
    }

    @Test
    void saveCreatesTheFolderAndWritesPrettyJsonThatLoadsBack() throws Exception {
        ArmorHudConfig.save();
        // This first save, with nothing changed, leaves no config folder behind.
        assertFalse(Files.exists(configFile().getParent()));
        ArmorHudConfig.get().gap = 9;
        ArmorHudConfig.save();
        String saved = Files.readString(configFile());
        // Two-space indentation shows pretty printing, and the trailing newline shows that gap is
        // the last key.
        assertTrue(saved.contains("\n  \"gap\": 9\n"));
        assertEquals(DEFAULTS.replace("\"gap\":4", "\"gap\":9"), load(saved));
    }
}
