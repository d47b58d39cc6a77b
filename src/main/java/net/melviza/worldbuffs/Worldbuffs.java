/*
 * Mod entry point that the loader constructs with the mod event bus and container; it attaches the
 * item registry to that bus and registers the server-side config whose values the event handlers
 * read.
 */
package net.melviza.worldbuffs;

import com.mojang.logging.LogUtils;

import net.melviza.worldbuffs.config.WBConfig;
import net.melviza.worldbuffs.init.ModItems;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

@Mod(Worldbuffs.MODID)
public class Worldbuffs {
    public static final String MODID = "worldbuffs";
    public static final Logger LOGGER = LogUtils.getLogger();

    // Constructor: mod loading entry point — bus is the mod event bus, container is the ModContainer
    public Worldbuffs(final IEventBus bus, final ModContainer container) {
        ModItems.REGISTRY.register(bus);
        // A SERVER config is loaded on the server side with each world, which is when the event
        // handlers read its values.
        container.registerConfig(ModConfig.Type.SERVER, WBConfig.SERVER_SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent e) {

    }

}
