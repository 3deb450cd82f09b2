// Stand-in for Minecraft's frame timing, handed to each HUD layer; nothing here reads it.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {
    };
}
