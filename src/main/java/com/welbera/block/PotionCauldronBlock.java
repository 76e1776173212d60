/*
 * Server-side behaviour of a hollow block that keeps potions and ingredients in a
 * PotionCauldronBlockEntity. A use dispatches on the held item: a class_1821 registers a hit, a
 * field_8574 is pushed into the entity's slots in exchange for a field_8469, and a field_8469
 * pulls a stored stack back out. Item entities of two kinds that sink into the shape are fed in
 * one at a time, and players standing inside receive the entity's effects. Use, collision and
 * ticking all skip their work when world.field_9236 is true.
 */
package com.welbera.block;

import com.welbera.block.entity.ModBlockEntities;
import com.welbera.block.entity.PotionCauldronBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1821;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class PotionCauldronBlock extends class_2237 {
   public PotionCauldronBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Shape on a 16-unit grid: a floor 3 units thick plus four full-height walls 2 units thick.
     * This leaves an open interior from 2 to 14 on x and z and from 3 upward, so entities can sink
     * below the height limits checked in method_9548.
     */
    private static final class_265 SHAPE = class_259.method_17786(
            class_2248.method_9541(0, 0, 0, 16, 3, 16),
            class_2248.method_9541(0, 0, 0, 16, 16, 2),
            class_2248.method_9541(0, 0, 14, 16, 16, 16),
            class_2248.method_9541(0, 0, 0, 2, 16, 16),
            class_2248.method_9541(14, 0, 0, 16, 16, 16)
    );

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PotionCauldronBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is returned when world.field_9236 is true. Otherwise method_31618 yields the
        // lambda only when the requested type is ModBlockEntities.POTION_CAULDRON, so
        // PotionCauldronBlockEntity.tick runs only for this block's own entity type.
        return world.field_9236 ? null : method_31618(type,
                ModBlockEntities.POTION_CAULDRON,
                (tickWorld, tickPos, tickState, tickEntity) ->
                        PotionCauldronBlockEntity.tick(tickWorld, tickPos, tickState, tickEntity));
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Returns field_5812 without touching the block entity; all slot and inventory changes
        // happen only when field_9236 is false.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        class_1799 held = player.method_5998(hand);
        class_2586 be = world.method_8321(pos);

        if (be instanceof PotionCauldronBlockEntity cauldronEntity) {
            // A true result from registerShovelHit plays a sound and returns field_5812; a false
            // result returns field_5811, the same value used for items this block does not handle.
            if (held.method_7909() instanceof class_1821) {
                boolean ok = cauldronEntity.registerShovelHit(player);
                if (ok) {
                    world.method_8396(null, pos, class_3417.field_14927, class_3419.field_15245, 0.9f, 1.0f);
                    return class_1269.field_5812;
                } else {
                    return class_1269.field_5811;
                }

            } else if (held.method_7909() == class_1802.field_8574) {
                // The held potion is shrunk and an empty field_8469 handed back only after
                // addPotionToSlots accepts the stack, so a rejected potion leaves the inventory
                // untouched. Players for whom method_7337 is true keep their potion and get no
                // bottle.
                if (cauldronEntity.addPotionToSlots(held.method_7972())) {
                    if (!player.method_7337()) {
                        held.method_7934(1);
                        class_1799 emptyBottle = new class_1799(class_1802.field_8469);
                        if (!player.method_7270(emptyBottle)) {
                            player.method_7328(emptyBottle, false); // бросаем, если нет места
                        }
                    }
                    world.method_8396(null, pos, class_3417.field_14779, class_3419.field_15245, 1f, 1f);
                    return class_1269.field_5812;
                }
                return class_1269.field_5811;

            } else if (held.method_7909() == class_1802.field_8469) {
                // An empty result means nothing was taken, so the bottle is kept and field_5811 is
                // returned. Otherwise the bottle is consumed before the result is offered to the
                // inventory.
                class_1799 result = cauldronEntity.takePotionFromSlots();
                if (!result.method_7960()) {
                    if (!player.method_7337()) {
                        held.method_7934(1);
                    }
                    boolean added = player.method_31548().method_7394(result); // пробуем добавить в инвентарь

                    if (!added) {
                        // Если не добавилось — выбрасываем как обычный предмет
                        class_1542 itemEntity = new class_1542(
                                world,
                                player.method_23317(),
                                player.method_23318() + 1.5,
                                player.method_23321(),
                                result
                        );

                        // Throws the stack from 1.5 above the player's feet along the view given
                        // by yaw and pitch, at speed 0.3 with 0.1 of extra lift. Yaw 0 and pitch 0
                        // give (0, 0.1, 0.3); yaw 90 gives x = -0.3 with z near 0; pitch -90 gives
                        // (0, 0.4, 0).
                        float yaw = player.method_36454();
                        float pitch = player.method_36455();
                        double speed = 0.3;
                        double xVel = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch)) * speed;
                        double yVel = -Math.sin(Math.toRadians(pitch)) * speed + 0.1;
                        double zVel = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch)) * speed;
                        itemEntity.method_18800(xVel, yVel, zVel);

                        world.method_8649(itemEntity);
                    }

                    world.method_8396(null, pos, class_3417.field_14826, class_3419.field_15245, 1f, 1f);
                    return class_1269.field_5812;
                }
                return class_1269.field_5811;
            } else {
                return class_1269.field_5811;
            }

        }
        return class_1269.field_5811;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // super is called only when the block itself is replaced, so a state change that keeps
        // this block skips the base handling.
        if (state.method_26204() != newState.method_26204()) {
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Override
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity, class_1799 tool) {
        // After the base handling, a stack of this block is also spawned at the block centre. It
        // is thrown at speed 0.3 along the breaking player's view, using the same vector as the
        // bottle throw but without the added lift: yaw 0 and pitch 0 give (0, 0, 0.3).
        super.method_9556(world, player, pos, state, blockEntity, tool);

        class_1799 stack = new class_1799(this);

        class_1542 itemEntity = new class_1542(world,
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                stack
        );

        double yaw = Math.toRadians(player.method_36454());
        double pitch = Math.toRadians(player.method_36455());
        double speed = 0.3;
        itemEntity.method_18800(-Math.sin(yaw) * Math.cos(pitch) * speed, -Math.sin(pitch) * speed, Math.cos(yaw) * Math.cos(pitch) * speed);
        itemEntity.method_6988();

        world.method_8649(itemEntity);
    }
    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (world.field_9236) return;

        if (entity instanceof class_1542 itemEntity) {
            class_1799 stack = itemEntity.method_6983();
            class_2586 be = world.method_8321(pos);
            if (be instanceof PotionCauldronBlockEntity cauldron) {
                // Items count only when their y is below the block's y + 0.5, which is 64.5 for a
                // cauldron at y 64. Each call consumes at most one item and discards the entity
                // once its stack is empty, so a dropped stack drains one item per call for as long
                // as acceptAmethyst returns true.
                if (stack.method_7909() == class_1802.field_27063) {
                    double insideHeight = pos.method_10264() + 0.5;
                    if (itemEntity.method_23318() < insideHeight) {
                        if (cauldron.acceptAmethyst()) {
                            stack.method_7934(1);
                            if (stack.method_7960()) {
                                itemEntity.method_5650(class_1297.class_5529.field_26999);
                            }
                            world.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 1f, 1f);
                        }
                    }
                }

                // The public hasGunpowder flag is checked before acceptGunpowder is called. While
                // the flag is set, nothing is consumed and a quieter, different sound plays on
                // each such call instead.
                if (stack.method_7909() == class_1802.field_8054) {
                    double insideHeight = pos.method_10264() + 0.5;
                    if (itemEntity.method_23318() < insideHeight) {
                        if (!cauldron.hasGunpowder) {
                            if (cauldron.acceptGunpowder()) {
                                stack.method_7934(1);
                                if (stack.method_7960()) {
                                    itemEntity.method_5650(class_1297.class_5529.field_26999);
                                }
                                world.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 0.35f, 1f);
                            }
                        }
                        else
                        {
                                world.method_8396(null, pos, class_3417.field_19198, class_3419.field_15245, 0.2f, 1f);
                        }
                    }
                }
            }
        }
        if (entity instanceof class_1657 player) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof PotionCauldronBlockEntity cauldron) {
                // Players need a non-zero getLevel and feet below y + 0.8. For a cauldron at y 64
                // the floor top is 64.1875, which is under the 64.8 limit, so a player standing
                // inside qualifies on each call that reaches this point.
                if (cauldron.getLevel() > 0) {
                    double insideHeight = pos.method_10264() + 0.8;
                    if (player.method_23318() < insideHeight) {
                        cauldron.applyEffectsToPlayer(player); // передаём игрока для воздействия
                    }
                }
            }
        }
    }
}
