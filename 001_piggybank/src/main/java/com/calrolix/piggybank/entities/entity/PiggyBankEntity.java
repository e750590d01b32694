/*
 * An animal that, once a player hits it, drops loot from a fixed loot table in timed bursts and
 * then calls m_6074_. setPanic and setAttackingPlayer set the state from outside. The overridden
 * m_8119_ then counts its calls in dropTime and periodically calls dropRunLoot. dropRunLoot
 * gathers loot-table items through Forge drop capture and spawns them unless a drop listener
 * cancels. A geckolib controller switches between looping walk and idle animations, and breeding
 * yields no offspring.
 */
package com.calrolix.piggybank.entities.entity;

import com.calrolix.piggybank.util.ConfigHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.ForgeHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class PiggyBankEntity extends Animal implements IAnimatable {

    /**
     * Returned by getFactory so the animation library can keep this entity's animation state.
     */
    private final AnimationFactory factory = new AnimationFactory(this);
    /**
     * Only setPanic assigns it, and nothing in this class sets it back to false, so once set the
     * countdown keeps running.
     */
    private boolean panicTime = false;
    /**
     * Calls remaining before the next drop; it is reset to 10 after each drop.
     */
    private int dropTime = 10;
    private int dropCount = 10;
    /**
     * Null until setAttackingPlayer runs, and dropRunLoot needs a non-null player, so it must be
     * set before the first drop comes due.
     */
    private Player attackingPlayer;

    public PiggyBankEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes(){
        // Starts from Animal's default attributes and overrides two of them with 10 and 0.25.
        return Animal.m_21552_()
                .m_22268_(Attributes.f_22276_, 10)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence when goals compete, so floating comes first and avoiding
        // players within distance 6 at speed 1.5 outranks strolling and looking.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Player.class, 6f, 1.5, 1.5));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6f));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8119_() {
        if (panicTime){
            // Trace after panic: dropTime counts from 10 down to 0 over ten calls, and the
            // eleventh call drops and resets it to 10. The decrement below then leaves 9, so later
            // drops fall every tenth call, for ten drops in all.
            if (dropTime <= 0 && dropCount > 0){
                dropRunLoot(this, attackingPlayer);
                dropCount--;
                if (dropCount <= 0){
                    this.m_6074_();
                }
                // Plays after every drop, including the last one that follows m_6074_.
                this.f_19853_.m_5594_(null, this.m_20183_(), SoundEvents.f_12275_, SoundSource.AMBIENT, 1.5f, 1.0f);
                dropTime = 10;
            }
            dropTime--;
        }
        super.m_8119_();
    }

    @Override
    public int m_213860_() {
        // The experience amount comes from the config.
        return ConfigHandler.SETTINGS.xp.get();
    }

    public void setPanic(){
        this.panicTime = true;
    }

    public void setAttackingPlayer(Player player){
        attackingPlayer = player;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12233_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12235_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12234_;
    }

    @Override
    protected float m_6121_() {
        return 0.2F;
    }

    // Add an Animation Controller
    @Override
    public void registerControllers(AnimationData data) {
        // A single controller with transition length 0, so switching between walk and idle happens
        // at once.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    // Define an Animation Predicate
    private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {
        // Both branches loop and return CONTINUE, so some animation is always playing.
        if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.piggybank.walk", true));
            return PlayState.CONTINUE;
        }
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.piggybank.idle", true));
        return PlayState.CONTINUE;

    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public Pig getBreedOffspring(ServerLevel level, AgeableMob mob) {
        // Always null, and m_142606_ delegates here, so breeding produces nothing.
        return null;
    }

    /**
     * player must be non-null, because its fields are read. The entity's level must be a
     * ServerLevel with a running server.
     */
    public static void dropRunLoot(LivingEntity livingEntity, Player player) {
        // The damage source is built from the player, so the looting level and the loot context
        // both reflect that player.
        DamageSource damageSource = DamageSource.m_19344_(player);
        int looting = ForgeHooks.getLootingLevel(livingEntity, player, damageSource);
        // Starts capturing, so items spawned through m_19983_ during the roll are collected
        // instead of added to the level. captureDrops(null) below returns them and ends the
        // capture.
        livingEntity.captureDrops(new ArrayList<>());
        // Loot is rolled only when m_6162_ is false and game rule f_46135_ is on; otherwise drops
        // stays empty and nothing spawns.
        if (!livingEntity.m_6162_() && livingEntity.f_19853_.m_46469_().m_46207_(GameRules.f_46135_)) {
            dropFromLootTable(livingEntity, player, damageSource);
        }

        Collection<ItemEntity> drops = livingEntity.captureDrops(null);
        // A true result means a listener cancelled the drops, so nothing spawns. Otherwise items
        // are added to the entity's level.
        if (!ForgeHooks.onLivingDrops(livingEntity, damageSource, drops, looting, true)) {
            drops.forEach((e) -> livingEntity.f_19853_.m_7967_(e));
        }

    }

    private static void dropFromLootTable(LivingEntity livingEntity, Player player, DamageSource damageSource) {
        // The same table is used for every call, whatever the entity's type.
        ResourceLocation lootTableId = new ResourceLocation("piggybank", "entities/piggybankrun");
        // Throws NullPointerException if m_7654_ returns null.
        LootTable lootTable = Objects.requireNonNull(livingEntity.f_19853_.m_7654_()).m_129898_().m_79217_(lootTableId);
        LootContext.Builder builder = createLootContext(livingEntity, player, damageSource);
        // Builds the context against parameter set f_81415_, so a parameter that set requires but
        // createLootContext leaves out fails here.
        LootContext ctx = builder.m_78975_(LootContextParamSets.f_81415_);
        lootTable.m_230922_(ctx).forEach(livingEntity::m_19983_);
    }

    private static LootContext.Builder createLootContext(LivingEntity livingEntity, Player player, DamageSource damageSource) {
        // The cast throws ClassCastException when the level is not a ServerLevel. The m_78984_
        // calls add the damage source's m_7639_ and m_7640_ entities.
        LootContext.Builder builder = new LootContext.Builder((ServerLevel)livingEntity.f_19853_)
                .m_230911_(livingEntity.m_217043_())
                .m_78972_(LootContextParams.f_81455_, livingEntity)
                .m_78972_(LootContextParams.f_81460_, livingEntity.m_20182_())
                .m_78972_(LootContextParams.f_81457_, damageSource)
                .m_78984_(LootContextParams.f_81458_, damageSource.m_7639_())
                .m_78984_(LootContextParams.f_81459_, damageSource.m_7640_());

        // Reads player.m_36336_() here, which is why a null player fails.
        return builder.m_78972_(LootContextParams.f_81456_, player)
                .m_78963_(player.m_36336_());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }

}
