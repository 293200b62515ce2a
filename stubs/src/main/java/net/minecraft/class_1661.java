// Stand-in for Minecraft's PlayerInventory (class_1661).
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] main = new class_1799[36];
    public int field_7545;

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
    }

    public class_1799 method_5438(int slot) {
        return main[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        main[slot] = stack;
    }

    /** Same item with room first, then empty slots; true if all fit. */
    public boolean method_7394(class_1799 stack) {
        for (boolean toEmpty : new boolean[] {false, true}) {
            for (int i = 0; i < main.length && !stack.method_7960(); i++) {
                if (toEmpty != main[i].method_7960() || !toEmpty && !main[i].item.equals(stack.item)) continue;
                if (toEmpty) main[i] = new class_1799(stack.item, 0);
                int moved = Math.min(stack.count, 64 - main[i].count);
                main[i].count += moved;
                stack.count -= moved;
            }
        }
        return stack.method_7960();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("selected " + field_7545);
        for (int i = 0; i < main.length; i++) if (!main[i].method_7960()) text.append(", ").append(i).append('=').append(main[i]);
        return text.toString();
    }
}
