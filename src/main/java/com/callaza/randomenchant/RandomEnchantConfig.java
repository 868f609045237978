/*
 * Holds the tunable values for random enchanting, which ConfigManager stores as JSON, and its
 * constructor fills enchantmentTiers with default enchantment ids for each tier. Gson builds the
 * object through this constructor and then overwrites the fields found in the file. So keys
 * missing from the file keep these defaults, while a tiers map present in the file replaces the
 * whole default map.
 */
package com.callaza.randomenchant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RandomEnchantConfig {

    /**
     * Chance per qualifying block break, from 0 to 1. A random draw above it skips enchanting.
     */
    public double enchantChance = 0.5;
    /**
     * Levels are drawn uniformly from minLevel to maxLevel inclusive, so maxLevel must not be
     * below minLevel.
     */
    public int minLevel = 1;
    public int maxLevel = 100;

    public int maxEnchantmentsPerItem = 10;
    public boolean onlyCompatibleEnchantments = true;

    /**
     * Relative tier weights. The defaults sum to 100, so each reads as a percent, and the sum must
     * be positive for the roll to work.
     */
    public int commonWeight = 70;
    public int rareWeight = 15;
    public int epicWeight = 8;
    public int legendaryWeight = 5;
    public int cursedWeight = 2;

    /**
     * Ids are namespace:path strings resolved against the world's enchantment registry when a roll
     * happens. Malformed or unknown ids are skipped then.
     */
    public Map<EnchantTier, List<String>> enchantmentTiers = new HashMap<>();

    public RandomEnchantConfig() {

        enchantmentTiers.put(EnchantTier.COMMON, List.of(
                "minecraft:efficiency",
                "minecraft:unbreaking",
                "minecraft:sharpness",
                "minecraft:smite",
                "minecraft:bane_of_arthropods",
                "minecraft:power",
                "minecraft:protection",
                "minecraft:fire_protection",
                "minecraft:projectile_protection",
                "minecraft:blast_protection",
                "minecraft:feather_falling",
                "minecraft:respiration",
                "minecraft:aqua_affinity",
                "minecraft:knockback",
                "minecraft:fire_aspect",
                "minecraft:thorns",
                "minecraft:punch",
                "minecraft:luck_of_the_sea",
                "minecraft:lure"
        ));

        enchantmentTiers.put(EnchantTier.RARE, List.of(
                "minecraft:looting",
                "minecraft:depth_strider",
                "minecraft:frost_walker",
                "minecraft:silk_touch",
                "minecraft:impaling",
                "minecraft:loyalty",
                "minecraft:multishot",
                "minecraft:piercing",
                "minecraft:quick_charge",
                "minecraft:sweeping_edge",
                "minecraft:infinity",
                "minecraft:channeling"
        ));

        enchantmentTiers.put(EnchantTier.EPIC, List.of(
                "minecraft:soul_speed",
                "minecraft:swift_sneak",
                "minecraft:riptide",
                "minecraft:flame",
                "minecraft:density",
                "minecraft:breach",
                "minecraft:fortune",
                "minecraft:wind_burst"
        ));

        enchantmentTiers.put(EnchantTier.LEGENDARY, List.of(
                "minecraft:mending"
        ));

        enchantmentTiers.put(EnchantTier.CURSED, List.of(
                "minecraft:binding_curse",
                "minecraft:vanishing_curse"
        ));
    }
}
