// Stand-in for Minecraft's PlayerEntity (class_1657).
package net.minecraft;

public class class_1657 extends class_1309 {
    public final class_1661 inventory = new class_1661();
    public final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_7337() {
        return abilities.field_7477;
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.method_7394(stack);
    }

    public void method_7328(class_1799 stack, boolean retainOwnership) {
        class_1542 item = new class_1542(world, x, y + 1.32, z, stack);
        item.method_6988();
        world.method_8649(item);
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        // The off hand always holds nothing here, unlike Minecraft, which returns the inventory's
        // off-hand slot.
        return hand == class_1268.MAIN_HAND ? inventory.main[inventory.selectedSlot] : class_1799.field_8037;
    }
}
