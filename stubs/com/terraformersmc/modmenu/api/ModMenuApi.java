// Stand-in for Mod Menu's entrypoint type: Mod Menu asks it for the mod's settings screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
