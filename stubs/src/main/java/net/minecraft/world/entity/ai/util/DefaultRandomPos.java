// Stand-in for the game's DefaultRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    /**
     * Never returns null here, unlike the game, which can fail to find a position.
     */
    public static Vec3 m_148403_(PathfinderMob mob, int horizontal, int vertical) {
        RandomSource random = mob.m_217043_();
        return new Vec3(mob.m_20185_() + random.nextInt(2 * horizontal + 1) - horizontal, mob.m_20186_() + random.nextInt(2 * vertical + 1) - vertical,
                mob.m_20189_() + random.nextInt(2 * horizontal + 1) - horizontal);
    }
}
