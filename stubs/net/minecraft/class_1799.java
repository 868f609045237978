// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public record class_1799(class_1792 method_7909, class_9304 method_58657) {
    public class_1799(class_1792 item) {
        this(item, new class_9304());
    }

    /**
     * Empty means a null item here, not air or a count of zero as in Minecraft.
     */
    public boolean method_7960() {
        return method_7909 == null;
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        method_58657.put(enchantment, level);
    }
}
