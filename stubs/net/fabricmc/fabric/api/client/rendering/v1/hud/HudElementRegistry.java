// Stand-in for Fabric API's HUD registry: the HUD layers, by id, in the order that the game draws
// them each frame. The game's own hotbar layer draws nothing here.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<Map.Entry<Identifier, HudElement>> LAYERS =
            new ArrayList<>(List.of(Map.entry(VanillaHudElements.HOTBAR, (graphics, deltaTracker) -> { })));

    private HudElementRegistry() {
    }

    public static void attachElementAfter(Identifier after, Identifier id, HudElement element) {
        LAYERS.add(LAYERS.stream().map(Map.Entry::getKey).toList().indexOf(after) + 1, Map.entry(id, element));
    }

    public static List<Map.Entry<Identifier, HudElement>> layers() {
        return LAYERS;
    }
}
