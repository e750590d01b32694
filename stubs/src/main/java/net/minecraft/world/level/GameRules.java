// Stand-in for the game's GameRules.
package net.minecraft.world.level;

import java.util.HashSet;
import java.util.Set;

public class GameRules {
    public static final String f_46135_ = "doMobLoot";
    private final Set<String> off = new HashSet<>();

    /**
     * Unset rules read true here, but the game's defaults vary.
     */
    public boolean m_46207_(String rule) { return !off.contains(rule); }
    public void set(String rule, boolean on) {
        if (on) off.remove(rule);
        else off.add(rule);
    }
}
