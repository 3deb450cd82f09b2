/*
 * Sets up every test class: the static block runs each client entrypoint once per JVM, much as the
 * loader does. Before each test, newGame points the loader at a fresh temporary game folder and
 * clears ArmorHudConfig's cached instance by reflection, so that the next get() loads from that
 * folder. It also gives a new player, turns hideGui off and closes any screen.
 */
package com.example;

import com.example.client.config.ArmorHudConfig;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the mod once, as the loader does; each test gets a new game folder, player and settings. */
abstract class ModTest {
    /**
     * Plain Gson writes compact JSON, which DEFAULTS and the comparisons in the tests rely on.
     */
    static final Gson GSON = new Gson();
    /** The field defaults, as JSON. */
    static final String DEFAULTS = GSON.toJson(GSON.fromJson("{}", ArmorHudConfig.class));
    static final Minecraft mc = Minecraft.getInstance();

    static {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    @TempDir
    Path gameDir;

    @BeforeEach
    void newGame() throws ReflectiveOperationException {
        FabricLoader.getInstance().gameDir = gameDir;
        Field instance = ArmorHudConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target is null and the value set is null.
        instance.set(null, null);
        mc.player = new LocalPlayer();
        mc.options.hideGui = false;
        mc.screen = null;
    }

    Path configFile() {
        return gameDir.resolve("config/armorhud.json");
    }
}
