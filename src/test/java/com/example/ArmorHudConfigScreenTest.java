/*
 * Drives the mod's settings screen as Mod Menu would, by building it through the first "modmenu"
 * entrypoint over a fixed parent screen. Each test finds widgets by the start of their label,
 * presses or slides them, and then checks the labels, the shared config object, the saved file and
 * which screen is open. Setup sets offsetX to 500 before the screen is built, so the Move
 * Left/Right slider starts from a value it cannot show. Saved files are compared with ModTest's
 * compact DEFAULTS JSON after all whitespace is stripped.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.example.client.config.ArmorHudConfig;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArmorHudConfigScreenTest extends ModTest {
    /**
     * Screen is abstract, hence the empty anonymous subclass; it is held in a field so that tests
     * can assert that this very instance is reopened.
     */
    final Screen parent = new Screen(Component.literal("Mods")) {
    };
    ArmorHudConfig config;

    /** Opens the settings over parent, as Mod Menu does. */
    @BeforeEach
    void open() {
        // JUnit runs ModTest.newGame first, so the cached instance has just been cleared and this
        // get() starts from the defaults.
        config = ArmorHudConfig.get();
        config.offsetX = 500;
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        // setScreen calls init at the stub window's 480x270, and init adds the widgets that
        // widget() searches.
        mc.setScreen(modMenu.getModConfigScreenFactory().create(parent));
    }

    static AbstractWidget widget(String label) {
        // Matches on the prefix because each label carries its value after a colon; get() throws
        // when no label matches, which fails the test.
        return mc.screen.children().stream().filter(w -> w.getMessage().getString().startsWith(label)).findFirst().get();
    }

    static String label(String label) {
        return widget(label).getMessage().getString();
    }

    String saved() throws Exception {
        // Removing whitespace lets the pretty-printed file equal Gson's compact output.
        return Files.readString(configFile()).replaceAll("\\s", "");
    }

    @Test
    void aToggleFlipsTheSharedConfigAndItsLabel() {
        ((Button) widget("HUD On/Off")).onPress();
        assertEquals("HUD On/Off: OFF", label("HUD On/Off"));
        assertFalse(ArmorHudConfig.get().enabled);
    }

    @Test
    void slidersSetTheirValueAndKeepAnOutOfRangeOneUntilMoved() {
        // Gap starts at 0, so the 4 can only come from the slider: position 0.3 gives 4.
        config.gap = 0;
        ((AbstractSliderButton) widget("Space Between")).setValue(0.3);
        assertEquals("Space Between: 4", label("Space Between"));
        assertEquals(4, config.gap);
        // The label shows 200 for the stored 500, yet the field keeps 500 until this slider moves;
        // position 0.5 then sets it to 0.
        assertEquals("Move Left/Right: 200", label("Move Left/Right"));
        assertEquals(500, config.offsetX);
        ((AbstractSliderButton) widget("Move Left/Right")).setValue(0.5);
        assertEquals(0, config.offsetX);
    }

    @Test
    void resetRestoresTheDefaultsWithTheSameParentAndDoneSaves() throws Exception {
        config.boxAlpha = 10;
        ((Button) widget("Reset")).onPress();
        assertEquals("Box Transparency: 220", label("Box Transparency"));
        // Reset restores the values but writes no file; the file only appears after Done.
        assertFalse(Files.exists(configFile()));
        ((Button) widget("Done")).onPress();
        assertEquals(DEFAULTS, saved());
        assertSame(parent, mc.screen);
    }

    @Test
    void escapeSavesAndReturns() throws Exception {
        mc.screen.onClose();
        // Escape saves what is currently held, which includes the 500 that setup put in offsetX.
        assertEquals(DEFAULTS.replace("\"offsetX\":0", "\"offsetX\":500"), saved());
        assertSame(parent, mc.screen);
    }
}
