// Stand-in for Fabric API's PlayerBlockBreakEvents; block position, state and entity are left untyped.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

public final class PlayerBlockBreakEvents {
    public static final Event<After> AFTER = new Event<>(After.class);

    public interface After {
        void afterBlockBreak(class_1937 world, class_1657 player, Object pos, Object state, Object blockEntity);
    }
}
