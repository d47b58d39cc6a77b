// Stand-in for FML.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final Map<ModConfig.Type, ModConfigSpec> configs = new HashMap<>();
    private final String modId;

    public ModContainer(String modId) { this.modId = modId; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.put(type, spec); }

    /**
     * FML loads server configs itself when a server starts; here they load only when this is
     * called.
     */
    public void loadServerConfigs(Path serverConfigDir) {
        configs.get(ModConfig.Type.SERVER).load(serverConfigDir.resolve(modId + "-server.toml"));
    }
}
