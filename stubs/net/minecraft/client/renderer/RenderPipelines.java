// Stand-in for Minecraft's render pipelines: here a pipeline is only the name that a draw call prints.
package net.minecraft.client.renderer;

public final class RenderPipelines {
    public static final String GUI_TEXTURED = "gui_textured";

    private RenderPipelines() {
    }
}
