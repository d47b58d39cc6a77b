/*
 * Holds the item register keyed by the mod id; the test expects the mod to attach it to the mod
 * event bus.
 */
package net.melviza.worldbuffs.init;

import net.melviza.worldbuffs.Worldbuffs;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems(Worldbuffs.MODID);
}
