// The start: stands in for the game (see the README).
package example;

import java.nio.file.Path;
import java.util.*;

import net.melviza.worldbuffs.Worldbuffs;
import net.melviza.worldbuffs.event.CommonEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class ExampleServer {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final IEventBus gameBus = BusBuilder.builder().build();
    public final MinecraftServer server = new MinecraftServer(new PlayerList(new ArrayList<>()));
    private final Level level = new Level(false, server);
    private final Map<String, Entity> entities = new LinkedHashMap<>();

    public ExampleServer(Path serverConfigDir) {
        ModContainer container = new ModContainer(Worldbuffs.MODID);
        new Worldbuffs(modBus, container);
        gameBus.register(CommonEvents.class);
        container.loadServerConfigs(serverConfigDir);
    }

    public static void main(String[] args) {
        ExampleServer host = new ExampleServer(Path.of(args[0]));
        new Scanner(System.in).useDelimiter("\n").forEachRemaining(line -> System.out.print(host.run(line.split(" "))));
    }

    public String run(String... a) {
        Entity first = entities.get(a[1]);
        DamageSource melee = new DamageSource(first, first);
        Object result = switch (a[0]) {
            // Joining here only adds the player to the list, without the login events the game
            // posts.
            case "join" -> server.getPlayerList().getPlayers().add((ServerPlayer) add(a[1], new ServerPlayer()));
            case "mob" -> add(a[1], new Mob());
            case "kill" -> gameBus.post(new LivingDeathEvent(entities.get(a[2]), melee));
            case "hit" -> gameBus.post(new LivingIncomingDamageEvent(entities.get(a[2]), melee, Float.parseFloat(a[3]))).getAmount();
            case "xp" -> gameBus.post(new PlayerXpEvent.PickupXp((Player) first, new ExperienceOrb(Integer.parseInt(a[2])))).getOrb().getValue();
            case "crit" -> gameBus.post(new CriticalHitEvent((Player) first, Float.parseFloat(a[2]))).getDamageMultiplier();
            case "mine" -> gameBus.post(new PlayerEvent.BreakSpeed((Player) first, Float.parseFloat(a[2]))).getNewSpeed();
            case "tick" -> {
                // Each tick here posts only ServerTickEvent.Post; the game also posts a Pre event
                // each tick.
                for (int i = Integer.parseInt(a[1]); i > 0; i--) {
                    gameBus.post(new ServerTickEvent.Post(server));
                }
                yield null;
            }
            default -> throw new IllegalArgumentException(a[0]);
        };
        StringBuilder out = new StringBuilder();
        entities.forEach((name, entity) -> {
            if (entity instanceof ServerPlayer player) {
                player.chat.forEach(message -> out.append(name + ": " + message.getString() + "\n"));
                player.chat.clear();
            }
        });
        return out + (result instanceof Number ? result + "\n" : "");
    }

    private Entity add(String name, Entity entity) {
        entity.level = level;
        entities.put(name, entity);
        return entity;
    }
}
