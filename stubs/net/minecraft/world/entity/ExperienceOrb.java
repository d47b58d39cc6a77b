// Stand-in for Minecraft.
package net.minecraft.world.entity;

public class ExperienceOrb extends Entity {
    private int value;

    /**
     * Minecraft's orb constructor also takes level and position.
     */
    public ExperienceOrb(int value) { this.value = value; }

    public int getValue() { return value; }

    public void setValue(int value) { this.value = value; }
}
