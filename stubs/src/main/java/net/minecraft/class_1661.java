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
        for (int i = 0; i < main.length && !stack.method_7960(); i++) {
            if (!main[i].method_7960() && main[i].item.equals(stack.item)) move(stack, main[i]);
        }
        for (int i = 0; i < main.length && !stack.method_7960(); i++) {
            if (main[i].method_7960()) move(stack, main[i] = new class_1799(stack.item, 0));
        }
        return stack.method_7960();
    }

    private static void move(class_1799 from, class_1799 to) {
        // Every stack caps at 64 here, where Minecraft also respects each item's own smaller
        // maximum.
        int moved = Math.min(from.count, 64 - to.count);
        to.count += moved;
        from.count -= moved;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("selected " + field_7545);
        for (int i = 0; i < main.length; i++) if (!main[i].method_7960()) text.append(", ").append(i).append('=').append(main[i]);
        return text.toString();
    }
}
