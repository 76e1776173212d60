// Stand-in for Minecraft's VertexConsumer (class_4588): records each vertex (position, colour, uv).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class class_4588 {
    public final List<float[]> vertices = new ArrayList<>();
    private float[] vertex = new float[9];

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector4f position = matrix.transform(new Vector4f(x, y, z, 1));
        vertex[0] = position.x;
        vertex[1] = position.y;
        vertex[2] = position.z;
        return this;
    }

    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        vertex[3] = red;
        vertex[4] = green;
        vertex[5] = blue;
        vertex[6] = alpha;
        return this;
    }

    public class_4588 method_22913(float u, float v) {
        vertex[7] = u;
        vertex[8] = v;
        return this;
    }

    /**
     * Overlay, light and the next call's floats are dropped, unlike Minecraft; vertices keep only
     * position, colour and uv.
     */
    public class_4588 method_22922(int overlay) {
        return this;
    }

    public class_4588 method_22916(int light) {
        return this;
    }

    public class_4588 method_22914(float x, float y, float z) {
        return this;
    }

    public void method_1344() {
        vertices.add(vertex);
        vertex = new float[9];
    }
}
