/*
 * Settings screen that edits the shared ArmorHudConfig in place: toggle buttons flip booleans and
 * sliders set integers through getter and setter lambdas, so the HUD reflects each change at once.
 * Widgets sit in two centered 200-pixel columns. Reset restores the defaults and rebuilds the
 * screen. Done saves the file and returns to the parent screen.
 */
package com.example.client.screen;

import com.example.client.config.ArmorHudConfig;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ArmorHudConfigScreen extends Screen {
    private final Screen parent;
    private final ArmorHudConfig config;

    public ArmorHudConfigScreen(Screen parent, ArmorHudConfig config) {
        super(Component.literal("Armor HUD"));
        this.parent = parent;
        this.config = config;
    }

    @Override
    protected void init() {
        int y = this.height / 4;
        int row = 24;
        int w = 200;
        int gap = 12;
        int colW = w;
        int totalW = colW * 2 + gap;
        // Two 200-pixel columns plus a 12-pixel gap span 412, so on a 480-wide screen leftX is 34
        // and rightX is 246.
        int leftX = (this.width - totalW) / 2;
        int rightX = leftX + colW + gap;

        // Row 1: Master toggle and vertical
        addRenderableWidget(toggleButton(leftX, y, colW, "HUD On/Off", () -> config.enabled, v -> config.enabled = v));
        addRenderableWidget(toggleButton(rightX, y, colW, "Vertical Layout", () -> config.vertical, v -> config.vertical = v));
        y += row;

        // Row 2: Reverse order and numbers
        addRenderableWidget(toggleButton(leftX, y, colW, "Reverse Order", () -> config.invertOrder, v -> config.invertOrder = v));
        addRenderableWidget(toggleButton(rightX, y, colW, "Show Numbers", () -> config.showText, v -> config.showText = v));
        y += row;

        // Row 3: % and above/below
        addRenderableWidget(toggleButton(leftX, y, colW, "Use %", () -> config.showPercent, v -> config.showPercent = v));
        addRenderableWidget(toggleButton(rightX, y, colW, "Numbers Above", () -> config.textAbove, v -> config.textAbove = v));
        // Adds 6 extra pixels of spacing before row 4.
        y += row + 6;

        // Row 4: Boxes toggle and X offset
        addRenderableWidget(toggleButton(leftX, y, colW, "Slot Boxes", () -> config.showBoxes, v -> config.showBoxes = v));
        addRenderableWidget(new IntSlider(rightX, y, colW, 20, "Move Left/Right", -200, 200, () -> config.offsetX, v -> config.offsetX = v));
        y += row;

        // Row 5: more sliders (Y offset, Gap)
        addRenderableWidget(new IntSlider(leftX, y, colW, 20, "Move Up/Down", -100, 100, () -> config.offsetY, v -> config.offsetY = v));
        addRenderableWidget(new IntSlider(rightX, y, colW, 20, "Space Between", 0, 12, () -> config.gap, v -> config.gap = v));
        y += row;

        // Row 6: Alpha slider
        addRenderableWidget(new IntSlider(leftX, y, colW, 20, "Box Transparency", 0, 255, () -> config.boxAlpha, v -> config.boxAlpha = v));

        // Footer buttons
        int bottomY = this.height - 28;
        // Reset changes only the in-memory config. A new screen with the same parent is opened so
        // every button label and slider position is read again; nothing is saved until onClose.
        addRenderableWidget(Button.builder(Component.literal("Reset"), b -> {
            config.resetDefaults();
            // refresh current screen (simple approach: reopen)
            this.minecraft.setScreen(new ArmorHudConfigScreen(parent, config));
        }).bounds(this.width / 2 - w - 6, bottomY, w, 20).build());

        addRenderableWidget(Button.builder(Component.literal("Done"), b -> this.onClose())
                .bounds(this.width / 2 + 6, bottomY, w, 20).build());
    }

    @Override
    public void onClose() {
        // Saves before switching back, so closing through Done or onClose persists the edits.
        ArmorHudConfig.save();
        this.minecraft.setScreen(this.parent);
    }

    /**
     * The label is built from the getter once at creation and rewritten after each flip on press.
     */
    private Button toggleButton(int x, int y, int width, String label, BoolSupplier getter, BoolConsumer setter) {
        return Button.builder(Component.literal(label + ": " + (getter.getAsBoolean() ? "ON" : "OFF")), b -> {
            boolean newVal = !getter.getAsBoolean();
            setter.accept(newVal);
            b.setMessage(Component.literal(label + ": " + (newVal ? "ON" : "OFF")));
        }).bounds(x, y, width, 20).build();
    }

    /**
     * Slider over an inclusive integer range: the base class keeps a value from 0 to 1, which is
     * mapped to min..max with rounding, and each change goes straight into the config.
     */
    private static final class IntSlider extends AbstractSliderButton {
        private final String label;
        private final int min;
        private final int max;
        private final IntConsumer setter;

        private IntSlider(int x, int y, int width, int height, String label, int min, int max, IntSupplier getter, IntConsumer setter) {
            super(x, y, width, height, Component.empty(), 0.0);
            this.label = label;
            this.min = min;
            this.max = max;
            this.setter = setter;
            // compute normalized value
            this.value = normalize(getter.getAsInt());
            updateMessage();
        }

        @Override
        protected void updateMessage() {
            setMessage(Component.literal(label + ": " + getValue()));
        }

        @Override
        protected void applyValue() {
            setter.accept(getValue());
            // values are read per-frame, so the change shows live
        }

        private int getValue() {
            // Example: the offsetX range -200..200 at value 0.25 gives -200 + 400 * 0.25 = -100.
            return (int) Math.round(min + (max - min) * this.value);
        }

        private double normalize(int val) {
            // Equal bounds would divide by zero, so the slider starts at its left end.
            if (max == min) return 0.0;
            return Math.min(1.0, Math.max(0.0, (val - min) / (double) (max - min)));
        }
    }

    /**
     * Boolean getter and setter shapes taken by toggleButton's lambdas.
     */
    private interface BoolSupplier {
        boolean getAsBoolean();
    }

    private interface BoolConsumer {
        void accept(boolean v);
    }
}
