// Stand-in for Minecraft's ItemStack (class_1799).
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799("air", 0);
    public final String item;
    public int count;

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Unlike Minecraft, an "air" stack with a positive count isn't empty here.
     */
    public boolean method_7960() {
        return this == field_8037 || count <= 0;
    }

    public int method_7947() {
        return count;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count);
    }

    @Override
    public String toString() {
        return item + " x" + count;
    }
}
