// Stand-in for Minecraft's MinecraftServer: only the method the mod's mixin targets.
package net.minecraft.server;

public class MinecraftServer {
    protected void method_3735() {
    }
}
