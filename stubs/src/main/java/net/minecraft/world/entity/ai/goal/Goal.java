// Stand-in for the game's Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public class Goal {
    public enum Flag { MOVE }

    protected EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    /**
     * Keeps the caller's set here; the game copies it.
     */
    public void m_7021_(EnumSet<Flag> flags) { this.flags = flags; }
}
