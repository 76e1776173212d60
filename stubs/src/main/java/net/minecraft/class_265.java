// Stand-in for Minecraft's VoxelShape (class_265): the boxes it is made of, in blocks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_265 {
    public final List<double[]> boxes = new ArrayList<>();

    public class_265(double[]... boxes) {
        this.boxes.addAll(List.of(boxes));
    }
}
