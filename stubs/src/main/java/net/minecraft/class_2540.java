// Stand-in for Minecraft's PacketByteBuf (class_2540) over a Netty buffer.
package net.minecraft;

import java.util.UUID;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    public class_2540 method_10797(UUID uuid) {
        parent.writeLong(uuid.getMostSignificantBits());
        parent.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() {
        return new UUID(parent.readLong(), parent.readLong());
    }

    public void writeBoolean(boolean value) {
        parent.writeBoolean(value);
    }

    public boolean readBoolean() {
        return parent.readBoolean();
    }

    public class_2540 copy() {
        return new class_2540(parent.copy());
    }

    @Override
    public String toString() {
        // Hex dump of the readable bytes, which tests match; Netty buffers print only a summary.
        return ByteBufUtil.hexDump(parent);
    }
}
