// Stand-in for the mod loader's ForgeHooks.
package net.minecraftforge.common;

import java.util.Collection;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class ForgeHooks {
    /**
     * Looting is always zero here, and the drops event carries only the entity.
     */
    public static int getLootingLevel(Entity target, Entity killer, DamageSource cause) { return 0; }

    public static boolean onLivingDrops(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit) {
        return MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(entity));
    }
}
