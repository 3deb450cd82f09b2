// Stand-in for Minecraft's GUI renderer: it draws nothing, and instead keeps and prints each call
// with its arguments, so that a run shows what was drawn where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();

    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        draw("blit", pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        draw("fill", x1, y1, x2, y2, String.format("0x%08X", color));
    }

    public void item(ItemStack stack, int x, int y) {
        draw("item", stack, x, y);
    }

    /**
     * Prints only the stack's item id and position and ignores the font, where the game draws the
     * stack count and damage bar.
     */
    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        draw("itemDecorations", stack, x, y);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        draw("text", "\"" + text + "\"", x, y, String.format("0x%08X", color), shadow);
    }

    private void draw(String name, Object... args) {
        String call = Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", ", name + "(", ")"));
        calls.add(call);
        System.out.println(call);
    }
}
