// Stand-in for Minecraft's DrawContext (class_332): prints what it draws.
package net.minecraft;

public record class_332(int width, int height) {
    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    /**
     * Prints instead of drawing, and checks only that the texture exists.
     */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = ClassLoader.getSystemResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        System.out.println((found ? "draw " : "missing texture ") + texture + " at " + x + "," + y);
    }
}
