// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    /**
     * The level is a public field set directly here, unlike Minecraft, where it is private and
     * passed to the constructor.
     */
    public Level level;

    public Level level() { return level; }
}
