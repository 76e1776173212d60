// Stand-in for Minecraft's TagKey (class_6862): the entries in the tag.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_6862<T> {
    public final Set<T> values = new HashSet<>();
}
