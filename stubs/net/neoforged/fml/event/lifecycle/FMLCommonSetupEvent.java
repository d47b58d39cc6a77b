// Stand-in for FML.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
