/*
 * Keeps one global multiplier and countdown per buff type, shared by every player on the server,
 * and applies them through game event hooks. When a player kills a mob, a new buff may roll; it
 * replaces the current value only if higher but restarts the timer either way. XP pickup, incoming
 * damage, critical hits and break speed read the current multipliers. A server tick handler counts
 * timers down every 20 ticks and resets expired types to 1.0 with a chat notice. All state lives
 * in static maps, so nothing here saves it.
 */
package net.melviza.worldbuffs.event;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.melviza.worldbuffs.Worldbuffs;
import net.melviza.worldbuffs.config.WBConfig;
import net.melviza.worldbuffs.enums.MultiplierType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = Worldbuffs.MODID)
public class CommonEvents {

   private static final Random random = new Random();
   /**
    * Fixed list of all enum constants, used to pick a buff type uniformly by index.
    */
   private static final List<MultiplierType> bonusList = List.of(MultiplierType.values());

   private static final Map<MultiplierType, Float> multipliers = new EnumMap<>(MultiplierType.class);
   private static final Map<MultiplierType, Integer> buffTimers = new EnumMap<>(MultiplierType.class);

   private static int tickCounter = 0;

   static {
      // Every type starts at the neutral 1.0 with no timer, so lookups never hit a missing key
      // before a buff rolls.
      for (MultiplierType type : MultiplierType.values()) {
         multipliers.put(type, 1.0f);
         buffTimers.put(type, 0);
      }
   }

   // ===== CORE LOGIC =====

   public static void updateMultiplier(MultiplierType type, float value, List<ServerPlayer> players) {
      // A lower or equal roll keeps the stronger active value but still restarts its timer; e.g.
      // an active 3.0 with a roll of 2.0 stays 3.0 with a full duration, and only a strictly
      // higher roll is stored and announced.
      float current = multipliers.get(type);

      if (value <= current) {
         buffTimers.put(type, WBConfig.SERVER.worldBuffDurationSeconds.get());
         return;
      }

      multipliers.put(type, value);
      buffTimers.put(type, WBConfig.SERVER.worldBuffDurationSeconds.get());

      MutableComponent message = Component.literal("World Buff Activated: ")
              .withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD)
              .append(Component.literal(type.getDisplayName() + " = " + String.format("%.2f", value) + "x")
                      .withStyle(ChatFormatting.WHITE));

      for (ServerPlayer player : players) {
         player.sendSystemMessage(message);
      }
   }

   public static float getMultiplier(MultiplierType type) {
      return multipliers.getOrDefault(type, 1.0f);
   }

   // ===== EVENTS =====

   @SubscribeEvent
   public static void onLivingDeath(LivingDeathEvent e) {
      // Only server-side deaths of Mob instances whose damage source entity is a player can roll a
      // buff.
      if (e.getEntity().level().isClientSide()) return;
      if (!(e.getEntity() instanceof Mob)) return;
      if (!(e.getSource().getEntity() instanceof Player)) return;

      // With the default chance of 0.01, roughly one qualifying kill in a hundred rolls a buff.
      if (random.nextFloat() < WBConfig.SERVER.worldBuffInitChance.get()) {
         // Pick random multiplier
         MultiplierType selected = bonusList.get(random.nextInt(bonusList.size()));

         // Generate value within configured bounds
         float min = WBConfig.SERVER.worldBuffMinMultiplier.get().floatValue();
         float max = WBConfig.SERVER.worldBuffMaxMultiplier.get().floatValue();
         // nextFloat is in [0, 1), so with the defaults 1.0 and 5.0 a draw of 0.25 gives 1.0 +
         // 0.25 * 4.0 = 2.0.
         float roll =  min + random.nextFloat()*(max-min);

         MinecraftServer server = e.getEntity().level().getServer();
         // The server is fetched only after the chance succeeds; without one there is no player
         // list, so the roll is dropped.
         if (server == null) return;

         updateMultiplier(
                 selected,
                 roll,
                 server.getPlayerList().getPlayers()
         );
      }
   }

   @SubscribeEvent
   public static void onXpPickup(PlayerXpEvent.PickupXp e) {
      if (e.getEntity().level().isClientSide()) return;

      ExperienceOrb orb = e.getOrb();
      // The cast truncates toward zero: value 3 with multiplier 1.5 gives 4.5 and becomes 4, and a
      // multiplier below 1.0 can cut small orbs to 0.
      int modified = (int)(orb.getValue() * getMultiplier(MultiplierType.EXPERIENCE));
      orb.setValue(modified);
   }

   @SubscribeEvent
   public static void onHurt(LivingIncomingDamageEvent e) {
      if (e.getEntity().level().isClientSide()) return;

      // Player deals more damage
      if (e.getSource().getDirectEntity() instanceof Player) {
         // Checks the direct entity, the one that struck the target, unlike the death handler,
         // which checks the source entity.
         e.setAmount(e.getAmount() * getMultiplier(MultiplierType.DAMAGE));
      }

      // Player takes less damage
      if (e.getEntity() instanceof Player) {
         // Runs after the damage step, so player-on-player hits get both: 10 damage with DAMAGE
         // 2.0 and RESISTANCE 4.0 ends at 5.
         e.setAmount(e.getAmount() / getMultiplier(MultiplierType.RESISTANCE));
      }
   }

   @SubscribeEvent
   public static void onCrit(CriticalHitEvent e) {
      if (e.getEntity().level().isClientSide()) return;

      float mult = getMultiplier(MultiplierType.CRITICAL);
      // Scales whatever multiplier is already set, e.g. a vanilla 1.5 with CRITICAL 2.0 becomes
      // 3.0.
      e.setDamageMultiplier(e.getDamageMultiplier() * mult);
   }

   @SubscribeEvent
   public static void onBreakSpeed(PlayerEvent.BreakSpeed e) {
      // Has no side check, so it scales speed wherever the event fires, using the values held in
      // this JVM's static map.
      float mult = getMultiplier(MultiplierType.BREAKSPEED);
      // Starts from the original speed, so any new speed set by an earlier listener is replaced.
      e.setNewSpeed(e.getOriginalSpeed() * mult);
   }

   @SubscribeEvent
   public static void onServerTick(ServerTickEvent.Post e) {
      tickCounter++;
      // Post fires once per server tick, so the timers below drop by one every 20 ticks.
      if (tickCounter < 20) return;
      tickCounter = 0;

      MinecraftServer server = e.getServer();

      for (MultiplierType type : MultiplierType.values()) {
         int time = buffTimers.getOrDefault(type, 0);

         // Zero means inactive; only the step that takes a timer from 1 to 0 resets the value and
         // sends the notice, so each expiry is announced once.
         if (time > 0) {
            time--;
            buffTimers.put(type, time);

            if (time == 0) {
               multipliers.put(type, 1.0f);

               MutableComponent message = Component.literal("World Buff expired: ")
                       .withStyle(ChatFormatting.RED, ChatFormatting.BOLD)
                       .append(Component.literal(type.getDisplayName())
                               .withStyle(ChatFormatting.WHITE));

               for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                  player.sendSystemMessage(message);
               }
            }
         }
      }
   }
}
