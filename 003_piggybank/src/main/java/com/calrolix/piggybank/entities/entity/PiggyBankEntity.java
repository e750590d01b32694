/*
 * Implements a piggy bank animal that panics once hit, pays out emeralds one at a time, and dies
 * after a final burst. hit() sets the panic flag, and only when the current count is spent does it
 * load a new count from ConfigHandler's settings. While the entity panics, each m_8119_ tick
 * counts dropTime down; when it reaches zero, the tick spawns one emerald, plays a sound and
 * restarts the countdown. When the count reaches zero, a separate death count is rolled and
 * spawned at once, and then m_6074_ is called. GeckoLib plays a looping walk or idle animation
 * through one controller.
 */
package com.calrolix.piggybank.entities.entity;

import com.calrolix.piggybank.util.ConfigHandler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class PiggyBankEntity extends Animal implements IAnimatable {

    /**
     * Holds GeckoLib's animation state for this entity, and getFactory returns this same instance
     * every time.
     */
    private final AnimationFactory factory = new AnimationFactory(this);

    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42619_, Items.f_42620_, Items.f_42732_);

    /**
     * Emeralds left to pay out. Each timed drop lowers it by one, and hit() only refills it once
     * it is zero or below.
     */
    private int emeraldCount;
    private boolean panicTime = false;

    /**
     * Countdown in ticks between drops. It is lowered only while the entity panics and is reset to
     * 10 after each drop.
     */
    private int dropTime = 10;

    public PiggyBankEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from Animal's base map and overrides two attributes with 10.0 and 0.25.
     * ModEntityTypes registers the result for the PIGGYBANK type.
     */
    public static AttributeSupplier setAttributes() {
        return Animal.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, Player.class, 6.0F, 1.5D, 1.5D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8119_() {
        // Timing example: starting from a dropTime of 10, the check sees 10, 9, ... 0, so the
        // first emerald falls on the 11th panicking tick. After the reset to 10, the same tick
        // lowers it to 9, so later emeralds fall every 10 ticks.
        if (panicTime) {
            if (dropTime <= 0) {
                if (getEmeraldCount() > 0) {
                    ItemEntity drop = new ItemEntity(f_19853_, m_20185_(), m_20186_() + 1, m_20189_(), new ItemStack(Items.f_42616_, 1));
                    f_19853_.m_7967_(drop);
                    setEmeraldCount(getEmeraldCount() - 1);
                    // Checked after the decrement, so every counted emerald drops before the
                    // death burst.
                    if (getEmeraldCount() == 0) {
                        dropEmeraldsOnDeath(getEmeraldsOnDeath());
                        this.m_6074_();
                    }
                    // Still runs on the tick that ends with m_6074_, so the last payout also plays
                    // the sound.
                    f_19853_.m_5594_(null, m_20183_(), SoundEvents.f_12275_, SoundSource.AMBIENT, 1.5f, 1.0f);
                    dropTime = 10;
                }
            }
            dropTime--;
        }
        super.m_8119_();
    }

    /**
     * Recurses once per emerald, so the call depth equals the count; for example, a count of 3
     * spawns three single-emerald items. A count of zero or less spawns nothing.
     */
    private void dropEmeraldsOnDeath(int count) {
        if (count > 0) {
            // Death emeralds appear 1.5 above the entity's Y, half a block higher than the timed
            // drops.
            ItemEntity deathEmeralds = new ItemEntity(f_19853_, m_20208_(2), m_20186_() + 1.5, m_20262_(2), new ItemStack(Items.f_42616_));
            f_19853_.m_7967_(deathEmeralds);
            dropEmeraldsOnDeath(count - 1);
        }
    }


    /**
     * Example: with min 2 and add 0, a first hit sets the count to 2. Further hits before both
     * emeralds have dropped change nothing, because the count is still positive.
     */
    public void hit(){
        if (getEmeraldCount() <= 0) {
            setPanic();
            int min = ConfigHandler.SETTINGS.minEmeraldDrops.get();
            int add = ConfigHandler.SETTINGS.additionalEmeraldDrops.get();
            // The random extra is only rolled when add is positive; otherwise the count is exactly
            // min.
            if (add > 0)
                setEmeraldCount(min + f_19796_.m_188503_(add));
            else
                setEmeraldCount(min);
        }
    }

    @Override
    public int m_213860_() {
        return ConfigHandler.SETTINGS.xp.get();
    }

    /**
     * Rolled separately from hit(), from the "on Death" settings. Returns 0 whenever min is 0 or
     * below, even if add is positive.
     */
    private int getEmeraldsOnDeath(){
        int count = 0;
        int min = ConfigHandler.SETTINGS.minDeathEmeraldDrops.get();
        int add = ConfigHandler.SETTINGS.additionalDeathEmeraldDrops.get();
        if (min > 0) {
            if (add > 0)
                count = min + f_19796_.m_188503_(add);
            else
                count = min;
        }
        return count;
    }

    public int getEmeraldCount() {
        return emeraldCount;
    }

    public void setEmeraldCount(int value) {
        emeraldCount = value;
    }

    public void setPanic(){
        panicTime = true;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12233_;
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12235_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12234_;
    }

    protected float m_6121_() {
        return 0.2f;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller",
                0.0F, this::predicate));
    }

    /**
     * Chosen again on each animation event: the looping walk plays while the entity moves, and the
     * looping idle plays otherwise. Both branches keep the controller playing.
     */
    private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {
        if (event.isMoving()) {
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("animation.piggybank.walk", true));
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(
                new AnimationBuilder().addAnimation("animation.piggybank.idle", true));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public Pig getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }
}
