// Stand-in for the mod loader's RegisterEvent.
package net.minecraftforge.registries;

public class RegisterEvent extends net.minecraftforge.eventbus.api.Event {
}
