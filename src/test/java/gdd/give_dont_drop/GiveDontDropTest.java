/*
 * Drives the stubbed client end to end: an AWT Robot produces real key and mouse events on its
 * GLFW window, settle() polls them and ticks the client so key bindings fire, and text commands
 * given to Main.command set up players, aims, items and packets. Every outcome is read back from
 * standard output, which is captured once into OUT. The client, Steve and the robot are shared by
 * all tests, so reset() turns the mode off, empties the 36 slots, selects slot 0 and clears OUT
 * before each test.
 */
package gdd.give_dont_drop;

import static java.awt.event.InputEvent.BUTTON1_DOWN_MASK;
import static java.awt.event.InputEvent.BUTTON3_DOWN_MASK;
import static java.awt.event.KeyEvent.VK_3;
import static java.awt.event.KeyEvent.VK_Q;
import static java.awt.event.KeyEvent.VK_SHIFT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class GiveDontDropTest {
    /**
     * Holds everything printed since the last reset(); helpers note its length before a command
     * and read only what comes after it.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static class_310 client;
    private static class_746 steve;
    private static Robot robot;

    @BeforeAll
    static void start() throws Exception {
        System.setOut(new PrintStream(OUT, true, StandardCharsets.UTF_8));
        client = new class_310();
        steve = client.field_1724;
        robot = new Robot();
        robot.mouseMove(100, 100);
        settle();
    }

    @BeforeEach
    void reset() {
        // toggle() flips the mode rather than setting it, so it is pressed only when a test left
        // the mode on.
        if (GiveDontDropClient.ENABLED) toggle();
        for (int i = 0; i < 36; i++) steve.method_31548().method_5447(i, class_1799.field_8037);
        steve.method_31548().field_7545 = 0;
        OUT.reset();
    }

    @Test
    void takeByRightClickAndBeingTakenFrom() {
        run("join Ann 0 64 1 180", "give Ann apple 2", "send Ann give_dont_drop:toggle true", "aim Ann");
        click(BUTTON3_DOWN_MASK);
        // Ann stands at z 1 with yaw 180, so the stub's facing vector (sin -180°, 0, cos -180°) =
        // (0, 0, -1) points back at Steve, and the right click takes both her apples.
        assertEquals("Steve: selected 0, 0=apple x2|Ann: selected 0|", inventory("Steve") + inventory("Ann"));
        assertOut("to Ann: give_dont_drop:force_off", "sound give_dont_drop:take plays");
        assertFalse(out().contains("interacts"));
        toggle();
        // 2304 = 36 slots × 64 fills the stub inventory, so Ann holding 2303 apples has room for
        // one: only one of Steve's two apples leaves him, and he keeps x1.
        run("give Ann apple 2303", "send Ann give_dont_drop:transfer Steve");
        settle();
        assertEquals("Steve: selected 0, 0=apple x1|", inventory("Steve"));
        assertFalse(GiveDontDropClient.ENABLED || steve.method_5715());
    }

    @Test
    void shiftQTogglesGddModeWhichHoldsBackActionsAndHotbar() {
        run("join Cy 0 64 5 0", "give Steve stone 640");
        toggle();
        assertTrue(GiveDontDropClient.ENABLED && steve.method_5715());
        // The first pass runs with the mode on and ends by toggling it off; the second repeats the
        // same inputs with the mode off and ends with a plain Q.
        for (boolean on : new boolean[] {true, false}) {
            int start = out().length();
            run("aim Cy");
            click(BUTTON1_DOWN_MASK);
            run("aim block 0 63 1");
            click(BUTTON1_DOWN_MASK);
            click(BUTTON3_DOWN_MASK);
            run("aim none");
            click(BUTTON3_DOWN_MASK);
            key(VK_3);
            if (on) toggle();
            else key(VK_Q);
            String printed = out().substring(start);
            for (String action : new String[] {"attacks Cy", "attack block", "uses block", "uses item", "drops"}) {
                // Block actions may print with the block position 0 63 1 instead of Steve's name,
                // so either form counts as the action having happened.
                assertEquals(!on, printed.contains("Steve " + action) || printed.contains(action + " 0 63 1"), action);
            }
            // With the mode on, the 3 key is held back and slot 0 stays selected; with it off, the
            // same key selects index 2.
            assertEquals(on ? 0 : 2, steve.method_31548().field_7545);
        }
        assertOut("to Cy: give_dont_drop:gdd_sync 5627dd98e6be3c21b8a8e9234418364101", "5627dd98e6be3c21b8a8e9234418364100");
    }

    @Test
    void putIntoPocketOfPlayerFacingAway() {
        run("join Dan 0 64 1 0", "give Dan dirt 1", "give Steve gold 4", "aim Dan");
        toggle();
        click(BUTTON3_DOWN_MASK);
        // Dan at z 1 with yaw 0 faces +z, away from Steve at z 0. The gold lands in slot 9
        // although slot 1 is empty, so the put skips Dan's first nine slots.
        assertEquals("Dan: selected 0, 0=dirt x1, 9=gold x4|Steve: selected 0|", inventory("Dan") + inventory("Steve"));
        assertOut("sounds/put.ogg");
    }

    @Test
    void joiningPlayerGetsStoredGddStates() {
        run("join Eve 0 64 9 0", "send Eve give_dont_drop:toggle true", "join Fay 0 64 9 0", "join Eve 0 64 9 0");
        String eve = "to Fay: give_dont_drop:gdd_sync 4dca28026411394686845bbfa38f452b";
        // assertOut checks presence, not order: Fay must be sent Eve's stored on state when she
        // joins and the off state once Eve joins again.
        assertOut(eve + "01", eve + "00");
    }

    @Test
    void transferOutsideItsRulesChangesNothing() {
        // target, its z and yaw, giver in GDD, target in GDD, giver's gold, target's stones: one rule broken each
        String[][] cases = {
                {"Hal", "3 180", "false", "true", "1", "1"}, {"Ian", "1 0", "false", "true", "1", "1"},
                {"Jo", "1 180", "true", "true", "1", "1"}, {"Kim", "1 0", "false", "false", "1", "1"},
                {"Lee", "1 0", "true", "false", "0", "1"}, {"Max", "1 0", "true", "false", "1", "2304"},
        };
        for (String[] c : cases) {
            String giver = c[0] + "Giver";
            run("join " + giver + " 0 64 0 0", "join " + c[0] + " 0 64 " + c[1], "give " + giver + " gold " + c[4], "give " + c[0] + " stone " + c[5],
                    "send " + giver + " give_dont_drop:toggle " + c[2], "send " + c[0] + " give_dont_drop:toggle " + c[3]);
            String before = inventory(giver) + inventory(c[0]);
            run("send " + giver + " give_dont_drop:transfer " + c[0]);
            assertEquals(before, inventory(giver) + inventory(c[0]), c[0]);
        }
        // Max holds 2304 stones, filling all 36 slots of 64, so the giver gets this action bar
        // message and nothing moves.
        assertOut("MaxGiver action bar: Карманы полны");
    }

    @Test
    void crosshairShowsTakeOrPut() {
        run("join Ned 0 64 1 180", "send Ned give_dont_drop:toggle true", "aim Ned", "frame", "send Ned give_dont_drop:toggle false", "tp Ned 0 64 1 0");
        toggle();
        run("frame");
        assertOut("draw give_dont_drop:textures/gui/crosshair_take.png", "crosshair_put.png");
    }

    @Test
    void handAndOtherPlayersArmEaseIntoGddPoseAndBack() {
        run("give Steve stick 1", "join Oz 0 64 4 0", "send Oz give_dont_drop:toggle true");
        toggle();
        ticks();
        run("frame", "send Oz give_dont_drop:toggle false");
        toggle();
        ticks();
        run("frame");
        assertOut("stick x1 translate (0.00, -0.20, -0.60) rotate x -25.0", "Oz right arm pitch -0.90 yaw 0.15",
                "stick x1 translate (0.00, 0.00, 0.00) rotate x 0.0", "Oz right arm pitch 0.00 yaw 0.00");
    }

    private static void run(String... commands) {
        for (String command : commands) Main.command(client, command);
    }

    private static String out() {
        return OUT.toString(StandardCharsets.UTF_8);
    }

    private static void assertOut(String... expected) {
        for (String line : expected) assertTrue(out().contains(line), line);
    }

    /**
     * Keeps only what the inv command printed, trimmed, and ends it with '|' so several
     * inventories joined in one assertion stay apart.
     */
    private static String inventory(String name) {
        int start = out().length();
        run("inv " + name);
        return out().substring(start).trim() + "|";
    }

    private static void ticks() {
        for (int i = 0; i < 10; i++) client.tick();
    }

    private static void settle() { // some key events need a second poll
        // The pauses give the OS time to deliver the robot's events to the window before GLFW
        // polls; tick() then polls again and runs the bindings' handlers.
        robot.delay(50);
        GLFW.glfwPollEvents();
        robot.delay(50);
        client.tick();
    }

    private static void key(int key) {
        robot.keyPress(key);
        settle();
        robot.keyRelease(key);
        settle();
    }

    private static void click(int buttons) {
        robot.mousePress(buttons);
        settle();
        robot.mouseRelease(buttons);
        settle();
    }

    private static void toggle() {
        // Shift stays held for the whole Q press so the client sees the chord; it is released only
        // after Q is up.
        robot.keyPress(VK_SHIFT);
        settle();
        key(VK_Q);
        robot.keyRelease(VK_SHIFT);
        settle();
    }
}
