/*
 * Draws the player's worn armor as item icons to the left of the hotbar and offhand slot on every
 * HUD frame. It reads the shared ArmorHudConfig on each call, so edits show at once. render
 * collects the stacks feet to head, optionally reversed, and counts the non-empty ones to size the
 * strip. It then lays them out in a row or stacked upward. For each piece it draws an optional
 * slot box, the item with its decorations, and optional durability text.
 */
package com.example.client;

import com.example.client.config.ArmorHudConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public final class ArmorHudRenderer {
    private static final Identifier HOTBAR_TEXTURE = Identifier.withDefaultNamespace("textures/gui/sprites/hud/hotbar.png");

    private static final int ICON_SIZE = 16;
    private static final int HOTBAR_HALF_WIDTH = 91;
    private static final int HUD_GAP = 4;
    private static final int OFFHAND_SLOT_WIDTH = 29;
    private static final int HOTBAR_SLOT_WIDTH = 20;
    private static final int HOTBAR_SLOT_HEIGHT = 22;
    private static final int HOTBAR_SLOT_TEXTURE_X = 81;
    private static final int HOTBAR_TEXTURE_WIDTH = 182;
    private static final int HOTBAR_TEXTURE_HEIGHT = 22;
    private static final int SLOT_TEXTURE_OFFSET_X = 2;
    private static final int SLOT_TEXTURE_OFFSET_Y = 3;

    private ArmorHudRenderer() {
    }

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        ArmorHudConfig config = ArmorHudConfig.get();

        if (player == null || mc.options.hideGui || !config.enabled) {
            return;
        }

        // The feet, legs, chest, head order puts boots first, which is leftmost in a row and
        // bottom in a stack; reversing puts the helmet there.
        List<ItemStack> armorPieces = new ArrayList<>(4);
        armorPieces.add(player.getItemBySlot(EquipmentSlot.FEET));
        armorPieces.add(player.getItemBySlot(EquipmentSlot.LEGS));
        armorPieces.add(player.getItemBySlot(EquipmentSlot.CHEST));
        armorPieces.add(player.getItemBySlot(EquipmentSlot.HEAD));

        if (config.invertOrder) {
            Collections.reverse(armorPieces);
        }

        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        int hotbarTopY = screenHeight - HOTBAR_TEXTURE_HEIGHT;

        // Only non-empty stacks take space, so empty slots leave no hole; with none, the method
        // returns before any layout.
        int visibleArmorCount = 0;
        for (ItemStack stack : armorPieces) {
            if (!stack.isEmpty()) {
                visibleArmorCount++;
            }
        }
        if (visibleArmorCount == 0) {
            return;
        }

        int textHeight = mc.font.lineHeight;
        int baseY = hotbarTopY + config.offsetY;
        int gap = Math.max(0, config.gap);
        boolean vertical = config.vertical;
        // In a vertical layout, a gap equal to HUD_GAP (4, the default) is replaced by 12; other
        // values pass through unchanged.
        if (vertical && gap == HUD_GAP) {
            gap = 12;
        }
        // Icons in a row drop by SLOT_TEXTURE_OFFSET_Y, so the box drawn at y - 3 starts level
        // with the hotbar top (at offsetY 0); in a stack, the bottom icon keeps baseY.
        baseY += (vertical ? 0 : SLOT_TEXTURE_OFFSET_Y);
        // Three visible pieces laid out in a row with gap 4 give 3 * 16 + 2 * 4 = 56.
        int totalWidth = vertical
                ? ICON_SIZE
                : (visibleArmorCount * ICON_SIZE + (visibleArmorCount - 1) * gap);

        int hotbarLeftX = (screenWidth / 2) - HOTBAR_HALF_WIDTH;
        // The strip's right edge sits HUD_GAP left of the offhand slot: with a scaled width of 480
        // and a strip width of 56, startX = 240 - 91 - 29 - 4 - 56 = 60, before offsetX is added.
        int startX = hotbarLeftX - OFFHAND_SLOT_WIDTH - HUD_GAP - totalWidth + config.offsetX;

        int index = 0;
        for (ItemStack stack : armorPieces) {
            if (stack.isEmpty()) {
                continue;
            }

            // index counts only the pieces drawn; in a stack each step moves up from baseY by
            // ICON_SIZE + gap.
            int x = startX + (vertical ? 0 : index * (ICON_SIZE + gap));
            int y = vertical ? (baseY - index * (ICON_SIZE + gap)) : baseY;

            if (config.showBoxes) {
                // The 20x22 slot region of the hotbar texture, at u = 81, is drawn offset by (2,
                // 3) so the icon sits inside it.
                int slotX = x - SLOT_TEXTURE_OFFSET_X;
                int slotY = y - SLOT_TEXTURE_OFFSET_Y;
                graphics.blit(
                        RenderPipelines.GUI_TEXTURED,
                        HOTBAR_TEXTURE,
                        slotX,
                        slotY,
                        HOTBAR_SLOT_TEXTURE_X,
                        0.0f,
                        HOTBAR_SLOT_WIDTH,
                        HOTBAR_SLOT_HEIGHT,
                        HOTBAR_TEXTURE_WIDTH,
                        HOTBAR_TEXTURE_HEIGHT);
                // boxAlpha is scaled by 0.2 and clamped, so the default 220 gives 44 and 255 gives
                // 51. Shifted into the top byte, this makes a black overlay with that alpha; 0
                // skips the fill.
                int alpha = Math.max(0, Math.min(255, Math.round(config.boxAlpha * 0.2f)));
                if (alpha > 0) {
                    graphics.fill(x - 1, y - 1, x + ICON_SIZE + 1, y + ICON_SIZE + 1, alpha << 24);
                }
            }

            graphics.item(stack, x, y);
            graphics.itemDecorations(mc.font, stack, x, y);

            if (stack.isDamageableItem() && config.showText) {
                int max = stack.getMaxDamage();
                int remaining = max - stack.getDamageValue();
                String text;
                if (config.showPercent && max > 0) {
                    // Rounded share of durability left: max 363 with 182 left gives 18200 / 363 =
                    // 50.1, so 50%. When max is not positive, the raw remaining count is shown
                    // instead.
                    int percent = Math.round((remaining * 100.0f) / max);
                    text = percent + "%";
                } else {
                    text = Integer.toString(remaining);
                }
                // Centers the text over the 16-pixel icon; text wider than the icon gets a
                // negative offset and spills out on both sides.
                int textX = x + (ICON_SIZE - mc.font.width(text)) / 2;
                int textY = config.textAbove ? (y - textHeight - 1) : (y + ICON_SIZE + 1);
                graphics.text(mc.font, text, textX, textY, 0xFFFFFFFF, true);
            }

            // Advanced only after drawing, so skipped empty stacks never move the position.
            index++;
        }
    }
}
