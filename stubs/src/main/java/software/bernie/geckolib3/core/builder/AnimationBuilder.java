// Stand-in for GeckoLib's AnimationBuilder.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    public final List<String> names = new ArrayList<>();

    /**
     * The loop flag is ignored here, unlike GeckoLib, which records it.
     */
    public AnimationBuilder addAnimation(String name, boolean loop) {
        names.add(name);
        return this;
    }
}
