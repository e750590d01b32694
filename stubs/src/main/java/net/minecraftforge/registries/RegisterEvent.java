// Stand-in for the mod loader's event that fills the registries.
package net.minecraftforge.registries;

public class RegisterEvent extends net.minecraftforge.eventbus.api.Event {
}
