/*
 * Enchants items at random on the server. After a player breaks a block, a chance roll and then a
 * weighted tier roll pick that tier's pool. One enchantment is drawn from the ids that resolve in
 * the world's registry. It is applied at a random level to the main-hand stack, or else to the
 * first compatible non-empty stack from player.method_5661(). onInitialize loads
 * ConfigManager.CONFIG before it registers the handler that reads it.
 */
package com.callaza.randomenchant;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1831;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public class RandomEnchantMod implements ModInitializer {

	private static final Random RANDOM = new Random();

	@Override
	public void onInitialize() {

		ConfigManager.load();

		PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
			// Only a class_3218 world goes on, since its registry lookup is needed below.
			if (!(world instanceof class_3218 serverWorld)) return;

			class_1799 mainHand = player.method_6047();
			if (mainHand.method_7960()) return;

			RandomEnchantConfig cfg = ConfigManager.CONFIG;

			if (RANDOM.nextDouble() > cfg.enchantChance) return;

			EnchantTier tier = rollTier(cfg);

			List<String> pool = cfg.enchantmentTiers.get(tier);
			if (pool == null || pool.isEmpty()) return;

			List<class_6880<class_1887>> candidates = new ArrayList<>();

			for (String rawId : pool) {
				class_2960 id = class_2960.method_12829(rawId);
				if (id == null) continue;

				serverWorld.method_30349()
						.method_30530(class_7924.field_41265)
						.method_55841(id)
						.ifPresent(candidates::add);
			}

			if (candidates.isEmpty()) return;

			// Uniform pick among the resolved entries, so ids that failed to resolve do not shift
			// the odds.
			class_6880<class_1887> chosen =
					candidates.get(RANDOM.nextInt(candidates.size()));

			class_1799 target = null;

			if (isStrictlyCompatible(chosen.comp_349(), mainHand)) {
				target = mainHand;
			} else {
				for (class_1799 armor : player.method_5661()) {
					if (!armor.method_7960() && isStrictlyCompatible(chosen.comp_349(), armor)) {
						target = armor;
						break;
					}
				}
			}

			if (target == null) return;

			// No enchantment is added once the value from method_57541 reaches
			// maxEnchantmentsPerItem.
			if (target.method_58657().method_57541() >= cfg.maxEnchantmentsPerItem) return;

			// With the defaults 1 and 100, nextInt(100) gives 0 to 99, so level runs from 1 to
			// 100.
			int level = cfg.minLevel + RANDOM.nextInt(cfg.maxLevel - cfg.minLevel + 1);
			target.method_7978(chosen, level);
		});
	}

	private static boolean isStrictlyCompatible(class_1887 enchantment, class_1799 stack) {

		if (!enchantment.method_8192(stack)) return false;

		if (stack.method_7909() instanceof class_1738) {
			return enchantment.method_8192(stack);
		}

		if (stack.method_7909() instanceof class_1831) {
			return enchantment.method_8192(stack);
		}

		return false;
	}

	/**
	 * Walks the weights in enum order and subtracts each band it passes. With the defaults, a roll
	 * of 87 misses COMMON (70) and becomes 17, misses RARE (15) and becomes 2, then lands in EPIC.
	 */
	private static EnchantTier rollTier(RandomEnchantConfig cfg) {

		int total = cfg.commonWeight +
				cfg.rareWeight +
				cfg.epicWeight +
				cfg.legendaryWeight +
				cfg.cursedWeight;

		int roll = RANDOM.nextInt(total);

		if (roll < cfg.commonWeight) return EnchantTier.COMMON;
		roll -= cfg.commonWeight;

		if (roll < cfg.rareWeight) return EnchantTier.RARE;
		roll -= cfg.rareWeight;

		if (roll < cfg.epicWeight) return EnchantTier.EPIC;
		roll -= cfg.epicWeight;

		if (roll < cfg.legendaryWeight) return EnchantTier.LEGENDARY;

		return EnchantTier.CURSED;
	}
}
