// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    protected UUID uuid;
    public class_243 pos = new class_243(0, 0, 0);
    public float yaw;
    private boolean sneaking;

    public UUID method_5667() {
        return uuid;
    }

    public class_243 method_19538() {
        return pos;
    }

    public float method_5751() {
        return 1.62f;
    }

    /**
     * Ignores pitch and tickDelta, unlike Minecraft, whose vector tilts with pitch.
     */
    public class_243 method_5828(float tickDelta) {
        double yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad), 0, Math.cos(yawRad));
    }

    public double method_5858(class_1297 other) {
        class_243 d = pos.method_1020(other.pos);
        return d.method_1026(d);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
