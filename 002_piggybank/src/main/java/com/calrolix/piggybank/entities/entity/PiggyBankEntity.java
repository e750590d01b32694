/*
 * Defines a non-breeding animal that wanders, avoids players and loops walk or idle animations.
 * Once the hurt handler in Events sets its panic flag and attacking player, each tick counts down
 * and periodically rolls the "piggybank:entities/piggybankrun" loot table through Forge's drop
 * capture and drop event, in the player's name. After the tenth batch it calls m_6074_. The static
 * loot helpers take any LivingEntity, but they cast its level to ServerLevel and use the player,
 * so callers must set both first.
 */
package com.calrolix.piggybank.entities.entity;

import com.calrolix.piggybank.util.ConfigHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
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
import net.minecraft.world.item.ItemStack;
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
     * GeckoLib reads this through getFactory to keep this entity's animation state.
     */
    private final AnimationFactory factory = new AnimationFactory(this);
    /**
     * Set only by setPanic and never cleared, so the countdown in m_8119_ keeps running after the
     * last batch.
     */
    private boolean panicTime = false;
    /**
     * Ticks left before the next batch; reset to 10 after each drop.
     */
    private int dropTime = 10;
    /**
     * Batches still to drop; the entity goes through m_6074_ when it reaches zero.
     */
    private int dropCount = 10;
    /**
     * Null until setAttackingPlayer runs; the loot helpers use it without a null check.
     */
    private Player attackingPlayer;

    public PiggyBankEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from Animal's attribute defaults and overrides two of them, with 10.0 and 0.25.
     */
    public static AttributeSupplier setAttributes() {
        return Animal.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals compete, so FloatGoal at 0 outranks player avoidance at 3,
        // which outranks wandering and looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Keeps away from players within 6 blocks, with both speed factors at 1.5.
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Player.class, 6.0f, 1.5, 1.5));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8119_() {
        // Worked example: with dropTime 10, ten ticks bring it to 0, the eleventh drops a batch
        // and resets it to 10, and the same line then makes it 9, so batches come every 10 ticks.
        // Ten batches end with the m_6074_ call.
        if (panicTime) {
            // Once attacked, drop a batch of loot every 10 ticks until dropCount runs out, then die
            if (dropTime <= 0 && dropCount > 0) {
                dropRunLoot(this, attackingPlayer);
                dropCount--;
                if (dropCount <= 0) {
                    m_6074_();
                }
                // The sound plays with every batch, the last included, after m_6074_ has been
                // called.
                f_19853_.m_5594_(null, m_142538_(), SoundEvents.f_12275_, SoundSource.AMBIENT, 1.5f, 1);
                dropTime = 10;
            }
            dropTime--;
        }
        // Super runs after the drop logic on every tick, whether or not the entity is panicking.
        super.m_8119_();
    }

    @Override
    protected int m_6552_(Player pPlayer) {
        // Reads the config value on every call, so a config change applies to later calls, and the
        // player is ignored.
        return ConfigHandler.SETTINGS.xp.get();
    }

    public void setPanic() {
        panicTime = true;
    }

    public void setAttackingPlayer(Player player) {
        attackingPlayer = player;
    }

    @Override
    protected SoundEvent m_7515_() {
        // The three sound getters return fixed vanilla events; the damage source is ignored.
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
        // Fixed value, independent of entity state.
        return 0.2f;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller, with transition length 0, so walk and idle swap without blending.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    /**
     * Picks the looping walk animation while moving and the looping idle one otherwise; it always
     * returns CONTINUE, so an animation is always playing.
     */
    private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {
        if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.piggybank.walk", true));
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.piggybank.idle", true));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    /**
     * Returns null, so m_142606_ hands back no offspring object.
     */
    public Pig getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }

    //Loot Drop

    public static void dropRunLoot(LivingEntity livingEntity, Player player) {
        // The player becomes the damage source, so the Forge looting level and drop event see this
        // as a player attack.
        DamageSource damageSource = DamageSource.m_19344_(player);
        int looting = ForgeHooks.getLootingLevel(livingEntity, player, damageSource);
        // Starting a capture list makes the m_19983_ calls in dropFromLootTable collect item
        // entities instead of adding them to the world; the null call below ends the capture and
        // returns what was collected.
        livingEntity.captureDrops(new ArrayList<>());
        // When m_6162_ is true or the game rule f_46135_ is off, nothing is rolled and an empty
        // collection still goes to the drops event.
        if (!livingEntity.m_6162_() && livingEntity.f_19853_.m_46469_().m_46207_(GameRules.f_46135_)) {
            dropFromLootTable(livingEntity, player, damageSource);
        }
        Collection<ItemEntity> drops = livingEntity.captureDrops(null);
        // A cancelled drops event discards the whole batch. Otherwise each item is added through
        // the entity's level.
        if (!ForgeHooks.onLivingDrops(livingEntity, damageSource, drops, looting, true)) {
            drops.forEach((e) -> livingEntity.f_19853_.m_7967_(e));
        }
    }

    private static void dropFromLootTable(LivingEntity livingEntity, Player player, DamageSource damageSource) {
        ResourceLocation lootTableId = new ResourceLocation("piggybank", "entities/piggybankrun");
        // requireNonNull throws if the level returns no server, so this only works on a server
        // level.
        LootTable lootTable = Objects.requireNonNull(livingEntity.f_19853_.m_142572_()).m_129898_().m_79217_(lootTableId);
        LootContext.Builder builder = createLootContext(livingEntity, player, damageSource);
        LootContext ctx = builder.m_78975_(LootContextParamSets.f_81415_);
        List<ItemStack> loot = lootTable.m_79129_(ctx);
        // Each stack goes through m_19983_ and is caught by the capture started in dropRunLoot.
        loot.forEach(livingEntity::m_19983_);
    }

    private static LootContext.Builder createLootContext(LivingEntity livingEntity, Player player, DamageSource damageSource) {
        // The cast throws ClassCastException if the entity's level is not a ServerLevel.
        LootContext.Builder builder = new LootContext.Builder((ServerLevel)livingEntity.f_19853_)
                .m_78977_(livingEntity.m_21187_())
                .m_78972_(LootContextParams.f_81455_, livingEntity)
                .m_78972_(LootContextParams.f_81460_, livingEntity.m_20182_())
                .m_78972_(LootContextParams.f_81457_, damageSource)
                .m_78984_(LootContextParams.f_81458_, damageSource.m_7639_())
                .m_78984_(LootContextParams.f_81459_, damageSource.m_7640_());
        // The player is added as a parameter, and the player's m_36336_ value is passed to
        // m_78963_.
        return builder.m_78972_(LootContextParams.f_81456_, player)
                .m_78963_(player.m_36336_());
    }
}
