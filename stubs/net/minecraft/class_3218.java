// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final class_5455 registryManager;

    public class_3218(class_5455 registryManager) {
        this.registryManager = registryManager;
    }

    public class_5455 method_30349() {
        return registryManager;
    }
}
