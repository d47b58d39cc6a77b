/*
 * Drives the mod through ExampleServer with text commands and checks the chat lines and event
 * values those commands print. Each test starts from a fresh config file in a temporary folder,
 * with two players and one zombie, and the config fixes every rolled multiplier at 2.0x for 2
 * seconds. A buff starts either from a player killing a mob or directly through
 * CommonEvents.updateMultiplier, and a zero-tick run then collects the chat it sent. After each
 * test 40 ticks pass, enough for a 2-second buff to run out.
 */
package net.melviza.worldbuffs;

import static net.melviza.worldbuffs.enums.MultiplierType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import example.ExampleServer;
import net.melviza.worldbuffs.config.WBConfig;
import net.melviza.worldbuffs.enums.MultiplierType;
import net.melviza.worldbuffs.event.CommonEvents;
import net.melviza.worldbuffs.init.ModItems;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class WorldbuffsTest {
    @TempDir
    Path dir;
    ExampleServer host;

    @BeforeEach
    void start() throws Exception {
        // A roll amount of 0 is outside its range, so loading resets it to 500. The integer 2
        // stays as the double maximum because any in-range Number passes.
        Files.writeString(dir.resolve("worldbuffs-server.toml"), "[world_buffs]\nworldBuffInitChance = 1.0\n"
                + "worldBuffMinMultiplier = 2.0\nworldBuffMaxMultiplier = 2\nworldBuffDurationSeconds = 2\nworldBuffRollAmount = 0\n");
        host = new ExampleServer(dir);
        run("join steve", "join alex", "mob zombie");
    }

    @AfterEach
    void expireAll() {
        run("tick 40");
    }

    /**
     * Commands are split on single spaces, so entity names cannot contain spaces; the outputs of
     * all the commands are joined in order.
     */
    String run(String... commands) {
        String out = "";
        for (String command : commands) {
            out += host.run(command.split(" "));
        }
        return out;
    }

    /**
     * Sets the multiplier for every joined player, then runs zero ticks only to collect the chat
     * that was sent.
     */
    String buff(MultiplierType type, float value) {
        CommonEvents.updateMultiplier(type, value, host.server.getPlayerList().getPlayers());
        return run("tick 0");
    }

    @Test
    void loadingAttachesItemsToTheModBus() {
        assertSame(host.modBus, ModItems.REGISTRY.bus);
    }

    @Test
    void configIsReadAndOutOfRangeValueReset() throws Exception {
        assertEquals(2, WBConfig.SERVER.worldBuffDurationSeconds.get());
        String file = Files.readString(dir.resolve("worldbuffs-server.toml"));
        // Loading rewrites the file: the duration key gets its comment, which ends in "seconds",
        // and the roll amount is corrected to 500.
        assertTrue(file.contains("seconds\n\tworldBuffDurationSeconds = 2") && file.contains("RollAmount = 500"));
    }

    @Test
    void playersKillOfAMobStartsABuffForEveryone() {
        // Neither a mob killing a mob nor a player killing a player starts a buff, so nothing is
        // printed.
        assertEquals("", run("kill zombie zombie", "kill steve alex"));
        // Min and max are both 2.0, so any type rolls 2.00x; the backreference makes alex's line
        // match steve's.
        assertTrue(run("kill steve zombie").matches("steve: (World Buff Activated: [\\w ]+ = 2.00x\n)alex: \\1"));
    }

    @Test
    void strongerRollReplacesWeakerOnlyRestartsTheTimer() {
        assertTrue(buff(DAMAGE, 3f).startsWith("steve: World Buff Activated: Damage = 3.00x\n"));
        // The 3x buff runs 20 ticks; the weaker 2.5x roll keeps 3x and prints nothing but restarts
        // the timer, so 20 ticks later a 10-damage hit still gives 30.0.
        assertEquals("30.0\n", run("tick 20") + buff(DAMAGE, 2.5f) + run("tick 20", "hit steve zombie 10"));
    }

    @Test
    void buffExpiresOnceForEveryone() {
        buff(CRITICAL, 2f);
        // After 40 ticks both players are told of the expiry, and a 1.5 crit multiplier is left
        // unscaled.
        assertEquals("steve: World Buff expired: Critical\nalex: World Buff expired: Critical\n1.5\n", run("tick 40", "crit steve 1.5"));
        // An expired buff is announced only once.
        assertEquals("", run("tick 40"));
    }

    @Test
    void experienceIsScaledAndTruncated() {
        buff(EXPERIENCE, 1.5f);
        // 3 xp times 1.5 is 4.5, which is truncated to 4.
        assertEquals("4\n", run("xp steve 3"));
    }

    @Test
    void meleeDamageIsScaledAndDamageTakenDivided() {
        buff(DAMAGE, 2f);
        buff(RESISTANCE, 4f);
        // A player hitting the zombie deals 10*2 = 20; the zombie hitting steve deals 10/4 = 2.5;
        // steve hitting alex applies both, 10*2/4 = 5.0.
        assertEquals("20.0\n2.5\n5.0\n", run("hit steve zombie 10", "hit zombie steve 10", "hit steve alex 10"));
    }

    @Test
    void criticalHitIsScaled() {
        buff(CRITICAL, 2f);
        assertEquals("3.0\n", run("crit steve 1.5"));
    }

    @Test
    void breakSpeedIsScaled() {
        buff(BREAKSPEED, 2f);
        assertEquals("4.0\n", run("mine steve 2"));
        // A client-side level with no server still gets the doubled break speed, 2 to 4.
        host.server.getPlayerList().getPlayers().get(0).level = new Level(true, null);
        assertEquals("4.0\n", run("mine steve 2"));
    }
}
