// Stand-in for Minecraft 1.8.9's Entity: its position, previous position, height and death flag.
package net.minecraft.entity;

public class Entity {
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70165_t, field_70163_u, field_70161_v;
    public boolean field_70128_L;
    public float field_70131_O = 1.8f;

    public float func_70032_d(Entity other) {
        double dx = field_70165_t - other.field_70165_t;
        double dy = field_70163_u - other.field_70163_u;
        double dz = field_70161_v - other.field_70161_v;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
