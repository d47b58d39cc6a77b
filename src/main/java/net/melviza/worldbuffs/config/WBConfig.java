/*
 * Declares a server config section, world_buffs, holding five range-checked values. The static
 * block builds it once into a spec and a matching holder of live values. The mod entry class
 * registers the spec, and the event handlers read the holder's fields each time they need a value,
 * so edits to the loaded config take effect on the next read.
 */
package net.melviza.worldbuffs.config;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class WBConfig {
    public static final WBConfig.Server SERVER;
    public static final ModConfigSpec SERVER_SPEC;

    static {
        // configure runs the Server constructor with a fresh builder and then builds the spec from
        // what it defined; the left side is the holder, the right side is the spec.
        final Pair<Server, ModConfigSpec> specPair = new ModConfigSpec.Builder().configure(WBConfig.Server::new);
        SERVER = specPair.getLeft();
        SERVER_SPEC = specPair.getRight();
    }

    public static class Server {
        public final ModConfigSpec.DoubleValue worldBuffInitChance;
        public final ModConfigSpec.IntValue worldBuffRollAmount;
        public final ModConfigSpec.DoubleValue worldBuffMaxMultiplier;
        public final ModConfigSpec.DoubleValue worldBuffMinMultiplier;
        public final ModConfigSpec.IntValue worldBuffDurationSeconds;

        private Server(final ModConfigSpec.Builder builder) {
            // push and pop bracket every definition, so all five keys sit under the world_buffs
            // table.
            builder.comment("World Buff System Configuration")
                   .push("world_buffs");

            worldBuffInitChance = builder
                    .comment("Chance for a world buff to trigger on mob death (0.0 - 1.0)")
                    .defineInRange("worldBuffInitChance", 0.01, 0.0, 1.0);

            worldBuffRollAmount = builder
                    .comment("Max roll value used for generating multipliers (e.g. 500 = up to 5.0x if divided by 100)")
                    .defineInRange("worldBuffRollAmount", 500, 1, 100000);

            worldBuffMaxMultiplier = builder
                    .comment("Maximum possible world buff multiplier")
                    .defineInRange("worldBuffMaxMultiplier", 5.0, 0.1, 100.0);

            // Min and max are range-checked separately, so min may exceed max; the death handler's
            // min + r*(max - min) still lands between them, e.g. min 6, max 5 gives values in (5,
            // 6].
            worldBuffMinMultiplier = builder
                    .comment("Minimum possible world buff multiplier")
                    .defineInRange("worldBuffMinMultiplier", 1.0, 0.0, 100.0);

            // The tick handler takes one off this count every 20 server ticks, so the default 600
            // lasts about ten minutes at the normal 20 ticks per second.
            worldBuffDurationSeconds = builder
                    .comment("How long a world buff lasts in seconds")
                    .defineInRange("worldBuffDurationSeconds", 600, 1, 86400);

            builder.pop();
        }
    }
}
