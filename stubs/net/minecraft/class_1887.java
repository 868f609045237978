// Stand-in for Minecraft's Enchantment.
package net.minecraft;

import java.util.function.Predicate;

public record class_1887(Predicate<class_1792> acceptedItems) {
    public boolean method_8192(class_1799 stack) {
        return acceptedItems.test(stack.method_7909());
    }
}
