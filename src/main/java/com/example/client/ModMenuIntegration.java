/*
 * Gives Mod Menu a factory that opens the settings screen over the given parent screen, editing
 * the shared config instance.
 */
package com.example.client;

import com.example.client.config.ArmorHudConfig;
import com.example.client.screen.ArmorHudConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new ArmorHudConfigScreen(parent, ArmorHudConfig.get());
    }
}
