// Stand-in for Minecraft's CompoundTag: named ints, 0 when missing.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends Properties {
    public int getInt(String key) { return Integer.parseInt(getProperty(key, "0")); }
    public void putInt(String key, int value) { setProperty(key, String.valueOf(value)); }
}
