// Stand-in for Minecraft; styles are not shown.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private String text;

    MutableComponent(String text) { this.text = text; }

    /**
     * Formats are ignored here, unlike Minecraft, which applies them to the component's style.
     */
    public MutableComponent withStyle(ChatFormatting... formats) { return this; }

    public MutableComponent append(Component sibling) {
        text += sibling.getString();
        return this;
    }

    public String getString() { return text; }
}
