/*
 * Keeps one shared RandomEnchantConfig in CONFIG, read with Gson from lucky_enchant.json in the
 * Fabric config directory, and writes a default file when none exists. load must run before
 * anything reads CONFIG, or CONFIG is still null.
 */
package com.callaza.randomenchant;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.Objects;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH =
            FabricLoader.getInstance().getConfigDir().resolve("lucky_enchant.json");

    public static RandomEnchantConfig CONFIG;

    public static void load() {
        try {
            if (PATH.toFile().exists()) {
                try (Reader reader = new FileReader(PATH.toFile())) {
                    // requireNonNull turns a null parse, as Gson gives for an empty file, into an
                    // exception, so the catch below falls back to defaults.
                    CONFIG = Objects.requireNonNull(GSON.fromJson(reader, RandomEnchantConfig.class));
                }
            } else {
                CONFIG = new RandomEnchantConfig();
                save();
            }
        } catch (Exception e) {
            // Defaults set here are not written back, so an unreadable file stays on disk
            // unchanged.
            CONFIG = new RandomEnchantConfig();
            e.printStackTrace();
        }
    }

    public static void save() {
        try (Writer writer = new FileWriter(PATH.toFile())) {
            GSON.toJson(CONFIG, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
