/*
 * Lists the kinds of world buff multiplier, each with a label used in player messages, such as
 * "Break Speed" for BREAKSPEED.
 */
package net.melviza.worldbuffs.enums;

public enum MultiplierType {
    EXPERIENCE("Experience"),
    DAMAGE("Damage"),
    RESISTANCE("Resistance"),
    CRITICAL("Critical"),
    BREAKSPEED("Break Speed");

    private final String displayName;

    MultiplierType(final String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
