/*
 * Rarity tiers that key the enchantment pools and the weighted tier roll.
 */
package com.callaza.randomenchant;

public enum EnchantTier {
    COMMON,
    RARE,
    EPIC,
    LEGENDARY,
    CURSED
}
