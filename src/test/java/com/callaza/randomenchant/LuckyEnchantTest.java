/*
 * Tests the mod end to end through LuckyEnchantExample. The entrypoints start once, then each test
 * replaces ConfigManager.CONFIG, fires a block break or a tooltip event, and checks the names and
 * levels read back. Every block-breaking test first calls settings(), which pins the chance to 1.0
 * and the levels to 42 and zeroes the rare, epic, legendary and cursed weights, so the expected
 * results come from the COMMON pool it is given. The config tests share config/lucky_enchant.json
 * in the working directory and call ConfigManager.load() on it.
 */
package com.callaza.randomenchant;

import static com.callaza.example.LuckyEnchantExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LuckyEnchantTest {
    /**
     * Resolved against the working directory, the same folder the FabricLoader stub reports as the
     * config dir.
     */
    private static final Path FILE = Path.of("config", "lucky_enchant.json");

    @BeforeAll
    static void startOnce() throws Exception {
        // the mod's listeners sit on static events: it is started once a run
        startEntrypoints();
    }

    /**
     * Setting minLevel and maxLevel both to 42 lets the assertions name any added level exactly.
     * The varargs become the COMMON pool, commonWeight keeps whatever the config starts with, and
     * assigning CONFIG puts these values in force without reading the file.
     */
    private static RandomEnchantConfig settings(String... commonPool) {
        RandomEnchantConfig cfg = new RandomEnchantConfig();
        cfg.enchantChance = 1.0;
        cfg.minLevel = cfg.maxLevel = 42;
        cfg.rareWeight = cfg.epicWeight = cfg.legendaryWeight = cfg.cursedWeight = 0;
        cfg.enchantmentTiers.put(EnchantTier.COMMON, List.of(commonPool));
        ConfigManager.CONFIG = cfg;
        return cfg;
    }

    private static class_1799 pickaxe() {
        return new class_1799(new class_1831());
    }

    private static class_1799 armor() {
        return new class_1799(new class_1738());
    }

    @Test
    void missingSettingsFileGetsTheDefaultsWritten() throws Exception {
        // Deleting the file makes load() take the missing-file path. settings() first installs a
        // chance of 1.0, so a 0.5 seen afterwards can only come from load().
        Files.deleteIfExists(FILE);
        settings();
        ConfigManager.load();
        assertEquals(0.5, ConfigManager.CONFIG.enchantChance);
        // Expects the defaults written back in a "key": value layout.
        assertTrue(Files.readString(FILE).contains("\"enchantChance\": 0.5"));
    }

    @Test
    void settingsFileValuesAreInForceUnlessItIsNoJson() throws Exception {
        // A partial file: minLevel is left out and is expected to keep its default of 1. The tier
        // map is expected to hold only EPIC, not EPIC merged with the default tiers.
        Files.writeString(FILE, "{\"enchantChance\": 0.25, \"maxLevel\": 7, \"rareWeight\": 3,"
                + " \"enchantmentTiers\": {\"EPIC\": [\"minecraft:mending\"]}}");
        ConfigManager.load();
        RandomEnchantConfig cfg = ConfigManager.CONFIG;
        assertEquals(List.of(0.25, 1, 7, 3), List.of(cfg.enchantChance, cfg.minLevel, cfg.maxLevel, cfg.rareWeight));
        assertEquals(Map.of(EnchantTier.EPIC, List.of("minecraft:mending")), cfg.enchantmentTiers);
        // Before the first pass, CONFIG holds maxLevel 7 from the file above, so seeing 100 shows
        // it was replaced. The loop checks both a syntax error and whitespace-only content.
        for (String unreadable : List.of("{\"enchantChance\": 0.25, \"maxLevel\": }", " ")) {
            Files.writeString(FILE, unreadable);
            ConfigManager.load();
            assertEquals(List.of(0.5, 100), List.of(ConfigManager.CONFIG.enchantChance, ConfigManager.CONFIG.maxLevel));
        }
    }

    @Test
    void blockBreakEnchantsTheHeldTool() {
        settings("minecraft:efficiency");
        class_1799 pickaxe = pickaxe();
        breakBlock(serverWorld(), pickaxe);
        // A pickaxe is a class_1831, so the efficiency predicate accepts it.
        assertEquals(Map.of("Efficiency", 42), enchantments(pickaxe));
    }

    @Test
    void enchantmentTheToolRefusesGoesToTheFirstArmorPieceThatAcceptsIt() {
        settings("minecraft:protection");
        class_1799 pickaxe = pickaxe(), leggings = armor(), chestplate = armor();
        // Protection refuses the tool, so the armor is tried in the order given. The leggings come
        // first and are expected to take it, which leaves the chestplate bare.
        breakBlock(serverWorld(), pickaxe, leggings, chestplate);
        assertEquals(List.of(Map.of(), Map.of("Protection", 42), Map.of()),
                List.of(enchantments(pickaxe), enchantments(leggings), enchantments(chestplate)));
    }

    @Test
    void nothingChangesAtMaxEnchantmentsOrWithoutChanceHeldItemServerWorldOrKnownId() {
        class_1799 pickaxe = pickaxe(), chestplate = armor();
        // This step gives the chestplate Mending 42, which the final assertion needs; every later
        // step must leave both stacks as they are.
        settings("minecraft:mending");
        breakBlock(serverWorld(), chestplate);
        // The chestplate already holds one enchantment, so a limit of 1 is expected to block
        // Protection.
        settings("minecraft:protection").maxEnchantmentsPerItem = 1;
        breakBlock(serverWorld(), chestplate);
        settings("minecraft:efficiency").enchantChance = 0.0;
        breakBlock(serverWorld(), pickaxe);
        settings("minecraft:protection");
        // A stack with a null item counts as empty, and nothing is expected even though the
        // chestplate would accept Protection.
        breakBlock(serverWorld(), new class_1799(null), chestplate);
        settings("minecraft:efficiency");
        // A plain class_1937 rather than the class_3218 from serverWorld(), so there is no
        // registry manager to look ids up in.
        breakBlock(new class_1937(), pickaxe);
        // Neither id resolves. The first is well formed but not registered, and the second fails
        // the identifier pattern, so method_12829 gives null.
        settings("minecraft:no_such_enchantment", "Not An Id!");
        breakBlock(serverWorld(), pickaxe);
        assertEquals(List.of(Map.of(), Map.of("Mending", 42)), List.of(enchantments(pickaxe), enchantments(chestplate)));
    }

    @Test
    void weightsPickTheTier() {
        RandomEnchantConfig cfg = settings("minecraft:efficiency");
        // With common at 0 and cursed at 1, CURSED is the only tier with weight, and
        // vanishing_curse accepts any item.
        cfg.commonWeight = 0;
        cfg.cursedWeight = 1;
        cfg.enchantmentTiers.put(EnchantTier.CURSED, List.of("minecraft:vanishing_curse"));
        class_1799 pickaxe = pickaxe();
        breakBlock(serverWorld(), pickaxe);
        assertEquals(Map.of("Curse of Vanishing", 42), enchantments(pickaxe));
    }

    @Test
    void untranslatedLevelsAreRewrittenInGoldHighestFirst() {
        // Lines ending in an enchantment.level key are expected to get their number in gold and to
        // be reordered by level, 120 before 57. The plain lines keep their places, as Pickaxe
        // first and Mending second.
        assertEquals(List.of("Pickaxe", "Mending", "Unbreaking [gold]120[/gold]", "Efficiency [gold]57[/gold]"),
                tooltip(pickaxe(), List.of("Pickaxe", "Efficiency enchantment.level.57", "Mending",
                        "Unbreaking enchantment.level.120")));
        // with no such key, the tooltip is left as it was
        assertEquals(List.of("Pickaxe", "Efficiency V"), tooltip(pickaxe(), List.of("Pickaxe", "Efficiency V")));
    }
}
