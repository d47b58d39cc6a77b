// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
    public IEventBus bus;

    public static Items createItems(String modid) { return new Items(); }

    /**
     * Only stores the bus here; NeoForge instead adds its registration listener to it.
     */
    public void register(IEventBus bus) { this.bus = bus; }

    public static class Items extends DeferredRegister {
    }
}
