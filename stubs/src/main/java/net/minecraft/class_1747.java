// Stand-in for Minecraft's BlockItem (class_1747): places its block above the clicked one.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
        block.item = this;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2338 clicked = context.hit.pos;
        // The block always goes on top of the clicked block, whatever face was hit, unlike
        // Minecraft, which places it against the clicked face.
        class_2338 pos = new class_2338(clicked.x(), clicked.y() + 1, clicked.z());
        if (context.world.method_8320(pos).method_26204() != class_2246.field_10124) return class_1269.field_5811;
        context.world.setBlockState(pos, block.getDefaultState());
        if (!context.player.method_7337()) context.player.method_5998(context.hand).method_7934(1);
        return class_1269.field_5812;
    }
}
