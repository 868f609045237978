// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    public final String literal;
    public final List<class_2561> siblings = new ArrayList<>();
    public class_124 formatting;

    class_5250(String literal) {
        this.literal = literal;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /**
     * Only one formatting is kept, each call replacing the last; Minecraft combines formattings in
     * a style.
     */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        return literal + String.join("", siblings.stream().map(class_2561::getString).toList());
    }
}
