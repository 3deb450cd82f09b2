// Stand-in for the game client: the one instance holds the player, the options, the window, the
// font and the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public final Options options = new Options();
    public final Font font = new Font();
    public Screen screen;
    private final Window window = new Window();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    /** Opens the screen, or none when null, and lays it out at the window's size. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    public static final class Options {
        /** Flipped by F1. */
        public boolean hideGui;
    }

    /** A window whose GUI-scaled size is 480x270. */
    public static final class Window {
        public int getGuiScaledWidth() {
            return 480;
        }

        public int getGuiScaledHeight() {
            return 270;
        }
    }
}
