// Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots, the selected hotbar slot is the main hand.
package net.minecraft;

import java.util.Arrays;
import java.util.Objects;

public class class_1661 {
    public final class_1799[] main = new class_1799[36];
    public int selectedSlot;

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
    }

    public boolean method_7394(class_1799 stack) {
        for (class_1799 slot : main) {
            if (!slot.method_7960() && slot.method_7909() == stack.method_7909() && Objects.equals(slot.nbt, stack.nbt)) {
                int moved = Math.min(stack.method_7947(), slot.method_7909().maxCount - slot.method_7947());
                if (moved <= 0) continue;
                slot.method_7939(slot.method_7947() + moved);
                stack.method_7934(moved);
                if (stack.method_7960()) return true;
            }
        }
        // The whole remainder goes into the first empty slot, even past the item's stack limit,
        // unlike Minecraft, which fills empty slots only up to that limit.
        for (int i = 0; i < main.length; i++) {
            if (main[i].method_7960()) {
                main[i] = stack.method_7972();
                stack.method_7939(0);
                return true;
            }
        }
        return false;
    }
}
