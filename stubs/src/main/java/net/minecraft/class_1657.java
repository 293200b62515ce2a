// Stand-in for Minecraft's PlayerEntity (class_1657).
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1657 extends class_1309 {
    public final String name;
    private final class_1661 inventory = new class_1661();

    public class_1657(String name) {
        this.name = name;
        this.uuid = offlineUuid(name);
    }

    public static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_6047() {
        return inventory.method_5438(inventory.field_7545);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        // Off-hand stacks are ignored; Minecraft stores them in the off-hand slot.
        if (hand == class_1268.field_5808) inventory.method_5447(inventory.field_7545, stack);
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println(name + (actionBar ? " action bar: " : " chat: ") + message.string());
    }

    @Override
    public String toString() {
        return name;
    }
}
