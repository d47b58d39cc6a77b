// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class CriticalHitEvent extends PlayerEvent {
    private float damageMultiplier;

    /**
     * Unlike NeoForge's event, this constructor takes no target entity.
     */
    public CriticalHitEvent(Player player, float damageMultiplier) {
        super(player);
        this.damageMultiplier = damageMultiplier;
    }

    public float getDamageMultiplier() { return damageMultiplier; }

    public void setDamageMultiplier(float damageMultiplier) { this.damageMultiplier = damageMultiplier; }
}
