// Stand-in for Minecraft's Text (class_2561): a line of text.
package net.minecraft;

public record class_2561(String string) {
    @Override
    public String toString() {
        return string;
    }
}
