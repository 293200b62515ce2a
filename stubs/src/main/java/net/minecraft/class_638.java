// Stand-in for Minecraft's ClientWorld (class_638).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
    private final List<class_742> players = new ArrayList<>();

    /**
     * Nothing in this stub adds players; in Minecraft, the server's updates fill this list.
     */
    public List<class_742> method_18456() {
        return players;
    }
}
