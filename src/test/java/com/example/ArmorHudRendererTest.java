/*
 * Records single frames of the mod's HUD layer through the stub renderer, which keeps every draw
 * call as a string, and compares those strings with expected ones. Each test starts with all four
 * armor slots holding a stack of max damage 100 and damage 25, so every piece shows 75. Tests
 * change fields of the shared config, the player's slots or the options before each draw. The mod
 * registers its layer once, in ModTest's static block, so the index found here stays valid for
 * every test.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.client.config.ArmorHudConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArmorHudRendererTest extends ModTest {
    final List<Identifier> layers = HudElementRegistry.layers().stream().map(Map.Entry::getKey).toList();
    /**
     * Gives -1 if the layer was never registered, and draw then fails on get(-1).
     */
    final int armorHud = layers.indexOf(Identifier.fromNamespaceAndPath("armor-glance", "armor_hud"));
    ArmorHudConfig config;

    @BeforeEach
    void wearFourPieces() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // The slot name doubles as the item id, so the recorded item calls print FEET, LEGS,
            // CHEST or HEAD.
            mc.player.setItemSlot(slot, new ItemStack(slot.name(), 100, 25));
        }
        config = ArmorHudConfig.get();
    }

    /** One frame of the mod's registered layer: the draw calls whose text starts with prefix. */
    List<String> draw(String prefix) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // Runs only the mod's layer, not the hotbar layer placed before it.
        HudElementRegistry.layers().get(armorHud).getValue().render(graphics, DeltaTracker.ZERO);
        return graphics.calls.stream().filter(call -> call.startsWith(prefix)).toList();
    }

    @Test
    void theClientEntrypointRegistersTheHudRightAfterTheHotbar() {
        // attachElementAfter inserts directly after the given id, so the layer's index is the
        // hotbar's plus one.
        assertEquals(layers.indexOf(VanillaHudElements.HOTBAR) + 1, armorHud);
    }

    @Test
    void drawsBootsToHelmetInSlotBoxesWithDurabilityAbove() {
        List<String> expected = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Horizontal slots start at x 40 and step 20 in FEET..HEAD order. For FEET, x is 40:
            // the sprite is blitted at 38, the box fills 39..57, and the text sits at 42, which
            // centers the 12 px "75" (6 px per character in the stub font) over the 16 px item.
            int x = 40 + 20 * slot.ordinal();
            String stack = slot + ", " + x + ", 251)";
            expected.addAll(List.of(
                    "blit(gui_textured, minecraft:textures/gui/sprites/hud/hotbar.png, " + (x - 2) + ", 248, 81.0, 0.0, 20, 22, 182, 22)",
                    "fill(" + (x - 1) + ", 250, " + (x + 17) + ", 268, 0x2C000000)", "item(" + stack, "itemDecorations(" + stack,
                    "text(\"75\", " + (x + 2) + ", 241, 0xFFFFFFFF, true)"));
        }
        assertEquals(expected, draw(""));
    }

    @Test
    void layoutRules() {
        config.vertical = true;
        // Vertical layout keeps x at 100 and stacks upward from FEET in steps of 28.
        assertEquals(List.of("item(FEET, 100, 248)", "item(LEGS, 100, 220)", "item(CHEST, 100, 192)", "item(HEAD, 100, 164)"), draw("item("));
        config.vertical = false;
        config.invertOrder = true;
        config.offsetX = 5;
        config.offsetY = -10;
        mc.player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        // Inverted order puts HEAD first, and the empty CHEST slot is skipped without leaving a
        // gap; the offset of -10 moves y from 251 to 241.
        assertEquals(List.of("item(HEAD, 65, 241)", "item(LEGS, 85, 241)", "item(FEET, 105, 241)"), draw("item("));
    }

    @Test
    void textRules() {
        config.showPercent = true;
        config.textAbove = false;
        // A max damage of 0 makes the elytra non-damageable, so it gets no text and only three
        // labels remain.
        mc.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack("elytra", 0, 0));
        // The 18 px "75%" lands at x-1 (39 for x 40), and text drawn below the item sits at y 268
        // instead of 241.
        assertEquals(List.of("text(\"75%\", 39, 268, 0xFFFFFFFF, true)", "text(\"75%\", 59, 268, 0xFFFFFFFF, true)",
                "text(\"75%\", 79, 268, 0xFFFFFFFF, true)"), draw("text("));
        config.showText = false;
        assertEquals(List.of(), draw("text("));
    }

    @Test
    void boxRules() {
        // An alpha of 2 draws no box fill, but all four slot sprites are still drawn.
        config.boxAlpha = 2;
        assertEquals(List.of(), draw("fill("));
        assertEquals(4, draw("blit(").size());
        // With showBoxes off, neither the sprites nor the fills are drawn, even at full alpha.
        config.showBoxes = false;
        config.boxAlpha = 255;
        assertEquals(List.of(), draw("blit("));
        assertEquals(List.of(), draw("fill("));
    }

    @Test
    void drawsNothingWhenOffHiddenWithoutPlayerOrArmor() {
        config.enabled = false;
        assertEquals(List.of(), draw(""));
        config.enabled = true;
        mc.options.hideGui = true;
        assertEquals(List.of(), draw(""));
        mc.options.hideGui = false;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            mc.player.setItemSlot(slot, ItemStack.EMPTY);
        }
        assertEquals(List.of(), draw(""));
        // The player is cleared last because newGame makes a new one for the next test.
        mc.player = null;
        assertEquals(List.of(), draw(""));
    }
}
