/*
 * Rewrites item tooltips on the client. Lines whose text still holds a raw enchantment.level. key
 * are parsed into a name and a level, then removed. They are added back at the end, sorted by
 * level with the highest first, each with its number styled by class_124.field_1065. A tooltip
 * with no such lines is left as it was.
 */
package com.callaza.randomenchant;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class RandomEnchantClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {

            List<EnchantLine> enchants = new ArrayList<>();

            for (var line : lines) {

                String text = line.getString();

                if (text.contains("enchantment.level.")) {

                    // For "Sharpness enchantment.level.7" this gives ["Sharpness ", "7"], so the
                    // name is Sharpness and the level is 7. A line that splits into any other
                    // count of parts is not parsed, but it is still removed below.
                    String[] parts = text.split("enchantment.level\\.");

                    if (parts.length == 2) {

                        String name = parts[0].trim();

                        int level = parseIntSafe(parts[1]);

                        enchants.add(new EnchantLine(name, level));
                    }
                }
            }

            if (enchants.isEmpty()) return;

            // очищаем tooltip
            lines.removeIf(line ->
                    line.getString().contains("enchantment.level.")
            );

            // сортировка: большие числа выше
            enchants.sort(Comparator.comparingInt(EnchantLine::level).reversed());

            // вставляем в порядке
            for (EnchantLine e : enchants) {

                lines.add(
                        class_2561.method_43470(e.name() + " ")
                                .method_10852(
                                        class_2561.method_43470(String.valueOf(e.level()))
                                                .method_27692(class_124.field_1065)
                                )
                );
            }
        });
    }

    /**
     * Returns 0 for text that is not a whole number, so such a line sorts below any positive level
     * instead of breaking the tooltip.
     */
    private static int parseIntSafe(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Environment(EnvType.CLIENT)
    private record EnchantLine(String name, int level) {
    }
}
