// Stand-in for the game's LootContextParams.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParams {
    public static final String f_81455_ = "this_entity", f_81456_ = "last_damage_player", f_81457_ = "damage_source", f_81458_ = "killer_entity",
            f_81459_ = "direct_killer_entity", f_81460_ = "origin";
}
