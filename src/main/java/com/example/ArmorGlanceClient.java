/*
 * Client entry point that registers the armor HUD renderer as a HUD element, drawn right after the
 * vanilla hotbar under an identifier in this mod's own namespace.
 */
package com.example;

import com.example.client.ArmorHudRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.resources.Identifier;

public final class ArmorGlanceClient implements ClientModInitializer {
    public static final String MOD_ID = "armor-glance";

    @Override
    public void onInitializeClient() {
        Identifier hudId = Identifier.fromNamespaceAndPath(MOD_ID, "armor_hud");
        HudElementRegistry.attachElementAfter(VanillaHudElements.HOTBAR, hudId, ArmorHudRenderer::render);
    }
}
