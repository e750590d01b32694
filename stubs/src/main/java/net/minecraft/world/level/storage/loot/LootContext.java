// Stand-in for the game's LootContext.
package net.minecraft.world.level.storage.loot;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public record LootContext(Random random) {
    public static class Builder {
        private final Set<String> params = new HashSet<>();
        private Random random = new Random();

        public Builder(ServerLevel level) {}

        public Builder m_230911_(RandomSource random) { return m_78977_(random); }

        public Builder m_78977_(Random random) {
            this.random = random;
            return this;
        }

        /**
         * Only the parameter name is kept, and its value is discarded.
         */
        public Builder m_78972_(String param, Object value) {
            params.add(param);
            return this;
        }

        public Builder m_78984_(String param, Object value) { return value == null ? this : m_78972_(param, value); }
        /**
         * Luck is ignored here.
         */
        public Builder m_78963_(float luck) { return this; }

        public LootContext m_78975_(Set<String> required) {
            if (!params.containsAll(required)) throw new IllegalArgumentException("Missing loot parameters: " + required);
            return new LootContext(random);
        }
    }
}
