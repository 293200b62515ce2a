// Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): prints the game's own actions.
package net.minecraft;

public class class_636 {
    /**
     * Always true here; the game can refuse the attack.
     */
    public boolean method_2910(class_2338 pos, class_2350 direction) {
        System.out.println("attack block " + pos);
        return true;
    }

    public void method_2918(class_1657 player, class_1297 target) {
        System.out.println(player + " attacks " + target);
    }

    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        // The off hand always counts as empty, unlike the game.
        class_1799 stack = hand == class_1268.field_5808 ? player.method_6047() : class_1799.field_8037;
        if (stack.method_7960()) return class_1269.field_5811;
        System.out.println(player + " uses item " + stack);
        return class_1269.field_5812;
    }

    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hitResult) {
        System.out.println(player + " uses block " + hitResult.pos());
        return class_1269.field_5812;
    }

    public class_1269 method_2905(class_1657 player, class_1297 entity, class_1268 hand) {
        System.out.println(player + " interacts with " + entity);
        return class_1269.field_5812;
    }
}
