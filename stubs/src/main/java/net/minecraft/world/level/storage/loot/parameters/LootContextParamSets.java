// Stand-in for the game's LootContextParamSets.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    /**
     * Holds only the required params, not the optional ones.
     */
    public static final Set<String> f_81415_ = Set.of(LootContextParams.f_81455_, LootContextParams.f_81460_, LootContextParams.f_81457_);
}
