// Stand-in for Fabric Loader's FabricLoader; the game folder is the working directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    /**
     * This stub makes a new instance on every call, whereas Fabric Loader returns one shared
     * instance.
     */
    public static FabricLoader getInstance() {
        return new FabricLoader();
    }

    public Path getConfigDir() {
        Path dir = Path.of("config");
        dir.toFile().mkdirs();
        return dir;
    }
}
