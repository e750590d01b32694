// Stand-in for GeckoLib's AnimationController.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    private final IAnimationPredicate<T> predicate;
    private AnimationBuilder animation;

    /**
     * Only the predicate is kept; the animatable, name and transition length are ignored here,
     * unlike GeckoLib.
     */
    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) { this.predicate = predicate; }

    public void setAnimation(AnimationBuilder animation) { this.animation = animation; }
    public AnimationBuilder process(boolean moving) { return predicate.test(new AnimationEvent<>(moving, this)) == PlayState.CONTINUE ? animation : null; }

    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
