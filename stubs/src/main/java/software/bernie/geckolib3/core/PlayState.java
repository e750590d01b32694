// Stand-in for the animation library's play state.
package software.bernie.geckolib3.core;

public enum PlayState { CONTINUE, STOP }
