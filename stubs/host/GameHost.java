// The example: it plays the host's part for the mod, as Fabric Loader, the game and Mod Menu, and
// reads typed commands from standard input. The game directory is run/.
package host;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Loads the client entrypoints, then the modmenu ones, gives the single Minecraft instance a new
 * player and runs each input line through run(). A wrong slot, number or word count, a bad widget
 * number or no modmenu entrypoint throws IllegalArgumentException or IndexOutOfBoundsException,
 * and main prints the usage line.
 */
public final class GameHost {
    private static final String USAGE = "usage: wear <feet|legs|chest|head> <item id|none> [<max damage> <damage>]"
            + " | frame | f1 | menu | click <n> | slide <n> <0..1> | esc";

    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        for (ClientModInitializer entrypoint : loader.getEntrypoints("client", ClientModInitializer.class)) {
            entrypoint.onInitializeClient();
            System.out.println("loaded client entrypoint " + entrypoint.getClass().getName());
        }
        List<ModMenuApi> modMenu = loader.getEntrypoints("modmenu", ModMenuApi.class);
        modMenu.forEach(entrypoint -> System.out.println("loaded modmenu entrypoint " + entrypoint.getClass().getName()));

        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+");
            try {
                run(mc, modMenu, words);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println(USAGE);
            }
        }
    }

    private static void run(Minecraft mc, List<ModMenuApi> modMenu, String[] words) {
        switch (words[0]) {
            case "wear" -> {
                EquipmentSlot slot = EquipmentSlot.valueOf(words[1].toUpperCase(Locale.ROOT));
                boolean damageable = words.length > 3;
                mc.player.setItemSlot(slot, words[2].equals("none") ? ItemStack.EMPTY : new ItemStack(words[2],
                        damageable ? Integer.parseInt(words[3]) : 0, damageable ? Integer.parseInt(words[4]) : 0));
            }
            case "frame" -> {
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                for (var layer : HudElementRegistry.layers()) {
                    System.out.println("layer " + layer.getKey());
                    layer.getValue().render(graphics, DeltaTracker.ZERO);
                }
            }
            case "f1" -> {
                mc.options.hideGui = !mc.options.hideGui;
                System.out.println("hideGui: " + mc.options.hideGui);
            }
            case "menu" -> {
                mc.setScreen(modMenu.get(0).getModConfigScreenFactory().create(mc.screen));
                printScreen(mc);
            }
            case "click" -> {
                if (!(widget(mc, words[1]) instanceof Button button)) {
                    throw new IllegalArgumentException();
                }
                button.onPress();
                printScreen(mc);
            }
            case "slide" -> {
                double value = Double.parseDouble(words[2]);
                // The game's slider clamps its value into 0 to 1, but here a value outside that
                // range is refused with the usage line.
                if (!(widget(mc, words[1]) instanceof AbstractSliderButton slider) || !(value >= 0 && value <= 1)) {
                    throw new IllegalArgumentException();
                }
                slider.setValue(value);
                printScreen(mc);
            }
            case "esc" -> {
                if (mc.screen != null) {
                    mc.screen.onClose();
                }
                printScreen(mc);
            }
            default -> throw new IllegalArgumentException();
        }
    }

    private static AbstractWidget widget(Minecraft mc, String number) {
        List<AbstractWidget> widgets = mc.screen == null ? List.of() : mc.screen.children();
        return widgets.get(Integer.parseInt(number) - 1);
    }

    private static void printScreen(Minecraft mc) {
        if (mc.screen == null) {
            System.out.println("no screen is open");
            return;
        }
        System.out.println("screen: " + mc.screen.getTitle().getString());
        List<AbstractWidget> widgets = mc.screen.children();
        for (int i = 0; i < widgets.size(); i++) {
            System.out.println("  " + (i + 1) + ". " + widgets.get(i).getMessage().getString());
        }
    }
}
