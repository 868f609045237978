// Example: plays the game's part on the stand-ins in stubs/: starts the mod, breaks blocks, builds tooltips.
package com.callaza.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.*;

/**
 * Reflectively starts the entrypoints listed in fabric.mod.json, then invokes the static
 * block-break and tooltip events and reads enchantments back under display names.
 */
public class LuckyEnchantExample {
    /**
     * Indexed by level minus one, so level 1 is ROMAN[0] and level 10 is ROMAN[9]; show() falls
     * back to the raw key outside 1..10.
     */
    private static final String[] ROMAN = "I II III IV V VI VII VIII IX X".split(" ");
    /**
     * Maps each registered enchantment object back to its display name. enchantments() looks up
     * the object found on a stack, so only the four registered below have names.
     */
    private static final Map<class_1887, String> NAMES = new HashMap<>();
    /**
     * Enchantment registry keyed by identifier; serverWorld() puts it in every world it builds.
     */
    private static final class_2378<class_1887> ENCHANTMENTS = new class_2378<>();

    static {
        // Tools take efficiency, armor takes protection, both take mending, and any item takes the
        // curse. The ids carry no namespace, so method_12829 files them under minecraft, matching
        // the minecraft: ids the tests configure.
        register("efficiency", "Efficiency", new class_1887(item -> item instanceof class_1831));
        register("protection", "Protection", new class_1887(item -> item instanceof class_1738));
        register("mending", "Mending", new class_1887(item -> item instanceof class_1831 || item instanceof class_1738));
        register("vanishing_curse", "Curse of Vanishing", new class_1887(item -> true));
    }

    private static void register(String id, String name, class_1887 enchantment) {
        NAMES.put(enchantment, name);
        // Stored as a reference holder, the form stacks keep and enchantments() unwraps with
        // comp_349.
        ENCHANTMENTS.put(class_2960.method_12829(id), new class_6880.class_6883<>(enchantment));
    }

    /**
     * Expects fabric.mod.json at the classpath root with both a main and a client array. Each
     * listed class is built through its no-argument constructor, and all main entrypoints run
     * before any client one.
     */
    public static void startEntrypoints() throws ReflectiveOperationException {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                LuckyEnchantExample.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    /**
     * The class name must be fully qualified and the class must have an accessible no-argument
     * constructor; otherwise a ReflectiveOperationException propagates.
     */
    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /**
     * Each call gives a fresh registry manager holding only the enchantment registry under its
     * key.
     */
    public static class_3218 serverWorld() {
        class_5455 registries = new class_5455();
        registries.put(class_7924.field_41265, ENCHANTMENTS);
        return new class_3218(registries);
    }

    public static void breakBlock(class_1937 world, class_1799 mainHand, class_1799... armor) {
        // Armor order is kept as given, and the block position, state and block entity are passed
        // as null.
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, new class_1657(mainHand, List.of(armor)), null, null, null);
    }

    public static Map<String, Integer> enchantments(class_1799 stack) {
        Map<String, Integer> levels = new LinkedHashMap<>();
        // Entries keep the stack's insertion order. An enchantment not registered above would land
        // under a null name.
        stack.method_58657().forEach((enchantment, level) -> levels.put(NAMES.get(enchantment.comp_349()), level));
        return levels;
    }

    // the lines as shown after the tooltip event, gold parts in [gold]
    public static List<String> tooltip(class_1799 stack, List<String> lines) {
        // Copied into an ArrayList so listeners can change the lines in place; the list from
        // toList() is unmodifiable.
        List<class_2561> texts = new ArrayList<>(lines.stream().map(class_2561::method_43470).toList());
        // Only the stack is real; the tooltip context and type are null.
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, texts);
        return texts.stream().map(LuckyEnchantExample::render).toList();
    }

    /**
     * Flattens a text and its siblings depth first. For example, literal "Efficiency " with a gold
     * sibling "57" gives "Efficiency [gold]57[/gold]". Every text must be a class_5250, or the
     * cast fails.
     */
    private static String render(class_2561 text) {
        class_5250 part = (class_5250) text;
        String shown = part.formatting == class_124.field_1065 ? "[gold]" + part.literal + "[/gold]" : part.literal;
        return shown + String.join("", part.siblings.stream().map(LuckyEnchantExample::render).toList());
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        startEntrypoints();
        // The first argument sets the break count, 20 by default; a non-number throws
        // NumberFormatException.
        int breaks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        class_1799 pickaxe = new class_1799(new class_1831());
        class_1799 chestplate = new class_1799(new class_1738());
        class_3218 world = serverWorld();
        for (int i = 0; i < breaks; i++) {
            // The same two stacks are passed on every break, so whatever is added builds up on
            // them.
            breakBlock(world, pickaxe, chestplate);
        }
        show("Pickaxe", pickaxe);
        show("Chestplate", chestplate);
    }

    private static void show(String itemName, class_1799 stack) {
        Map<String, Integer> levels = enchantments(stack);
        List<String> lines = new ArrayList<>(List.of(itemName));
        levels.forEach((name, level) ->
                lines.add(name + " " + (level >= 1 && level <= 10 ? ROMAN[level - 1] : "enchantment.level." + level)));
        System.out.println(itemName + " enchantments: " + levels + "; tooltip:");
        tooltip(stack, lines).forEach(line -> System.out.println("  " + line));
    }
}
