// Stand-in for Minecraft's ItemEnchantmentsComponent.
package net.minecraft;

import java.util.LinkedHashMap;

public class class_9304 extends LinkedHashMap<class_6880<class_1887>, Integer> {
    public int method_57541() {
        return size();
    }
}
