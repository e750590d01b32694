package com.calrolix.piggybank.entities.goals;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class EmeraldRushGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected double posX;
    protected double posY;
    protected double posZ;
    /**
     * True from m_8056_ until m_8041_. Nothing else writes it.
     */
    protected boolean isRunning;

    public EmeraldRushGoal(PathfinderMob pathfinderMob, double speed) {
        this.mob = pathfinderMob;
        this.speedModifier = speed;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    /**
     * Returns whether execution should begin. You can also read and cache any state necessary for execution in this method.
     */
    public boolean m_8036_() {
        return this.findRandomPosition();
    }

    /**
     * When DefaultRandomPos returns null, the goal does not start and posX/posY/posZ keep their
     * previous values.
     */
    protected boolean findRandomPosition() {
        Vec3 vec3 = DefaultRandomPos.m_148403_(this.mob, 15, 15);
        if (vec3 == null)
            return false;
        else {
            this.posX = vec3.f_82479_;
            this.posY = vec3.f_82480_;
            this.posZ = vec3.f_82481_;
            return true;
        }
    }

    public boolean isRunning(){
        return this.isRunning;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void m_8056_() {
        // Uses the position cached by the m_8036_ check just before.
        this.mob.m_21573_().m_26519_(this.posX, this.posY, this.posZ, this.speedModifier);
        this.isRunning = true;
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    public void m_8041_() {
        this.isRunning = false;
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean m_8045_() {
        // Always true, so the goal never ends on its own. It stops only when interrupted, which
        // clears isRunning.
        return true;
    }

}
